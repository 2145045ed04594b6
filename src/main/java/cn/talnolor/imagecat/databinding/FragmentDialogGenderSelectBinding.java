/*
 * Binds the gender selection dialog's two image buttons and tip text view to typed fields. inflate
 * expands R.layout.fragment_dialog_gender_select and passes the root to bind. bind finds each view
 * by ID and builds the instance through the private constructor. If a view is absent it throws.
 * There is no included layout here, so every field is a plain view.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

/**
 * 性别选择
 */
public final class FragmentDialogGenderSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFemale;

  @NonNull
  public final ImageButton btnMale;

  @NonNull
  public final TextView tvTip;

  private FragmentDialogGenderSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnFemale, @NonNull ImageButton btnMale, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters, because attachToRoot is false; the root is
    // returned for bind and added to the parent by hand if asked.
    View root = inflater.inflate(R.layout.fragment_dialog_gender_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogGenderSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Searches btn_female, then btn_male, then tv_tip. If btn_male is absent, id holds btn_male at
    // the break, and tv_tip is never searched.
    missingId: {
      id = R.id.btn_female;
      ImageButton btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btn_male;
      ImageButton btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentDialogGenderSelectBinding((ConstraintLayout) rootView, btnFemale, btnMale,
          tvTip);
    }
    // Builds the NullPointerException message from the full resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
