/*
 * Binds the toolbar layout whose root is an AppBarLayout holding a back icon and a title. bind
 * finds appbar_icon_back and appbar_title under the root and reuses the root itself as
 * appbarLayout. FragmentUserLogoffBinding calls this bind on its included toolbar view, so the
 * same checks guard that include.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

import com.google.android.material.appbar.AppBarLayout;

public final class LayoutToolbarBinding implements ViewBinding {

  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView appbarIconBack;

  /**
   * Always the same instance as rootView and getRoot().
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView appbarTitle;

  private LayoutToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView appbarIconBack,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView appbarTitle) {
    this.rootView = rootView;
    this.appbarIconBack = appbarIconBack;
    this.appbarLayout = appbarLayout;
    this.appbarTitle = appbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand returns the AppBarLayout root, not the parent,
    // for bind to cast.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.appbar_icon_back;
      ImageView appbarIconBack = ViewBindings.findChildViewById(rootView, id);
      if (appbarIconBack == null) {
        break missingId;
      }

      // The root is cast, not searched for, because it is the app bar itself; a root of another
      // type throws ClassCastException here, after the back icon was found but before the title is
      // checked.
      AppBarLayout appbarLayout = (AppBarLayout) rootView;

      id = R.id.appbar_title;
      TextView appbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appbarTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same object.
      return new LayoutToolbarBinding((AppBarLayout) rootView, appbarIconBack, appbarLayout,
          appbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, "Missing required view with ID: cn.talnolor.imagecat:id/appbar_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
