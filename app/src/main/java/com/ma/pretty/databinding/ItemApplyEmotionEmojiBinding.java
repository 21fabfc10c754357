/*
 * Wraps the item_apply_emotion_emoji layout and exposes its root ConstraintLayout plus one
 * RoundImageView. The inflate overloads build the view tree from the layout resource and pass it
 * to bind, and bind can also be called on a tree the caller already holds. bind resolves the image
 * view by ID once, and the instance keeps that reference for its lifetime.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundImageView;
import com.ma.pretty.R;

public final class ItemApplyEmotionEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView emojiIconIv;

  private ItemApplyEmotionEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView emojiIconIv) {
    this.rootView = rootView;
    this.emojiIconIv = emojiIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyEmotionEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyEmotionEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the next step; a null parent with attachToParent true therefore fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.item_apply_emotion_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyEmotionEmojiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.emoji_icon_iv;
      RoundImageView emojiIconIv = ViewBindings.findChildViewById(rootView, id);
      if (emojiIconIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemApplyEmotionEmojiBinding((ConstraintLayout) rootView, emojiIconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
