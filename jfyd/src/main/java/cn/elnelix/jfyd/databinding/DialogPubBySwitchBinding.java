/*
 * Binds the two-choice dialog layout, which has a LinearLayout root, cancel and ok RoundTextViews
 * and a message TextView. inflate builds the view tree and hands it to bind. bind finds the three
 * children in order and returns a binding only when all of them exist, or else throws with the
 * first missing id's resource name. After that, the public fields give direct access without
 * further lookups.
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

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class DialogPubBySwitchBinding implements ViewBinding {

    /**
     * Root handed out by getRoot; bind casts to LinearLayout, so the layout root must keep that
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView dialogPubBtnCancelTv;

    @NonNull
    public final RoundTextView dialogPubBtnOkTv;

    @NonNull
    public final TextView dialogPubMsgTv;

    /**
     * Both buttons are RoundTextView, so exchanging the first two arguments would compile but bind
     * cancel and ok the wrong way round; bind passes them in this order.
     */
    private DialogPubBySwitchBinding(@NonNull LinearLayout rootView,
            @NonNull RoundTextView dialogPubBtnCancelTv,
            @NonNull RoundTextView dialogPubBtnOkTv, @NonNull TextView dialogPubMsgTv) {
        this.rootView = rootView;
        this.dialogPubBtnCancelTv = dialogPubBtnCancelTv;
        this.dialogPubBtnOkTv = dialogPubBtnOkTv;
        this.dialogPubMsgTv = dialogPubMsgTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPubBySwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPubBySwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled separately by addView below instead of by the inflater, so a
        // true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pub_by_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPubBySwitchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Cancel is looked up first, then ok, then the message; with both buttons absent, only
        // dialog_pub_btn_cancel_tv appears in the exception.
        missingId: {
            id = R.id.dialog_pub_btn_cancel_tv;
            RoundTextView dialogPubBtnCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogPubBtnCancelTv == null) {
                break missingId;
            }

            id = R.id.dialog_pub_btn_ok_tv;
            RoundTextView dialogPubBtnOkTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogPubBtnOkTv == null) {
                break missingId;
            }

            id = R.id.dialog_pub_msg_tv;
            TextView dialogPubMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogPubMsgTv == null) {
                break missingId;
            }

            // Every lookup succeeded here; the cast still throws ClassCastException for a root
            // that is not a LinearLayout.
            return new DialogPubBySwitchBinding((LinearLayout) rootView, dialogPubBtnCancelTv,
                    dialogPubBtnOkTv, dialogPubMsgTv);
        }
        // id still holds the failed lookup because each break leaves it unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
