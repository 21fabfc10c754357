/*
 * Holds typed references to an inflated fg_tab_user layout: its LinearLayout root and the
 * WrapRecyclerView fgUserRecyclerView. Both inflate overloads funnel into bind, which looks the
 * list up by id and either returns the holder or throws naming the missing id.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.base.ui.recycle.WrapRecyclerView;

import com.ma.pretty.R;

public final class FgTabUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapRecyclerView fgUserRecyclerView;

  private FgTabUserBinding(@NonNull LinearLayout rootView,
      @NonNull WrapRecyclerView fgUserRecyclerView) {
    this.rootView = rootView;
    this.fgUserRecyclerView = fgUserRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTabUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTabUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so inflate returns this layout's root rather than parent, which bind
    // needs; attaching, when asked, is a separate addView on a non-null parent.
    View root = inflater.inflate(R.layout.fg_tab_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTabUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fg_user_recycler_view;
      WrapRecyclerView fgUserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fgUserRecyclerView == null) {
        break missingId;
      }

      return new FgTabUserBinding((LinearLayout) rootView, fgUserRecyclerView);
    }
    // getResourceName turns the failed id into its resource name for the message; this is reached
    // only by the break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
