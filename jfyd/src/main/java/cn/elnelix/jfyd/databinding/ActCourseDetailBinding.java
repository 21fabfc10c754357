/*
 * Binds the act_course_detail layout to eight child views, among them a RecyclerView and a plain
 * View, alongside its ConstraintLayout root. inflate creates the tree, attaches it only when
 * asked, and delegates to bind. bind resolves each id in declaration order and either returns a
 * full binding or throws NullPointerException for the first id with no matching view.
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

public final class ActCourseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actCourseDetailBgTopIv;

  /**
   * Typed as TextView, so the layout may declare TextView or any subclass of it for this id; any
   * other class fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView actCourseDetailBtnOk;

  @NonNull
  public final TextView actCourseDetailCourseTitleTv;

  @NonNull
  public final TextView actCourseDetailKcalTv;

  @NonNull
  public final TextView actCourseDetailMinutesTv;

  @NonNull
  public final TextView actCourseDetailPlanTitleTv;

  @NonNull
  public final RecyclerView actCourseDetailRv;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup for this id and no
   * cast failure can occur.
   */
  @NonNull
  public final View actCourseDetailSepLineVv;

  /**
   * Only bind calls this private constructor, and it does so after confirming every argument is
   * non-null.
   */
  private ActCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actCourseDetailBgTopIv, @NonNull TextView actCourseDetailBtnOk,
      @NonNull TextView actCourseDetailCourseTitleTv, @NonNull TextView actCourseDetailKcalTv,
      @NonNull TextView actCourseDetailMinutesTv, @NonNull TextView actCourseDetailPlanTitleTv,
      @NonNull RecyclerView actCourseDetailRv, @NonNull View actCourseDetailSepLineVv) {
    this.rootView = rootView;
    this.actCourseDetailBgTopIv = actCourseDetailBgTopIv;
    this.actCourseDetailBtnOk = actCourseDetailBtnOk;
    this.actCourseDetailCourseTitleTv = actCourseDetailCourseTitleTv;
    this.actCourseDetailKcalTv = actCourseDetailKcalTv;
    this.actCourseDetailMinutesTv = actCourseDetailMinutesTv;
    this.actCourseDetailPlanTitleTv = actCourseDetailPlanTitleTv;
    this.actCourseDetailRv = actCourseDetailRv;
    this.actCourseDetailSepLineVv = actCourseDetailSepLineVv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root the parent's layout params
    // without adding it; the following addView does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.act_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCourseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup share one exit. Because id is set before each
    // search, the code after the block reports exactly the view that was missing, and views after
    // it are never looked up.
    missingId: {
      id = R.id.act_course_detail_bg_top_iv;
      ImageView actCourseDetailBgTopIv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailBgTopIv == null) {
        break missingId;
      }

      id = R.id.act_course_detail_btn_ok;
      TextView actCourseDetailBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailBtnOk == null) {
        break missingId;
      }

      id = R.id.act_course_detail_course_title_tv;
      TextView actCourseDetailCourseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailCourseTitleTv == null) {
        break missingId;
      }

      id = R.id.act_course_detail_kcal_tv;
      TextView actCourseDetailKcalTv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailKcalTv == null) {
        break missingId;
      }

      id = R.id.act_course_detail_minutes_tv;
      TextView actCourseDetailMinutesTv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailMinutesTv == null) {
        break missingId;
      }

      id = R.id.act_course_detail_plan_title_tv;
      TextView actCourseDetailPlanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailPlanTitleTv == null) {
        break missingId;
      }

      id = R.id.act_course_detail_rv;
      RecyclerView actCourseDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailRv == null) {
        break missingId;
      }

      id = R.id.act_course_detail_sep_line_vv;
      View actCourseDetailSepLineVv = ViewBindings.findChildViewById(rootView, id);
      if (actCourseDetailSepLineVv == null) {
        break missingId;
      }

      // All eight views exist at this point; the unchecked ConstraintLayout cast fails with
      // ClassCastException if the layout's root is another class.
      return new ActCourseDetailBinding((ConstraintLayout) rootView, actCourseDetailBgTopIv,
          actCourseDetailBtnOk, actCourseDetailCourseTitleTv, actCourseDetailKcalTv,
          actCourseDetailMinutesTv, actCourseDetailPlanTitleTv, actCourseDetailRv,
          actCourseDetailSepLineVv);
    }
    // Builds the message from the resource name of the failing id; for example, a missing
    // act_course_detail_sep_line_vv puts that name after the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
