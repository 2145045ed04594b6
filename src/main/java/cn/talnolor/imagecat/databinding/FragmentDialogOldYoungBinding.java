/*
 * Binds the old/young dialog's views to typed fields: two buttons, an image view and an included
 * common toolbar. inflate expands R.layout.fragment_dialog_old_young and passes the root to bind.
 * bind finds each view by ID in a fixed order and builds the instance through the private
 * constructor. If a view is absent it throws. The toolbar is held as its own binding rather than
 * as a View.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

public final class FragmentDialogOldYoungBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOld;

  @NonNull
  public final Button btnYoung;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Held as a LayoutCommonToolbarBinding, so its inner views are reached through that binding.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  private FragmentDialogOldYoungBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOld, @NonNull Button btnYoung, @NonNull AppCompatImageView imageView,
      @NonNull LayoutCommonToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnOld = btnOld;
    this.btnYoung = btnYoung;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogOldYoungBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogOldYoungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters, since attachToRoot is false. The layout
    // root is returned so bind gets it, and adding to the parent happens by hand below.
    View root = inflater.inflate(R.layout.fragment_dialog_old_young, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogOldYoungBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Searches btn_old, btn_young, imageView, then toolbar, with id updated first each time. If
    // imageView is absent, the error names imageView and toolbar is never searched.
    missingId: {
      id = R.id.btn_old;
      Button btnOld = ViewBindings.findChildViewById(rootView, id);
      if (btnOld == null) {
        break missingId;
      }

      id = R.id.btn_young;
      Button btnYoung = ViewBindings.findChildViewById(rootView, id);
      if (btnYoung == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar View in its binding; this is the last lookup before construction.
      LayoutCommonToolbarBinding binding_toolbar = LayoutCommonToolbarBinding.bind(toolbar);

      // Expects the layout root to be a ConstraintLayout; another type fails this cast.
      return new FragmentDialogOldYoungBinding((ConstraintLayout) rootView, btnOld, btnYoung,
          imageView, binding_toolbar);
    }
    // The first missing ID's full resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
