/*
 * Binds the layout_mood_browse_style0 layout, whose root is a RoundLinearLayout holding a
 * description TextView and an ImageView. The inflate overloads create the tree and pass it to
 * bind. bind is the only route to the private constructor, so every instance has both children
 * resolved and non-null.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundLinearLayout;
import com.ma.pretty.R;

public final class LayoutMoodBrowseStyle0Binding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView moodDescTv;

  @NonNull
  public final ImageView moodIv;

  private LayoutMoodBrowseStyle0Binding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView moodDescTv, @NonNull ImageView moodIv) {
    this.rootView = rootView;
    this.moodDescTv = moodDescTv;
    this.moodIv = moodIv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoodBrowseStyle0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoodBrowseStyle0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is built against parent but not attached; it is added below only when asked.
    // inflate(inflater) passes a null parent and false, which skips that step.
    View root = inflater.inflate(R.layout.layout_mood_browse_style0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoodBrowseStyle0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.moodDescTv;
      // Ids are checked in this fixed order, so when both children are missing only moodDescTv is
      // named in the exception.
      TextView moodDescTv = ViewBindings.findChildViewById(rootView, id);
      if (moodDescTv == null) {
        break missingId;
      }

      id = R.id.moodIv;
      ImageView moodIv = ViewBindings.findChildViewById(rootView, id);
      if (moodIv == null) {
        break missingId;
      }

      return new LayoutMoodBrowseStyle0Binding((RoundLinearLayout) rootView, moodDescTv, moodIv);
    }
    // getResourceName yields the full resource name, for example one ending in id/moodIv when only
    // the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
