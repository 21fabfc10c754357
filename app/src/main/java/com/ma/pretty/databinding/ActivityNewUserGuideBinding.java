/*
 * Binds the new-user guide layout to typed references for its eight child views, so callers never
 * look them up by id. Both inflate overloads inflate the layout and pass its root to bind, and
 * callers holding an already inflated root can call bind directly. bind resolves each child id in
 * a fixed order and builds the immutable binding only when every one is found. A missing child
 * stops the lookup at that id and throws an exception naming it.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class ActivityNewUserGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgLayerIv;

  @NonNull
  public final ImageView centerIv;

  @NonNull
  public final RoundTextView openTv;

  @NonNull
  public final TextView statusBarTv;

  @NonNull
  public final TextView tipTv1;

  @NonNull
  public final TextView tipTv2;

  @NonNull
  public final TextView tipTv3;

  /**
   * Declared as an ImageView even though the other text views use TextView, so the view with this
   * id in the layout must be an image view or the assignment in bind fails at runtime.
   */
  @NonNull
  public final ImageView titleTv;

  private ActivityNewUserGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgLayerIv, @NonNull ImageView centerIv, @NonNull RoundTextView openTv,
      @NonNull TextView statusBarTv, @NonNull TextView tipTv1, @NonNull TextView tipTv2,
      @NonNull TextView tipTv3, @NonNull ImageView titleTv) {
    this.rootView = rootView;
    this.bgLayerIv = bgLayerIv;
    this.centerIv = centerIv;
    this.openTv = openTv;
    this.statusBarTv = statusBarTv;
    this.tipTv1 = tipTv1;
    this.tipTv2 = tipTv2;
    this.tipTv3 = tipTv3;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_new_user_guide, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this labeled
    // block, id still names the missing view and later ids are never checked.
    missingId: {
      id = R.id.bgLayerIv;
      ImageView bgLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (bgLayerIv == null) {
        break missingId;
      }

      id = R.id.centerIv;
      ImageView centerIv = ViewBindings.findChildViewById(rootView, id);
      if (centerIv == null) {
        break missingId;
      }

      id = R.id.openTv;
      RoundTextView openTv = ViewBindings.findChildViewById(rootView, id);
      if (openTv == null) {
        break missingId;
      }

      id = R.id.statusBarTv;
      TextView statusBarTv = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTv == null) {
        break missingId;
      }

      id = R.id.tipTv1;
      TextView tipTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tipTv1 == null) {
        break missingId;
      }

      id = R.id.tipTv2;
      TextView tipTv2 = ViewBindings.findChildViewById(rootView, id);
      if (tipTv2 == null) {
        break missingId;
      }

      id = R.id.tipTv3;
      TextView tipTv3 = ViewBindings.findChildViewById(rootView, id);
      if (tipTv3 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      ImageView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityNewUserGuideBinding((ConstraintLayout) rootView, bgLayerIv, centerIv,
          openTv, statusBarTv, tipTv1, tipTv2, tipTv3, titleTv);
    }
    // For example, if only tipTv2 is absent, id holds R.id.tipTv2 here and the message ends with
    // its full resource name, such as com.ma.pretty:id/tipTv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
