/*
 * Binds the act_guide layout to its ConstraintLayout root and one RoundTextView with id
 * act_guide_btn_ok_tv. inflate builds the tree, adds it to a parent only when asked, and passes it
 * to bind. bind throws NullPointerException naming that id if the view is absent.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class ActGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must match the class declared for act_guide_btn_ok_tv in the layout; a different class makes
   * the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final RoundTextView actGuideBtnOkTv;

  private ActGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView actGuideBtnOkTv) {
    this.rootView = rootView;
    this.actGuideBtnOkTv = actGuideBtnOkTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller is responsible for placing it in a
    // window or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.act_guide_btn_ok_tv;
      RoundTextView actGuideBtnOkTv = ViewBindings.findChildViewById(rootView, id);
      if (actGuideBtnOkTv == null) {
        break missingId;
      }

      return new ActGuideBinding((ConstraintLayout) rootView, actGuideBtnOkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
