/*
 * Holds typed references to the views of an inflated fg_pose_detail layout: its ConstraintLayout
 * root, a RecyclerView, a title TextView and a top ImageView. Both inflate overloads end in bind,
 * which finds the three children by id and builds the holder only when every one is present,
 * throwing otherwise. Fields are final and set once, so a binding always points at the views of
 * one layout instance.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class FgPoseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fgPoseDetailRv;

  @NonNull
  public final TextView fgPoseTitleTv;

  @NonNull
  public final ImageView fgPoseTopIv;

  private FgPoseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fgPoseDetailRv, @NonNull TextView fgPoseTitleTv,
      @NonNull ImageView fgPoseTopIv) {
    this.rootView = rootView;
    this.fgPoseDetailRv = fgPoseDetailRv;
    this.fgPoseTitleTv = fgPoseTitleTv;
    this.fgPoseTopIv = fgPoseTopIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPoseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPoseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build layout params for it, while attach false returns the
    // inflated root itself; attaching is done by hand below, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fg_pose_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPoseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it still names the view that failed; if the
    // title view is missing, the RecyclerView check passes, id is fg_pose_title_tv, and the top
    // image is never searched.
    missingId: {
      id = R.id.fg_pose_detail_rv;
      RecyclerView fgPoseDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (fgPoseDetailRv == null) {
        break missingId;
      }

      id = R.id.fg_pose_title_tv;
      TextView fgPoseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fgPoseTitleTv == null) {
        break missingId;
      }

      id = R.id.fg_pose_top_iv;
      ImageView fgPoseTopIv = ViewBindings.findChildViewById(rootView, id);
      if (fgPoseTopIv == null) {
        break missingId;
      }

      return new FgPoseDetailBinding((ConstraintLayout) rootView, fgPoseDetailRv, fgPoseTitleTv,
          fgPoseTopIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
