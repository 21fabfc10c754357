/*
 * Binds the act_clock_create layout to eleven typed view references and its LinearLayout root.
 * Both inflate overloads end in bind, which looks up every required child by ID in a fixed order.
 * It then either builds the binding through the private constructor or throws, naming the first
 * view it could not find. The fields are final, so the binding keeps the views found at bind time
 * and never looks them up again.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActClockCreateBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it already typed as
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView actClockBtnOk;

  @NonNull
  public final LinearLayout actClockDateLayout;

  @NonNull
  public final TextView actClockDateTv;

  @NonNull
  public final EditText actClockDescEt;

  @NonNull
  public final LinearLayout actClockLocationLayout;

  @NonNull
  public final TextView actClockLocationTv;

  @NonNull
  public final RecyclerView actClockPicChoiceRv;

  @NonNull
  public final ToggleButton actClockSaveToAlbumCb;

  @NonNull
  public final LinearLayout actClockSaveToAlbumCbLayout;

  @NonNull
  public final TagFlowLayout actClockTagLayout;

  @NonNull
  public final EditText actClockTitleEt;

  /**
   * Private, so instances come only from bind, either directly or via inflate. It stores the views
   * unchecked because bind has already rejected any null.
   */
  private ActClockCreateBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView actClockBtnOk, @NonNull LinearLayout actClockDateLayout,
      @NonNull TextView actClockDateTv, @NonNull EditText actClockDescEt,
      @NonNull LinearLayout actClockLocationLayout, @NonNull TextView actClockLocationTv,
      @NonNull RecyclerView actClockPicChoiceRv, @NonNull ToggleButton actClockSaveToAlbumCb,
      @NonNull LinearLayout actClockSaveToAlbumCbLayout, @NonNull TagFlowLayout actClockTagLayout,
      @NonNull EditText actClockTitleEt) {
    this.rootView = rootView;
    this.actClockBtnOk = actClockBtnOk;
    this.actClockDateLayout = actClockDateLayout;
    this.actClockDateTv = actClockDateTv;
    this.actClockDescEt = actClockDescEt;
    this.actClockLocationLayout = actClockLocationLayout;
    this.actClockLocationTv = actClockLocationTv;
    this.actClockPicChoiceRv = actClockPicChoiceRv;
    this.actClockSaveToAlbumCb = actClockSaveToAlbumCb;
    this.actClockSaveToAlbumCbLayout = actClockSaveToAlbumCbLayout;
    this.actClockTagLayout = actClockTagLayout;
    this.actClockTitleEt = actClockTitleEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attachment, so the root
   * gets no layout params from a parent.
   */
  @NonNull
  public static ActClockCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActClockCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attachment here is always
    // false and is done by hand below, so the returned view is the inflated layout itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.act_clock_create, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every required child exists under rootView and builds the binding, or throws.
   * rootView must be the LinearLayout root of act_clock_create, or the later cast fails.
   */
  @NonNull
  public static ActClockCreateBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // Each successful lookup falls through to the next, and any break jumps past the return to the
    // error code after the block.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that failed. For
      // example, if only the title field is missing, the ten earlier checks pass and the error
      // names act_clock_title_et.
      id = R.id.act_clock_btn_ok;
      RoundTextView actClockBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (actClockBtnOk == null) {
        break missingId;
      }

      id = R.id.act_clock_date_layout;
      LinearLayout actClockDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (actClockDateLayout == null) {
        break missingId;
      }

      id = R.id.act_clock_date_tv;
      TextView actClockDateTv = ViewBindings.findChildViewById(rootView, id);
      if (actClockDateTv == null) {
        break missingId;
      }

      id = R.id.act_clock_desc_et;
      EditText actClockDescEt = ViewBindings.findChildViewById(rootView, id);
      if (actClockDescEt == null) {
        break missingId;
      }

      id = R.id.act_clock_location_layout;
      LinearLayout actClockLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (actClockLocationLayout == null) {
        break missingId;
      }

      id = R.id.act_clock_location_tv;
      TextView actClockLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (actClockLocationTv == null) {
        break missingId;
      }

      id = R.id.act_clock_pic_choice_rv;
      RecyclerView actClockPicChoiceRv = ViewBindings.findChildViewById(rootView, id);
      if (actClockPicChoiceRv == null) {
        break missingId;
      }

      id = R.id.act_clock_save_to_album_cb;
      ToggleButton actClockSaveToAlbumCb = ViewBindings.findChildViewById(rootView, id);
      if (actClockSaveToAlbumCb == null) {
        break missingId;
      }

      id = R.id.act_clock_save_to_album_cb_layout;
      LinearLayout actClockSaveToAlbumCbLayout = ViewBindings.findChildViewById(rootView, id);
      if (actClockSaveToAlbumCbLayout == null) {
        break missingId;
      }

      id = R.id.act_clock_tag_layout;
      TagFlowLayout actClockTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (actClockTagLayout == null) {
        break missingId;
      }

      id = R.id.act_clock_title_et;
      EditText actClockTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (actClockTitleEt == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActClockCreateBinding((LinearLayout) rootView, actClockBtnOk, actClockDateLayout,
          actClockDateTv, actClockDescEt, actClockLocationLayout, actClockLocationTv,
          actClockPicChoiceRv, actClockSaveToAlbumCb, actClockSaveToAlbumCbLayout,
          actClockTagLayout, actClockTitleEt);
    }
    // getResourceName turns the numeric ID into the readable package:type/entry form, such as
    // com.ma.pretty:id/act_clock_btn_ok, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
