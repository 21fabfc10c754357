/*
 * Binds the act_desk_u_hp layout, a ConstraintLayout root with one FrameLayout child, so callers
 * reach that child as a field. bind checks only that child and throws, naming its ID, if it is
 * absent.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ActDeskUHpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the frame layout found under ID fg_desk_u_hp_container. It is final, so it stays fixed
   * once bind succeeds.
   */
  @NonNull
  public final FrameLayout fgDeskUHpContainer;

  private ActDeskUHpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fgDeskUHpContainer) {
    this.rootView = rootView;
    this.fgDeskUHpContainer = fgDeskUHpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDeskUHpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDeskUHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout itself. Calling with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_desk_u_hp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDeskUHpBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.fg_desk_u_hp_container;
      FrameLayout fgDeskUHpContainer = ViewBindings.findChildViewById(rootView, id);
      if (fgDeskUHpContainer == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind is given any other root.
      return new ActDeskUHpBinding((ConstraintLayout) rootView, fgDeskUHpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
