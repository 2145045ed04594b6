/*
 * Binds the fragment_sms_login layout to nine fields: two buttons, two TextInputLayout wrappers
 * with their TextInputEditText fields, a checkbox, a text view, and an included toolbar exposed as
 * a nested LayoutToolbarBinding. inflate creates the tree and passes its root to bind. bind
 * resolves the references in the order the fields are declared and throws, naming the first id it
 * cannot find. Each wrapper and its edit text are resolved from rootView by separate ids, not
 * through one another.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSmsLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckCode;

  @NonNull
  public final Button btnSmsLogin;

  @NonNull
  public final TextInputLayout inputCheckCode;

  @NonNull
  public final TextInputLayout inputLoginPhone;

  /**
   * Holds a LayoutToolbarBinding built from the view found under R.id.toolbar, not that view
   * itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Typed as CheckBox, so callers get its checked state through this field.
   */
  @NonNull
  public final CheckBox tvRegisterPolicy;

  @NonNull
  public final TextView tvUserPrivacyAgreement;

  @NonNull
  public final TextInputEditText valueCheckCode;

  @NonNull
  public final TextInputEditText valueLoginPhone;

  private FragmentSmsLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCheckCode,
      @NonNull Button btnSmsLogin, @NonNull TextInputLayout inputCheckCode,
      @NonNull TextInputLayout inputLoginPhone, @NonNull LayoutToolbarBinding toolbar,
      @NonNull CheckBox tvRegisterPolicy, @NonNull TextView tvUserPrivacyAgreement,
      @NonNull TextInputEditText valueCheckCode, @NonNull TextInputEditText valueLoginPhone) {
    this.rootView = rootView;
    this.btnCheckCode = btnCheckCode;
    this.btnSmsLogin = btnSmsLogin;
    this.inputCheckCode = inputCheckCode;
    this.inputLoginPhone = inputLoginPhone;
    this.toolbar = toolbar;
    this.tvRegisterPolicy = tvRegisterPolicy;
    this.tvUserPrivacyAgreement = tvUserPrivacyAgreement;
    this.valueCheckCode = valueCheckCode;
    this.valueLoginPhone = valueLoginPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout parameters without attaching it. The addView below does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each miss breaks out of this block with id naming the view being sought, which the code
    // after the block turns into the exception message.
    missingId: {
      id = R.id.btn_check_code;
      Button btnCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckCode == null) {
        break missingId;
      }

      id = R.id.btn_sms_login;
      Button btnSmsLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsLogin == null) {
        break missingId;
      }

      id = R.id.input_check_code;
      TextInputLayout inputCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCheckCode == null) {
        break missingId;
      }

      id = R.id.input_login_phone;
      TextInputLayout inputLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputLoginPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the included layout's root is needed here; the next
      // step wraps it with LayoutToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the toolbar's own bind propagates
      // and the later ids are never tried.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvRegisterPolicy;
      CheckBox tvRegisterPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPolicy == null) {
        break missingId;
      }

      id = R.id.tvUserPrivacyAgreement;
      TextView tvUserPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.value_check_code;
      TextInputEditText valueCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (valueCheckCode == null) {
        break missingId;
      }

      id = R.id.value_login_phone;
      TextInputEditText valueLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (valueLoginPhone == null) {
        break missingId;
      }

      // Built only after all nine references resolved; the ConstraintLayout cast throws if the
      // root element is another type.
      return new FragmentSmsLoginBinding((ConstraintLayout) rootView, btnCheckCode, btnSmsLogin,
          inputCheckCode, inputLoginPhone, binding_toolbar, tvRegisterPolicy, tvUserPrivacyAgreement,
          valueCheckCode, valueLoginPhone);
    }
    // Reached only on a break. The message names the missing id, for example
    // cn.talnolor.imagecat:id/btn_sms_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
