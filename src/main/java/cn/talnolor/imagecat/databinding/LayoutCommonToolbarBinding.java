/*
 * Binds a reusable toolbar layout whose ConstraintLayout root carries a back image button, a save
 * button and a centred title text view. bind checks the three children in the order btn_back,
 * btn_save, tv_center and exposes the root twice, through getRoot() and as commonToolbar. Callers
 * reach the toolbar's controls through the public final fields.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

public final class LayoutCommonToolbarBinding implements ViewBinding {

  /**
   * Same object as commonToolbar; both are set from the one rootView passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 公共toolbar返回按钮
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * 公共toolbar保存按钮
   */
  @NonNull
  public final Button btnSave;

  /**
   * 公共Toolbar
   */
  @NonNull
  public final ConstraintLayout commonToolbar;

  /**
   * 公共toolbar标题
   */
  @NonNull
  public final TextView tvCenter;

  private LayoutCommonToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnSave,
      @NonNull ConstraintLayout commonToolbar, @NonNull TextView tvCenter) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.commonToolbar = commonToolbar;
    this.tvCenter = tvCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only on request, so the returned view is
    // always the layout root.
    View root = inflater.inflate(R.layout.layout_common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The root itself is the toolbar, so it is cast rather than searched for by id; a root of
      // another type throws ClassCastException here, before tv_center is checked.
      ConstraintLayout commonToolbar = (ConstraintLayout) rootView;

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      return new LayoutCommonToolbarBinding((ConstraintLayout) rootView, btnBack, btnSave,
          commonToolbar, tvCenter);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
