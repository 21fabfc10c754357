/*
 * Holds typed references to an inflated item_life layout: a RelativeLayout root, two ImageViews
 * and a title TextView. inflate builds the views and passes the root to bind, which checks the
 * children in the order arrow, title, image and stops at the first one missing. The holder is
 * created only when all three are found, so its public fields are never null.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ItemLifeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemLifeArrowRight;

  @NonNull
  public final TextView itemLifeTitle;

  @NonNull
  public final ImageView itemLiftIv;

  private ItemLifeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemLifeArrowRight, @NonNull TextView itemLifeTitle,
      @NonNull ImageView itemLiftIv) {
    this.rootView = rootView;
    this.itemLifeArrowRight = itemLifeArrowRight;
    this.itemLifeTitle = itemLifeTitle;
    this.itemLiftIv = itemLiftIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false gives this layout's root with layout params from
    // parent; the manual addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned just before each lookup, the break leaves the failing id in it;
    // with only the arrow missing, id stays item_life_arrow_right and neither later view is
    // searched.
    missingId: {
      id = R.id.item_life_arrow_right;
      ImageView itemLifeArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (itemLifeArrowRight == null) {
        break missingId;
      }

      id = R.id.item_life_title;
      TextView itemLifeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLifeTitle == null) {
        break missingId;
      }

      id = R.id.item_lift_iv;
      ImageView itemLiftIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLiftIv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ItemLifeBinding((RelativeLayout) rootView, itemLifeArrowRight, itemLifeTitle,
          itemLiftIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
