/*
 * Inflates fragment_dialog_compress_image and binds four views: an ImageView, an
 * ImageCompressOptionView, an included toolbar and an info TextView. bind looks up each view in
 * order and stops at the first missing id. The toolbar is found as a plain View and then wrapped
 * in its own LayoutCommonToolbarBinding, so callers reach the toolbar's children through toolbar
 * rather than through this class.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;
import cn.talnolor.imagecat.view.layout.ImageCompressOptionView;

/**
 * Holds the views of fragment_dialog_compress_image.
 */
public final class FragmentDialogCompressImageBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final ImageCompressOptionView optionView;

  /**
   * A nested binding rather than a view: it wraps the included toolbar layout, and its getRoot
   * gives the included view.
   */
  public final LayoutCommonToolbarBinding toolbar;

  public final TextView tvCompressInfo;

  private FragmentDialogCompressImageBinding(ConstraintLayout rootView, ImageView imageView, ImageCompressOptionView optionView, LayoutCommonToolbarBinding toolbar, TextView tvCompressInfo) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.optionView = optionView;
    this.toolbar = toolbar;
    this.tvCompressInfo = tvCompressInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCompressImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCompressImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_compress_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCompressImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup. A null result breaks out with id set to R.id.imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.option_view;
      ImageCompressOptionView optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      // The toolbar is searched as a plain View because only the nested binding knows its
      // children's types.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping runs before tv_compress_info is checked, so the nested binding is built even if
      // that later lookup fails. Exceptions from LayoutCommonToolbarBinding.bind are not caught
      // here and escape directly.
      LayoutCommonToolbarBinding binding_toolbar = LayoutCommonToolbarBinding.bind(toolbar);

      // The last lookup. If it fails, the message names tv_compress_info even though the earlier
      // views were found.
      id = R.id.tv_compress_info;
      TextView tvCompressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompressInfo == null) {
        break missingId;
      }

      // Receives binding_toolbar, not the raw toolbar View. The root is cast to ConstraintLayout,
      // so a different root element throws ClassCastException.
      return new FragmentDialogCompressImageBinding((ConstraintLayout) rootView, imageView, optionView, binding_toolbar, tvCompressInfo);
    }
    // Reads id as left by the last assignment before the break, so the message names the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
