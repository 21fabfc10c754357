/*
 * Carries no fields, and as a plain class its instances compare by identity only.
 */
package com.ma.pretty.event.login

class ShareResultEvent
