/*
 * Binds the three TextViews of the view_vip_goods layout, head_title, middle_title and
 * bottom_title, to fields alongside a TagCardView root. Either inflate overload inflates the
 * layout and delegates to bind. bind finds each title by id in the order bottom, head, middle and
 * stops at the first absent one with a NullPointerException naming it.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;
import cn.talnolor.imagecat.view.layout.TagCardView;

public final class ViewVipGoodsBinding implements ViewBinding {
  @NonNull
  private final TagCardView rootView;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final TextView middleTitle;

  private ViewVipGoodsBinding(@NonNull TagCardView rootView, @NonNull TextView bottomTitle,
      @NonNull TextView headTitle, @NonNull TextView middleTitle) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.headTitle = headTitle;
    this.middleTitle = middleTitle;
  }

  @Override
  @NonNull
  public TagCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still gives layout params.
    // The explicit addView below does the attaching only on request, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_vip_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipGoodsBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Lookups run bottom_title, head_title, middle_title, and id is overwritten before each. A
    // break therefore reports the first failure, e.g. head_title when bottom_title exists but
    // head_title does not.
    missingId: {
      id = R.id.bottom_title;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.middle_title;
      TextView middleTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleTitle == null) {
        break missingId;
      }

      // The layout root must be a TagCardView; any other root type makes this cast throw.
      return new ViewVipGoodsBinding((TagCardView) rootView, bottomTitle, headTitle, middleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
