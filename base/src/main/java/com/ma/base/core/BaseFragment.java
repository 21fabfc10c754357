/*
 * Abstract Fragment base giving each subclass a log tag equal to its simple class name.
 */
package com.ma.base.core;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
}
