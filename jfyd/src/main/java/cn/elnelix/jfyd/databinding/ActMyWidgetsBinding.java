/*
 * Gives typed access to the single RecyclerView of the act_my_widgets layout. Callers either
 * inflate through inflate, which delegates to bind, or call bind on a tree they already have. bind
 * finds the list by ID and fails with a message naming that ID if it is absent.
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

public final class ActMyWidgetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView actMyWidgetsRv;

  private ActMyWidgetsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView actMyWidgetsRv) {
    this.rootView = rootView;
    this.actMyWidgetsRv = actMyWidgetsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to shape layout parameters. Attaching, if requested, happens
    // next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_my_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyWidgetsBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing it is reported by its ID.
    int id;
    missingId: {
      id = R.id.act_my_widgets_rv;
      RecyclerView actMyWidgetsRv = ViewBindings.findChildViewById(rootView, id);
      if (actMyWidgetsRv == null) {
        break missingId;
      }

      // The view passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ActMyWidgetsBinding((LinearLayout) rootView, actMyWidgetsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
