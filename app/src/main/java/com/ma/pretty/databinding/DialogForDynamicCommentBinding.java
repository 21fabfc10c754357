/*
 * Binds the dialog_for_dynamic_comment layout, exposing a cancel ImageView, a submit TextView and
 * an input EditText under a LinearLayout root. Both inflate overloads lead into bind, which
 * resolves btn_cancel, btn_submit and evt_create_et in that order and throws on the first one
 * missing. It looks up the same three ids, with the same view types, as
 * DialogForUserNicknameBinding.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class DialogForDynamicCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText evtCreateEt;

  /**
   * Only bind constructs instances, so each field holds a view that was found.
   */
  private DialogForDynamicCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull TextView btnSubmit, @NonNull EditText evtCreateEt) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.evtCreateEt = evtCreateEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_for_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForDynamicCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out here with id still naming that view. For example, a layout lacking
    // evt_create_et gets past both buttons and then throws with R.id.evt_create_et.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.evt_create_et;
      EditText evtCreateEt = ViewBindings.findChildViewById(rootView, id);
      if (evtCreateEt == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new DialogForDynamicCommentBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          evtCreateEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
