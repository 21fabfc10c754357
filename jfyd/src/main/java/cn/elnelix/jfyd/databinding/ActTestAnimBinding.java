/*
 * Binds the act_test_anim layout, exposing its RelativeLayout root and one TextView,
 * actTestAnimTv, as final fields. Both inflate overloads inflate the layout and hand the result to
 * bind. bind checks the single child before building the instance, so a returned binding never
 * holds null.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ActTestAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actTestAnimTv;

  private ActTestAnimBinding(@NonNull RelativeLayout rootView, @NonNull TextView actTestAnimTv) {
    this.rootView = rootView;
    this.actTestAnimTv = actTestAnimTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTestAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTestAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView does it below only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.act_test_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTestAnimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.act_test_anim_tv;
      TextView actTestAnimTv = ViewBindings.findChildViewById(rootView, id);
      if (actTestAnimTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the given tree's root is not a RelativeLayout.
      return new ActTestAnimBinding((RelativeLayout) rootView, actTestAnimTv);
    }
    // Only reached when actTestAnimTv was not found, so id is act_test_anim_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
