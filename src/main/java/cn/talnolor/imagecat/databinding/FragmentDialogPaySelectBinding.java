/*
 * Binds the payment selection dialog's views to typed fields. The views are a close image button,
 * a confirm button, two text views and the app's PayListView. inflate expands
 * R.layout.fragment_dialog_pay_select and passes the root to bind. bind finds each view by ID in a
 * set order and builds the instance through the private constructor. If a view is absent it throws
 * with that view's resource name. There is no included layout, so every field is a plain view.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;
import cn.talnolor.imagecat.view.layout.PayListView;

public final class FragmentDialogPaySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnPayOk;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTip;

  /**
   * The app's PayListView, found under the ID viewPayList rather than an underscored ID like the
   * other views.
   */
  @NonNull
  public final PayListView viewPayList;

  private FragmentDialogPaySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnPayOk, @NonNull TextView tvMoney,
      @NonNull TextView tvTip, @NonNull PayListView viewPayList) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPayOk = btnPayOk;
    this.tvMoney = tvMoney;
    this.tvTip = tvTip;
    this.viewPayList = viewPayList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false: the parent only supplies layout parameters, and the layout root
    // returns for bind before being added by hand if requested.
    View root = inflater.inflate(R.layout.fragment_dialog_pay_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPaySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so the break leaves it at the first absent view. If btn_close
    // and btn_pay_ok are found but tv_money is not, the error names tv_money, and tv_tip and
    // viewPayList are not searched.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_pay_ok;
      Button btnPayOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPayOk == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewPayList;
      PayListView viewPayList = ViewBindings.findChildViewById(rootView, id);
      if (viewPayList == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast; any other type throws
      // ClassCastException.
      return new FragmentDialogPaySelectBinding((ConstraintLayout) rootView, btnClose, btnPayOk,
          tvMoney, tvTip, viewPayList);
    }
    // Turns the missing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
