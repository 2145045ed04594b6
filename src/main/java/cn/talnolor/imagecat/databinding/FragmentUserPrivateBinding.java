/*
 * Binds the views of the user privacy prompt layout, whose root is a CardView. inflate creates the
 * tree and hands it to bind, which finds two buttons and three text views by id and stores them in
 * final fields. Lookups run in field order, so when several views are missing only the first one
 * checked, btn_agree before btn_not_agree and so on, is named in the exception. getRoot returns
 * the same CardView on every call.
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

public final class FragmentUserPrivateBinding implements ViewBinding {

  private final CardView rootView;

  /**
   * 按钮，同意
   */
  public final Button btnAgree;

  /**
   * 按钮，不同意
   */
  public final Button btnNotAgree;

  /**
   * 标题
   */
  public final TextView tvHead;

  /**
   * 内容 TEXT
   */
  public final TextView tvInfo;

  /**
   * 提示语
   */
  public final TextView tvUserAction;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private FragmentUserPrivateBinding(CardView rootView, Button btnAgree, Button btnNotAgree,
      TextView tvHead, TextView tvInfo, TextView tvUserAction) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnNotAgree = btnNotAgree;
    this.tvHead = tvHead;
    this.tvInfo = tvInfo;
    this.tvUserAction = tvUserAction;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout attributes get no
    // parent to build layout parameters from, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind
    // needs for its cast to CardView.
    View root = inflater.inflate(R.layout.fragment_user_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPrivateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_not_agree;
      Button btnNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnNotAgree == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_action;
      TextView tvUserAction = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAction == null) {
        break missingId;
      }

      // The cast happens last, so a root that is not a CardView is reported only after every child
      // lookup passes.
      return new FragmentUserPrivateBinding((CardView) rootView, btnAgree, btnNotAgree, tvHead,
          tvInfo, tvUserAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, "Missing required view with ID: cn.talnolor.imagecat:id/btn_agree", since
    // getResourceName gives package:type/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
