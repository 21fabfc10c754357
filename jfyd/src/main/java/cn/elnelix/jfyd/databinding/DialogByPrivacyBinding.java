/*
 * Wraps the privacy dialog layout, which has a LinearLayout root, two RoundButtons and a message
 * TextView. Each view is looked up once, and callers then use typed fields instead of repeated
 * lookups. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. So an instance exists only when all three child views were found under the root.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundButton;
import com.ma.pretty.R;

public final class DialogByPrivacyBinding implements ViewBinding {

    /**
     * Root of the inflated tree, exposed through getRoot; this is the view a caller places into
     * its dialog.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundButton dialogPubBtnAgreeTv;

    @NonNull
    public final RoundButton dialogPubBtnRefuseTv;

    @NonNull
    public final TextView dialogPubMsgTv;

    /**
     * The two RoundButton parameters share a type, so swapping them in a call would still compile
     * while binding agree and refuse the wrong way round; the argument order in bind must match
     * this order.
     */
    private DialogByPrivacyBinding(@NonNull LinearLayout rootView,
            @NonNull RoundButton dialogPubBtnAgreeTv,
            @NonNull RoundButton dialogPubBtnRefuseTv, @NonNull TextView dialogPubMsgTv) {
        this.rootView = rootView;
        this.dialogPubBtnAgreeTv = dialogPubBtnAgreeTv;
        this.dialogPubBtnRefuseTv = dialogPubBtnRefuseTv;
        this.dialogPubMsgTv = dialogPubMsgTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogByPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogByPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so parent only supplies layout params
        // here; attaching happens separately below, and parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_by_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogByPrivacyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Views are checked in a fixed order and the first missing one breaks out, so if both
        // buttons were absent only the agree button's id would be reported.
        missingId: {
            id = R.id.dialog_pub_btn_agree_tv;
            RoundButton dialogPubBtnAgreeTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogPubBtnAgreeTv == null) {
                break missingId;
            }

            id = R.id.dialog_pub_btn_refuse_tv;
            RoundButton dialogPubBtnRefuseTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogPubBtnRefuseTv == null) {
                break missingId;
            }

            id = R.id.dialog_pub_msg_tv;
            TextView dialogPubMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogPubMsgTv == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a LinearLayout; any other root type
            // fails with ClassCastException even when every child is present.
            return new DialogByPrivacyBinding((LinearLayout) rootView, dialogPubBtnAgreeTv,
                    dialogPubBtnRefuseTv, dialogPubMsgTv);
        }
        // Reached only through a break, so id still holds the view that was not found;
        // getResourceName turns it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
