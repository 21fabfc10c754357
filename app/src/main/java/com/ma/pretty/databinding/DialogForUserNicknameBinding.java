/*
 * Binds the dialog_for_user_nickname layout, exposing a cancel ImageView, a submit TextView and an
 * EditText under a LinearLayout root. inflate produces the view tree and passes it to bind, which
 * finds btn_cancel, btn_submit and evt_create_et in that order and throws on the first absent id.
 * Its ids and field types match those of DialogForDynamicCommentBinding; only the inflated layout
 * differs.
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

public final class DialogForUserNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under btn_cancel must be an ImageView, since the lookup result is assigned to
   * that type.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText evtCreateEt;

  private DialogForUserNicknameBinding(@NonNull LinearLayout rootView,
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
  public static DialogForUserNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForUserNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_for_user_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForUserNicknameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, say, btn_submit is absent, btn_cancel has already been found, id equals R.id.btn_submit
    // at the break, and the exception names that id.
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

      // The layout root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new DialogForUserNicknameBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          evtCreateEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
