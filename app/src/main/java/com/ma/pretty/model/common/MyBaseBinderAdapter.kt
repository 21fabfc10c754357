/*
 * Binder adapter with no members of its own, only mixing in LoadMoreModule.
 */
package com.ma.pretty.model.common

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class MyBaseBinderAdapter : BaseBinderAdapter(), LoadMoreModule {

}
