/*
 * Wraps the item_prof_choice_splash layout in a typed holder exposing its root ConstraintLayout
 * and one ImageView. Callers either inflate the layout through one of the two inflate methods,
 * which end in bind, or call bind on a view tree they already have. bind finds prof_icon_iv under
 * the root and throws if it is absent.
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

import com.ma.pretty.R;

public final class ItemProfChoiceSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView profIconIv;

  private ItemProfChoiceSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView profIconIv) {
    this.rootView = rootView;
    this.profIconIv = profIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfChoiceSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfChoiceSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens on the next lines, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_prof_choice_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfChoiceSplashBinding bind(@NonNull View rootView) {
    int id;
    // When the view is missing, the block is left with id still set to that view's resource id,
    // and the lines after the block turn it into a readable name for the exception.
    missingId: {
      id = R.id.prof_icon_iv;
      ImageView profIconIv = ViewBindings.findChildViewById(rootView, R.id.prof_icon_iv);
      if (profIconIv == null) {
        break missingId;
      }

      return new ItemProfChoiceSplashBinding((ConstraintLayout) rootView, profIconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
