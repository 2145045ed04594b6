/*
 * Binds the saturation filter dialog's views to typed fields. The views are a seek bar, compare
 * and ignore image buttons, a GPUImage GLTextureView, an included common toolbar and a saturation
 * label. Control runs from inflate, which expands R.layout.fragment_dialog_filter_saturation, to
 * bind, which finds every view by ID in a set order. bind then calls the private constructor, or
 * throws when a view is absent. The layout matches the contrast dialog's except for the label ID.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

import jp.co.cyberagent.android.gpuimage.GLTextureView;

public final class FragmentDialogFilterSaturationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar bottomSeekbar;

  @NonNull
  public final ImageButton btnCompare;

  @NonNull
  public final ImageButton btnIgnore;

  /**
   * The GPUImage GLTextureView, the OpenGL surface in this layout.
   */
  @NonNull
  public final GLTextureView textureView;

  /**
   * Kept as a LayoutCommonToolbarBinding rather than a View, so the toolbar's own children are
   * typed too.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvSaturation;

  private FragmentDialogFilterSaturationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar bottomSeekbar, @NonNull ImageButton btnCompare,
      @NonNull ImageButton btnIgnore, @NonNull GLTextureView textureView,
      @NonNull LayoutCommonToolbarBinding toolbar, @NonNull TextView tvSaturation) {
    this.rootView = rootView;
    this.bottomSeekbar = bottomSeekbar;
    this.btnCompare = btnCompare;
    this.btnIgnore = btnIgnore;
    this.textureView = textureView;
    this.toolbar = toolbar;
    this.tvSaturation = tvSaturation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFilterSaturationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFilterSaturationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the layout root that bind expects. The parent, if
    // any, only provides layout parameters until it is added by hand below.
    View root = inflater.inflate(R.layout.fragment_dialog_filter_saturation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFilterSaturationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the view being searched. Say bottom_seekbar and btn_compare are found but
    // btn_ignore is absent: the break leaves id at btn_ignore, and texture_view, toolbar and
    // tv_saturation are never searched.
    missingId: {
      id = R.id.bottom_seekbar;
      AppCompatSeekBar bottomSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekbar == null) {
        break missingId;
      }

      id = R.id.btn_compare;
      ImageButton btnCompare = ViewBindings.findChildViewById(rootView, id);
      if (btnCompare == null) {
        break missingId;
      }

      id = R.id.btn_ignore;
      ImageButton btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.texture_view;
      GLTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar View in its binding before the last ID, tv_saturation, is searched.
      LayoutCommonToolbarBinding binding_toolbar = LayoutCommonToolbarBinding.bind(toolbar);

      id = R.id.tv_saturation;
      TextView tvSaturation = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturation == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentDialogFilterSaturationBinding((ConstraintLayout) rootView, bottomSeekbar,
          btnCompare, btnIgnore, textureView, binding_toolbar, tvSaturation);
    }
    // The message uses the full resource name of the ID left in id, which is the first one not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
