/*
 * Binds the contrast filter dialog's views to typed fields. The views are a seek bar, compare and
 * ignore image buttons, a GPUImage GLTextureView, an included common toolbar and a contrast label.
 * inflate expands R.layout.fragment_dialog_filter_contrast and passes the root to bind, which
 * finds each view by ID. bind then builds the instance through the private constructor, or throws
 * if any view is absent. The finished object only exposes those views and getRoot.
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

public final class FragmentDialogFilterContrastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar bottomSeekbar;

  @NonNull
  public final ImageButton btnCompare;

  @NonNull
  public final ImageButton btnIgnore;

  /**
   * A GLTextureView from the GPUImage library: the OpenGL surface in this layout, unlike the plain
   * image views in sibling dialogs.
   */
  @NonNull
  public final GLTextureView textureView;

  /**
   * The included toolbar, held as a LayoutCommonToolbarBinding so its child views are reached
   * through that binding.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvContrast;

  private FragmentDialogFilterContrastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar bottomSeekbar, @NonNull ImageButton btnCompare,
      @NonNull ImageButton btnIgnore, @NonNull GLTextureView textureView,
      @NonNull LayoutCommonToolbarBinding toolbar, @NonNull TextView tvContrast) {
    this.rootView = rootView;
    this.bottomSeekbar = bottomSeekbar;
    this.btnCompare = btnCompare;
    this.btnIgnore = btnIgnore;
    this.textureView = textureView;
    this.toolbar = toolbar;
    this.tvContrast = tvContrast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFilterContrastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFilterContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters, because attachToRoot is false. This returns the
    // layout root for bind; attaching, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_dialog_filter_contrast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFilterContrastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are searched in a fixed order: seek bar, compare, ignore, texture view, toolbar,
    // label. id always holds the one being searched. If texture_view is absent after the three
    // before it are found, the break leaves id at texture_view, and the error names it.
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
      // The raw toolbar View becomes a LayoutCommonToolbarBinding before tv_contrast is searched.
      LayoutCommonToolbarBinding binding_toolbar = LayoutCommonToolbarBinding.bind(toolbar);

      id = R.id.tv_contrast;
      TextView tvContrast = ViewBindings.findChildViewById(rootView, id);
      if (tvContrast == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; another root type fails with
      // ClassCastException.
      return new FragmentDialogFilterContrastBinding((ConstraintLayout) rootView, bottomSeekbar,
          btnCompare, btnIgnore, textureView, binding_toolbar, tvContrast);
    }
    // Turns the first missing ID into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
