/*
 * Binds layout_mood_browse_style1, a RoundLinearLayout root with a description TextView and a
 * RoundImageView stored as moodImgIv. Both inflate overloads end in bind, which resolves the
 * children in order and is the only caller of the private constructor.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.ma.pretty.R;

public final class LayoutMoodBrowseStyle1Binding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView moodDescTv;

  @NonNull
  public final RoundImageView moodImgIv;

  private LayoutMoodBrowseStyle1Binding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView moodDescTv, @NonNull RoundImageView moodImgIv) {
    this.rootView = rootView;
    this.moodDescTv = moodDescTv;
    this.moodImgIv = moodImgIv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoodBrowseStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoodBrowseStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mood_browse_style1, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly. The
    // no-parent overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoodBrowseStyle1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.moodDescTv;
      TextView moodDescTv = ViewBindings.findChildViewById(rootView, id);
      if (moodDescTv == null) {
        break missingId;
      }

      id = R.id.moodImgIv;
      // The declared type is RoundImageView, so the view with this id must be of that type or the
      // assignment fails with ClassCastException.
      RoundImageView moodImgIv = ViewBindings.findChildViewById(rootView, id);
      if (moodImgIv == null) {
        break missingId;
      }

      return new LayoutMoodBrowseStyle1Binding((RoundLinearLayout) rootView, moodDescTv, moodImgIv);
    }
    // Reached only after a break, with id holding the first missing view's id. For example, it is
    // R.id.moodImgIv when moodDescTv was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
