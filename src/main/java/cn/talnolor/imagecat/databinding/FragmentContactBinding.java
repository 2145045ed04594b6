/*
 * Inflates fragment_contact, a CardView holding two buttons and a tip text, and binds those three
 * views. bind looks them up one after another and stops at the first one missing. The constructor
 * is private, so every instance comes from bind with all fields non-null.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

/**
 * Holds the views of fragment_contact.
 */
public final class FragmentContactBinding implements ViewBinding {

  private final CardView rootView;

  public final Button btnCopyCode;

  /**
   * Bound from id btn_nagative; the field name follows that id as written.
   */
  public final Button btnNagative;

  public final TextView tvTip;

  private FragmentContactBinding(CardView rootView, Button btnCopyCode, Button btnNagative, TextView tvTip) {
    this.rootView = rootView;
    this.btnCopyCode = btnCopyCode;
    this.btnNagative = btnNagative;
    this.tvTip = tvTip;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each one overwrites id before searching. A break
    // therefore leaves id at the first missing view. For example, if btn_copy_code is found but
    // btn_nagative is not, id holds R.id.btn_nagative and tv_tip is never searched.
    missingId: {
      id = R.id.btn_copy_code;
      Button btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.btn_nagative;
      Button btnNagative = ViewBindings.findChildViewById(rootView, id);
      if (btnNagative == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a CardView throws
      // ClassCastException instead.
      return new FragmentContactBinding((CardView) rootView, btnCopyCode, btnNagative, tvTip);
    }
    // Shared by every failed lookup. The name comes from whichever id was set last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
