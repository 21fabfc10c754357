/*
 * Binds the single-button confirm dialog layout, which has a LinearLayout root, one RoundButton
 * and a message TextView. The inflate overloads feed into bind. bind resolves both children or
 * throws with the missing one's resource name, and only then calls the private constructor.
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

public final class DialogPubByConfirmBinding implements ViewBinding {

    /**
     * Exposed only through getRoot; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundButton dialogPubBtnOkTv;

    @NonNull
    public final TextView dialogPubMsgTv;

    private DialogPubByConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull RoundButton dialogPubBtnOkTv, @NonNull TextView dialogPubMsgTv) {
        this.rootView = rootView;
        this.dialogPubBtnOkTv = dialogPubBtnOkTv;
        this.dialogPubMsgTv = dialogPubMsgTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPubByConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the longer overload with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPubByConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is done below, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_pub_by_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPubByConfirmBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The button is checked before the message text, so when both are missing the exception
        // names dialog_pub_btn_ok_tv.
        missingId: {
            id = R.id.dialog_pub_btn_ok_tv;
            RoundButton dialogPubBtnOkTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogPubBtnOkTv == null) {
                break missingId;
            }

            id = R.id.dialog_pub_msg_tv;
            TextView dialogPubMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogPubMsgTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a LinearLayout, even though both
            // children were found.
            return new DialogPubByConfirmBinding((LinearLayout) rootView, dialogPubBtnOkTv,
                    dialogPubMsgTv);
        }
        // The break leaves id at the first view that was not found, and getResourceName turns it
        // into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
