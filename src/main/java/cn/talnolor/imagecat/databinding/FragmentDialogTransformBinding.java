/*
 * Binds the fragment_dialog_transform layout, rooted at a ConstraintLayout, to a floating action
 * button, an image view and a toolbar. The toolbar is an included layout: bind finds its root view
 * by id and wraps it in a nested LayoutCommonToolbarBinding, so its children are reached through
 * that object rather than directly. As with the other lookups, the first missing id ends bind with
 * a NullPointerException that names it.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentDialogTransformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnSelectImage;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Nested binding for the included toolbar; its own views are reached through this object.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  private FragmentDialogTransformBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnSelectImage, @NonNull AppCompatImageView imageView,
      @NonNull LayoutCommonToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnSelectImage = btnSelectImage;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTransformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params; the view is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_transform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTransformBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_select_image;
      FloatingActionButton btnSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the included layout's root id is resolved here; its
      // typed children come from the nested bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never given null.
      LayoutCommonToolbarBinding binding_toolbar = LayoutCommonToolbarBinding.bind(toolbar);

      return new FragmentDialogTransformBinding((ConstraintLayout) rootView, btnSelectImage,
          imageView, binding_toolbar);
    }
    // Names the failing id, which can be the toolbar's include id as well as either direct child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
