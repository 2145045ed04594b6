/*
 * Binds the fragment_user_detail layout to an image, a user-name text view, a logout button, a
 * second text view, and an included toolbar wrapped as a LayoutToolbarBinding. inflate builds the
 * tree and calls bind. bind resolves the five children in order, and for the toolbar it hands the
 * found view to LayoutToolbarBinding.bind before continuing. The first id that cannot be found
 * ends the lookup with a NullPointerException naming it.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

public final class FragmentUserDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, unlike btnLogout. A layout element under btn_logoff that is not a
   * TextView makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnLogoff;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageFilterView ivImage;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvUserName;

  private FragmentUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLogoff, @NonNull Button btnLogout, @NonNull ImageFilterView ivImage,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnLogoff = btnLogoff;
    this.btnLogout = btnLogout;
    this.ivImage = ivImage;
    this.layoutToolbar = layoutToolbar;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout parameters but does not receive it. The addView below
    // attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_logoff;
      TextView btnLogoff = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoff == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageFilterView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Found as a plain View and wrapped next; any exception from LayoutToolbarBinding.bind
      // propagates before tv_user_name is looked up.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Constructed only when all five references resolved; the ConstraintLayout cast throws if
      // the inflated root is another type.
      return new FragmentUserDetailBinding((ConstraintLayout) rootView, btnLogoff, btnLogout,
          ivImage, binding_layoutToolbar, tvUserName);
    }
    // Reached only on a break. The message names the missing id, for example
    // cn.talnolor.imagecat:id/tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
