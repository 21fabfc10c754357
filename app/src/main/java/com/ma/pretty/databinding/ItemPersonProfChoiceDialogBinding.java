/*
 * Binds the ConstraintLayout root of the item_person_prof_choice_dialog layout to a
 * RoundFrameLayout and an ImageView. Both inflate overloads build the tree and pass it to bind,
 * which finds the two children by id, container first. If either is missing, bind throws a
 * NullPointerException with that id's resource name.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundFrameLayout;
import com.ma.pretty.R;

public final class ItemPersonProfChoiceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout containerLayout;

  @NonNull
  public final ImageView profPreviewIv;

  private ItemPersonProfChoiceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout containerLayout, @NonNull ImageView profPreviewIv) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.profPreviewIv = profPreviewIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonProfChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonProfChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item's root and not the parent; addView
    // below attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_person_prof_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonProfChoiceDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id is reported: if both children were absent, only
    // container_layout would be named, since the first break skips the second lookup.
    missingId: {
      id = R.id.container_layout;
      RoundFrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.prof_preview_iv;
      ImageView profPreviewIv = ViewBindings.findChildViewById(rootView, id);
      if (profPreviewIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemPersonProfChoiceDialogBinding((ConstraintLayout) rootView, containerLayout,
          profPreviewIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
