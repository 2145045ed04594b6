/*
 * Binds the views of the fragment_dialog_start_member layout, whose root is a CoordinatorLayout,
 * to typed fields. Both inflate overloads inflate the layout without attaching it through the
 * inflater and pass the root to bind. bind looks up nine child ids one after another and returns a
 * binding only if all are present. The first absent id ends the search and is reported by name in
 * a NullPointerException, and nothing is kept from a partial match.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;
import cn.talnolor.imagecat.view.layout.VipGoodListView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentDialogStartMemberBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot; every field below is a descendant looked up from it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatImageView ivTopImage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvVipSelectDesc;

  @NonNull
  public final HorizontalScrollView vipGoodHsv;

  @NonNull
  public final VipGoodListView vipGoodListView;

  /**
   * Private so a binding only comes from bind, which passes non-null views after all checks pass.
   */
  private FragmentDialogStartMemberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageButton btnClose, @NonNull Button btnPay,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatImageView ivTopImage, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvVipSelectDesc, @NonNull HorizontalScrollView vipGoodHsv,
      @NonNull VipGoodListView vipGoodListView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnClose = btnClose;
    this.btnPay = btnPay;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivTopImage = ivTopImage;
    this.nestedScrollView = nestedScrollView;
    this.tvVipSelectDesc = tvVipSelectDesc;
    this.vipGoodHsv = vipGoodHsv;
    this.vipGoodListView = vipGoodListView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogStartMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogStartMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is deferred to addView so
    // the same bind path serves both cases.
    View root = inflater.inflate(R.layout.fragment_dialog_start_member, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogStartMemberBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this block past the return, reaching the throw with id
    // holding the id that failed.
    missingId: {
      // Order matters only for the error: if appbarLayout and btn_close resolve but btn_pay does
      // not, id is R.id.btn_pay when the block exits, and that name is reported.
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_top_image;
      AppCompatImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_vip_select_desc;
      TextView tvVipSelectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSelectDesc == null) {
        break missingId;
      }

      id = R.id.vipGoodHsv;
      HorizontalScrollView vipGoodHsv = ViewBindings.findChildViewById(rootView, id);
      if (vipGoodHsv == null) {
        break missingId;
      }

      id = R.id.vipGoodListView;
      VipGoodListView vipGoodListView = ViewBindings.findChildViewById(rootView, id);
      if (vipGoodListView == null) {
        break missingId;
      }

      // The root passed in must itself be a CoordinatorLayout, or this cast throws
      // ClassCastException even after every child was found.
      return new FragmentDialogStartMemberBinding((CoordinatorLayout) rootView, appbarLayout,
          btnClose, btnPay, collapsingToolbarLayout, ivTopImage, nestedScrollView, tvVipSelectDesc,
          vipGoodHsv, vipGoodListView);
    }
    // getResourceName yields the package:type/entry name for the failed id, which goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
