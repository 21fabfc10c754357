/*
 * Binds the act_about layout. inflate builds the view tree, optionally attaches it to a parent,
 * and hands the root to bind, which finds the RecyclerView by id and keeps it with the root. If
 * the RecyclerView is absent, bind throws a NullPointerException carrying the resource name of the
 * missing id.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ActAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actAboutRv;

  private ActAboutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView actAboutRv) {
    this.rootView = rootView;
    this.actAboutRv = actAboutRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached and is added afterwards only when attachToParent is
    // true; in that case parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.act_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.act_about_rv;
      RecyclerView actAboutRv = ViewBindings.findChildViewById(rootView, id);
      if (actAboutRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      return new ActAboutBinding((ConstraintLayout) rootView, actAboutRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
