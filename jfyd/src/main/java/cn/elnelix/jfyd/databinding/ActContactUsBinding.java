/*
 * Binds the act_contact_us layout to ten typed child views plus its ConstraintLayout root. inflate
 * builds the tree unattached, adds it to the parent only on request, and passes the root to bind.
 * bind looks the ten ids up one at a time in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws NullPointerException naming the first id that had no view.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class ActContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView actContactUsCopyQqQunTv;

  @NonNull
  public final RoundTextView actContactUsCopyQqTv;

  @NonNull
  public final RoundImageView actContactUsIconIv;

  /**
   * Each field type must match the class the layout declares for that id; the generic lookup in
   * bind casts on assignment, so a mismatch throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout actContactUsLayoutByPrivacy;

  @NonNull
  public final RelativeLayout actContactUsLayoutByQq;

  @NonNull
  public final RelativeLayout actContactUsLayoutByQqQun;

  @NonNull
  public final LinearLayout actContactUsLayoutByUserProtocol;

  @NonNull
  public final TextView actContactUsQqNumTv;

  @NonNull
  public final TextView actContactUsQqQunNumTv;

  @NonNull
  public final TextView actContactUsVersionTv;

  /**
   * Private, so instances come only from bind, which passes every view after a non-null check; the
   * fields are final and never reassigned.
   */
  private ActContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView actContactUsCopyQqQunTv,
      @NonNull RoundTextView actContactUsCopyQqTv, @NonNull RoundImageView actContactUsIconIv,
      @NonNull LinearLayout actContactUsLayoutByPrivacy,
      @NonNull RelativeLayout actContactUsLayoutByQq,
      @NonNull RelativeLayout actContactUsLayoutByQqQun,
      @NonNull LinearLayout actContactUsLayoutByUserProtocol,
      @NonNull TextView actContactUsQqNumTv, @NonNull TextView actContactUsQqQunNumTv,
      @NonNull TextView actContactUsVersionTv) {
    this.rootView = rootView;
    this.actContactUsCopyQqQunTv = actContactUsCopyQqQunTv;
    this.actContactUsCopyQqTv = actContactUsCopyQqTv;
    this.actContactUsIconIv = actContactUsIconIv;
    this.actContactUsLayoutByPrivacy = actContactUsLayoutByPrivacy;
    this.actContactUsLayoutByQq = actContactUsLayoutByQq;
    this.actContactUsLayoutByQqQun = actContactUsLayoutByQqQun;
    this.actContactUsLayoutByUserProtocol = actContactUsLayoutByUserProtocol;
    this.actContactUsQqNumTv = actContactUsQqNumTv;
    this.actContactUsQqQunNumTv = actContactUsQqQunNumTv;
    this.actContactUsVersionTv = actContactUsVersionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the returned root is not attached anywhere, and the
    // caller must add it, for example via setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; the next line adds the view explicitly, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.act_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it still holds the id
    // that failed. Example: if act_contact_us_copy_qq_qun_tv is found but
    // act_contact_us_copy_qq_tv is not, the second check breaks, the remaining eight ids are never
    // searched, and the message names the second id.
    missingId: {
      id = R.id.act_contact_us_copy_qq_qun_tv;
      RoundTextView actContactUsCopyQqQunTv = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsCopyQqQunTv == null) {
        break missingId;
      }

      id = R.id.act_contact_us_copy_qq_tv;
      RoundTextView actContactUsCopyQqTv = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsCopyQqTv == null) {
        break missingId;
      }

      id = R.id.act_contact_us_icon_iv;
      RoundImageView actContactUsIconIv = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsIconIv == null) {
        break missingId;
      }

      id = R.id.act_contact_us_layout_by_privacy;
      LinearLayout actContactUsLayoutByPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsLayoutByPrivacy == null) {
        break missingId;
      }

      id = R.id.act_contact_us_layout_by_qq;
      RelativeLayout actContactUsLayoutByQq = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsLayoutByQq == null) {
        break missingId;
      }

      id = R.id.act_contact_us_layout_by_qq_qun;
      RelativeLayout actContactUsLayoutByQqQun = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsLayoutByQqQun == null) {
        break missingId;
      }

      id = R.id.act_contact_us_layout_by_user_protocol;
      LinearLayout actContactUsLayoutByUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsLayoutByUserProtocol == null) {
        break missingId;
      }

      id = R.id.act_contact_us_qq_num_tv;
      TextView actContactUsQqNumTv = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsQqNumTv == null) {
        break missingId;
      }

      id = R.id.act_contact_us_qq_qun_num_tv;
      TextView actContactUsQqQunNumTv = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsQqQunNumTv == null) {
        break missingId;
      }

      id = R.id.act_contact_us_version_tv;
      TextView actContactUsVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (actContactUsVersionTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast to ConstraintLayout, so a
      // layout with a different root class throws ClassCastException here.
      return new ActContactUsBinding((ConstraintLayout) rootView, actContactUsCopyQqQunTv,
          actContactUsCopyQqTv, actContactUsIconIv, actContactUsLayoutByPrivacy,
          actContactUsLayoutByQq, actContactUsLayoutByQqQun, actContactUsLayoutByUserProtocol,
          actContactUsQqNumTv, actContactUsQqQunNumTv, actContactUsVersionTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; the
    // exception type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
