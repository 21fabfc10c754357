/*
 * Gives typed access to fourteen views and one nested binding of the dialog_member_apply_emotion
 * layout. Both inflate overloads end in bind, which looks up each child id in turn and wraps the
 * loading_layout view in a LayoutLoadingBinding. bind then hands everything to the private
 * constructor, with the root cast to ConstraintLayout. The first missing id ends the lookups with
 * a NullPointerException carrying that id's resource name, so a returned binding has every field
 * set. Callers reach the loading views through loadingLayout rather than through a view field.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class DialogMemberApplyEmotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RoundTextView dividerTv;

  @NonNull
  public final RecyclerView emojiRv;

  @NonNull
  public final TextView emotionCountTv;

  /**
   * Typed as EditText, so it accepts input; read what the user typed from its getText.
   */
  @NonNull
  public final EditText emotionDescTv;

  @NonNull
  public final RoundLinearLayout inputLayout;

  /**
   * Holds a binding for the included loading layout, not a View; its getRoot gives the included
   * root view, for example to show or hide the whole block.
   */
  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final LinearLayoutCompat menuLayout;

  @NonNull
  public final ImageView photoByPhotoIv;

  @NonNull
  public final ImageView photoByTakeIv;

  @NonNull
  public final TextView previewEmotionContentTv;

  @NonNull
  public final RoundImageView previewEmotionPicIv;

  @NonNull
  public final ImageView profIv;

  @NonNull
  public final RoundTextView submitTv;

  @NonNull
  public final RoundLinearLayout txtContainerLayout;

  /**
   * Private, so a binding exists only once bind has confirmed all fifteen lookups.
   */
  private DialogMemberApplyEmotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull RoundTextView dividerTv, @NonNull RecyclerView emojiRv,
      @NonNull TextView emotionCountTv, @NonNull EditText emotionDescTv,
      @NonNull RoundLinearLayout inputLayout, @NonNull LayoutLoadingBinding loadingLayout,
      @NonNull LinearLayoutCompat menuLayout, @NonNull ImageView photoByPhotoIv,
      @NonNull ImageView photoByTakeIv, @NonNull TextView previewEmotionContentTv,
      @NonNull RoundImageView previewEmotionPicIv, @NonNull ImageView profIv,
      @NonNull RoundTextView submitTv, @NonNull RoundLinearLayout txtContainerLayout) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.dividerTv = dividerTv;
    this.emojiRv = emojiRv;
    this.emotionCountTv = emotionCountTv;
    this.emotionDescTv = emotionDescTv;
    this.inputLayout = inputLayout;
    this.loadingLayout = loadingLayout;
    this.menuLayout = menuLayout;
    this.photoByPhotoIv = photoByPhotoIv;
    this.photoByTakeIv = photoByTakeIv;
    this.previewEmotionContentTv = previewEmotionContentTv;
    this.previewEmotionPicIv = previewEmotionPicIv;
    this.profIv = profIv;
    this.submitTv = submitTv;
    this.txtContainerLayout = txtContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberApplyEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberApplyEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching layout params; the view is not
    // attached here, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_member_apply_emotion, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberApplyEmotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the code after this block, skipping all remaining lookups.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.divider_tv;
      RoundTextView dividerTv = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv == null) {
        break missingId;
      }

      id = R.id.emoji_rv;
      RecyclerView emojiRv = ViewBindings.findChildViewById(rootView, id);
      if (emojiRv == null) {
        break missingId;
      }

      id = R.id.emotion_count_tv;
      TextView emotionCountTv = ViewBindings.findChildViewById(rootView, id);
      if (emotionCountTv == null) {
        break missingId;
      }

      id = R.id.emotion_desc_tv;
      EditText emotionDescTv = ViewBindings.findChildViewById(rootView, id);
      if (emotionDescTv == null) {
        break missingId;
      }

      id = R.id.input_layout;
      RoundLinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Fetched as a plain View because only the included layout's root is needed here; it is then
      // passed to LayoutLoadingBinding.bind to be wrapped.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // This runs before menu_layout is looked up, so any exception raised inside the nested bind
      // surfaces ahead of the checks on later ids.
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      id = R.id.menu_layout;
      LinearLayoutCompat menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.photo_by_photo_iv;
      ImageView photoByPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoByPhotoIv == null) {
        break missingId;
      }

      id = R.id.photo_by_take_iv;
      ImageView photoByTakeIv = ViewBindings.findChildViewById(rootView, id);
      if (photoByTakeIv == null) {
        break missingId;
      }

      id = R.id.preview_emotion_content_tv;
      TextView previewEmotionContentTv = ViewBindings.findChildViewById(rootView, id);
      if (previewEmotionContentTv == null) {
        break missingId;
      }

      id = R.id.preview_emotion_pic_iv;
      RoundImageView previewEmotionPicIv = ViewBindings.findChildViewById(rootView, id);
      if (previewEmotionPicIv == null) {
        break missingId;
      }

      id = R.id.prof_iv;
      ImageView profIv = ViewBindings.findChildViewById(rootView, id);
      if (profIv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      RoundTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.txt_container_layout;
      RoundLinearLayout txtContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtContainerLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if bind is given a root of another
      // type.
      return new DialogMemberApplyEmotionBinding((ConstraintLayout) rootView, cancelTv, dividerTv,
          emojiRv, emotionCountTv, emotionDescTv, inputLayout, binding_loadingLayout, menuLayout,
          photoByPhotoIv, photoByTakeIv, previewEmotionContentTv, previewEmotionPicIv, profIv,
          submitTv, txtContainerLayout);
    }
    // getResourceName returns the full package:id/name form. For example, if cancel_tv and
    // divider_tv exist but emoji_rv does not, id holds R.id.emoji_rv here and the message ends
    // with id/emoji_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
