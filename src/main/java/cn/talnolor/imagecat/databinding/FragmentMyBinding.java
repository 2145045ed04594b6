/*
 * Binds the fragment_my layout, a ConstraintLayout, to fourteen typed fields: a Button, an
 * ImageButton, an ImageFilterButton, a Layer and ten TextViews. inflate creates the tree and
 * passes its root to bind, which is the one place that resolves them. bind tries each id in the
 * order the fields are declared and stops at the first that is not found. It then throws with that
 * id's resource name, so the constructor only ever receives a full set of non-null views.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyVip;

  @NonNull
  public final ImageButton ivSetting;

  @NonNull
  public final ImageFilterButton ivUserIcon;

  /**
   * A Layer is a ConstraintLayout helper but is found by id like any other view, so it must be
   * present in the layout for bind to succeed.
   */
  @NonNull
  public final Layer layerVip;

  @NonNull
  public final TextView tvFunCheckVersion;

  @NonNull
  public final TextView tvFunContact;

  @NonNull
  public final TextView tvFunPrivancy;

  @NonNull
  public final TextView tvFunSuggestion;

  @NonNull
  public final TextView tvFunUserAgreement;

  @NonNull
  public final TextView tvFunUserMsg;

  @NonNull
  public final TextView tvFunVersion;

  @NonNull
  public final TextView tvLoginStatus;

  @NonNull
  public final TextView tvVipMainTitle;

  @NonNull
  public final TextView tvVipSecondTitle;

  /**
   * Arguments arrive in the same order bind resolves them; each one is non-null because bind
   * reaches this only after all fourteen lookups succeed.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuyVip,
      @NonNull ImageButton ivSetting, @NonNull ImageFilterButton ivUserIcon,
      @NonNull Layer layerVip, @NonNull TextView tvFunCheckVersion,
      @NonNull TextView tvFunContact, @NonNull TextView tvFunPrivancy,
      @NonNull TextView tvFunSuggestion, @NonNull TextView tvFunUserAgreement,
      @NonNull TextView tvFunUserMsg, @NonNull TextView tvFunVersion,
      @NonNull TextView tvLoginStatus, @NonNull TextView tvVipMainTitle,
      @NonNull TextView tvVipSecondTitle) {
    this.rootView = rootView;
    this.btnBuyVip = btnBuyVip;
    this.ivSetting = ivSetting;
    this.ivUserIcon = ivUserIcon;
    this.layerVip = layerVip;
    this.tvFunCheckVersion = tvFunCheckVersion;
    this.tvFunContact = tvFunContact;
    this.tvFunPrivancy = tvFunPrivancy;
    this.tvFunSuggestion = tvFunSuggestion;
    this.tvFunUserAgreement = tvFunUserAgreement;
    this.tvFunUserMsg = tvFunUserMsg;
    this.tvFunVersion = tvFunVersion;
    this.tvLoginStatus = tvLoginStatus;
    this.tvVipMainTitle = tvVipMainTitle;
    this.tvVipSecondTitle = tvVipSecondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no parent layout parameters and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done by addView, so the same path
    // serves both flag values, and true with a null parent throws before bind runs.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a forward jump: each failed lookup breaks out with id still set
    // to the view being sought, which skips the constructor call.
    missingId: {
      id = R.id.btn_buy_vip;
      Button btnBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyVip == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageButton ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      // The generic lookup result is cast to ImageFilterButton on assignment, so a view of another
      // class under iv_user_icon throws ClassCastException rather than breaking out.
      ImageFilterButton ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.layer_vip;
      Layer layerVip = ViewBindings.findChildViewById(rootView, id);
      if (layerVip == null) {
        break missingId;
      }

      id = R.id.tv_fun_checkVersion;
      TextView tvFunCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFunCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_fun_contact;
      TextView tvFunContact = ViewBindings.findChildViewById(rootView, id);
      if (tvFunContact == null) {
        break missingId;
      }

      id = R.id.tv_fun_privancy;
      TextView tvFunPrivancy = ViewBindings.findChildViewById(rootView, id);
      if (tvFunPrivancy == null) {
        break missingId;
      }

      id = R.id.tv_fun_suggestion;
      TextView tvFunSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvFunSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_fun_user_agreement;
      TextView tvFunUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvFunUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_fun_user_msg;
      TextView tvFunUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFunUserMsg == null) {
        break missingId;
      }

      id = R.id.tv_fun_version;
      TextView tvFunVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFunVersion == null) {
        break missingId;
      }

      id = R.id.tv_login_status;
      TextView tvLoginStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatus == null) {
        break missingId;
      }

      id = R.id.tv_vip_main_title;
      TextView tvVipMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_second_title;
      TextView tvVipSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSecondTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentMyBinding((ConstraintLayout) rootView, btnBuyVip, ivSetting, ivUserIcon,
          layerVip, tvFunCheckVersion, tvFunContact, tvFunPrivancy, tvFunSuggestion,
          tvFunUserAgreement, tvFunUserMsg, tvFunVersion, tvLoginStatus, tvVipMainTitle,
          tvVipSecondTitle);
    }
    // Reached only on a break. getResourceName turns the stored id into text such as
    // cn.talnolor.imagecat:id/tv_fun_version for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
