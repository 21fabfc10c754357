/*
 * Wraps the LinearLayout root of an inflated item_life_footer layout; the layout exposes no child
 * views, so bind only checks and casts the root.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ma.pretty.R;

public final class ItemLifeFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLifeFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns this layout's root, not parent, and lets parent supply its layout
    // params; attaching is a later addView that needs parent non-null.
    View root = inflater.inflate(R.layout.item_life_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeFooterBinding bind(@NonNull View rootView) {
    // There are no child lookups, so a null root is the only failure reported here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLifeFooterBinding((LinearLayout) rootView);
  }
}
