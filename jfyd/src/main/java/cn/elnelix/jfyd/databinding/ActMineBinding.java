/*
 * Wraps the root of the act_mine layout in a binding that holds no child views, so it gives typed
 * access only to the root through getRoot. Both inflate paths end in bind, which checks only the
 * root.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ma.pretty.R;

public final class ActMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActMineBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is caught here with a message naming
    // the parameter rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActMineBinding((ConstraintLayout) rootView);
  }
}
