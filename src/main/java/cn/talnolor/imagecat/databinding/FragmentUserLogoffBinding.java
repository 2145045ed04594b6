/*
 * Holds typed references to the views of the user logoff layout. inflate builds the view tree and
 * passes it to bind, which looks up a button, a check box, two text views and an included toolbar
 * by id, then stores them with the ConstraintLayout root in final fields. The included toolbar is
 * wrapped in its own LayoutToolbarBinding, so that binding's checks run inside this bind. A
 * missing view ends binding with a NullPointerException naming the id, and a root that is not a
 * ConstraintLayout fails the cast with a ClassCastException.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

public final class FragmentUserLogoffBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final Button btnLogoff;

  public final CheckBox cbAgreeLogoffInfo;

  /**
   * Wraps the included toolbar view; its AppBarLayout root is reached through
   * layoutToolbar.getRoot().
   */
  public final LayoutToolbarBinding layoutToolbar;

  public final TextView tvMidTip;

  public final TextView tvTopTip;

  private FragmentUserLogoffBinding(ConstraintLayout rootView, Button btnLogoff,
      CheckBox cbAgreeLogoffInfo, LayoutToolbarBinding layoutToolbar, TextView tvMidTip,
      TextView tvTopTip) {
    this.rootView = rootView;
    this.btnLogoff = btnLogoff;
    this.cbAgreeLogoffInfo = cbAgreeLogoffInfo;
    this.layoutToolbar = layoutToolbar;
    this.tvMidTip = tvMidTip;
    this.tvTopTip = tvTopTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent;
    // a given parent only supplies layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_user_logoff, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLogoffBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.btn_logoff;
      Button btnLogoff = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoff == null) {
        break missingId;
      }

      id = R.id.cb_agree_logoff_info;
      CheckBox cbAgreeLogoffInfo = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeLogoffInfo == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // This call runs LayoutToolbarBinding.bind, which casts the found view to AppBarLayout and
      // checks its own children; a failure there throws from that method before tv_mid_tip is
      // checked.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.tv_mid_tip;
      TextView tvMidTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMidTip == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException, but only after every lookup has succeeded.
      return new FragmentUserLogoffBinding((ConstraintLayout) rootView, btnLogoff, cbAgreeLogoffInfo,
          binding_layoutToolbar, tvMidTip, tvTopTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
