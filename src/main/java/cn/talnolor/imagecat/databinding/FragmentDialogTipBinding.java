/*
 * Binds the fragment_dialog_tip layout, rooted at a ConstraintLayout, to its two buttons and one
 * TextView. inflate inflates the layout, optionally adds it to a parent, and calls bind. bind
 * checks the three ids in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

public final class FragmentDialogTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The name follows the btn_nagative id; the id in the layout and the R.id reference in bind have
   * to match for the lookup to succeed.
   */
  @NonNull
  public final Button btnNagative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextView tvTip;

  private FragmentDialogTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNagative, @NonNull Button btnPositive, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnNagative = btnNagative;
    this.btnPositive = btnPositive;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with the parent only supplying layout params; attaching, which needs a
    // non-null parent, happens next if requested.
    View root = inflater.inflate(R.layout.fragment_dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTipBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A missing id breaks out of this block with id still set, skipping the return; for example,
    // if btn_positive is absent, the message names btn_positive and tv_tip is never searched.
    missingId: {
      id = R.id.btn_nagative;
      Button btnNagative = ViewBindings.findChildViewById(rootView, id);
      if (btnNagative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentDialogTipBinding((ConstraintLayout) rootView, btnNagative, btnPositive,
          tvTip);
    }
    // Converts the failing id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
