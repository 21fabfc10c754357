/*
 * Holds typed references to the views of the fragment_desk_u_send_single layout, including a
 * CameraX PreviewView. Either inflate overload inflates the layout and gives the root to bind,
 * which resolves fifteen required children one after another and constructs the binding only when
 * all of them are found. Every public field of a built instance is therefore non-null. Otherwise
 * bind throws a NullPointerException naming the first id it could not find.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;
import com.ma.pretty.widget.desku.DeskUTxtStyleV;

public final class FragmentDeskUSendSingleBinding implements ViewBinding {

    /**
     * Exposed only through getRoot. bind casts the view it receives to ConstraintLayout, so the
     * layout root must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actDeskUBtnLeft;

    @NonNull
    public final ImageView actDeskUBtnMiddle;

    @NonNull
    public final ImageView actDeskUBtnRight;

    @NonNull
    public final LinearLayout actDeskUHistoryTv;

    @NonNull
    public final ConstraintLayout actDeskUTakePhotoLayout;

    @NonNull
    public final FrameLayout actDeskUTemplateContainer;

    @NonNull
    public final TextView courseDividerTv;

    @NonNull
    public final TextView courseTv;

    @NonNull
    public final RoundTextView deskUTxtEditTv;

    @NonNull
    public final RecyclerView friendRv;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final TextView noPermissionTipTv;

    @NonNull
    public final ConstraintLayout noPermissionV;

    @NonNull
    public final DeskUTxtStyleV txtStyleV;

    /**
     * CameraX PreviewView, the surface on which a camera preview is shown. It is looked up last,
     * so every earlier id must resolve before its absence can be reported.
     */
    @NonNull
    public final PreviewView viewFinder;

    /**
     * Private, so instances come only from bind, which guarantees that none of these arguments is
     * null.
     */
    private FragmentDeskUSendSingleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actDeskUBtnLeft, @NonNull ImageView actDeskUBtnMiddle, @NonNull ImageView actDeskUBtnRight, @NonNull LinearLayout actDeskUHistoryTv, @NonNull ConstraintLayout actDeskUTakePhotoLayout, @NonNull FrameLayout actDeskUTemplateContainer, @NonNull TextView courseDividerTv, @NonNull TextView courseTv, @NonNull RoundTextView deskUTxtEditTv, @NonNull RecyclerView friendRv, @NonNull ImageView logoIv, @NonNull TextView noPermissionTipTv, @NonNull ConstraintLayout noPermissionV, @NonNull DeskUTxtStyleV txtStyleV, @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.actDeskUBtnLeft = actDeskUBtnLeft;
        this.actDeskUBtnMiddle = actDeskUBtnMiddle;
        this.actDeskUBtnRight = actDeskUBtnRight;
        this.actDeskUHistoryTv = actDeskUHistoryTv;
        this.actDeskUTakePhotoLayout = actDeskUTakePhotoLayout;
        this.actDeskUTemplateContainer = actDeskUTemplateContainer;
        this.courseDividerTv = courseDividerTv;
        this.courseTv = courseTv;
        this.deskUTxtEditTv = deskUTxtEditTv;
        this.friendRv = friendRv;
        this.logoIv = logoIv;
        this.noPermissionTipTv = noPermissionTipTv;
        this.noPermissionV = noPermissionV;
        this.txtStyleV = txtStyleV;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent the root gets no parent-derived layout params and is left detached for the
     * caller to attach.
     */
    @NonNull
    public static FragmentDeskUSendSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeskUSendSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // needs; parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_desk_u_send_single, parent, false);
        // Requires parent to be non-null when attachToParent is true, because addView is called on
        // it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeskUSendSingleBinding bind(@NonNull View rootView) {
        // id2 always holds the id of the lookup in progress. For example, if course_tv is missing,
        // the six earlier checks pass, id2 stays R.id.course_tv, and the error message carries
        // that name.
        int id2 = R.id.act_desk_u_btn_left;
        // A null result means no descendant carries the id. A view of the wrong class fails the
        // cast with ClassCastException instead of producing null.
        ImageView actDeskUBtnLeft = (ImageView) ViewBindings.findChildViewById(rootView, id2);
        if (actDeskUBtnLeft != null) {
            id2 = R.id.act_desk_u_btn_middle;
            ImageView actDeskUBtnMiddle = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (actDeskUBtnMiddle != null) {
                id2 = R.id.act_desk_u_btn_right;
                ImageView actDeskUBtnRight = (ImageView) ViewBindings.findChildViewById(rootView, id2);
                if (actDeskUBtnRight != null) {
                    id2 = R.id.act_desk_u_history_tv;
                    LinearLayout actDeskUHistoryTv = (LinearLayout) ViewBindings.findChildViewById(rootView, id2);
                    if (actDeskUHistoryTv != null) {
                        id2 = R.id.act_desk_u_take_photo_layout;
                        ConstraintLayout actDeskUTakePhotoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id2);
                        if (actDeskUTakePhotoLayout != null) {
                            id2 = R.id.act_desk_u_template_container;
                            FrameLayout actDeskUTemplateContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id2);
                            if (actDeskUTemplateContainer != null) {
                                id2 = R.id.course_divider_tv;
                                TextView courseDividerTv = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                if (courseDividerTv != null) {
                                    id2 = R.id.course_tv;
                                    TextView courseTv = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                    if (courseTv != null) {
                                        id2 = R.id.desk_u_txt_edit_tv;
                                        RoundTextView deskUTxtEditTv = (RoundTextView) ViewBindings.findChildViewById(rootView, id2);
                                        if (deskUTxtEditTv != null) {
                                            id2 = R.id.friend_rv;
                                            RecyclerView friendRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id2);
                                            if (friendRv != null) {
                                                id2 = R.id.logo_iv;
                                                ImageView logoIv = (ImageView) ViewBindings.findChildViewById(rootView, id2);
                                                if (logoIv != null) {
                                                    id2 = R.id.no_permission_tip_tv;
                                                    TextView noPermissionTipTv = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                    if (noPermissionTipTv != null) {
                                                        id2 = R.id.no_permission_v;
                                                        ConstraintLayout noPermissionV = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id2);
                                                        if (noPermissionV != null) {
                                                            id2 = R.id.txt_style_v;
                                                            DeskUTxtStyleV txtStyleV = (DeskUTxtStyleV) ViewBindings.findChildViewById(rootView, id2);
                                                            if (txtStyleV != null) {
                                                                id2 = R.id.viewFinder;
                                                                PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(rootView, id2);
                                                                if (viewFinder != null) {
                                                                    // Reached only after all fifteen lookups succeeded;
                                                                    // the root cast fails with ClassCastException if the
                                                                    // layout root is not a ConstraintLayout.
                                                                    return new FragmentDeskUSendSingleBinding((ConstraintLayout) rootView, actDeskUBtnLeft, actDeskUBtnMiddle, actDeskUBtnRight, actDeskUHistoryTv, actDeskUTakePhotoLayout, actDeskUTemplateContainer, courseDividerTv, courseTv, deskUTxtEditTv, friendRv, logoIv, noPermissionTipTv, noPermissionV, txtStyleV, viewFinder);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check drops through the nested ifs to here. getResourceName expands id2 to a
        // package:id/name string, so the message names the first missing view in the order checked
        // above.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
