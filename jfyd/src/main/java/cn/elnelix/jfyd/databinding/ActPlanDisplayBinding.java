/*
 * Binds the views of one layout to typed final fields so callers reach each view without repeated
 * lookups. A caller gets an instance through inflate, which inflates the layout and can attach it
 * to a parent before handing off to bind. A caller can also call bind directly on a view tree that
 * is already inflated. bind looks up every id in a fixed order and stops at the first one it
 * cannot find, throwing an exception that names that id. Only when every lookup succeeds does it
 * call the private constructor, which just stores each reference. The instance keeps no other
 * state, and its fields never change after construction, so it stays tied to the one view tree it
 * was built from.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.csdn.roundview.RoundView;
import com.ma.pretty.R;

/**
 * The class is final and its constructor private, so bind is the only path to an instance; inflate
 * also ends in bind. Every field is therefore checked before it is stored.
 */
public final class ActPlanDisplayBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so the top view of the bound tree must be a ConstraintLayout, or bind throws
   * ClassCastException after all its lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The NonNull on this and every following field holds because bind breaks out before the
   * constructor whenever any lookup returns null, and nothing else assigns these fields.
   */
  @NonNull
  public final ConstraintLayout actPlanDisplayBmiLayout;

  @NonNull
  public final ConstraintLayout actPlanDisplayChildLayout;

  /**
   * Declared as plain View, so without a cast only View methods are available to callers. bind's
   * lookup takes its type from this declaration, so any view class with this id is accepted.
   */
  @NonNull
  public final View actPlanDisplayProgressBgVv;

  /**
   * Fields are flat no matter how the layout nests its views: bind searches the whole tree below
   * the root, so views inside this scroll view are held the same way as views outside it.
   */
  @NonNull
  public final NestedScrollView actPlanDisplayScrollView;

  @NonNull
  public final ImageView actPlanDisplayT0CloseIv;

  @NonNull
  public final ImageView actPlanDisplayT0FgIv;

  /**
   * The t0 container and the views whose ids carry t0 are stored side by side. The binding does
   * not record which container holds which child, so moving a view between containers in the
   * layout changes nothing here.
   */
  @NonNull
  public final ConstraintLayout actPlanDisplayT0Layout;

  /**
   * RoundTextView comes from the imported com.csdn.roundview package. The view in the layout with
   * this id must be of a class assignable to this type, because bind's generic lookup casts to it;
   * a mismatch surfaces as ClassCastException in bind.
   */
  @NonNull
  public final RoundTextView actPlanDisplayT0ReStartTv;

  /**
   * Value1, Value2 and Value3 share one type, so swapping them in the constructor call would still
   * compile. Only the argument order keeps each field bound to the view with its own id.
   */
  @NonNull
  public final RoundTextView actPlanDisplayT0Value1Tv;

  @NonNull
  public final RoundTextView actPlanDisplayT0Value2Tv;

  @NonNull
  public final RoundTextView actPlanDisplayT0Value3Tv;

  /**
   * The two title views and the four value views of t1 are all TextView, so the same order caution
   * applies across all six.
   */
  @NonNull
  public final TextView actPlanDisplayT1BmiTitleTv;

  @NonNull
  public final TextView actPlanDisplayT1KcalTitleTv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT1Layout;

  @NonNull
  public final TextView actPlanDisplayT1Value1Tv;

  @NonNull
  public final TextView actPlanDisplayT1Value2Tv;

  @NonNull
  public final TextView actPlanDisplayT1Value3Tv;

  @NonNull
  public final TextView actPlanDisplayT1Value4Tv;

  /**
   * Body1 and Body2 are both ConstraintLayout and sit next to each other among the constructor
   * parameters; only argument order tells them apart.
   */
  @NonNull
  public final ConstraintLayout actPlanDisplayT2Body1;

  @NonNull
  public final ConstraintLayout actPlanDisplayT2Body2;

  @NonNull
  public final ConstraintLayout actPlanDisplayT2Layout;

  @NonNull
  public final ImageView actPlanDisplayT2PartNumIv;

  @NonNull
  public final TextView actPlanDisplayT2Value1Tv;

  @NonNull
  public final TextView actPlanDisplayT2Value2Tv;

  @NonNull
  public final TextView actPlanDisplayT2Value3Tv;

  @NonNull
  public final TextView actPlanDisplayT2Value4Tv;

  @NonNull
  public final RoundTextView actPlanDisplayT2Value5Tv;

  @NonNull
  public final RoundTextView actPlanDisplayT2Value6Tv;

  /**
   * After and Before are both ImageView and adjacent in the constructor, so only argument order
   * separates them.
   */
  @NonNull
  public final ImageView actPlanDisplayT3AfterIv;

  @NonNull
  public final ImageView actPlanDisplayT3BeforeIv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT3Body1;

  @NonNull
  public final ConstraintLayout actPlanDisplayT3Body2;

  @NonNull
  public final ConstraintLayout actPlanDisplayT3Layout;

  @NonNull
  public final ImageView actPlanDisplayT3PartNumIv;

  /**
   * Typed ImageView despite the Vv suffix, which actPlanDisplayProgressBgVv, a plain View, also
   * carries. Code that uses these fields should rely on the declared type, not the suffix.
   */
  @NonNull
  public final ImageView actPlanDisplayT3ProgressFgVv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT3ProgressTipsLayout;

  @NonNull
  public final TextView actPlanDisplayT3Value1Tv;

  /**
   * The t3 Value slots alternate between types: 1, 3 and 5 are TextView, 2 and 4 are ImageView.
   * Callers cannot treat the Value series as one type or loop over it with one cast.
   */
  @NonNull
  public final ImageView actPlanDisplayT3Value2Iv;

  @NonNull
  public final TextView actPlanDisplayT3Value3Tv;

  @NonNull
  public final ImageView actPlanDisplayT3Value4Iv;

  @NonNull
  public final TextView actPlanDisplayT3Value5Tv;

  /**
   * t4 contributes only two containers; none of its inner views have fields here.
   */
  @NonNull
  public final ConstraintLayout actPlanDisplayT4Layout;

  @NonNull
  public final ConstraintLayout actPlanDisplayT4PartLayout;

  @NonNull
  public final ConstraintLayout actPlanDisplayT5Layout;

  @NonNull
  public final ImageView actPlanDisplayT5PartNumIv;

  /**
   * Exposed as a bare RecyclerView. Nothing in this class attaches an adapter, so filling the list
   * is left to the code that holds the binding; the same holds for the week list and the t6 and t7
   * lists.
   */
  @NonNull
  public final RecyclerView actPlanDisplayT5SportRv;

  @NonNull
  public final TextView actPlanDisplayT5Value1Tv;

  /**
   * Typed RoundView although the name ends in Tv, and the same is true of Value3. Text methods are
   * reachable only if RoundView itself offers them.
   */
  @NonNull
  public final RoundView actPlanDisplayT5Value2Tv;

  @NonNull
  public final RoundView actPlanDisplayT5Value3Tv;

  @NonNull
  public final TextView actPlanDisplayT5Value4Tv;

  @NonNull
  public final TextView actPlanDisplayT5Value5Tv;

  @NonNull
  public final RecyclerView actPlanDisplayT5WeekRv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT6Layout;

  @NonNull
  public final RecyclerView actPlanDisplayT6Rv;

  @NonNull
  public final ImageView actPlanDisplayT6Value1Iv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT7Layout;

  /**
   * The group and its two buttons are separate fields found by separate lookups. The binding does
   * not tie them together, so checked state can be read from the group or from either button.
   */
  @NonNull
  public final RadioGroup actPlanDisplayT7RadioGroup;

  /**
   * RbWx and RbZfb are the ids' own names. Both are RadioButton, so only the constructor order
   * keeps each one on its own id.
   */
  @NonNull
  public final RadioButton actPlanDisplayT7RbWx;

  @NonNull
  public final RadioButton actPlanDisplayT7RbZfb;

  @NonNull
  public final RecyclerView actPlanDisplayT7Rv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT8Layout;

  /**
   * Typed as plain View despite the Tv suffix, so setText and other TextView methods need a cast
   * here.
   */
  @NonNull
  public final View actPlanDisplayT8Value1Tv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT9Layout;

  @NonNull
  public final ConstraintLayout actPlanDisplayT9LeftLayout;

  /**
   * Origin and target price views are both TextView, as are the two top text views below, so the
   * order caution applies to this whole group.
   */
  @NonNull
  public final TextView actPlanDisplayT9OriginPriceTv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT9PayLayout;

  @NonNull
  public final TextView actPlanDisplayT9TargetPriceTv;

  @NonNull
  public final TextView actPlanDisplayT9TopDescTv;

  @NonNull
  public final TextView actPlanDisplayT9TopFlagTv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT9TopLayout;

  /**
   * Guideline is a ConstraintLayout helper view. Holding the guidelines as fields lets code move
   * them through setGuidelineBegin, setGuidelineEnd or setGuidelinePercent without another lookup.
   */
  @NonNull
  public final Guideline planGuideLine1;

  @NonNull
  public final Guideline planGuideLine2;

  @NonNull
  public final Guideline planGuideLineT1Start;

  @NonNull
  public final Guideline planGuideLineT3End;

  @NonNull
  public final Guideline planGuideLineT3Start;

  @NonNull
  public final Guideline planGuideLineT5End;

  @NonNull
  public final Guideline planGuideLineT5Sport;

  @NonNull
  public final Guideline planGuideLineT5Start;

  @NonNull
  public final Guideline planGuideLineT5Week;

  @NonNull
  public final Guideline planGuideLineT6Left;

  @NonNull
  public final Guideline planGuideLineT6Right;

  @NonNull
  public final Guideline planGuideLineT6Top;

  @NonNull
  public final Guideline planGuideLineT7Start;

  @NonNull
  public final Guideline planGuideLineT7Top;

  /**
   * Takes the root plus one argument per field, in exactly the order bind passes them. It makes no
   * null checks of its own and relies on bind having completed every lookup first.
   */
  private ActPlanDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actPlanDisplayBmiLayout,
      @NonNull ConstraintLayout actPlanDisplayChildLayout,
      @NonNull View actPlanDisplayProgressBgVv, @NonNull NestedScrollView actPlanDisplayScrollView,
      @NonNull ImageView actPlanDisplayT0CloseIv, @NonNull ImageView actPlanDisplayT0FgIv,
      @NonNull ConstraintLayout actPlanDisplayT0Layout,
      @NonNull RoundTextView actPlanDisplayT0ReStartTv,
      @NonNull RoundTextView actPlanDisplayT0Value1Tv,
      @NonNull RoundTextView actPlanDisplayT0Value2Tv,
      @NonNull RoundTextView actPlanDisplayT0Value3Tv,
      @NonNull TextView actPlanDisplayT1BmiTitleTv,
      @NonNull TextView actPlanDisplayT1KcalTitleTv,
      @NonNull ConstraintLayout actPlanDisplayT1Layout, @NonNull TextView actPlanDisplayT1Value1Tv,
      @NonNull TextView actPlanDisplayT1Value2Tv, @NonNull TextView actPlanDisplayT1Value3Tv,
      @NonNull TextView actPlanDisplayT1Value4Tv, @NonNull ConstraintLayout actPlanDisplayT2Body1,
      @NonNull ConstraintLayout actPlanDisplayT2Body2,
      @NonNull ConstraintLayout actPlanDisplayT2Layout,
      @NonNull ImageView actPlanDisplayT2PartNumIv, @NonNull TextView actPlanDisplayT2Value1Tv,
      @NonNull TextView actPlanDisplayT2Value2Tv, @NonNull TextView actPlanDisplayT2Value3Tv,
      @NonNull TextView actPlanDisplayT2Value4Tv, @NonNull RoundTextView actPlanDisplayT2Value5Tv,
      @NonNull RoundTextView actPlanDisplayT2Value6Tv, @NonNull ImageView actPlanDisplayT3AfterIv,
      @NonNull ImageView actPlanDisplayT3BeforeIv, @NonNull ConstraintLayout actPlanDisplayT3Body1,
      @NonNull ConstraintLayout actPlanDisplayT3Body2,
      @NonNull ConstraintLayout actPlanDisplayT3Layout,
      @NonNull ImageView actPlanDisplayT3PartNumIv,
      @NonNull ImageView actPlanDisplayT3ProgressFgVv,
      @NonNull ConstraintLayout actPlanDisplayT3ProgressTipsLayout,
      @NonNull TextView actPlanDisplayT3Value1Tv, @NonNull ImageView actPlanDisplayT3Value2Iv,
      @NonNull TextView actPlanDisplayT3Value3Tv, @NonNull ImageView actPlanDisplayT3Value4Iv,
      @NonNull TextView actPlanDisplayT3Value5Tv, @NonNull ConstraintLayout actPlanDisplayT4Layout,
      @NonNull ConstraintLayout actPlanDisplayT4PartLayout,
      @NonNull ConstraintLayout actPlanDisplayT5Layout,
      @NonNull ImageView actPlanDisplayT5PartNumIv,
      @NonNull RecyclerView actPlanDisplayT5SportRv, @NonNull TextView actPlanDisplayT5Value1Tv,
      @NonNull RoundView actPlanDisplayT5Value2Tv, @NonNull RoundView actPlanDisplayT5Value3Tv,
      @NonNull TextView actPlanDisplayT5Value4Tv, @NonNull TextView actPlanDisplayT5Value5Tv,
      @NonNull RecyclerView actPlanDisplayT5WeekRv,
      @NonNull ConstraintLayout actPlanDisplayT6Layout, @NonNull RecyclerView actPlanDisplayT6Rv,
      @NonNull ImageView actPlanDisplayT6Value1Iv,
      @NonNull ConstraintLayout actPlanDisplayT7Layout,
      @NonNull RadioGroup actPlanDisplayT7RadioGroup, @NonNull RadioButton actPlanDisplayT7RbWx,
      @NonNull RadioButton actPlanDisplayT7RbZfb, @NonNull RecyclerView actPlanDisplayT7Rv,
      @NonNull ConstraintLayout actPlanDisplayT8Layout,
      @NonNull View actPlanDisplayT8Value1Tv, @NonNull ConstraintLayout actPlanDisplayT9Layout,
      @NonNull ConstraintLayout actPlanDisplayT9LeftLayout,
      @NonNull TextView actPlanDisplayT9OriginPriceTv,
      @NonNull ConstraintLayout actPlanDisplayT9PayLayout,
      @NonNull TextView actPlanDisplayT9TargetPriceTv,
      @NonNull TextView actPlanDisplayT9TopDescTv, @NonNull TextView actPlanDisplayT9TopFlagTv,
      @NonNull ConstraintLayout actPlanDisplayT9TopLayout, @NonNull Guideline planGuideLine1,
      @NonNull Guideline planGuideLine2, @NonNull Guideline planGuideLineT1Start,
      @NonNull Guideline planGuideLineT3End, @NonNull Guideline planGuideLineT3Start,
      @NonNull Guideline planGuideLineT5End, @NonNull Guideline planGuideLineT5Sport,
      @NonNull Guideline planGuideLineT5Start, @NonNull Guideline planGuideLineT5Week,
      @NonNull Guideline planGuideLineT6Left, @NonNull Guideline planGuideLineT6Right,
      @NonNull Guideline planGuideLineT6Top, @NonNull Guideline planGuideLineT7Start,
      @NonNull Guideline planGuideLineT7Top) {
    // rootView is the same object bind received, only narrowed by the cast in bind's return
    // statement.
    this.rootView = rootView;
    this.actPlanDisplayBmiLayout = actPlanDisplayBmiLayout;
    this.actPlanDisplayChildLayout = actPlanDisplayChildLayout;
    this.actPlanDisplayProgressBgVv = actPlanDisplayProgressBgVv;
    this.actPlanDisplayScrollView = actPlanDisplayScrollView;
    this.actPlanDisplayT0CloseIv = actPlanDisplayT0CloseIv;
    this.actPlanDisplayT0FgIv = actPlanDisplayT0FgIv;
    this.actPlanDisplayT0Layout = actPlanDisplayT0Layout;
    this.actPlanDisplayT0ReStartTv = actPlanDisplayT0ReStartTv;
    this.actPlanDisplayT0Value1Tv = actPlanDisplayT0Value1Tv;
    this.actPlanDisplayT0Value2Tv = actPlanDisplayT0Value2Tv;
    this.actPlanDisplayT0Value3Tv = actPlanDisplayT0Value3Tv;
    this.actPlanDisplayT1BmiTitleTv = actPlanDisplayT1BmiTitleTv;
    this.actPlanDisplayT1KcalTitleTv = actPlanDisplayT1KcalTitleTv;
    this.actPlanDisplayT1Layout = actPlanDisplayT1Layout;
    this.actPlanDisplayT1Value1Tv = actPlanDisplayT1Value1Tv;
    this.actPlanDisplayT1Value2Tv = actPlanDisplayT1Value2Tv;
    this.actPlanDisplayT1Value3Tv = actPlanDisplayT1Value3Tv;
    this.actPlanDisplayT1Value4Tv = actPlanDisplayT1Value4Tv;
    this.actPlanDisplayT2Body1 = actPlanDisplayT2Body1;
    this.actPlanDisplayT2Body2 = actPlanDisplayT2Body2;
    this.actPlanDisplayT2Layout = actPlanDisplayT2Layout;
    this.actPlanDisplayT2PartNumIv = actPlanDisplayT2PartNumIv;
    this.actPlanDisplayT2Value1Tv = actPlanDisplayT2Value1Tv;
    this.actPlanDisplayT2Value2Tv = actPlanDisplayT2Value2Tv;
    this.actPlanDisplayT2Value3Tv = actPlanDisplayT2Value3Tv;
    this.actPlanDisplayT2Value4Tv = actPlanDisplayT2Value4Tv;
    this.actPlanDisplayT2Value5Tv = actPlanDisplayT2Value5Tv;
    this.actPlanDisplayT2Value6Tv = actPlanDisplayT2Value6Tv;
    this.actPlanDisplayT3AfterIv = actPlanDisplayT3AfterIv;
    this.actPlanDisplayT3BeforeIv = actPlanDisplayT3BeforeIv;
    this.actPlanDisplayT3Body1 = actPlanDisplayT3Body1;
    this.actPlanDisplayT3Body2 = actPlanDisplayT3Body2;
    this.actPlanDisplayT3Layout = actPlanDisplayT3Layout;
    this.actPlanDisplayT3PartNumIv = actPlanDisplayT3PartNumIv;
    this.actPlanDisplayT3ProgressFgVv = actPlanDisplayT3ProgressFgVv;
    this.actPlanDisplayT3ProgressTipsLayout = actPlanDisplayT3ProgressTipsLayout;
    this.actPlanDisplayT3Value1Tv = actPlanDisplayT3Value1Tv;
    this.actPlanDisplayT3Value2Iv = actPlanDisplayT3Value2Iv;
    this.actPlanDisplayT3Value3Tv = actPlanDisplayT3Value3Tv;
    this.actPlanDisplayT3Value4Iv = actPlanDisplayT3Value4Iv;
    this.actPlanDisplayT3Value5Tv = actPlanDisplayT3Value5Tv;
    this.actPlanDisplayT4Layout = actPlanDisplayT4Layout;
    this.actPlanDisplayT4PartLayout = actPlanDisplayT4PartLayout;
    this.actPlanDisplayT5Layout = actPlanDisplayT5Layout;
    this.actPlanDisplayT5PartNumIv = actPlanDisplayT5PartNumIv;
    this.actPlanDisplayT5SportRv = actPlanDisplayT5SportRv;
    this.actPlanDisplayT5Value1Tv = actPlanDisplayT5Value1Tv;
    this.actPlanDisplayT5Value2Tv = actPlanDisplayT5Value2Tv;
    this.actPlanDisplayT5Value3Tv = actPlanDisplayT5Value3Tv;
    this.actPlanDisplayT5Value4Tv = actPlanDisplayT5Value4Tv;
    this.actPlanDisplayT5Value5Tv = actPlanDisplayT5Value5Tv;
    this.actPlanDisplayT5WeekRv = actPlanDisplayT5WeekRv;
    this.actPlanDisplayT6Layout = actPlanDisplayT6Layout;
    this.actPlanDisplayT6Rv = actPlanDisplayT6Rv;
    this.actPlanDisplayT6Value1Iv = actPlanDisplayT6Value1Iv;
    this.actPlanDisplayT7Layout = actPlanDisplayT7Layout;
    this.actPlanDisplayT7RadioGroup = actPlanDisplayT7RadioGroup;
    this.actPlanDisplayT7RbWx = actPlanDisplayT7RbWx;
    this.actPlanDisplayT7RbZfb = actPlanDisplayT7RbZfb;
    this.actPlanDisplayT7Rv = actPlanDisplayT7Rv;
    this.actPlanDisplayT8Layout = actPlanDisplayT8Layout;
    this.actPlanDisplayT8Value1Tv = actPlanDisplayT8Value1Tv;
    this.actPlanDisplayT9Layout = actPlanDisplayT9Layout;
    this.actPlanDisplayT9LeftLayout = actPlanDisplayT9LeftLayout;
    this.actPlanDisplayT9OriginPriceTv = actPlanDisplayT9OriginPriceTv;
    this.actPlanDisplayT9PayLayout = actPlanDisplayT9PayLayout;
    this.actPlanDisplayT9TargetPriceTv = actPlanDisplayT9TargetPriceTv;
    this.actPlanDisplayT9TopDescTv = actPlanDisplayT9TopDescTv;
    this.actPlanDisplayT9TopFlagTv = actPlanDisplayT9TopFlagTv;
    this.actPlanDisplayT9TopLayout = actPlanDisplayT9TopLayout;
    this.planGuideLine1 = planGuideLine1;
    this.planGuideLine2 = planGuideLine2;
    this.planGuideLineT1Start = planGuideLineT1Start;
    this.planGuideLineT3End = planGuideLineT3End;
    this.planGuideLineT3Start = planGuideLineT3Start;
    this.planGuideLineT5End = planGuideLineT5End;
    this.planGuideLineT5Sport = planGuideLineT5Sport;
    this.planGuideLineT5Start = planGuideLineT5Start;
    this.planGuideLineT5Week = planGuideLineT5Week;
    this.planGuideLineT6Left = planGuideLineT6Left;
    this.planGuideLineT6Right = planGuideLineT6Right;
    this.planGuideLineT6Top = planGuideLineT6Top;
    this.planGuideLineT7Start = planGuideLineT7Start;
    this.planGuideLineT7Top = planGuideLineT7Top;
  }

  /**
   * Returns the exact view passed to bind. For an instance made by inflate this is the layout's
   * own top view, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater ignores the root's
   * layout_ attributes that need a parent, and the view is attached nowhere, so the caller must
   * place it.
   */
  @NonNull
  public static ActPlanDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to LayoutInflater so the root's layout params are made for
   * it. Attaching is a separate step chosen by attachToParent.
   */
  @NonNull
  public static ActPlanDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attachToParent is true, so LayoutInflater returns
    // the layout's own top view rather than the parent. bind needs that top view as its root.
    View root = inflater.inflate(R.layout.act_plan_display, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    // The view is added before bind runs, so if bind then throws, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, so both paths yield bindings that
    // are the same in content.
    return bind(root);
  }

  /**
   * Works on any tree below rootView, whether inflated here or elsewhere. The tree must contain
   * every id listed below, and each must be of the declared class, or bind throws instead of
   * returning.
   */
  @NonNull
  public static ActPlanDisplayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives the break. Each step writes the id
    // before looking it up, so after a break id holds the one that was missing.
    int id;
    // break missingId jumps past the return to the code after the block. The block ends in a
    // return, so the code after it runs only on a failed lookup.
    missingId: {
      id = R.id.act_plan_display_bmi_layout;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches. Its return type comes from the
      // variable, so a view of another class throws ClassCastException here rather than breaking
      // out.
      ConstraintLayout actPlanDisplayBmiLayout = ViewBindings.findChildViewById(rootView, id);
      // The first missing view stops the scan. If bmi_layout and child_layout are found but
      // progress_bg_vv is not, id still holds progress_bg_vv's id when the break runs, the later
      // lookups never happen, and the message names progress_bg_vv.
      if (actPlanDisplayBmiLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_child_layout;
      ConstraintLayout actPlanDisplayChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayChildLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_progress_bg_vv;
      View actPlanDisplayProgressBgVv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayProgressBgVv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_scroll_view;
      NestedScrollView actPlanDisplayScrollView = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayScrollView == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t0_close_iv;
      ImageView actPlanDisplayT0CloseIv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT0CloseIv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t0_fg_iv;
      ImageView actPlanDisplayT0FgIv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT0FgIv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t0_layout;
      ConstraintLayout actPlanDisplayT0Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT0Layout == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order, which is also the field order. Adding a
      // view means adding a step here, a field and a constructor parameter, all in matching
      // positions.
      id = R.id.act_plan_display_t0_re_start_tv;
      RoundTextView actPlanDisplayT0ReStartTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT0ReStartTv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t0_value_1_tv;
      RoundTextView actPlanDisplayT0Value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT0Value1Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t0_value_2_tv;
      RoundTextView actPlanDisplayT0Value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT0Value2Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t0_value_3_tv;
      RoundTextView actPlanDisplayT0Value3Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT0Value3Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_bmi_title_tv;
      TextView actPlanDisplayT1BmiTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1BmiTitleTv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_kcal_title_tv;
      TextView actPlanDisplayT1KcalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1KcalTitleTv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_layout;
      ConstraintLayout actPlanDisplayT1Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_value_1_tv;
      TextView actPlanDisplayT1Value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1Value1Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_value_2_tv;
      TextView actPlanDisplayT1Value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1Value2Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_value_3_tv;
      TextView actPlanDisplayT1Value3Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1Value3Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t1_value_4_tv;
      TextView actPlanDisplayT1Value4Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT1Value4Tv == null) {
        break missingId;
      }

      // Each step repeats the same three parts: set id, look up, break on null. Leaving out the id
      // assignment would make a failure report the id of the view before it.
      id = R.id.act_plan_display_t2_body_1;
      ConstraintLayout actPlanDisplayT2Body1 = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT2Body1 == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t2_body_2;
      ConstraintLayout actPlanDisplayT2Body2 = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT2Body2 == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t2_layout;
      ConstraintLayout actPlanDisplayT2Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT2Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t2_part_num_iv;
      ImageView actPlanDisplayT2PartNumIv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT2PartNumIv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t2_value_1_tv;
      TextView actPlanDisplayT2Value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT2Value1Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t2_value_2_tv;
      TextView actPlanDisplayT2Value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT2Value2Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t2_value_3_tv;
      TextView actPlanDisplayT2Value3Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT2Value3Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t2_value_4_tv;
      TextView actPlanDisplayT2Value4Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT2Value4Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t2_value_5_tv;
      RoundTextView actPlanDisplayT2Value5Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT2Value5Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t2_value_6_tv;
      RoundTextView actPlanDisplayT2Value6Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT2Value6Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_after_iv;
      ImageView actPlanDisplayT3AfterIv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3AfterIv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_before_iv;
      ImageView actPlanDisplayT3BeforeIv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3BeforeIv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_body_1;
      ConstraintLayout actPlanDisplayT3Body1 = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3Body1 == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_body_2;
      ConstraintLayout actPlanDisplayT3Body2 = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3Body2 == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_layout;
      ConstraintLayout actPlanDisplayT3Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_part_num_iv;
      ImageView actPlanDisplayT3PartNumIv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3PartNumIv == null) {
        break missingId;
      }

      // Declared ImageView here to match the field. If the view with this id were of a class that
      // is not an ImageView, the assignment would throw ClassCastException at runtime; the
      // compiler cannot catch it.
      id = R.id.act_plan_display_t3_progress_fg_vv;
      ImageView actPlanDisplayT3ProgressFgVv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3ProgressFgVv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_progress_tips_layout;
      ConstraintLayout actPlanDisplayT3ProgressTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3ProgressTipsLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_value_1_tv;
      TextView actPlanDisplayT3Value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3Value1Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_value_2_iv;
      ImageView actPlanDisplayT3Value2Iv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3Value2Iv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_value_3_tv;
      TextView actPlanDisplayT3Value3Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3Value3Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_value_4_iv;
      ImageView actPlanDisplayT3Value4Iv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3Value4Iv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t3_value_5_tv;
      TextView actPlanDisplayT3Value5Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT3Value5Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t4_layout;
      ConstraintLayout actPlanDisplayT4Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT4Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t4_part_layout;
      ConstraintLayout actPlanDisplayT4PartLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT4PartLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_layout;
      ConstraintLayout actPlanDisplayT5Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_part_num_iv;
      ImageView actPlanDisplayT5PartNumIv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5PartNumIv == null) {
        break missingId;
      }

      // Looked up like any other view. bind attaches nothing to the list, so it has no adapter
      // until the caller sets one.
      id = R.id.act_plan_display_t5_sport_rv;
      RecyclerView actPlanDisplayT5SportRv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5SportRv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_value_1_tv;
      TextView actPlanDisplayT5Value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5Value1Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_value_2_tv;
      // The generic lookup casts to RoundView here, so the view with this id must be a RoundView
      // or one of its subclasses.
      RoundView actPlanDisplayT5Value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5Value2Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_value_3_tv;
      RoundView actPlanDisplayT5Value3Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5Value3Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_value_4_tv;
      TextView actPlanDisplayT5Value4Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5Value4Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_value_5_tv;
      TextView actPlanDisplayT5Value5Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5Value5Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t5_week_rv;
      RecyclerView actPlanDisplayT5WeekRv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT5WeekRv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t6_layout;
      ConstraintLayout actPlanDisplayT6Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT6Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t6_rv;
      RecyclerView actPlanDisplayT6Rv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT6Rv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t6_value_1_iv;
      ImageView actPlanDisplayT6Value1Iv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT6Value1Iv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t7_layout;
      ConstraintLayout actPlanDisplayT7Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT7Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t7_radio_group;
      RadioGroup actPlanDisplayT7RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT7RadioGroup == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t7_rb_wx;
      RadioButton actPlanDisplayT7RbWx = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT7RbWx == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t7_rb_zfb;
      RadioButton actPlanDisplayT7RbZfb = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT7RbZfb == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t7_rv;
      RecyclerView actPlanDisplayT7Rv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT7Rv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t8_layout;
      ConstraintLayout actPlanDisplayT8Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT8Layout == null) {
        break missingId;
      }

      // Looked up as plain View, so no narrowing cast happens and only a missing id can fail this
      // step.
      id = R.id.act_plan_display_t8_value_1_tv;
      View actPlanDisplayT8Value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT8Value1Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_layout;
      ConstraintLayout actPlanDisplayT9Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_left_layout;
      ConstraintLayout actPlanDisplayT9LeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9LeftLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_origin_price_tv;
      TextView actPlanDisplayT9OriginPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9OriginPriceTv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_pay_layout;
      ConstraintLayout actPlanDisplayT9PayLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9PayLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_target_price_tv;
      TextView actPlanDisplayT9TargetPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9TargetPriceTv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_top_desc_tv;
      TextView actPlanDisplayT9TopDescTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9TopDescTv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_top_flag_tv;
      TextView actPlanDisplayT9TopFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9TopFlagTv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_top_layout;
      ConstraintLayout actPlanDisplayT9TopLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9TopLayout == null) {
        break missingId;
      }

      // Guidelines are Views, so findChildViewById finds them like any other child, and a missing
      // one is reported the same way.
      id = R.id.plan_guide_line_1;
      Guideline planGuideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLine1 == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_2;
      Guideline planGuideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLine2 == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t1_start;
      Guideline planGuideLineT1Start = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT1Start == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t3_end;
      Guideline planGuideLineT3End = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT3End == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t3_start;
      Guideline planGuideLineT3Start = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT3Start == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t5_end;
      Guideline planGuideLineT5End = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT5End == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t5_sport;
      Guideline planGuideLineT5Sport = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT5Sport == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t5_start;
      Guideline planGuideLineT5Start = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT5Start == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t5_week;
      Guideline planGuideLineT5Week = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT5Week == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t6_left;
      Guideline planGuideLineT6Left = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT6Left == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t6_right;
      Guideline planGuideLineT6Right = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT6Right == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t6_top;
      Guideline planGuideLineT6Top = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT6Top == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t7_start;
      Guideline planGuideLineT7Start = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT7Start == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every local is non-null and control reaches the return.
      id = R.id.plan_guide_line_t7_top;
      Guideline planGuideLineT7Top = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT7Top == null) {
        break missingId;
      }

      // The cast of rootView runs only here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every lookup has passed. The arguments must follow the
      // constructor order exactly.
      return new ActPlanDisplayBinding((ConstraintLayout) rootView, actPlanDisplayBmiLayout,
          actPlanDisplayChildLayout, actPlanDisplayProgressBgVv, actPlanDisplayScrollView,
          actPlanDisplayT0CloseIv, actPlanDisplayT0FgIv, actPlanDisplayT0Layout,
          actPlanDisplayT0ReStartTv, actPlanDisplayT0Value1Tv, actPlanDisplayT0Value2Tv,
          actPlanDisplayT0Value3Tv, actPlanDisplayT1BmiTitleTv, actPlanDisplayT1KcalTitleTv,
          actPlanDisplayT1Layout, actPlanDisplayT1Value1Tv, actPlanDisplayT1Value2Tv,
          actPlanDisplayT1Value3Tv, actPlanDisplayT1Value4Tv, actPlanDisplayT2Body1,
          actPlanDisplayT2Body2, actPlanDisplayT2Layout, actPlanDisplayT2PartNumIv,
          actPlanDisplayT2Value1Tv, actPlanDisplayT2Value2Tv, actPlanDisplayT2Value3Tv,
          actPlanDisplayT2Value4Tv, actPlanDisplayT2Value5Tv, actPlanDisplayT2Value6Tv,
          actPlanDisplayT3AfterIv, actPlanDisplayT3BeforeIv, actPlanDisplayT3Body1,
          actPlanDisplayT3Body2, actPlanDisplayT3Layout, actPlanDisplayT3PartNumIv,
          actPlanDisplayT3ProgressFgVv, actPlanDisplayT3ProgressTipsLayout,
          actPlanDisplayT3Value1Tv, actPlanDisplayT3Value2Iv, actPlanDisplayT3Value3Tv,
          actPlanDisplayT3Value4Iv, actPlanDisplayT3Value5Tv, actPlanDisplayT4Layout,
          actPlanDisplayT4PartLayout, actPlanDisplayT5Layout, actPlanDisplayT5PartNumIv,
          actPlanDisplayT5SportRv, actPlanDisplayT5Value1Tv, actPlanDisplayT5Value2Tv,
          actPlanDisplayT5Value3Tv, actPlanDisplayT5Value4Tv, actPlanDisplayT5Value5Tv,
          actPlanDisplayT5WeekRv, actPlanDisplayT6Layout, actPlanDisplayT6Rv,
          actPlanDisplayT6Value1Iv, actPlanDisplayT7Layout, actPlanDisplayT7RadioGroup,
          actPlanDisplayT7RbWx, actPlanDisplayT7RbZfb, actPlanDisplayT7Rv, actPlanDisplayT8Layout,
          actPlanDisplayT8Value1Tv, actPlanDisplayT9Layout, actPlanDisplayT9LeftLayout,
          actPlanDisplayT9OriginPriceTv, actPlanDisplayT9PayLayout, actPlanDisplayT9TargetPriceTv,
          actPlanDisplayT9TopDescTv, actPlanDisplayT9TopFlagTv, actPlanDisplayT9TopLayout,
          planGuideLine1, planGuideLine2, planGuideLineT1Start, planGuideLineT3End,
          planGuideLineT3Start, planGuideLineT5End, planGuideLineT5Sport, planGuideLineT5Start,
          planGuideLineT5Week, planGuideLineT6Left, planGuideLineT6Right, planGuideLineT6Top,
          planGuideLineT7Start, planGuideLineT7Top);
    }
    // Reached only through a break. getResourceName turns the int id into its full name in
    // package:type/entry form, so the message names the missing view rather than a number. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it. It signals that
    // the tree passed to bind lacks one of the ids this class requires, for example a tree
    // inflated from a different layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
