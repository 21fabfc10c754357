/*
 * Binds the dialog_for_dynamic_option layout: a LinearLayout root holding a copy TextView and a
 * remove row. The remove row is exposed both as its LinearLayout container and as its TextView.
 * inflate creates the tree and passes it to bind, which resolves the three ids in order, stops at
 * the first one missing and reports it by resource name.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class DialogForDynamicOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogDOpCopyTv;

  /**
   * bind assigns the lookup result to a LinearLayout, so the view with this id must be a
   * LinearLayout or a subclass of one.
   */
  @NonNull
  public final LinearLayout dialogDOpRemoveLayout;

  @NonNull
  public final TextView dialogDOpRemoveTv;

  private DialogForDynamicOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogDOpCopyTv, @NonNull LinearLayout dialogDOpRemoveLayout,
      @NonNull TextView dialogDOpRemoveTv) {
    this.rootView = rootView;
    this.dialogDOpCopyTv = dialogDOpCopyTv;
    this.dialogDOpRemoveLayout = dialogDOpRemoveLayout;
    this.dialogDOpRemoveTv = dialogDOpRemoveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForDynamicOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForDynamicOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but leaves attaching to addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_for_dynamic_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForDynamicOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and control jumps past
    // this block, the throw reports that view. For example, a missing dialog_d_op_remove_tv is
    // reported only after the copy view and the remove layout were found.
    missingId: {
      id = R.id.dialog_d_op_copy_tv;
      TextView dialogDOpCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDOpCopyTv == null) {
        break missingId;
      }

      id = R.id.dialog_d_op_remove_layout;
      LinearLayout dialogDOpRemoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogDOpRemoveLayout == null) {
        break missingId;
      }

      id = R.id.dialog_d_op_remove_tv;
      TextView dialogDOpRemoveTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDOpRemoveTv == null) {
        break missingId;
      }

      return new DialogForDynamicOptionBinding((LinearLayout) rootView, dialogDOpCopyTv,
          dialogDOpRemoveLayout, dialogDOpRemoveTv);
    }
    // The message is the fixed prefix plus the name from getResourceName, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
