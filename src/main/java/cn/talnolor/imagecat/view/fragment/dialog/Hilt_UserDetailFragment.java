/*
 * Adds Hilt injection to UserDetailFragment, which extends BaseFullScreenDialogFragment with
 * FragmentUserDetailBinding. Both attach overloads attach the superclass, build a context wrapper
 * bound to this fragment, and then inject fields once. The fragment component used for injection
 * comes from a FragmentComponentManager that is created lazily in componentManager. The context,
 * inflater and default view-model factory returned by this class all go through Hilt.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import cn.talnolor.imagecat.databinding.FragmentUserDetailBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of UserDetailFragment: gives it a context from its fragment component and injects it on attach.
 */
public abstract class Hilt_UserDetailFragment extends BaseFullScreenDialogFragment<FragmentUserDetailBinding> implements GeneratedComponentManagerHolder {
  /**
   * Built the first time it is needed and reused, including across detach and reattach.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked first check sees only a complete FragmentComponentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice when both attach overloads run.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Injection at attach precedes onCreate, so injected fields can be used from then on.
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no host context and no cached wrapper, as before the first
    // attach.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the base inflater so that views inflated here carry a context linked to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking ensures one manager per fragment instance.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((UserDetailFragment_GeneratedInjector) this.generatedComponent()).injectUserDetailFragment(UnsafeCasts.<UserDetailFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is layered over the superclass factory, which serves as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
