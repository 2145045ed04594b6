/*
 * Binds a row of three image-editing actions, add cut-out, change background and crop, each a
 * TextView under a ConstraintLayout root. bind checks them in the order tv_add_cut_image,
 * tv_change_bg, tv_crop_image, and the first absent one is named in a NullPointerException.
 * Otherwise the views go to a private constructor and are exposed as public final fields.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

public final class ViewCutImageFunBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 添加抠图
   */
  @NonNull
  public final TextView tvAddCutImage;

  /**
   * 更换背景
   */
  @NonNull
  public final TextView tvChangeBg;

  /**
   * 裁切
   */
  @NonNull
  public final TextView tvCropImage;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private ViewCutImageFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddCutImage, @NonNull TextView tvChangeBg, @NonNull TextView tvCropImage) {
    this.rootView = rootView;
    this.tvAddCutImage = tvAddCutImage;
    this.tvChangeBg = tvChangeBg;
    this.tvCropImage = tvCropImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCutImageFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCutImageFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false, so the result is the ConstraintLayout root that
    // bind casts.
    View root = inflater.inflate(R.layout.view_cut_image_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCutImageFunBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.tv_add_cut_image;
      TextView tvAddCutImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCutImage == null) {
        break missingId;
      }

      id = R.id.tv_change_bg;
      TextView tvChangeBg = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBg == null) {
        break missingId;
      }

      id = R.id.tv_crop_image;
      TextView tvCropImage = ViewBindings.findChildViewById(rootView, id);
      if (tvCropImage == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new ViewCutImageFunBinding((ConstraintLayout) rootView, tvAddCutImage, tvChangeBg,
          tvCropImage);
    }
    // id still holds the last value assigned before the break, which is the id of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
