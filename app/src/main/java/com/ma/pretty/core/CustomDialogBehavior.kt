package com.ma.pretty.core

import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.ModalDialog

/** The behaviour of the app's loading dialogs: a plain modal dialog. */
object CustomDialogBehavior : DialogBehavior by ModalDialog
