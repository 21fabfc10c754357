/*
 * Holds typed references to an inflated item_tab_main layout: its RelativeLayout root, the
 * LinearLayout body and the tab's ImageView and TextView. Both inflate overloads end in bind,
 * which looks the three children up in a fixed order, body then ivTab then tvTab, and stops at the
 * first missing one. Ids for the two tab views are written fully qualified, naming the same R
 * class that is imported.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

/**
 * Binds the views of the item_tab_main layout. The body layout, ivTab and tvTab are all required.
 */
public final class ItemTabMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemTabBodyLayout;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final TextView tvTab;

  private ItemTabMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemTabBodyLayout, @NonNull ImageView ivTab, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.itemTabBodyLayout = itemTabBodyLayout;
    this.ivTab = ivTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the inflated root.
    View root = inflater.inflate(com.ma.pretty.R.layout.item_tab_main, parent, false);
    // When attachToParent is true the root is added to parent here, so parent must be non-null in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the failed view; with ivTab
    // missing, the body check passes, id is iv_tab, and tvTab is never searched.
    missingId: {
      id = R.id.item_tab_body_layout;
      LinearLayout itemTabBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTabBodyLayout == null) {
        break missingId;
      }

      id = com.ma.pretty.R.id.iv_tab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = com.ma.pretty.R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires the root to be a
      // RelativeLayout.
      return new ItemTabMainBinding((RelativeLayout) rootView, itemTabBodyLayout, ivTab, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
