/*
 * Exposes the child views of the layout_desk_u_txt_style resource as final, typed fields. Both
 * inflate overloads inflate the resource unattached, optionally add it to the parent, and pass the
 * root to bind; code that already holds an inflated tree calls bind directly. bind resolves the
 * twenty-one child ids in a fixed order and only then calls the private constructor, so an
 * instance exists only when every view was found. The first missing id aborts binding with a
 * NullPointerException that names it.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;
import com.ma.pretty.widget.WidgetEditColorPanelView;
import com.warkiz.widget.IndicatorSeekBar;

public final class LayoutDeskUTxtStyleBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout because bind casts the root to that type; getRoot returns this object
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and every public view field below is assigned once and cannot be null, because bind
   * throws before reaching the constructor if any lookup fails.
   */
  @NonNull
  public final TextView bottomZwTv;

  @NonNull
  public final TextView dividerTv;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final NestedScrollView keyBoardLayout;

  @NonNull
  public final TextView keyboardTv;

  @NonNull
  public final ImageView markMenuOpenCb;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final ToggleButton txtBoldTb;

  @NonNull
  public final TextView txtBoldTitle;

  /**
   * An app-defined widget class, so the layout element with this id must be this class or a
   * subclass, otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final WidgetEditColorPanelView txtColorPanelV;

  @NonNull
  public final RecyclerView txtColorRv;

  @NonNull
  public final TextView txtColorTitleTv;

  @NonNull
  public final EditText txtContentEdi;

  @NonNull
  public final TextView txtContentEdiCompleteTv;

  @NonNull
  public final LinearLayout txtEdiInputLayout;

  @NonNull
  public final IndicatorSeekBar txtSizePro;

  @NonNull
  public final TextView txtSizeTitle;

  @NonNull
  public final FrameLayout txtStyleContainerLayout;

  @NonNull
  public final TextView txtStyleResetTv;

  @NonNull
  public final TextView txtStyleTv;

  /**
   * Private, so instances come only from bind; it stores the references without any lookup or
   * check of its own.
   */
  private LayoutDeskUTxtStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomZwTv, @NonNull TextView dividerTv, @NonNull ImageView imageView19,
      @NonNull ImageView imageView20, @NonNull NestedScrollView keyBoardLayout,
      @NonNull TextView keyboardTv, @NonNull ImageView markMenuOpenCb,
      @NonNull LinearLayout menuLayout, @NonNull ToggleButton txtBoldTb,
      @NonNull TextView txtBoldTitle, @NonNull WidgetEditColorPanelView txtColorPanelV,
      @NonNull RecyclerView txtColorRv, @NonNull TextView txtColorTitleTv,
      @NonNull EditText txtContentEdi, @NonNull TextView txtContentEdiCompleteTv,
      @NonNull LinearLayout txtEdiInputLayout, @NonNull IndicatorSeekBar txtSizePro,
      @NonNull TextView txtSizeTitle, @NonNull FrameLayout txtStyleContainerLayout,
      @NonNull TextView txtStyleResetTv, @NonNull TextView txtStyleTv) {
    this.rootView = rootView;
    this.bottomZwTv = bottomZwTv;
    this.dividerTv = dividerTv;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.keyBoardLayout = keyBoardLayout;
    this.keyboardTv = keyboardTv;
    this.markMenuOpenCb = markMenuOpenCb;
    this.menuLayout = menuLayout;
    this.txtBoldTb = txtBoldTb;
    this.txtBoldTitle = txtBoldTitle;
    this.txtColorPanelV = txtColorPanelV;
    this.txtColorRv = txtColorRv;
    this.txtColorTitleTv = txtColorTitleTv;
    this.txtContentEdi = txtContentEdi;
    this.txtContentEdiCompleteTv = txtContentEdiCompleteTv;
    this.txtEdiInputLayout = txtEdiInputLayout;
    this.txtSizePro = txtSizePro;
    this.txtSizeTitle = txtSizeTitle;
    this.txtStyleContainerLayout = txtStyleContainerLayout;
    this.txtStyleResetTv = txtStyleResetTv;
    this.txtStyleTv = txtStyleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and stays
   * detached; the caller adds getRoot() to a container.
   */
  @NonNull
  public static LayoutDeskUTxtStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation, since attaching is always
   * deferred to addView; when attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static LayoutDeskUTxtStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_desk_u_txt_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws for a missing view the inflated tree is
    // already a child of parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
   * rootView itself, and returns null when rootView is not a ViewGroup. rootView must also be a
   * ConstraintLayout, or the final cast throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static LayoutDeskUTxtStyleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the id of the lookup that
    // failed.
    int id;
    // Labeled block acting as one failure exit: any null lookup breaks straight to the throw after
    // the block.
    missingId: {
      // Lookup order decides which id is reported when several are missing: if divider_tv and
      // txt_style_tv are both absent, the break happens at divider_tv and only that name reaches
      // the message.
      id = R.id.bottom_zw_tv;
      TextView bottomZwTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomZwTv == null) {
        break missingId;
      }

      id = R.id.divider_tv;
      TextView dividerTv = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.key_board_layout;
      NestedScrollView keyBoardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_tv;
      TextView keyboardTv = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTv == null) {
        break missingId;
      }

      id = R.id.mark_menu_open_cb;
      ImageView markMenuOpenCb = ViewBindings.findChildViewById(rootView, id);
      if (markMenuOpenCb == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.txt_bold_tb;
      ToggleButton txtBoldTb = ViewBindings.findChildViewById(rootView, id);
      if (txtBoldTb == null) {
        break missingId;
      }

      id = R.id.txt_bold_title;
      TextView txtBoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBoldTitle == null) {
        break missingId;
      }

      id = R.id.txt_color_panel_v;
      WidgetEditColorPanelView txtColorPanelV = ViewBindings.findChildViewById(rootView, id);
      if (txtColorPanelV == null) {
        break missingId;
      }

      id = R.id.txt_color_rv;
      RecyclerView txtColorRv = ViewBindings.findChildViewById(rootView, id);
      if (txtColorRv == null) {
        break missingId;
      }

      id = R.id.txt_color_title_tv;
      TextView txtColorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (txtColorTitleTv == null) {
        break missingId;
      }

      id = R.id.txt_content_edi;
      EditText txtContentEdi = ViewBindings.findChildViewById(rootView, id);
      if (txtContentEdi == null) {
        break missingId;
      }

      id = R.id.txt_content_edi_complete_tv;
      TextView txtContentEdiCompleteTv = ViewBindings.findChildViewById(rootView, id);
      if (txtContentEdiCompleteTv == null) {
        break missingId;
      }

      id = R.id.txt_edi_input_layout;
      LinearLayout txtEdiInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtEdiInputLayout == null) {
        break missingId;
      }

      id = R.id.txt_size_pro;
      IndicatorSeekBar txtSizePro = ViewBindings.findChildViewById(rootView, id);
      if (txtSizePro == null) {
        break missingId;
      }

      id = R.id.txt_size_title;
      TextView txtSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSizeTitle == null) {
        break missingId;
      }

      id = R.id.txt_style_container_layout;
      FrameLayout txtStyleContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleContainerLayout == null) {
        break missingId;
      }

      id = R.id.txt_style_reset_tv;
      TextView txtStyleResetTv = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleResetTv == null) {
        break missingId;
      }

      id = R.id.txt_style_tv;
      TextView txtStyleTv = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleTv == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view.
      return new LayoutDeskUTxtStyleBinding((ConstraintLayout) rootView, bottomZwTv, dividerTv,
          imageView19, imageView20, keyBoardLayout, keyboardTv, markMenuOpenCb, menuLayout,
          txtBoldTb, txtBoldTitle, txtColorPanelV, txtColorRv, txtColorTitleTv, txtContentEdi,
          txtContentEdiCompleteTv, txtEdiInputLayout, txtSizePro, txtSizeTitle,
          txtStyleContainerLayout, txtStyleResetTv, txtStyleTv);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // divider_tv yields a message ending in id/divider_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
