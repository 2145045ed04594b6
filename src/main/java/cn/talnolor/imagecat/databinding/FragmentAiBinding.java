/*
 * Inflates fragment_ai and binds its root LinearLayout together with the RecyclerView whose id is
 * recyclerview. Both inflate overloads end in bind, which performs the lookup and throws a
 * NullPointerException naming the id when the view is missing.
 */
package cn.talnolor.imagecat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnolor.imagecat.R;

/**
 * Holds the views of fragment_ai.
 */
public final class FragmentAiBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Not null once the binding exists. The adapter and layout manager are set by whoever holds the
   * binding.
   */
  public final RecyclerView recyclerview;

  private FragmentAiBinding(LinearLayout rootView, RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup either returns from inside this block or breaks out with id set, and the
    // code below reads that id to build the message.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root throws
      // ClassCastException here.
      return new FragmentAiBinding((LinearLayout) rootView, recyclerview);
    }
    // The message names the missing id, for example cn.talnolor.imagecat:id/recyclerview, rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
