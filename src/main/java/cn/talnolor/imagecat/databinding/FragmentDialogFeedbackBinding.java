/*
 * Binds the feedback dialog's views to typed fields so callers do not look them up by ID
 * themselves. inflate expands R.layout.fragment_dialog_feedback and passes its root to bind. bind
 * then finds the submit button, the two text inputs, the included toolbar and three text views.
 * Both routes end in the private constructor, so any instance a caller receives has every field
 * set. After construction the object changes nothing; it only hands out the views it found.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

/**
 * 意见反馈
 */
public final class FragmentDialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etQues;

  /**
   * Holds the included toolbar as a LayoutToolbarBinding rather than a bare View, so its inner
   * views are reached through that binding.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TextView titleContact;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvQuesTitle;

  private FragmentDialogFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etContact, @NonNull EditText etQues,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull TextView titleContact,
      @NonNull TextView tvCount, @NonNull TextView tvQuesTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContact = etContact;
    this.etQues = etQues;
    this.layoutToolbar = layoutToolbar;
    this.titleContact = titleContact;
    this.tvCount = tvCount;
    this.tvQuesTitle = tvQuesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout parameters,
    // and inflate returns the layout's own root rather than the parent. That root is what bind
    // needs; adding it to the parent is done by hand below.
    View root = inflater.inflate(R.layout.fragment_dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that is absent. For example, if btn_submit is found but et_contact is not, the error names
    // et_contact and the later IDs are never searched.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_ques;
      EditText etQues = ViewBindings.findChildViewById(rootView, id);
      if (etQues == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar View is wrapped in its own binding here, before the remaining IDs are looked
      // up.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.title_contact;
      TextView titleContact = ViewBindings.findChildViewById(rootView, id);
      if (titleContact == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_ques_title;
      TextView tvQuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentDialogFeedbackBinding((ConstraintLayout) rootView, btnSubmit, etContact,
          etQues, binding_layoutToolbar, titleContact, tvCount, tvQuesTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
