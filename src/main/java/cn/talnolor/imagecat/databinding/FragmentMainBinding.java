/*
 * Binds the fragment_main layout, whose root is a CoordinatorLayout, to seven typed fields: two
 * buttons, a guideline, a top image, a RecyclerView, a MainToolView and a TabLayout. inflate
 * builds the tree and calls bind. bind looks up the seven ids in a fixed order and keeps the id
 * being tried in one variable, so the throw after the labelled block can name whichever view was
 * absent. Nothing is constructed until every lookup has succeeded, so a caller gets either a
 * complete binding or an exception.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;
import cn.talnolor.imagecat.view.layout.MainToolView;

import com.google.android.material.tabs.TabLayout;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnHumanSeg;

  @NonNull
  public final Button btnObjectSeg;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final RecyclerView mainRview;

  @NonNull
  public final MainToolView mainToolView;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentMainBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnHumanSeg,
      @NonNull Button btnObjectSeg, @NonNull Guideline guideline1, @NonNull ImageView imageTop,
      @NonNull RecyclerView mainRview, @NonNull MainToolView mainToolView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnHumanSeg = btnHumanSeg;
    this.btnObjectSeg = btnObjectSeg;
    this.guideline1 = guideline1;
    this.imageTop = imageTop;
    this.mainRview = mainRview;
    this.mainToolView = mainToolView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and the root's layout_* attributes get no
    // parent layout parameters; the caller adds the view to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root, and false stops the inflater from attaching
    // it, so the addView below is the only attach; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_human_seg;
      Button btnHumanSeg = ViewBindings.findChildViewById(rootView, id);
      if (btnHumanSeg == null) {
        break missingId;
      }

      id = R.id.btn_object_seg;
      Button btnObjectSeg = ViewBindings.findChildViewById(rootView, id);
      if (btnObjectSeg == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.main_rview;
      RecyclerView mainRview = ViewBindings.findChildViewById(rootView, id);
      if (mainRview == null) {
        break missingId;
      }

      id = R.id.main_tool_view;
      // The lookup's generic result is cast to MainToolView on assignment, so a view of another
      // class under this id throws ClassCastException here instead of breaking out.
      MainToolView mainToolView = ViewBindings.findChildViewById(rootView, id);
      if (mainToolView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentMainBinding((CoordinatorLayout) rootView, btnHumanSeg, btnObjectSeg,
          guideline1, imageTop, mainRview, mainToolView, tabLayout);
    }
    // Reached only when a view is missing. The message holds its full resource name, for example
    // cn.talnolor.imagecat:id/btn_human_seg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
