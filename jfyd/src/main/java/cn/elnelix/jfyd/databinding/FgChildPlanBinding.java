/*
 * Binds the child-plan screen layout, which has a ConstraintLayout root and twelve children. These
 * are three ConstraintLayout panels with their images, a restart RoundTextView, two RecyclerViews
 * and two TextViews. The inflate overloads create the tree and pass it to bind. bind looks up all
 * twelve ids in a fixed order and throws with the first missing one's resource name. Only when
 * every view exists does bind call the private constructor, so all public fields are non-null from
 * construction on. The binding only resolves views; filling the lists and choosing which panel to
 * show are left to the code holding the instance.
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

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class FgChildPlanBinding implements ViewBinding {

    /**
     * Root of the screen, returned by getRoot; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Image inside the complete panel, bound separately from fgChildPlanCompleteLayout; bind
     * checks only that it is under the root, not that it sits inside that panel.
     */
    @NonNull
    public final ImageView fgChildPlanCompleteIv;

    /**
     * One of three ConstraintLayout panels, along with the empty and no-start layouts; each is a
     * separate field, so a caller toggling them must handle each one itself.
     */
    @NonNull
    public final ConstraintLayout fgChildPlanCompleteLayout;

    @NonNull
    public final RoundTextView fgChildPlanCompleteRestartTv;

    /**
     * The two RecyclerView fields are bound as plain views with no adapter or layout manager set
     * here; the caller must supply both before they show content.
     */
    @NonNull
    public final RecyclerView fgChildPlanCourseRv;

    @NonNull
    public final ImageView fgChildPlanEmptyIv;

    @NonNull
    public final ConstraintLayout fgChildPlanEmptyLayout;

    @NonNull
    public final ImageView fgChildPlanMoGuiIv;

    @NonNull
    public final ImageView fgChildPlanNoStartIv;

    @NonNull
    public final ConstraintLayout fgChildPlanNoStartLayout;

    @NonNull
    public final TextView fgChildPlanTipsTv;

    @NonNull
    public final TextView fgChildPlanTitleNameTv;

    @NonNull
    public final RecyclerView fgChildPlanWeekRv;

    /**
     * Many parameters share a type: four ImageViews, three ConstraintLayouts, two RecyclerViews
     * and two TextViews. Reordering arguments among same-typed ones compiles silently and binds
     * the wrong views, so bind's call must keep this exact order.
     */
    private FgChildPlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView fgChildPlanCompleteIv,
            @NonNull ConstraintLayout fgChildPlanCompleteLayout,
            @NonNull RoundTextView fgChildPlanCompleteRestartTv,
            @NonNull RecyclerView fgChildPlanCourseRv, @NonNull ImageView fgChildPlanEmptyIv,
            @NonNull ConstraintLayout fgChildPlanEmptyLayout, @NonNull ImageView fgChildPlanMoGuiIv,
            @NonNull ImageView fgChildPlanNoStartIv,
            @NonNull ConstraintLayout fgChildPlanNoStartLayout,
            @NonNull TextView fgChildPlanTipsTv, @NonNull TextView fgChildPlanTitleNameTv,
            @NonNull RecyclerView fgChildPlanWeekRv) {
        this.rootView = rootView;
        this.fgChildPlanCompleteIv = fgChildPlanCompleteIv;
        this.fgChildPlanCompleteLayout = fgChildPlanCompleteLayout;
        this.fgChildPlanCompleteRestartTv = fgChildPlanCompleteRestartTv;
        this.fgChildPlanCourseRv = fgChildPlanCourseRv;
        this.fgChildPlanEmptyIv = fgChildPlanEmptyIv;
        this.fgChildPlanEmptyLayout = fgChildPlanEmptyLayout;
        this.fgChildPlanMoGuiIv = fgChildPlanMoGuiIv;
        this.fgChildPlanNoStartIv = fgChildPlanNoStartIv;
        this.fgChildPlanNoStartLayout = fgChildPlanNoStartLayout;
        this.fgChildPlanTipsTv = fgChildPlanTipsTv;
        this.fgChildPlanTitleNameTv = fgChildPlanTitleNameTv;
        this.fgChildPlanWeekRv = fgChildPlanWeekRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgChildPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false; the caller places
        // the detached root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgChildPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, because attaching is done by addView below;
        // passing attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.fg_child_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgChildPlanBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The twelve lookups run in field order, and the first failure ends the block. For
        // example, if only fg_child_plan_week_rv were missing, the first eleven lookups would
        // succeed and the exception would name that last id.
        missingId: {
            id = R.id.fg_child_plan_complete_iv;
            ImageView fgChildPlanCompleteIv = ViewBindings.findChildViewById(rootView, id);
            if (fgChildPlanCompleteIv == null) {
                break missingId;
            }

            id = R.id.fg_child_plan_complete_layout;
            ConstraintLayout fgChildPlanCompleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (fgChildPlanCompleteLayout == null) {
                break missingId;
            }

            id = R.id.fg_child_plan_complete_restart_tv;
            RoundTextView fgChildPlanCompleteRestartTv = ViewBindings.findChildViewById(rootView, id);
            if (fgChildPlanCompleteRestartTv == null) {
                break missingId;
            }

            id = R.id.fg_child_plan_course_rv;
            RecyclerView fgChildPlanCourseRv = ViewBindings.findChildViewById(rootView, id);
            if (fgChildPlanCourseRv == null) {
                break missingId;
            }

            id = R.id.fg_child_plan_empty_iv;
            ImageView fgChildPlanEmptyIv = ViewBindings.findChildViewById(rootView, id);
            if (fgChildPlanEmptyIv == null) {
                break missingId;
            }

            id = R.id.fg_child_plan_empty_layout;
            ConstraintLayout fgChildPlanEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (fgChildPlanEmptyLayout == null) {
                break missingId;
            }

            id = R.id.fg_child_plan_mo_gui_iv;
            ImageView fgChildPlanMoGuiIv = ViewBindings.findChildViewById(rootView, id);
            if (fgChildPlanMoGuiIv == null) {
                break missingId;
            }

            id = R.id.fg_child_plan_no_start_iv;
            ImageView fgChildPlanNoStartIv = ViewBindings.findChildViewById(rootView, id);
            if (fgChildPlanNoStartIv == null) {
                break missingId;
            }

            id = R.id.fg_child_plan_no_start_layout;
            ConstraintLayout fgChildPlanNoStartLayout = ViewBindings.findChildViewById(rootView, id);
            if (fgChildPlanNoStartLayout == null) {
                break missingId;
            }

            id = R.id.fg_child_plan_tips_tv;
            TextView fgChildPlanTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (fgChildPlanTipsTv == null) {
                break missingId;
            }

            id = R.id.fg_child_plan_title_name_tv;
            TextView fgChildPlanTitleNameTv = ViewBindings.findChildViewById(rootView, id);
            if (fgChildPlanTitleNameTv == null) {
                break missingId;
            }

            id = R.id.fg_child_plan_week_rv;
            RecyclerView fgChildPlanWeekRv = ViewBindings.findChildViewById(rootView, id);
            if (fgChildPlanWeekRv == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned non-null views; the cast throws
            // ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new FgChildPlanBinding((ConstraintLayout) rootView, fgChildPlanCompleteIv,
                    fgChildPlanCompleteLayout, fgChildPlanCompleteRestartTv, fgChildPlanCourseRv,
                    fgChildPlanEmptyIv, fgChildPlanEmptyLayout, fgChildPlanMoGuiIv,
                    fgChildPlanNoStartIv, fgChildPlanNoStartLayout, fgChildPlanTipsTv,
                    fgChildPlanTitleNameTv, fgChildPlanWeekRv);
        }
        // The break leaves id at the view that failed, so the exception message names exactly that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
