/*
 * Binds the act_test layout, exposing its LinearLayout root and the RecyclerView actTestRv.
 * inflate builds the tree and hands it to bind. bind looks up the RecyclerView once, then either
 * returns a new binding or throws with the resource name of the missing id.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ActTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView actTestRv;

  private ActTestBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView actTestRv) {
    this.rootView = rootView;
    this.actTestRv = actTestRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching waits for addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.act_test_rv;
      // The lookup goes by id alone, so the type is assumed. A view with this id that is not a
      // RecyclerView fails on this assignment with ClassCastException.
      RecyclerView actTestRv = ViewBindings.findChildViewById(rootView, id);
      if (actTestRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActTestBinding((LinearLayout) rootView, actTestRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
