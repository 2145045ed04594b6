/*
 * Binds the fragment_toolbox layout, a ConstraintLayout root holding a custom ToolGridView and an
 * ImageView. inflate builds and optionally attaches the tree. bind then looks up the grid first
 * and the image second. It throws a NullPointerException naming the first absent id instead of
 * returning a partial binding.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;
import cn.talnolor.imagecat.view.layout.ToolGridView;

public final class FragmentToolboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolGridView toolGridView;

  @NonNull
  public final ImageView tvTop;

  private FragmentToolboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolGridView toolGridView, @NonNull ImageView tvTop) {
    this.rootView = rootView;
    this.toolGridView = toolGridView;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout parameters without attaching it. The addView below is the
    // only attach, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_toolbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tool_grid_view;
      ToolGridView toolGridView = ViewBindings.findChildViewById(rootView, id);
      if (toolGridView == null) {
        break missingId;
      }

      id = R.id.tv_top;
      ImageView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new FragmentToolboxBinding((ConstraintLayout) rootView, toolGridView, tvTop);
    }
    // Reached only on a break, with id still set to the lookup that failed; its full resource
    // name, such as cn.talnolor.imagecat:id/tv_top, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
