/*
 * Abstract DialogFragment base giving each subclass a log tag equal to its simple class name.
 */
package com.ma.base.core;

import androidx.fragment.app.DialogFragment;

/**
 * 弹框基类
 */
public abstract class BaseDialog extends DialogFragment {
    protected final String TAG = getClass().getSimpleName();

}
