/*
 * Gives typed access to the required children of the view_pick_hair layout: an ImageButton, a
 * RecyclerView and a TabLayout. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each child by id and throws if any is missing, so a returned binding never
 * holds a null field. getRoot returns the ConstraintLayout root.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

import com.google.android.material.tabs.TabLayout;

public final class ViewPickHairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnIgnore;

  @NonNull
  public final RecyclerView rView;

  @NonNull
  public final TabLayout tabLayout;

  private ViewPickHairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnIgnore,
      @NonNull RecyclerView rView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnIgnore = btnIgnore;
    this.rView = rView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickHairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickHairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params. Attaching happens
    // just below, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pick_hair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickHairBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Each lookup stores its id first, so a break leaves id on the first view not found. For
    // example, if btn_ignore is found and rView is not, the message names rView.
    missingId: {
      id = R.id.btn_ignore;
      ImageButton btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.rView;
      RecyclerView rView = ViewBindings.findChildViewById(rootView, id);
      if (rView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a requirement; a layout with any other root type
      // fails here with ClassCastException.
      return new ViewPickHairBinding((ConstraintLayout) rootView, btnIgnore, rView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
