/*
 * Inflates fragment_dialog_cut_image_for_human and binds six children of its ConstraintLayout
 * root: a ViewPager2, two buttons, a FrameLayout, a StickerLayout and an included toolbar. bind
 * searches for them in a fixed order and stops at the first one missing. The toolbar is wrapped in
 * a LayoutCommonToolbarBinding only after the five views before it have all been found. Because of
 * this, the constructor always receives fully bound views and a nested binding, never raw nulls.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.talnolor.imagecat.R;

import com.lcw.library.stickerview.StickerLayout;

/**
 * Holds the views of fragment_dialog_cut_image_for_human.
 */
public final class FragmentDialogCutImageForHumanBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * Bound from id bottom_viewpage; the field name follows that id.
   */
  public final ViewPager2 bottomViewpage;

  public final Button btnClose;

  public final Button btnOk;

  /**
   * Bound from id fl_set_bg. It is held as a plain FrameLayout, so its content is whatever the
   * caller adds.
   */
  public final FrameLayout flSetBg;

  /**
   * StickerLayout comes from the stickerview library and is looked up by id stickerLayout.
   */
  public final StickerLayout stickerLayout;

  /**
   * A nested binding for the included toolbar. Its own child views are reached through it, not
   * through this class.
   */
  public final LayoutCommonToolbarBinding topToolbar;

  private FragmentDialogCutImageForHumanBinding(ConstraintLayout rootView, ViewPager2 bottomViewpage, Button btnClose, Button btnOk, FrameLayout flSetBg, StickerLayout stickerLayout, LayoutCommonToolbarBinding topToolbar) {
    this.rootView = rootView;
    this.bottomViewpage = bottomViewpage;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.flSetBg = flSetBg;
    this.stickerLayout = stickerLayout;
    this.topToolbar = topToolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCutImageForHumanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCutImageForHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_cut_image_for_human, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCutImageForHumanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Six lookups follow in this order: bottom_viewpage, btn_close, btn_ok, fl_set_bg,
      // stickerLayout, top_toolbar. Each one sets id before searching, so a break reports the
      // first view missing in that order.
      id = R.id.bottom_viewpage;
      ViewPager2 bottomViewpage = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewpage == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.fl_set_bg;
      FrameLayout flSetBg = ViewBindings.findChildViewById(rootView, id);
      if (flSetBg == null) {
        break missingId;
      }

      // The lookup's return type is inferred from the variable, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      id = R.id.stickerLayout;
      StickerLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerLayout == null) {
        break missingId;
      }

      // The included toolbar is found as a plain View, because its type is given by the include's
      // root rather than by this layout.
      id = R.id.top_toolbar;
      View topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      // The nested bind runs only after all six lookups succeed, and any exception it throws is
      // not caught here.
      LayoutCommonToolbarBinding binding_topToolbar = LayoutCommonToolbarBinding.bind(topToolbar);

      // Reached only when every lookup succeeded. Argument order must match the private
      // constructor's parameter order.
      return new FragmentDialogCutImageForHumanBinding((ConstraintLayout) rootView, bottomViewpage, btnClose, btnOk, flSetBg, stickerLayout, binding_topToolbar);
    }
    // Shared failure path for all six lookups. The name comes from the id set last before the
    // break, for example cn.talnolor.imagecat:id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
