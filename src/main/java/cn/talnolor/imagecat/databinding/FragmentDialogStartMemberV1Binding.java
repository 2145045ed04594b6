/*
 * Binds the fragment_dialog_start_member_v1 layout, rooted at a ConstraintLayout, to eight typed
 * child fields. The inflate overloads inflate the layout, optionally add it to a parent, and
 * delegate to bind. bind resolves each child id in sequence and either builds the binding from all
 * of them or throws a NullPointerException naming the first id it could not find. Callers then use
 * the public final fields for the children and getRoot for the whole tree.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;
import cn.talnolor.imagecat.view.layout.VipGoodListView;

public final class FragmentDialogStartMemberV1Binding implements ViewBinding {
  /**
   * Root of the inflated tree; private, and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final AppCompatImageView ivTopImage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ScrollView svTop;

  @NonNull
  public final TextView tvVipSelectDesc;

  @NonNull
  public final HorizontalScrollView vipGoodHsv;

  @NonNull
  public final VipGoodListView vipGoodListView;

  /**
   * Reached only from bind, once all eight lookups have returned non-null views.
   */
  private FragmentDialogStartMemberV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnPay,
      @NonNull AppCompatImageView ivTopImage, @NonNull LinearLayout llBottom,
      @NonNull ScrollView svTop, @NonNull TextView tvVipSelectDesc,
      @NonNull HorizontalScrollView vipGoodHsv, @NonNull VipGoodListView vipGoodListView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPay = btnPay;
    this.ivTopImage = ivTopImage;
    this.llBottom = llBottom;
    this.svTop = svTop;
    this.tvVipSelectDesc = tvVipSelectDesc;
    this.vipGoodHsv = vipGoodHsv;
    this.vipGoodListView = vipGoodListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogStartMemberV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogStartMemberV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call always gets false; parent still shapes the root's layout params, and
    // attaching happens below when asked.
    View root = inflater.inflate(R.layout.fragment_dialog_start_member_v1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogStartMemberV1Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A null from any lookup breaks to the throw below, skipping the return, and id is left at
    // that lookup's value.
    missingId: {
      // For example, if btn_close, btn_pay and iv_top_image resolve but ll_bottom does not, the
      // error names ll_bottom and the later ids are never looked up.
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

      id = R.id.iv_top_image;
      AppCompatImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.sv_top;
      ScrollView svTop = ViewBindings.findChildViewById(rootView, id);
      if (svTop == null) {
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

      // Casting to ConstraintLayout assumes the layout root has that type; otherwise a
      // ClassCastException is thrown here.
      return new FragmentDialogStartMemberV1Binding((ConstraintLayout) rootView, btnClose, btnPay,
          ivTopImage, llBottom, svTop, tvVipSelectDesc, vipGoodHsv, vipGoodListView);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
