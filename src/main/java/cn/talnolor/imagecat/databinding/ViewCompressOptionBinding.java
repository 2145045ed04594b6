/*
 * Binds a compression options panel: two radio groups, for quality and for resolution, each with a
 * title text view, inside a ConstraintLayout root. inflate produces the tree, and bind checks the
 * four views in the order rg_quality_option, rg_resolution_option, title_compress_quality,
 * title_compress_resolution before building the holder. The radio groups are exposed as found, so
 * callers read or set their checked buttons directly; this class keeps no selection state of its
 * own.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

public final class ViewCompressOptionBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Paired with titleCompressQuality; both must be present for bind to succeed.
   */
  @NonNull
  public final RadioGroup rgQualityOption;

  @NonNull
  public final RadioGroup rgResolutionOption;

  /**
   * 压缩质量标题
   */
  @NonNull
  public final TextView titleCompressQuality;

  /**
   * 压缩分辨率标题
   */
  @NonNull
  public final TextView titleCompressResolution;

  private ViewCompressOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup rgQualityOption, @NonNull RadioGroup rgResolutionOption,
      @NonNull TextView titleCompressQuality, @NonNull TextView titleCompressResolution) {
    this.rootView = rootView;
    this.rgQualityOption = rgQualityOption;
    this.rgResolutionOption = rgResolutionOption;
    this.titleCompressQuality = titleCompressQuality;
    this.titleCompressResolution = titleCompressResolution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompressOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned binding's root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompressOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_compress_option, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompressOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.rg_quality_option;
      RadioGroup rgQualityOption = ViewBindings.findChildViewById(rootView, id);
      if (rgQualityOption == null) {
        break missingId;
      }

      id = R.id.rg_resolution_option;
      RadioGroup rgResolutionOption = ViewBindings.findChildViewById(rootView, id);
      if (rgResolutionOption == null) {
        break missingId;
      }

      id = R.id.title_compress_quality;
      TextView titleCompressQuality = ViewBindings.findChildViewById(rootView, id);
      if (titleCompressQuality == null) {
        break missingId;
      }

      id = R.id.title_compress_resolution;
      TextView titleCompressResolution = ViewBindings.findChildViewById(rootView, id);
      if (titleCompressResolution == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the root must be a
      // ConstraintLayout for the cast.
      return new ViewCompressOptionBinding((ConstraintLayout) rootView, rgQualityOption,
          rgResolutionOption, titleCompressQuality, titleCompressResolution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException naming the missing id, such as
    // "cn.talnolor.imagecat:id/rg_quality_option", is thrown rather than returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
