/*
 * Binds the act_desk_u_history layout, rooted in a RelativeLayout, to two ImageViews, two
 * TextViews, a LinearLayout and a RecyclerView. bind looks up all six by ID in field order, and
 * success builds the binding through the private constructor. The first miss ends the block and
 * throws a NullPointerException carrying that ID's resource name. Both inflate overloads reach
 * bind, so they fail the same way.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ActDeskUHistoryBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as RelativeLayout, the type bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actDeskUBtnDownload;

  @NonNull
  public final ImageView actDeskUBtnRemove;

  @NonNull
  public final TextView actDeskUUploadTimeTv;

  @NonNull
  public final TextView actDeskUUsrNameTv;

  @NonNull
  public final LinearLayout actHistoryUserLayout;

  @NonNull
  public final RecyclerView actPubRv;

  private ActDeskUHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actDeskUBtnDownload, @NonNull ImageView actDeskUBtnRemove,
      @NonNull TextView actDeskUUploadTimeTv, @NonNull TextView actDeskUUsrNameTv,
      @NonNull LinearLayout actHistoryUserLayout, @NonNull RecyclerView actPubRv) {
    this.rootView = rootView;
    this.actDeskUBtnDownload = actDeskUBtnDownload;
    this.actDeskUBtnRemove = actDeskUBtnRemove;
    this.actDeskUUploadTimeTv = actDeskUUploadTimeTv;
    this.actDeskUUsrNameTv = actDeskUUsrNameTv;
    this.actHistoryUserLayout = actHistoryUserLayout;
    this.actPubRv = actPubRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDeskUHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDeskUHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root, not the parent. The
    // parent still supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.act_desk_u_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDeskUHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // The labeled block lets each failed lookup break straight to the error path while id keeps
    // the failed ID. For example, a missing act_desk_u_btn_remove stops the search after two
    // lookups and is the ID reported.
    missingId: {
      id = R.id.act_desk_u_btn_download;
      ImageView actDeskUBtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUBtnDownload == null) {
        break missingId;
      }

      id = R.id.act_desk_u_btn_remove;
      ImageView actDeskUBtnRemove = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUBtnRemove == null) {
        break missingId;
      }

      id = R.id.act_desk_u_upload_time_tv;
      TextView actDeskUUploadTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUUploadTimeTv == null) {
        break missingId;
      }

      id = R.id.act_desk_u_usr_name_tv;
      TextView actDeskUUsrNameTv = ViewBindings.findChildViewById(rootView, id);
      if (actDeskUUsrNameTv == null) {
        break missingId;
      }

      id = R.id.act_history_user_layout;
      LinearLayout actHistoryUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (actHistoryUserLayout == null) {
        break missingId;
      }

      // act_pub_rv is also the ID of the RecyclerView in act_empty. The search is scoped to this
      // rootView, so the two layouts do not interfere.
      id = R.id.act_pub_rv;
      RecyclerView actPubRv = ViewBindings.findChildViewById(rootView, id);
      if (actPubRv == null) {
        break missingId;
      }

      return new ActDeskUHistoryBinding((RelativeLayout) rootView, actDeskUBtnDownload,
          actDeskUBtnRemove, actDeskUUploadTimeTv, actDeskUUsrNameTv, actHistoryUserLayout,
          actPubRv);
    }
    // Builds a readable name such as com.ma.pretty:id/act_pub_rv from the numeric ID for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
