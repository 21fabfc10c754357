/*
 * Holds typed references to the views of the header_left_menu layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and pass the root to bind. bind resolves
 * thirteen required children in a fixed order and builds the binding only when every one is
 * present, so every public field of an instance is non-null. When a child is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.CircleImageView;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.ma.pretty.R;

public final class HeaderLeftMenuBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the view passed to bind, cast to LinearLayout, so the layout root
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout fgLeftMenuCircleLayout;

    @NonNull
    public final TextView fgLeftMenuCircleTv;

    @NonNull
    public final ImageView fgLeftMenuItem1EditIv;

    @NonNull
    public final RoundImageView fgLeftMenuItem1Iv;

    @NonNull
    public final RoundLinearLayout fgLeftMenuItem1Layout;

    @NonNull
    public final TextView fgLeftMenuItem1Tv;

    @NonNull
    public final ImageView fgLeftMenuItem2EditIv;

    @NonNull
    public final RoundImageView fgLeftMenuItem2Iv;

    @NonNull
    public final RoundLinearLayout fgLeftMenuItem2Layout;

    @NonNull
    public final TextView fgLeftMenuItem2Tv;

    /**
     * Typed as a plain View, so it is looked up without a cast and any view class carrying this id
     * is accepted.
     */
    @NonNull
    public final View userHideView;

    @NonNull
    public final TextView userNickTv;

    @NonNull
    public final CircleImageView userPhotoIv;

    /**
     * Private, so bind is the only way to create an instance, and it passes only values it has
     * already checked for null.
     */
    private HeaderLeftMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fgLeftMenuCircleLayout, @NonNull TextView fgLeftMenuCircleTv, @NonNull ImageView fgLeftMenuItem1EditIv, @NonNull RoundImageView fgLeftMenuItem1Iv, @NonNull RoundLinearLayout fgLeftMenuItem1Layout, @NonNull TextView fgLeftMenuItem1Tv, @NonNull ImageView fgLeftMenuItem2EditIv, @NonNull RoundImageView fgLeftMenuItem2Iv, @NonNull RoundLinearLayout fgLeftMenuItem2Layout, @NonNull TextView fgLeftMenuItem2Tv, @NonNull View userHideView, @NonNull TextView userNickTv, @NonNull CircleImageView userPhotoIv) {
        this.rootView = rootView;
        this.fgLeftMenuCircleLayout = fgLeftMenuCircleLayout;
        this.fgLeftMenuCircleTv = fgLeftMenuCircleTv;
        this.fgLeftMenuItem1EditIv = fgLeftMenuItem1EditIv;
        this.fgLeftMenuItem1Iv = fgLeftMenuItem1Iv;
        this.fgLeftMenuItem1Layout = fgLeftMenuItem1Layout;
        this.fgLeftMenuItem1Tv = fgLeftMenuItem1Tv;
        this.fgLeftMenuItem2EditIv = fgLeftMenuItem2EditIv;
        this.fgLeftMenuItem2Iv = fgLeftMenuItem2Iv;
        this.fgLeftMenuItem2Layout = fgLeftMenuItem2Layout;
        this.fgLeftMenuItem2Tv = fgLeftMenuItem2Tv;
        this.userHideView = userHideView;
        this.userNickTv = userNickTv;
        this.userPhotoIv = userPhotoIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HeaderLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderLeftMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated layout root, not the parent, comes back and
        // reaches bind; parent only shapes its layout params.
        View root = inflater.inflate(R.layout.header_left_menu, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderLeftMenuBinding bind(@NonNull View rootView) {
        // id2 is updated before each lookup, so on failure it names the view that was missing. For
        // example, with only user_nick_tv absent, eleven checks pass and id2 is R.id.user_nick_tv
        // when control reaches the throw.
        int id2 = R.id.fg_left_menu_circle_layout;
        LinearLayout fgLeftMenuCircleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id2);
        if (fgLeftMenuCircleLayout != null) {
            id2 = R.id.fg_left_menu_circle_tv;
            TextView fgLeftMenuCircleTv = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (fgLeftMenuCircleTv != null) {
                id2 = R.id.fg_left_menu_item1_edit_iv;
                ImageView fgLeftMenuItem1EditIv = (ImageView) ViewBindings.findChildViewById(rootView, id2);
                if (fgLeftMenuItem1EditIv != null) {
                    id2 = R.id.fg_left_menu_item1_iv;
                    RoundImageView fgLeftMenuItem1Iv = (RoundImageView) ViewBindings.findChildViewById(rootView, id2);
                    if (fgLeftMenuItem1Iv != null) {
                        id2 = R.id.fg_left_menu_item1_layout;
                        RoundLinearLayout fgLeftMenuItem1Layout = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id2);
                        if (fgLeftMenuItem1Layout != null) {
                            id2 = R.id.fg_left_menu_item1_tv;
                            TextView fgLeftMenuItem1Tv = (TextView) ViewBindings.findChildViewById(rootView, id2);
                            if (fgLeftMenuItem1Tv != null) {
                                id2 = R.id.fg_left_menu_item2_edit_iv;
                                ImageView fgLeftMenuItem2EditIv = (ImageView) ViewBindings.findChildViewById(rootView, id2);
                                if (fgLeftMenuItem2EditIv != null) {
                                    id2 = R.id.fg_left_menu_item2_iv;
                                    RoundImageView fgLeftMenuItem2Iv = (RoundImageView) ViewBindings.findChildViewById(rootView, id2);
                                    if (fgLeftMenuItem2Iv != null) {
                                        id2 = R.id.fg_left_menu_item2_layout;
                                        RoundLinearLayout fgLeftMenuItem2Layout = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id2);
                                        if (fgLeftMenuItem2Layout != null) {
                                            id2 = R.id.fg_left_menu_item2_tv;
                                            TextView fgLeftMenuItem2Tv = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                            if (fgLeftMenuItem2Tv != null) {
                                                id2 = R.id.user_hide_view;
                                                // findChildViewById returns null when no view
                                                // beneath rootView has this id; for the typed
                                                // lookups, a view of another class fails its cast
                                                // with ClassCastException.
                                                View userHideView = ViewBindings.findChildViewById(rootView, id2);
                                                if (userHideView != null) {
                                                    id2 = R.id.user_nick_tv;
                                                    TextView userNickTv = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                    if (userNickTv != null) {
                                                        id2 = R.id.user_photo_iv;
                                                        CircleImageView userPhotoIv = (CircleImageView) ViewBindings.findChildViewById(rootView, id2);
                                                        if (userPhotoIv != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // non-null; the root cast throws ClassCastException
                                                            // if the layout root is not a LinearLayout.
                                                            return new HeaderLeftMenuBinding((LinearLayout) rootView, fgLeftMenuCircleLayout, fgLeftMenuCircleTv, fgLeftMenuItem1EditIv, fgLeftMenuItem1Iv, fgLeftMenuItem1Layout, fgLeftMenuItem1Tv, fgLeftMenuItem2EditIv, fgLeftMenuItem2Iv, fgLeftMenuItem2Layout, fgLeftMenuItem2Tv, userHideView, userNickTv, userPhotoIv);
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
        // Every failed check ends up here. getResourceName turns id2 into a package:id/name
        // string, so the exception reports the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
