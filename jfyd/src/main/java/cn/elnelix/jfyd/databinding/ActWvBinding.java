/*
 * Binds the act_wv layout, whose root is cast to RelativeLayout, to its single LinearLayout child
 * with id act_wb_root_layout. inflate hands the new tree to bind, which throws a
 * NullPointerException naming that id if the child is absent.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ActWvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actWbRootLayout;

  private ActWvBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actWbRootLayout) {
    this.rootView = rootView;
    this.actWbRootLayout = actWbRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here. The addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_wv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWvBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.act_wb_root_layout;
      LinearLayout actWbRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (actWbRootLayout == null) {
        break missingId;
      }

      // Reached only once the child is found. A root that is not a RelativeLayout fails at this
      // cast with ClassCastException.
      return new ActWvBinding((RelativeLayout) rootView, actWbRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
