/*
 * Wraps the act_yys_of_location_search layout, a ConstraintLayout root with three required
 * children: a RecyclerView, an EditText and a RoundRelativeLayout. Inflation ends in bind, which
 * looks up the three ids in order and either returns a binding holding them or throws on the first
 * missing one, so callers never see a null field.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundRelativeLayout;
import com.ma.pretty.R;

public final class ActYysOfLocationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actPubRv;

  @NonNull
  public final EditText actYysLocationSearchEt;

  @NonNull
  public final RoundRelativeLayout actYysLocationSearchLayout;

  /**
   * Arguments arrive from bind in field order; all three differ in type, so a swapped argument
   * would fail to compile.
   */
  private ActYysOfLocationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actPubRv, @NonNull EditText actYysLocationSearchEt,
      @NonNull RoundRelativeLayout actYysLocationSearchLayout) {
    this.rootView = rootView;
    this.actPubRv = actPubRv;
    this.actYysLocationSearchEt = actYysLocationSearchEt;
    this.actYysLocationSearchLayout = actYysLocationSearchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYysOfLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYysOfLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater either way so it can build the root's layout
    // parameters; attachToParent true requires that parent be non-null.
    View root = inflater.inflate(R.layout.act_yys_of_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYysOfLocationSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.act_pub_rv;
      RecyclerView actPubRv = ViewBindings.findChildViewById(rootView, id);
      if (actPubRv == null) {
        break missingId;
      }

      id = R.id.act_yys_location_search_et;
      EditText actYysLocationSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (actYysLocationSearchEt == null) {
        break missingId;
      }

      id = R.id.act_yys_location_search_layout;
      RoundRelativeLayout actYysLocationSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (actYysLocationSearchLayout == null) {
        break missingId;
      }

      // Requires rootView to be the ConstraintLayout root; a view of another type that contains
      // the same three ids fails this cast.
      return new ActYysOfLocationSearchBinding((ConstraintLayout) rootView, actPubRv,
          actYysLocationSearchEt, actYysLocationSearchLayout);
    }
    // Reached only through a break, so id always holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
