/*
 * Binds a tool item card, a CardView root with one title TextView, either from a fresh inflation
 * or from an existing view.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

public final class ViewItemToolsBinding implements ViewBinding {

  /**
   * 工具item
   */
  @NonNull
  private final CardView rootView;

  /**
   * 标题
   */
  @NonNull
  public final TextView title;

  private ViewItemToolsBinding(@NonNull CardView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemToolsBinding bind(@NonNull View rootView) {
    // With only one required child, the lookup and the missing-view exception sit in a single if
    // instead of a labelled block.
    int id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      // This is thrown before the cast below, so a missing title is reported even if the root is
      // also of the wrong type.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast to CardView; any other root type throws ClassCastException.
    return new ViewItemToolsBinding((CardView) rootView, title);
  }
}
