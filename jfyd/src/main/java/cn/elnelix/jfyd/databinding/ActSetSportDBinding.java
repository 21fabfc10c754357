/*
 * Binds the act_set_sport_d layout. Its root ConstraintLayout is itself exposed as
 * actSetSportCCalcLayout, alongside a retry button, scan images, a scan progress bar and a GIF
 * tips view. bind takes the root directly for that field, then looks up the six other views by id.
 * It throws naming the first one missing, so a built binding has no null field.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * {@link ViewBinding} for {@code act_set_sport_d.xml}.
 */

public final class ActSetSportDBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here without any lookup.
   */
  @NonNull
  public final ConstraintLayout actSetSportCCalcLayout;

  @NonNull
  public final RoundTextView actSetSportCRetryTv;

  @NonNull
  public final ImageView actSetSportCScanDengIv;

  @NonNull
  public final ConstraintLayout actSetSportCScanLayout;

  @NonNull
  public final ProgressBar actSetSportCScanPb;

  /**
   * The view under this id has to be a GifImageView; another type fails with ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final GifImageView actSetSportCScanTipsIv;

  @NonNull
  public final ImageView actSetSportCScanUsrIv;

  /**
   * Receives the root twice, once as rootView and once as actSetSportCCalcLayout; only bind calls
   * it.
   */
  private ActSetSportDBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actSetSportCCalcLayout,
      @NonNull RoundTextView actSetSportCRetryTv, @NonNull ImageView actSetSportCScanDengIv,
      @NonNull ConstraintLayout actSetSportCScanLayout, @NonNull ProgressBar actSetSportCScanPb,
      @NonNull GifImageView actSetSportCScanTipsIv, @NonNull ImageView actSetSportCScanUsrIv) {
    this.rootView = rootView;
    this.actSetSportCCalcLayout = actSetSportCCalcLayout;
    this.actSetSportCRetryTv = actSetSportCRetryTv;
    this.actSetSportCScanDengIv = actSetSportCScanDengIv;
    this.actSetSportCScanLayout = actSetSportCScanLayout;
    this.actSetSportCScanPb = actSetSportCScanPb;
    this.actSetSportCScanTipsIv = actSetSportCScanTipsIv;
    this.actSetSportCScanUsrIv = actSetSportCScanUsrIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSetSportDBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetSportDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only guides layout params here; attaching waits for the check below, and passing true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.act_set_sport_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSetSportDBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById never matches the root itself, so the root is bound by a cast instead. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout actSetSportCCalcLayout = (ConstraintLayout) rootView;

      // From here each lookup sets id first, so a null result breaks out with that view's id. If
      // act_set_sport_c_scan_layout is absent, the two lookups before it succeed, id holds its
      // value and the last three are skipped.
      id = R.id.act_set_sport_c_retry_tv;
      RoundTextView actSetSportCRetryTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCRetryTv == null) {
        break missingId;
      }

      id = R.id.act_set_sport_c_scan_deng_iv;
      ImageView actSetSportCScanDengIv = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCScanDengIv == null) {
        break missingId;
      }

      id = R.id.act_set_sport_c_scan_layout;
      ConstraintLayout actSetSportCScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCScanLayout == null) {
        break missingId;
      }

      id = R.id.act_set_sport_c_scan_pb;
      ProgressBar actSetSportCScanPb = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCScanPb == null) {
        break missingId;
      }

      id = R.id.act_set_sport_c_scan_tips_iv;
      GifImageView actSetSportCScanTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCScanTipsIv == null) {
        break missingId;
      }

      id = R.id.act_set_sport_c_scan_usr_iv;
      ImageView actSetSportCScanUsrIv = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCScanUsrIv == null) {
        break missingId;
      }

      return new ActSetSportDBinding((ConstraintLayout) rootView, actSetSportCCalcLayout,
          actSetSportCRetryTv, actSetSportCScanDengIv, actSetSportCScanLayout, actSetSportCScanPb,
          actSetSportCScanTipsIv, actSetSportCScanUsrIv);
    }
    // The message gives the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
