/*
 * Wraps the views of the act_set_height layout so callers reach them through typed fields instead
 * of repeated id lookups. An instance comes only from inflate or bind: inflate builds the view
 * tree and passes its root to bind, which looks up eight child views by id in a fixed order and
 * then calls the private constructor. The constructor runs only after every lookup returned a
 * view, so every public field is non-null, and the fields are final, so they keep pointing at the
 * same views for the life of the binding.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.widget.ruler.HorizontalRuleView;
import cn.elnelix.jfyd.widget.ruler.MyHeightRulerView;
import cn.elnelix.jfyd.widget.ruler.MyHeightScrollView;
import cn.elnelix.jfyd.widget.ruler.VerticalRulerView;

import com.ma.pretty.R;

public final class ActSetHeightBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, so getRoot can return it
   * without a further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actJetpackCursorIv;

  @NonNull
  public final LinearLayout actJetpackCursorLayout;

  @NonNull
  public final View actJetpackCursorLine;

  @NonNull
  public final TextView actJetpackCursorTv;

  @NonNull
  public final MyHeightRulerView actJetpackRuleView;

  @NonNull
  public final HorizontalRuleView actJetpackRuleViewByHor;

  @NonNull
  public final VerticalRulerView actJetpackRuleViewByVer;

  @NonNull
  public final MyHeightScrollView actJetpackScrollView;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private ActSetHeightBinding(@NonNull LinearLayout rootView, @NonNull ImageView actJetpackCursorIv,
      @NonNull LinearLayout actJetpackCursorLayout, @NonNull View actJetpackCursorLine,
      @NonNull TextView actJetpackCursorTv, @NonNull MyHeightRulerView actJetpackRuleView,
      @NonNull HorizontalRuleView actJetpackRuleViewByHor,
      @NonNull VerticalRulerView actJetpackRuleViewByVer,
      @NonNull MyHeightScrollView actJetpackScrollView) {
    this.rootView = rootView;
    this.actJetpackCursorIv = actJetpackCursorIv;
    this.actJetpackCursorLayout = actJetpackCursorLayout;
    this.actJetpackCursorLine = actJetpackCursorLine;
    this.actJetpackCursorTv = actJetpackCursorTv;
    this.actJetpackRuleView = actJetpackRuleView;
    this.actJetpackRuleViewByHor = actJetpackRuleViewByHor;
    this.actJetpackRuleViewByVer = actJetpackRuleViewByVer;
    this.actJetpackScrollView = actJetpackScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSetHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's LayoutParams from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater uses parent only for the root's LayoutParams and
    // returns the inflated root itself rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.act_set_height, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSetHeightBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; if several
    // views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.act_jetpack_cursor_iv;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null instead of throwing when no view has the id.
      ImageView actJetpackCursorIv = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorIv == null) {
        break missingId;
      }

      id = R.id.act_jetpack_cursor_layout;
      LinearLayout actJetpackCursorLayout = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorLayout == null) {
        break missingId;
      }

      id = R.id.act_jetpack_cursor_line;
      View actJetpackCursorLine = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorLine == null) {
        break missingId;
      }

      id = R.id.act_jetpack_cursor_tv;
      TextView actJetpackCursorTv = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorTv == null) {
        break missingId;
      }

      id = R.id.act_jetpack_rule_view;
      MyHeightRulerView actJetpackRuleView = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackRuleView == null) {
        break missingId;
      }

      id = R.id.act_jetpack_rule_view_by_hor;
      HorizontalRuleView actJetpackRuleViewByHor = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackRuleViewByHor == null) {
        break missingId;
      }

      id = R.id.act_jetpack_rule_view_by_ver;
      VerticalRulerView actJetpackRuleViewByVer = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackRuleViewByVer == null) {
        break missingId;
      }

      id = R.id.act_jetpack_scroll_view;
      MyHeightScrollView actJetpackScrollView = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackScrollView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new ActSetHeightBinding((LinearLayout) rootView, actJetpackCursorIv,
          actJetpackCursorLayout, actJetpackCursorLine, actJetpackCursorTv, actJetpackRuleView,
          actJetpackRuleViewByHor, actJetpackRuleViewByVer, actJetpackScrollView);
    }
    // getResourceName gives the id in package:type/entry form, so if the cursor text view were the
    // first one absent the message would end in id/act_jetpack_cursor_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
