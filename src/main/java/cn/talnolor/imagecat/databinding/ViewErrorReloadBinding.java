/*
 * Binds an error panel with an image, an error tip text and a reload button inside a
 * ConstraintLayout root, exposed through public final fields. inflate builds the tree, and bind
 * looks up btn_reload, iv_top_image and tv_error_tip in that order before building the holder.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

public final class ViewErrorReloadBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final Button btnReload;

  public final ImageView ivTopImage;

  public final TextView tvErrorTip;

  /**
   * The fields are final, so a binding always points at the views found during bind.
   */
  private ViewErrorReloadBinding(ConstraintLayout rootView, Button btnReload, ImageView ivTopImage,
      TextView tvErrorTip) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.ivTopImage = ivTopImage;
    this.tvErrorTip = tvErrorTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.view_error_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorReloadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.btn_reload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.iv_top_image;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      // Reached only when none of the three lookups returned null.
      return new ViewErrorReloadBinding((ConstraintLayout) rootView, btnReload, ivTopImage,
          tvErrorTip);
    }
    // Here id is the one whose lookup failed, for example R.id.iv_top_image when only the image
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
