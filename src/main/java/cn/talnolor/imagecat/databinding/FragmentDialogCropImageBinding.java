/*
 * Inflates fragment_dialog_crop_image and binds its ConstraintLayout root together with two
 * children: a CropActionRadioGroup and the cropper library's CropImageView. bind finds them in
 * that order and throws a NullPointerException naming the first id it cannot find. The binding
 * only holds references; cropping state lives in the views.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;
import cn.talnolor.imagecat.view.layout.CropActionRadioGroup;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Holds the views of fragment_dialog_crop_image.
 */
public final class FragmentDialogCropImageBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * Found by id cropActionGroup and typed as CropActionRadioGroup. If the layout declares a
   * different view class under this id, the lookup fails with ClassCastException.
   */
  public final CropActionRadioGroup cropActionGroup;

  /**
   * Found by id cropImageView, searched only after cropActionGroup has been found.
   */
  public final CropImageView cropImageView;

  private FragmentDialogCropImageBinding(ConstraintLayout rootView, CropActionRadioGroup cropActionGroup, CropImageView cropImageView) {
    this.rootView = rootView;
    this.cropActionGroup = cropActionGroup;
    this.cropImageView = cropImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCropImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup is null, the block breaks before cropImageView is searched, so the error
      // always names the earlier missing id first.
      id = R.id.cropActionGroup;
      CropActionRadioGroup cropActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (cropActionGroup == null) {
        break missingId;
      }

      // id is overwritten before this search, so a failure here reports cropImageView.
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      // Reached only with both children non-null. The root is cast to ConstraintLayout, matching
      // getRoot's return type.
      return new FragmentDialogCropImageBinding((ConstraintLayout) rootView, cropActionGroup, cropImageView);
    }
    // Resolves the last assigned id to its resource name. An id absent from the app's resources
    // would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
