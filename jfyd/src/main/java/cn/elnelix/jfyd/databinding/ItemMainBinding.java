/*
 * Holds typed references to an inflated item_main layout: its RelativeLayout root and the title
 * TextView itemMainTitleTv. inflate creates the views and hands the root to bind, which finds the
 * title by id and either builds the holder or throws naming the missing id.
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

public final class ItemMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemMainTitleTv;

  private ItemMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemMainTitleTv) {
    this.rootView = rootView;
    this.itemMainTitleTv = itemMainTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; with attach false inflate returns this layout's
    // root, and addView attaches it afterwards when asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_main_title_tv;
      TextView itemMainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMainTitleTv == null) {
        break missingId;
      }

      return new ItemMainBinding((RelativeLayout) rootView, itemMainTitleTv);
    }
    // Only the single title lookup can lead here, so id is always item_main_title_tv when this
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
