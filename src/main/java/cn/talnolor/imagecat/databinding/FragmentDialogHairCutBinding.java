/*
 * Binds the hair cut dialog's views to typed fields: a StickerLayout from the sticker library, an
 * included common toolbar and the app's PickHairView. inflate expands
 * R.layout.fragment_dialog_hair_cut and passes the root to bind. bind finds the three views by ID,
 * wraps the toolbar in its binding and builds the instance. If any view is absent it throws.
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
import cn.talnolor.imagecat.view.layout.PickHairView;

import com.lcw.library.stickerview.StickerLayout;

public final class FragmentDialogHairCutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A StickerLayout from the com.lcw sticker library, found under the ID stickerLayout.
   */
  @NonNull
  public final StickerLayout stickerLayout;

  /**
   * The toolbar included under the ID top_toolbar, held as a LayoutCommonToolbarBinding.
   */
  @NonNull
  public final LayoutCommonToolbarBinding topToolbar;

  @NonNull
  public final PickHairView viewPickHair;

  private FragmentDialogHairCutBinding(@NonNull ConstraintLayout rootView,
      @NonNull StickerLayout stickerLayout, @NonNull LayoutCommonToolbarBinding topToolbar,
      @NonNull PickHairView viewPickHair) {
    this.rootView = rootView;
    this.stickerLayout = stickerLayout;
    this.topToolbar = topToolbar;
    this.viewPickHair = viewPickHair;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogHairCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogHairCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the layout root
    // comes back for bind.
    View root = inflater.inflate(R.layout.fragment_dialog_hair_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogHairCutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it at the first view not found. With
    // stickerLayout present but top_toolbar absent, the error names top_toolbar and view_pick_hair
    // is not searched.
    missingId: {
      id = R.id.stickerLayout;
      StickerLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerLayout == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      View topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      // The toolbar View becomes a LayoutCommonToolbarBinding here, before view_pick_hair is
      // searched.
      LayoutCommonToolbarBinding binding_topToolbar = LayoutCommonToolbarBinding.bind(topToolbar);

      id = R.id.view_pick_hair;
      PickHairView viewPickHair = ViewBindings.findChildViewById(rootView, id);
      if (viewPickHair == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDialogHairCutBinding((ConstraintLayout) rootView, stickerLayout,
          binding_topToolbar, viewPickHair);
    }
    // Reports the missing ID by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
