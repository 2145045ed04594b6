/*
 * Declares the app's components as abstract classes and lists the interfaces each one must
 * satisfy. The builder entry points that each class implements show which components it can
 * create. SingletonC creates ActivityRetainedC and ServiceC, ActivityRetainedC creates ActivityC,
 * ActivityC creates FragmentC and ViewC, and FragmentC creates ViewWithFragmentC. Component
 * managers reach these features by casting the component object to the interface they need, as
 * Hilt_MyApp does with MyApp_GeneratedInjector. Removing an interface from a class therefore makes
 * that cast fail at run time.
 */
package cn.talnolor.imagecat;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component hierarchy of the app. Each nested class names the entry points its component
 * serves; the committed DaggerMyApp_HiltComponents_SingletonC implements them.
 */
public final class MyApp_HiltComponents {
  /**
   * The private constructor keeps this class as a holder for the nested components only, so it
   * cannot be instantiated from outside.
   */
  private MyApp_HiltComponents() {
  }

  /**
   * Root component. Implementing MyApp_GeneratedInjector is what lets Hilt_MyApp cast it and call
   * injectMyApp. Its two builder entry points let the retained-activity and service managers
   * obtain builders for their components from it.
   */
  public abstract static class SingletonC implements MyApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * The ActivityComponent builder entry point makes this the parent of ActivityC. The lifecycle
   * entry point exposes the retained lifecycle to ActivityRetainedComponentManager.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Narrows the library builder type to this component. Each nested Builder below follows the
     * same pattern for its own component.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * No service injector is listed, so no service receives member injection through this component.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder for ServiceC, reached through the singleton's service builder entry point.
     */
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Lists one injector each for LoginActivity, MainActivity and StartActivity, so an activity
   * added to injection needs its injector here. The view-model entry points supply default
   * factories to these activities. The fragment and view builder entry points make this the parent
   * of FragmentC and ViewC.
   */
  public abstract static class ActivityC implements cn.talnolor.imagecat.view.activity.LoginActivity_GeneratedInjector,
      cn.talnolor.imagecat.view.activity.MainActivity_GeneratedInjector,
      cn.talnolor.imagecat.view.activity.StartActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder for ActivityC, reached through ActivityRetainedC's activity builder entry point.
     */
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Exposes the view-model factories through ViewModelFactoriesEntryPoint, which
   * HiltViewModelFactory reads when it creates a view model.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Builder for ViewModelC.
     */
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Views attached directly to an activity, built through ActivityC's entry point. No injector is
   * listed here, so no such view is injected.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder for ViewC.
     */
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds one injector per injectable fragment, including the dialog fragments under
   * view.fragment.dialog. A fragment without its entry here has no injector in this component. The
   * builder entry point makes this the parent of ViewWithFragmentC.
   */
  public abstract static class FragmentC implements cn.talnolor.imagecat.view.fragment.AiFragment_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.MainFragment_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.MyFragment_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.ToolFragment_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.dialog.CartoonTransformFragment_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.dialog.CutHairFragment_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.dialog.CutImageForSegFragment_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.dialog.FeedBackFragment_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.dialog.FragmentAppUpgrade_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.dialog.GenderTransformFragment_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.dialog.ImageCompressFragment_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.dialog.ImageEnhanceTransformFragment_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.dialog.PayCenterFragment_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.dialog.StartMemberFragment_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.dialog.UserDetailFragment_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.dialog.UserLogoffFragment_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.dialog.UserMsgListFragment_GeneratedInjector,
      cn.talnolor.imagecat.view.fragment.dialog.YoungOldTransformFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for FragmentC, reached through ActivityC's fragment builder entry point.
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Views created inside a fragment, built through FragmentC's entry point.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Builder for ViewWithFragmentC.
     */
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
