/*
 * Holds typed references to the views of the fragment_desk_u_send_merge layout, so callers reach
 * them without their own findViewById calls. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up every required child by id, binds the included loading layout
 * through LayoutLoadingBinding, and only then calls the private constructor. Because an instance
 * is built only after every lookup succeeds, every public field of an instance is non-null. A
 * missing view instead ends bind with a NullPointerException that names the first id not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;
import com.ma.pretty.widget.desku.DeskUTxtStyleV;

public final class FragmentDeskUSendMergeBinding implements ViewBinding {

    /**
     * Private and reachable only through getRoot. It is the very view bind received, cast to
     * ConstraintLayout, so the layout's root element must be that type.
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
    public final TextView courseDividerTv;

    @NonNull
    public final TextView courseTv;

    @NonNull
    public final RecyclerView friendRv;

    @NonNull
    public final ImageView guideV;

    /**
     * A nested binding rather than a view. The included loading layout's own children are reached
     * through it, and its root is the view found under R.id.loading_layout.
     */
    @NonNull
    public final LayoutLoadingBinding loadingLayout;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final ConstraintLayout menuLayout;

    @NonNull
    public final RoundTextView mergeAddResetTv;

    @NonNull
    public final RoundTextView mergeAddTxtTv;

    @NonNull
    public final RoundTextView mergeLocationTv;

    @NonNull
    public final RoundTextView mergeModeTv;

    @NonNull
    public final TextView noPermissionTipTv;

    @NonNull
    public final ConstraintLayout noPermissionV;

    @NonNull
    public final FrameLayout previewContainer;

    @NonNull
    public final DeskUTxtStyleV txtStyleV;

    /**
     * Private so that bind is the only way to build an instance. The arguments are stored without
     * checks, because bind has already null-checked each one.
     */
    private FragmentDeskUSendMergeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actDeskUBtnLeft, @NonNull ImageView actDeskUBtnMiddle, @NonNull ImageView actDeskUBtnRight, @NonNull LinearLayout actDeskUHistoryTv, @NonNull ConstraintLayout actDeskUTakePhotoLayout, @NonNull TextView courseDividerTv, @NonNull TextView courseTv, @NonNull RecyclerView friendRv, @NonNull ImageView guideV, @NonNull LayoutLoadingBinding loadingLayout, @NonNull ImageView logoIv, @NonNull ConstraintLayout menuLayout, @NonNull RoundTextView mergeAddResetTv, @NonNull RoundTextView mergeAddTxtTv, @NonNull RoundTextView mergeLocationTv, @NonNull RoundTextView mergeModeTv, @NonNull TextView noPermissionTipTv, @NonNull ConstraintLayout noPermissionV, @NonNull FrameLayout previewContainer, @NonNull DeskUTxtStyleV txtStyleV) {
        this.rootView = rootView;
        this.actDeskUBtnLeft = actDeskUBtnLeft;
        this.actDeskUBtnMiddle = actDeskUBtnMiddle;
        this.actDeskUBtnRight = actDeskUBtnRight;
        this.actDeskUHistoryTv = actDeskUHistoryTv;
        this.actDeskUTakePhotoLayout = actDeskUTakePhotoLayout;
        this.courseDividerTv = courseDividerTv;
        this.courseTv = courseTv;
        this.friendRv = friendRv;
        this.guideV = guideV;
        this.loadingLayout = loadingLayout;
        this.logoIv = logoIv;
        this.menuLayout = menuLayout;
        this.mergeAddResetTv = mergeAddResetTv;
        this.mergeAddTxtTv = mergeAddTxtTv;
        this.mergeLocationTv = mergeLocationTv;
        this.mergeModeTv = mergeModeTv;
        this.noPermissionTipTv = noPermissionTipTv;
        this.noPermissionV = noPermissionV;
        this.previewContainer = previewContainer;
        this.txtStyleV = txtStyleV;
    }

    /**
     * Returns the root stored by the constructor, the same object on every call, so adding it to a
     * hierarchy shows all the bound views at once.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and stays detached;
     * the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentDeskUSendMergeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeskUSendMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by hand below. The inflater
        // therefore uses parent only to build the root's layout params, and bind always receives
        // the layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_desk_u_send_merge, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeskUSendMergeBinding bind(@NonNull View rootView) {
        // id2 is overwritten before each lookup, so when a check fails it still holds the id that
        // failed. For example, if act_desk_u_btn_right is absent, the first two checks pass, id2
        // is left at R.id.act_desk_u_btn_right, and that name ends up in the exception.
        int id2 = R.id.act_desk_u_btn_left;
        // findChildViewById returns null when no view beneath rootView has this id. A view with
        // the id but of a different class fails the cast with ClassCastException and never reaches
        // the null check.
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
                            id2 = R.id.course_divider_tv;
                            TextView courseDividerTv = (TextView) ViewBindings.findChildViewById(rootView, id2);
                            if (courseDividerTv != null) {
                                id2 = R.id.course_tv;
                                TextView courseTv = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                if (courseTv != null) {
                                    id2 = R.id.friend_rv;
                                    RecyclerView friendRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id2);
                                    if (friendRv != null) {
                                        id2 = R.id.guide_v;
                                        ImageView guideV = (ImageView) ViewBindings.findChildViewById(rootView, id2);
                                        if (guideV != null) {
                                            id2 = R.id.loading_layout;
                                            // Kept as a plain View because it is the root of an
                                            // included layout, which is handed whole to
                                            // LayoutLoadingBinding.bind.
                                            View loadingLayout = ViewBindings.findChildViewById(rootView, id2);
                                            if (loadingLayout != null) {
                                                // The nested bind runs as soon as the include is
                                                // found, before logo_iv and the later ids are
                                                // checked. Any exception it raises therefore
                                                // surfaces ahead of a missing view further down this
                                                // chain.
                                                LayoutLoadingBinding bindingLoadingLayout =LayoutLoadingBinding.bind(loadingLayout);
                                                id2 = R.id.logo_iv;
                                                ImageView logoIv = (ImageView) ViewBindings.findChildViewById(rootView, id2);
                                                if (logoIv != null) {
                                                    id2 = R.id.menu_layout;
                                                    ConstraintLayout menuLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id2);
                                                    if (menuLayout != null) {
                                                        id2 = R.id.merge_add_reset_tv;
                                                        RoundTextView mergeAddResetTv = (RoundTextView) ViewBindings.findChildViewById(rootView, id2);
                                                        if (mergeAddResetTv != null) {
                                                            id2 = R.id.merge_add_txt_tv;
                                                            RoundTextView mergeAddTxtTv = (RoundTextView) ViewBindings.findChildViewById(rootView, id2);
                                                            if (mergeAddTxtTv != null) {
                                                                id2 = R.id.merge_location_tv;
                                                                RoundTextView mergeLocationTv = (RoundTextView) ViewBindings.findChildViewById(rootView, id2);
                                                                if (mergeLocationTv != null) {
                                                                    id2 = R.id.merge_mode_tv;
                                                                    RoundTextView mergeModeTv = (RoundTextView) ViewBindings.findChildViewById(rootView, id2);
                                                                    if (mergeModeTv != null) {
                                                                        id2 = R.id.no_permission_tip_tv;
                                                                        TextView noPermissionTipTv = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                                        if (noPermissionTipTv != null) {
                                                                            id2 = R.id.no_permission_v;
                                                                            ConstraintLayout noPermissionV = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id2);
                                                                            if (noPermissionV != null) {
                                                                                id2 = R.id.preview_container;
                                                                                FrameLayout previewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id2);
                                                                                if (previewContainer != null) {
                                                                                    id2 = R.id.txt_style_v;
                                                                                    DeskUTxtStyleV txtStyleV = (DeskUTxtStyleV) ViewBindings.findChildViewById(rootView, id2);
                                                                                    if (txtStyleV != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null. The cast of rootView throws
                                                                                        // ClassCastException if the layout root is not a
                                                                                        // ConstraintLayout.
                                                                                        return new FragmentDeskUSendMergeBinding((ConstraintLayout) rootView, actDeskUBtnLeft, actDeskUBtnMiddle, actDeskUBtnRight, actDeskUHistoryTv, actDeskUTakePhotoLayout, courseDividerTv, courseTv, friendRv, guideV, bindingLoadingLayout, logoIv, menuLayout, mergeAddResetTv, mergeAddTxtTv, mergeLocationTv, mergeModeTv, noPermissionTipTv, noPermissionV, previewContainer, txtStyleV);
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
                        }
                    }
                }
            }
        }
        // Every failed check falls out of the nested ifs to here. getResourceName turns id2 into a
        // package:id/name string; for example, if only guide_v is absent, the string ends in
        // id/guide_v. The exception thus names the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
