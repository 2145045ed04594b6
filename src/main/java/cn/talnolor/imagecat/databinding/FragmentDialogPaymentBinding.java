/*
 * Binds the views of the fragment_dialog_payment layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up fourteen child ids in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that id. On success the private constructor
 * stores the root and every found child, and getRoot returns that root. The root must be a
 * ConstraintLayout for the cast in bind to succeed.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;
import cn.talnolor.imagecat.view.layout.VipGoodListView;

public final class FragmentDialogPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; every public field
   * below is a descendant looked up beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox cbPayTypeZfb;

  @NonNull
  public final CoordinatorLayout cdlMiddle;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageFilterView ivUserIcon;

  @NonNull
  public final Layer layer1;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvTopMainTitle;

  @NonNull
  public final TextView tvTopSecondTitle;

  /**
   * Typed as a Placeholder, not a TextView: bind assigns the found view to this type, so the
   * element with this id has to be a Placeholder or that assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final Placeholder tvTopThirdTitle;

  @NonNull
  public final TextView tvVipSelectDesc;

  @NonNull
  public final HorizontalScrollView vipGoodHsv;

  @NonNull
  public final VipGoodListView vipGoodListView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null by the
   * time it is stored.
   */
  private FragmentDialogPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnPay, @NonNull CheckBox cbPayTypeZfb,
      @NonNull CoordinatorLayout cdlMiddle, @NonNull FrameLayout flTop,
      @NonNull ImageFilterView ivUserIcon, @NonNull Layer layer1,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvTopMainTitle,
      @NonNull TextView tvTopSecondTitle, @NonNull Placeholder tvTopThirdTitle,
      @NonNull TextView tvVipSelectDesc, @NonNull HorizontalScrollView vipGoodHsv,
      @NonNull VipGoodListView vipGoodListView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPay = btnPay;
    this.cbPayTypeZfb = cbPayTypeZfb;
    this.cdlMiddle = cdlMiddle;
    this.flTop = flTop;
    this.ivUserIcon = ivUserIcon;
    this.layer1 = layer1;
    this.nestedScrollView = nestedScrollView;
    this.tvTopMainTitle = tvTopMainTitle;
    this.tvTopSecondTitle = tvTopSecondTitle;
    this.tvTopThirdTitle = tvTopThirdTitle;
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
  public static FragmentDialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the returned view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is wanted, so the parent is still used to
    // build the root's layout params while adding the view is done separately below.
    View root = inflater.inflate(R.layout.fragment_dialog_payment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws; the one-argument
      // inflate passes null and false, so it never reaches this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPaymentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return, so control falls
    // through to the throw with id still set to the lookup that failed.
    missingId: {
      // Lookups run in this order and stop at the first absence; for example, if btn_back and
      // btn_pay are found but cb_pay_type_zfb is not, the break leaves id at R.id.cb_pay_type_zfb
      // and the error names that id. findChildViewById searches below rootView, not rootView
      // itself.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cb_pay_type_zfb;
      CheckBox cbPayTypeZfb = ViewBindings.findChildViewById(rootView, id);
      if (cbPayTypeZfb == null) {
        break missingId;
      }

      id = R.id.cdl_middle;
      CoordinatorLayout cdlMiddle = ViewBindings.findChildViewById(rootView, id);
      if (cdlMiddle == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageFilterView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.layer1;
      Layer layer1 = ViewBindings.findChildViewById(rootView, id);
      if (layer1 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_top_main_title;
      TextView tvTopMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_second_title;
      TextView tvTopSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_third_title;
      Placeholder tvTopThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopThirdTitle == null) {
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

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException, even after every child was found.
      return new FragmentDialogPaymentBinding((ConstraintLayout) rootView, btnBack, btnPay,
          cbPayTypeZfb, cdlMiddle, flTop, ivUserIcon, layer1, nestedScrollView, tvTopMainTitle,
          tvTopSecondTitle, tvTopThirdTitle, tvVipSelectDesc, vipGoodHsv, vipGoodListView);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that want to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
