/*
 * Binds a card item made of a top image and a bottom text inside a CardView root; bind requires
 * iv_top and then tv_bottom, and returns the holder or throws naming the first missing id.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

public final class ViewItemAiMainBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvBottom;

  private ViewItemAiMainBinding(@NonNull CardView rootView, @NonNull ImageView ivTop,
      @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemAiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemAiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater lets the card root's layout attributes become layout
    // parameters of that parent's type, while attaching is left to the flag below.
    View root = inflater.inflate(R.layout.view_item_ai_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemAiMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new ViewItemAiMainBinding((CardView) rootView, ivTop, tvBottom);
    }
    // For a layout missing both children, only iv_top is reported, since the block exits at the
    // first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
