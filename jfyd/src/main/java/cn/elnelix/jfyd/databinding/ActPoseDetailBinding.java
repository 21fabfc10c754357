/*
 * Gives typed access to the act_pose_detail layout's text view, two image views and ViewPager2,
 * held as final fields for the life of the binding. inflate builds the tree and hands it to bind.
 * bind looks up the four children by ID in a fixed order and constructs the binding only after all
 * four are found, so every field is set once and stays non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ma.pretty.R;

public final class ActPoseDetailBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout because bind casts the view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actPoseDetailPageCurTv;

  @NonNull
  public final ImageView actPoseDetailPageNextIv;

  @NonNull
  public final ImageView actPoseDetailPagePreIv;

  @NonNull
  public final ViewPager2 actPoseViewPagerVv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument.
   */
  private ActPoseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actPoseDetailPageCurTv, @NonNull ImageView actPoseDetailPageNextIv,
      @NonNull ImageView actPoseDetailPagePreIv, @NonNull ViewPager2 actPoseViewPagerVv) {
    this.rootView = rootView;
    this.actPoseDetailPageCurTv = actPoseDetailPageCurTv;
    this.actPoseDetailPageNextIv = actPoseDetailPageNextIv;
    this.actPoseDetailPagePreIv = actPoseDetailPagePreIv;
    this.actPoseViewPagerVv = actPoseViewPagerVv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPoseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPoseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater still receives the parent to shape layout parameters, but attachToParent is
    // applied by hand below. The one-argument inflate passes null and false, so nothing is
    // attached on that path.
    View root = inflater.inflate(R.layout.act_pose_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPoseDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Checks stop at the first missing child. If both image views are absent, the break at
    // act_pose_detail_page_next_iv fires first, and only that ID appears in the message.
    missingId: {
      id = R.id.act_pose_detail_page_cur_tv;
      TextView actPoseDetailPageCurTv = ViewBindings.findChildViewById(rootView, id);
      if (actPoseDetailPageCurTv == null) {
        break missingId;
      }

      id = R.id.act_pose_detail_page_next_iv;
      ImageView actPoseDetailPageNextIv = ViewBindings.findChildViewById(rootView, id);
      if (actPoseDetailPageNextIv == null) {
        break missingId;
      }

      id = R.id.act_pose_detail_page_pre_iv;
      ImageView actPoseDetailPagePreIv = ViewBindings.findChildViewById(rootView, id);
      if (actPoseDetailPagePreIv == null) {
        break missingId;
      }

      id = R.id.act_pose_view_pager_vv;
      ViewPager2 actPoseViewPagerVv = ViewBindings.findChildViewById(rootView, id);
      if (actPoseViewPagerVv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after all
      // four lookups have succeeded.
      return new ActPoseDetailBinding((ConstraintLayout) rootView, actPoseDetailPageCurTv,
          actPoseDetailPageNextIv, actPoseDetailPagePreIv, actPoseViewPagerVv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
