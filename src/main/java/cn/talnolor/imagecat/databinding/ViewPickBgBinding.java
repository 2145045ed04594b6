/*
 * Binds a background picker panel: a TabLayout, a RecyclerView for background images and a button
 * for picking a local image, inside a ConstraintLayout root. bind finds btn_pick_bg_local, rView
 * and tab_layout in that order and stores them in final fields. The binding sets no adapter, tabs
 * or listeners, leaving that to callers.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

import com.google.android.material.tabs.TabLayout;

public final class ViewPickBgBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 选择本地按钮
   */
  @NonNull
  public final Button btnPickBgLocal;

  /**
   * 显示背景图片的RView
   */
  @NonNull
  public final RecyclerView rView;

  /**
   * tab选择背景图片选择器
   */
  @NonNull
  public final TabLayout tabLayout;

  private ViewPickBgBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPickBgLocal,
      @NonNull RecyclerView rView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnPickBgLocal = btnPickBgLocal;
    this.rView = rView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind always receives the ConstraintLayout root rather than the parent.
    View root = inflater.inflate(R.layout.view_pick_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickBgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.btn_pick_bg_local;
      Button btnPickBgLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnPickBgLocal == null) {
        break missingId;
      }

      id = R.id.rView;
      RecyclerView rView = ViewBindings.findChildViewById(rootView, id);
      if (rView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout.
      return new ViewPickBgBinding((ConstraintLayout) rootView, btnPickBgLocal, rView, tabLayout);
    }
    // If only the tab layout is missing, id is R.id.tab_layout here and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
