/*
 * Binds the act_empty layout, whose only required child is a RecyclerView with id act_pub_rv, to
 * its ConstraintLayout root. inflate creates and optionally attaches the tree, then bind finds
 * that RecyclerView or throws NullPointerException naming act_pub_rv.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ActEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actPubRv;

  /**
   * Private; bind is the only caller and has already confirmed that the RecyclerView is present.
   */
  private ActEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView actPubRv) {
    this.rootView = rootView;
    this.actPubRv = actPubRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only provides layout params during inflation; attachment happens
    // separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.act_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.act_pub_rv;
      RecyclerView actPubRv = ViewBindings.findChildViewById(rootView, id);
      if (actPubRv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if act_empty's root is
      // another view class.
      return new ActEmptyBinding((ConstraintLayout) rootView, actPubRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
