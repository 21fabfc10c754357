// A small working stand-in for the zhy flowlayout adapter class `a`, written from its callers: a
// TagAdapter that subclasses build with no arguments.
package com.zhy.view.flowlayout

abstract class a<T> : TagAdapter<T>()
