/*
 * Inflates activity_main and binds its root LinearLayout together with the TabLayout whose id is
 * bottom_sheet. bind looks that tab layout up among the root's descendants and throws at once if
 * it is absent, so a binding never holds a null view.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Found by id bottom_sheet, not by position in the layout, so moving the TabLayout inside the
   * layout does not break binding.
   */
  public final TabLayout bottomSheet;

  private ActivityMainBinding(LinearLayout rootView, TabLayout bottomSheet) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here because attaching is done by hand below. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id still holding the id that failed, so the
    // code after the block can name it in the error.
    missingId: {
      id = R.id.bottom_sheet;
      TabLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bottomSheet);
    }
    // getResourceName turns the id into its full name, for example
    // cn.talnolor.imagecat:id/bottom_sheet, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
