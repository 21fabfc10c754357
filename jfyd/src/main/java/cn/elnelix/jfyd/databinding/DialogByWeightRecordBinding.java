/*
 * Binds the weight-record dialog layout, which has a ConstraintLayout root, a RoundTextView
 * button, a rounded container, a HorizontalRuleView and a value TextView. Both inflate overloads
 * delegate to bind. bind looks up the four children in a fixed order and builds the binding only
 * if every lookup succeeds. Otherwise it throws, naming the first missing id, so a layout edit
 * that drops or renames one of these ids fails at bind time rather than later on first use of a
 * field.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.widget.ruler.HorizontalRuleView;

import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class DialogByWeightRecordBinding implements ViewBinding {

    /**
     * Root returned by getRoot; it must be a ConstraintLayout, because bind casts to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundTextView dgFgWeightRecordBtnOk;

    @NonNull
    public final RoundRelativeLayout dgFgWeightRecordRulerLayout;

    /**
     * This view is found by its own id among the root's descendants, not through
     * dgFgWeightRecordRulerLayout, so bind only checks that it exists somewhere under the root,
     * not that it sits inside that container.
     */
    @NonNull
    public final HorizontalRuleView dgFgWeightRecordRulerView;

    @NonNull
    public final TextView dgFgWeightRecordValueTv;

    private DialogByWeightRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundTextView dgFgWeightRecordBtnOk,
            @NonNull RoundRelativeLayout dgFgWeightRecordRulerLayout,
            @NonNull HorizontalRuleView dgFgWeightRecordRulerView,
            @NonNull TextView dgFgWeightRecordValueTv) {
        this.rootView = rootView;
        this.dgFgWeightRecordBtnOk = dgFgWeightRecordBtnOk;
        this.dgFgWeightRecordRulerLayout = dgFgWeightRecordRulerLayout;
        this.dgFgWeightRecordRulerView = dgFgWeightRecordRulerView;
        this.dgFgWeightRecordValueTv = dgFgWeightRecordValueTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogByWeightRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and no attaching; the root is left detached for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogByWeightRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attachToParent is true; attaching is done below
        // with addView, so a true flag with a null parent throws there.
        View root = inflater.inflate(R.layout.dialog_by_weight_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogByWeightRecordBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookup order is button, ruler layout, ruler view, then value text; for example, if both
        // ruler ids were missing, the exception would name only dg_fg_weight_record_ruler_layout.
        missingId: {
            id = R.id.dg_fg_weight_record_btn_ok;
            RoundTextView dgFgWeightRecordBtnOk = ViewBindings.findChildViewById(rootView, id);
            if (dgFgWeightRecordBtnOk == null) {
                break missingId;
            }

            id = R.id.dg_fg_weight_record_ruler_layout;
            RoundRelativeLayout dgFgWeightRecordRulerLayout = ViewBindings.findChildViewById(rootView, id);
            if (dgFgWeightRecordRulerLayout == null) {
                break missingId;
            }

            id = R.id.dg_fg_weight_record_ruler_view;
            HorizontalRuleView dgFgWeightRecordRulerView = ViewBindings.findChildViewById(rootView, id);
            if (dgFgWeightRecordRulerView == null) {
                break missingId;
            }

            id = R.id.dg_fg_weight_record_value_tv;
            TextView dgFgWeightRecordValueTv = ViewBindings.findChildViewById(rootView, id);
            if (dgFgWeightRecordValueTv == null) {
                break missingId;
            }

            // All four lookups succeeded at this point, so every field is non-null as annotated;
            // the cast still throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogByWeightRecordBinding((ConstraintLayout) rootView,
                    dgFgWeightRecordBtnOk, dgFgWeightRecordRulerLayout, dgFgWeightRecordRulerView,
                    dgFgWeightRecordValueTv);
        }
        // id is left at the failed lookup by the break, which makes the message name that exact
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
