/*
 * Binds the fragment_dialog_user_msg_list layout, rooted at a ConstraintLayout, to a RecyclerView,
 * an ImageView and an included toolbar layout. bind looks up the three ids in order and wraps the
 * toolbar's root in a LayoutToolbarBinding. It then either returns the full binding or throws a
 * NullPointerException naming the first id not found.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

public final class FragmentDialogUserMsgListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field name RView matches the R.id.RView id used in bind.
   */
  @NonNull
  public final RecyclerView RView;

  @NonNull
  public final ImageView emptyView;

  /**
   * Nested binding over the included toolbar, built from the view found under layout_toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  private FragmentDialogUserMsgListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RView, @NonNull ImageView emptyView,
      @NonNull LayoutToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.RView = RView;
    this.emptyView = emptyView;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogUserMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogUserMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params; the view is added to it below when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_user_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogUserMsgListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.RView;
      RecyclerView RView = ViewBindings.findChildViewById(rootView, id);
      if (RView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Fetched as a plain View and only wrapped once found; if it is missing, id is
      // R.id.layout_toolbar and the message names it.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      // The cast assumes a ConstraintLayout root; a different root type throws ClassCastException
      // here.
      return new FragmentDialogUserMsgListBinding((ConstraintLayout) rootView, RView, emptyView,
          binding_layoutToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
