/*
 * Exception type that carries only a message, adding no state or behavior.
 */
package com.ma.pretty.http

class DeskUMergeHasMergeException(message: String) : Exception(message)
