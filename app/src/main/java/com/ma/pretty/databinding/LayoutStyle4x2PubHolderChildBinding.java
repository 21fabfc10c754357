/*
 * Wraps the layout_style_4x2_pub_holder_child layout and exposes only its LinearLayout root. bind
 * searches for no children, so any LinearLayout root produces a binding.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ma.pretty.R;

public final class LayoutStyle4x2PubHolderChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutStyle4x2PubHolderChildBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStyle4x2PubHolderChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStyle4x2PubHolderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent contributes layout params only. Attaching is done by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_style_4x2_pub_holder_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStyle4x2PubHolderChildBinding bind(@NonNull View rootView) {
    // Null is rejected with a named exception. A root of the wrong type fails at the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutStyle4x2PubHolderChildBinding((LinearLayout) rootView);
  }
}
