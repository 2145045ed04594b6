/*
 * Builds and holds the app's Dagger/Hilt object graph. One RemoteService is shared by nine
 * repositories and by the AppStatManger, and nested components exist for retained-activity,
 * activity, fragment, view, service and view-model scopes. Each scoped object is created lazily on
 * first request by double-checked locking over a MemoizedSentinel placeholder, then reused for the
 * life of this component. Child components keep references to their parents and reach shared
 * objects through singletonC, so they are built top-down: Builder.build, then
 * retainedComponentBuilder, then activityComponentBuilder, then fragment or view builders. View
 * models are built fresh by a SwitchingProvider chosen by an integer id, while the repositories
 * they receive are the shared instances.
 */
package cn.talnolor.imagecat;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import cn.talnolor.imagecat.api.RemoteService;
import cn.talnolor.imagecat.di.NetworkModule;
import cn.talnolor.imagecat.di.NetworkModule_ProvideRemoteServiceFactory;
import cn.talnolor.imagecat.di.NetworkModule_ProviderAppStatMangerFactory;
import cn.talnolor.imagecat.ext.AppStatManger;
import cn.talnolor.imagecat.repo.AppStatRepo;
import cn.talnolor.imagecat.repo.AppUpdateRepository;
import cn.talnolor.imagecat.repo.CutImageSegRepo;
import cn.talnolor.imagecat.repo.FeedBackRepo;
import cn.talnolor.imagecat.repo.ImageTransRepo;
import cn.talnolor.imagecat.repo.LoginRepo;
import cn.talnolor.imagecat.repo.PayCenRepo;
import cn.talnolor.imagecat.repo.TemplateRepo;
import cn.talnolor.imagecat.repo.UserMsgListRepo;
import cn.talnolor.imagecat.view.activity.LoginActivity;
import cn.talnolor.imagecat.view.activity.MainActivity;
import cn.talnolor.imagecat.view.activity.MainActivity_MembersInjector;
import cn.talnolor.imagecat.view.activity.StartActivity;
import cn.talnolor.imagecat.view.activity.StartActivity_MembersInjector;
import cn.talnolor.imagecat.view.fragment.AiFragment;
import cn.talnolor.imagecat.view.fragment.AiFragment_MembersInjector;
import cn.talnolor.imagecat.view.fragment.MainFragment;
import cn.talnolor.imagecat.view.fragment.MainFragment_MembersInjector;
import cn.talnolor.imagecat.view.fragment.MyFragment;
import cn.talnolor.imagecat.view.fragment.MyFragment_MembersInjector;
import cn.talnolor.imagecat.view.fragment.ToolFragment;
import cn.talnolor.imagecat.view.fragment.ToolFragment_MembersInjector;
import cn.talnolor.imagecat.view.fragment.dialog.CartoonTransformFragment;
import cn.talnolor.imagecat.view.fragment.dialog.CutHairFragment;
import cn.talnolor.imagecat.view.fragment.dialog.CutImageForSegFragment;
import cn.talnolor.imagecat.view.fragment.dialog.FeedBackFragment;
import cn.talnolor.imagecat.view.fragment.dialog.FragmentAppUpgrade;
import cn.talnolor.imagecat.view.fragment.dialog.GenderTransformFragment;
import cn.talnolor.imagecat.view.fragment.dialog.ImageCompressFragment;
import cn.talnolor.imagecat.view.fragment.dialog.ImageEnhanceTransformFragment;
import cn.talnolor.imagecat.view.fragment.dialog.PayCenterFragment;
import cn.talnolor.imagecat.view.fragment.dialog.PayCenterFragment_MembersInjector;
import cn.talnolor.imagecat.view.fragment.dialog.StartMemberFragment;
import cn.talnolor.imagecat.view.fragment.dialog.StartMemberFragment_MembersInjector;
import cn.talnolor.imagecat.view.fragment.dialog.UserDetailFragment;
import cn.talnolor.imagecat.view.fragment.dialog.UserLogoffFragment;
import cn.talnolor.imagecat.view.fragment.dialog.UserMsgListFragment;
import cn.talnolor.imagecat.view.fragment.dialog.YoungOldTransformFragment;
import cn.talnolor.imagecat.view.model.AppUpdateViewModel;
import cn.talnolor.imagecat.view.model.AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import cn.talnolor.imagecat.view.model.CutHairVM;
import cn.talnolor.imagecat.view.model.CutHairVM_HiltModules_KeyModule_ProvideFactory;
import cn.talnolor.imagecat.view.model.CutImageSegVM;
import cn.talnolor.imagecat.view.model.CutImageSegVM_HiltModules_KeyModule_ProvideFactory;
import cn.talnolor.imagecat.view.model.FeedbackVM;
import cn.talnolor.imagecat.view.model.FeedbackVM_HiltModules_KeyModule_ProvideFactory;
import cn.talnolor.imagecat.view.model.ImageCompressVM;
import cn.talnolor.imagecat.view.model.ImageCompressVM_HiltModules_KeyModule_ProvideFactory;
import cn.talnolor.imagecat.view.model.ImageTransVm;
import cn.talnolor.imagecat.view.model.ImageTransVm_HiltModules_KeyModule_ProvideFactory;
import cn.talnolor.imagecat.view.model.LoginViewModel;
import cn.talnolor.imagecat.view.model.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import cn.talnolor.imagecat.view.model.MainVM;
import cn.talnolor.imagecat.view.model.MainVM_HiltModules_KeyModule_ProvideFactory;
import cn.talnolor.imagecat.view.model.PayCenVm;
import cn.talnolor.imagecat.view.model.PayCenVm_HiltModules_KeyModule_ProvideFactory;
import cn.talnolor.imagecat.view.model.UserMsgListVM;
import cn.talnolor.imagecat.view.model.UserMsgListVM_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root component: it owns every scoped instance below, and every child component ends up reading
 * those instances through a reference to this object.
 */
public final class DaggerMyApp_HiltComponents_SingletonC extends MyApp_HiltComponents.SingletonC {
  /**
   * Kept so the NetworkModule provider methods can be called lazily, long after build() returns;
   * it is non-null because Builder.build substitutes a default.
   */
  private final NetworkModule networkModule;

  /**
   * Source of the application Context and Application passed to NetworkModule providers and to
   * several view models.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Self-reference handed to every child builder, so nested classes can call this component's
   * private factory methods such as appStatManger().
   */
  private final DaggerMyApp_HiltComponents_SingletonC singletonC = this;

  /**
   * Holds a MemoizedSentinel until remoteService() first runs, then the RemoteService itself;
   * volatile so a thread that reads the real object also sees it fully built.
   */
  private volatile Object remoteService = new MemoizedSentinel();

  /**
   * Same lazy-holder rule as remoteService: the sentinel object also serves as this field's lock,
   * so each holder in this group has its own monitor until it is filled.
   */
  private volatile Object appStatRepo = new MemoizedSentinel();

  /**
   * Filled by appStatManger(), which may first fill appStatRepo and remoteService while it holds
   * its own lock.
   */
  private volatile Object appStatManger = new MemoizedSentinel();

  private volatile Object appUpdateRepository = new MemoizedSentinel();

  /**
   * One TemplateRepo instance backs CutHairVM, CutImageSegVM and MainVM alike, so any state it
   * keeps is seen by all three.
   */
  private volatile Object templateRepo = new MemoizedSentinel();

  private volatile Object cutImageSegRepo = new MemoizedSentinel();

  private volatile Object feedBackRepo = new MemoizedSentinel();

  private volatile Object imageTransRepo = new MemoizedSentinel();

  private volatile Object loginRepo = new MemoizedSentinel();

  private volatile Object payCenRepo = new MemoizedSentinel();

  private volatile Object userMsgListRepo = new MemoizedSentinel();

  /**
   * Private so instances come only from Builder.build, which guarantees both modules are non-null.
   */
  private DaggerMyApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      NetworkModule networkModuleParam) {
    this.networkModule = networkModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * MyApp gets no injected members from this component, so this call has no effect.
   */
  @Override
  public void injectMyApp(MyApp myApp) {
  }

  /**
   * Each call yields a new builder, and each build() on it creates a separate
   * ActivityRetainedCImpl with its own lifecycle object.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Fast path: once filled, the field is read once and returned with no locking. On the first call
   * the thread locks the sentinel, re-reads the field to see whether another thread won the race,
   * and only then asks NetworkModule for a RemoteService built with the application Context.
   * DoubleCheck.reentrantCheck stores the result and throws IllegalStateException if the provider
   * call reentered and already stored a different instance. Later calls return that same object.
   */
  private RemoteService remoteService() {
    Object local = remoteService;
    if (local instanceof MemoizedSentinel) {
      // The lock is the sentinel, not this, so building RemoteService does not block threads
      // asking for a different, already-filled holder.
      synchronized (local) {
        local = remoteService;
        if (local instanceof MemoizedSentinel) {
          // A failure thrown here leaves the sentinel in place, so the next call retries the
          // construction.
          local = NetworkModule_ProvideRemoteServiceFactory.provideRemoteService(networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          remoteService = DoubleCheck.reentrantCheck(remoteService, local);
        }
      }
    }
    return (RemoteService) local;
  }

  /**
   * Built once from the shared RemoteService; the first call may construct RemoteService while
   * holding this holder's lock.
   */
  private AppStatRepo appStatRepo() {
    Object local = appStatRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appStatRepo;
        if (local instanceof MemoizedSentinel) {
          local = new AppStatRepo(remoteService());
          appStatRepo = DoubleCheck.reentrantCheck(appStatRepo, local);
        }
      }
    }
    return (AppStatRepo) local;
  }

  /**
   * Resolves a chain of three lazy holders: on the very first call it locks its own sentinel,
   * calls appStatRepo() which locks another sentinel and calls remoteService(), which locks a
   * third. Locks are always taken in that order, manager, repo, service, so these three never wait
   * on each other in a cycle. The resulting single AppStatManger is the one injected into both
   * activities and six fragments below.
   */
  private AppStatManger appStatManger() {
    Object local = appStatManger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appStatManger;
        if (local instanceof MemoizedSentinel) {
          // Receives the application Context and the shared AppStatRepo, so the manager and the
          // repository use the same RemoteService.
          local = NetworkModule_ProviderAppStatMangerFactory.providerAppStatManger(networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appStatRepo());
          appStatManger = DoubleCheck.reentrantCheck(appStatManger, local);
        }
      }
    }
    return (AppStatManger) local;
  }

  /**
   * Same double-checked pattern; its only dependency is RemoteService, used by AppUpdateViewModel.
   */
  private AppUpdateRepository appUpdateRepository() {
    Object local = appUpdateRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appUpdateRepository;
        if (local instanceof MemoizedSentinel) {
          local = new AppUpdateRepository(remoteService());
          appUpdateRepository = DoubleCheck.reentrantCheck(appUpdateRepository, local);
        }
      }
    }
    return (AppUpdateRepository) local;
  }

  /**
   * Shared by three view models; built on first use by whichever of CutHairVM, CutImageSegVM or
   * MainVM is created first.
   */
  private TemplateRepo templateRepo() {
    Object local = templateRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = templateRepo;
        if (local instanceof MemoizedSentinel) {
          local = new TemplateRepo(remoteService());
          templateRepo = DoubleCheck.reentrantCheck(templateRepo, local);
        }
      }
    }
    return (TemplateRepo) local;
  }

  /**
   * Used only by CutImageSegVM, which also takes the TemplateRepo, so building that view model may
   * fill both holders.
   */
  private CutImageSegRepo cutImageSegRepo() {
    Object local = cutImageSegRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = cutImageSegRepo;
        if (local instanceof MemoizedSentinel) {
          local = new CutImageSegRepo(remoteService());
          cutImageSegRepo = DoubleCheck.reentrantCheck(cutImageSegRepo, local);
        }
      }
    }
    return (CutImageSegRepo) local;
  }

  /**
   * Single FeedBackRepo over the shared RemoteService, consumed by FeedbackVM.
   */
  private FeedBackRepo feedBackRepo() {
    Object local = feedBackRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = feedBackRepo;
        if (local instanceof MemoizedSentinel) {
          local = new FeedBackRepo(remoteService());
          feedBackRepo = DoubleCheck.reentrantCheck(feedBackRepo, local);
        }
      }
    }
    return (FeedBackRepo) local;
  }

  /**
   * Single ImageTransRepo over the shared RemoteService, consumed by ImageTransVm.
   */
  private ImageTransRepo imageTransRepo() {
    Object local = imageTransRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = imageTransRepo;
        if (local instanceof MemoizedSentinel) {
          local = new ImageTransRepo(remoteService());
          imageTransRepo = DoubleCheck.reentrantCheck(imageTransRepo, local);
        }
      }
    }
    return (ImageTransRepo) local;
  }

  /**
   * Single LoginRepo over the shared RemoteService, consumed by LoginViewModel.
   */
  private LoginRepo loginRepo() {
    Object local = loginRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = loginRepo;
        if (local instanceof MemoizedSentinel) {
          local = new LoginRepo(remoteService());
          loginRepo = DoubleCheck.reentrantCheck(loginRepo, local);
        }
      }
    }
    return (LoginRepo) local;
  }

  /**
   * Single PayCenRepo over the shared RemoteService, consumed by PayCenVm.
   */
  private PayCenRepo payCenRepo() {
    Object local = payCenRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = payCenRepo;
        if (local instanceof MemoizedSentinel) {
          local = new PayCenRepo(remoteService());
          payCenRepo = DoubleCheck.reentrantCheck(payCenRepo, local);
        }
      }
    }
    return (PayCenRepo) local;
  }

  /**
   * Single UserMsgListRepo over the shared RemoteService, consumed by UserMsgListVM.
   */
  private UserMsgListRepo userMsgListRepo() {
    Object local = userMsgListRepo;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userMsgListRepo;
        if (local instanceof MemoizedSentinel) {
          local = new UserMsgListRepo(remoteService());
          userMsgListRepo = DoubleCheck.reentrantCheck(userMsgListRepo, local);
        }
      }
    }
    return (UserMsgListRepo) local;
  }

  /**
   * Collects the two modules; both setters reject null right away, so a missing module shows up at
   * build() and not later inside a provider.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Optional: when never called, build() creates a default NetworkModule.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Required: build() fails without it because the Context and Application come from this
     * module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Checks the required module first: with no applicationContextModule, checkBuilderRequirement
     * throws IllegalStateException naming ApplicationContextModule. For example,
     * builder().applicationContextModule(m).build() passes the check, finds networkModule null,
     * creates new NetworkModule(), and returns a component whose lazy holders are all still
     * sentinels.
     */
    public MyApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerMyApp_HiltComponents_SingletonC(applicationContextModule, networkModule);
    }
  }

  /**
   * Needs no input of its own; it only carries the root reference into the new retained component.
   */
  private static final class ActivityRetainedCBuilder implements MyApp_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerMyApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public MyApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  private static final class ServiceCBuilder implements MyApp_HiltComponents.ServiceC.Builder {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerMyApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    /**
     * Rejects null at once; build() then checks that this was called.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException if service(...) was not called first, before any component is
     * created.
     */
    @Override
    public MyApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Service scope adds no bindings here; the component holds only the root reference.
   */
  private static final class ServiceCImpl extends MyApp_HiltComponents.ServiceC {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerMyApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  /**
   * Scope for objects that outlive a single activity instance; it is the parent of activity and
   * view-model components, and its only scoped object is the lifecycle.
   */
  private static final class ActivityRetainedCImpl extends MyApp_HiltComponents.ActivityRetainedC {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Lazy holder like those in the root, but per retained component, so each
     * ActivityRetainedCImpl owns its own lifecycle instance.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl(DaggerMyApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;


    }

    /**
     * Passes both this component and the root, so activity components can reach retained-scope and
     * app-scope objects.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Casts the Object returned by lifecycle(); the holder is typed Object because it starts out
     * holding the sentinel.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Double-checked creation as in the root's factories: lock on the sentinel, re-check, create a
     * new lifecycle through its factory, store it via reentrantCheck. Every call on the same
     * component returns that one instance.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return local;
    }

    /**
     * Builder for ActivityCImpl; the activity is required and checked in build().
     */
    private static final class ActivityCBuilder implements MyApp_HiltComponents.ActivityC.Builder {
      private final DaggerMyApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private Activity activity;

      private ActivityCBuilder(DaggerMyApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      /**
       * Throws IllegalStateException when activity(...) was never called.
       */
      @Override
      public MyApp_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
      }
    }

    /**
     * Built once per view-model request carrying a SavedStateHandle; it holds one lazily created
     * Provider per view model. None of the view models below takes the handle.
     */
    private static final class ViewModelCImpl extends MyApp_HiltComponents.ViewModelC {
      private final DaggerMyApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl = this;

      /**
       * Each of these provider fields is filled on first use without a lock; if two threads race,
       * both get equivalent providers, because a SwitchingProvider holds only three references and
       * its id.
       */
      private volatile Provider<AppUpdateViewModel> appUpdateViewModelProvider;

      private volatile Provider<CutHairVM> cutHairVMProvider;

      private volatile Provider<CutImageSegVM> cutImageSegVMProvider;

      private volatile Provider<FeedbackVM> feedbackVMProvider;

      private volatile Provider<ImageCompressVM> imageCompressVMProvider;

      private volatile Provider<ImageTransVm> imageTransVmProvider;

      private volatile Provider<LoginViewModel> loginViewModelProvider;

      private volatile Provider<MainVM> mainVMProvider;

      private volatile Provider<PayCenVm> payCenVmProvider;

      private volatile Provider<UserMsgListVM> userMsgListVMProvider;

      private ViewModelCImpl(DaggerMyApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;


      }

      /**
       * Rebuilds the map on every call, sized for ten entries, with each key being the view
       * model's fully qualified class name. The raw Provider casts let a Provider of a concrete
       * view model sit in a map of Provider<ViewModel>. Its keys match the ten entries from
       * getViewModelKeys, and a view model is created only when a caller invokes get() on its
       * provider, not while this map is built.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(10).put("cn.talnolor.imagecat.view.model.AppUpdateViewModel", ((Provider) appUpdateViewModelProvider())).put("cn.talnolor.imagecat.view.model.CutHairVM", ((Provider) cutHairVMProvider())).put("cn.talnolor.imagecat.view.model.CutImageSegVM", ((Provider) cutImageSegVMProvider())).put("cn.talnolor.imagecat.view.model.FeedbackVM", ((Provider) feedbackVMProvider())).put("cn.talnolor.imagecat.view.model.ImageCompressVM", ((Provider) imageCompressVMProvider())).put("cn.talnolor.imagecat.view.model.ImageTransVm", ((Provider) imageTransVmProvider())).put("cn.talnolor.imagecat.view.model.LoginViewModel", ((Provider) loginViewModelProvider())).put("cn.talnolor.imagecat.view.model.MainVM", ((Provider) mainVMProvider())).put("cn.talnolor.imagecat.view.model.PayCenVm", ((Provider) payCenVmProvider())).put("cn.talnolor.imagecat.view.model.UserMsgListVM", ((Provider) userMsgListVMProvider())).build();
      }

      /**
       * Creates a new view model on every call; only the AppUpdateRepository and Context it
       * receives are shared.
       */
      private AppUpdateViewModel appUpdateViewModel() {
        return new AppUpdateViewModel(singletonC.appUpdateRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      /**
       * Lazily caches a provider whose id 0 must match case 0 in SwitchingProvider.get;
       * renumbering one side without the other returns the wrong view model.
       */
      private Provider<AppUpdateViewModel> appUpdateViewModelProvider() {
        Provider<AppUpdateViewModel> local = appUpdateViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
          appUpdateViewModelProvider = local;
        }
        return local;
      }

      /**
       * New CutHairVM per call, sharing the single TemplateRepo.
       */
      private CutHairVM cutHairVM() {
        return new CutHairVM(singletonC.templateRepo());
      }

      /**
       * Id 1 pairs with case 1 in SwitchingProvider.get.
       */
      private Provider<CutHairVM> cutHairVMProvider() {
        Provider<CutHairVM> local = cutHairVMProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
          cutHairVMProvider = local;
        }
        return local;
      }

      /**
       * May fill two root holders on first use: cutImageSegRepo and templateRepo.
       */
      private CutImageSegVM cutImageSegVM() {
        return new CutImageSegVM(singletonC.cutImageSegRepo(), singletonC.templateRepo());
      }

      /**
       * Id 2 pairs with case 2 in SwitchingProvider.get.
       */
      private Provider<CutImageSegVM> cutImageSegVMProvider() {
        Provider<CutImageSegVM> local = cutImageSegVMProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
          cutImageSegVMProvider = local;
        }
        return local;
      }

      /**
       * New FeedbackVM per call over the shared FeedBackRepo.
       */
      private FeedbackVM feedbackVM() {
        return new FeedbackVM(singletonC.feedBackRepo());
      }

      /**
       * Id 3 pairs with case 3 in SwitchingProvider.get.
       */
      private Provider<FeedbackVM> feedbackVMProvider() {
        Provider<FeedbackVM> local = feedbackVMProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
          feedbackVMProvider = local;
        }
        return local;
      }

      /**
       * Takes only the application Context, so creating it touches none of the lazy repository
       * holders.
       */
      private ImageCompressVM imageCompressVM() {
        return new ImageCompressVM(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      /**
       * Id 4 pairs with case 4 in SwitchingProvider.get.
       */
      private Provider<ImageCompressVM> imageCompressVMProvider() {
        Provider<ImageCompressVM> local = imageCompressVMProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
          imageCompressVMProvider = local;
        }
        return local;
      }

      /**
       * New ImageTransVm per call over the shared ImageTransRepo.
       */
      private ImageTransVm imageTransVm() {
        return new ImageTransVm(singletonC.imageTransRepo());
      }

      /**
       * Id 5 pairs with case 5 in SwitchingProvider.get.
       */
      private Provider<ImageTransVm> imageTransVmProvider() {
        Provider<ImageTransVm> local = imageTransVmProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
          imageTransVmProvider = local;
        }
        return local;
      }

      /**
       * New LoginViewModel per call over the shared LoginRepo.
       */
      private LoginViewModel loginViewModel() {
        return new LoginViewModel(singletonC.loginRepo());
      }

      /**
       * Id 6 pairs with case 6 in SwitchingProvider.get.
       */
      private Provider<LoginViewModel> loginViewModelProvider() {
        Provider<LoginViewModel> local = loginViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
          loginViewModelProvider = local;
        }
        return local;
      }

      /**
       * New MainVM per call, sharing the same TemplateRepo as CutHairVM and CutImageSegVM.
       */
      private MainVM mainVM() {
        return new MainVM(singletonC.templateRepo());
      }

      /**
       * Id 7 pairs with case 7 in SwitchingProvider.get.
       */
      private Provider<MainVM> mainVMProvider() {
        Provider<MainVM> local = mainVMProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
          mainVMProvider = local;
        }
        return local;
      }

      /**
       * New PayCenVm per call over the shared PayCenRepo.
       */
      private PayCenVm payCenVm() {
        return new PayCenVm(singletonC.payCenRepo());
      }

      /**
       * Id 8 pairs with case 8 in SwitchingProvider.get.
       */
      private Provider<PayCenVm> payCenVmProvider() {
        Provider<PayCenVm> local = payCenVmProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
          payCenVmProvider = local;
        }
        return local;
      }

      /**
       * New UserMsgListVM per call over the shared UserMsgListRepo.
       */
      private UserMsgListVM userMsgListVM() {
        return new UserMsgListVM(singletonC.userMsgListRepo());
      }

      /**
       * Id 9 pairs with case 9 in SwitchingProvider.get.
       */
      private Provider<UserMsgListVM> userMsgListVMProvider() {
        Provider<UserMsgListVM> local = userMsgListVMProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
          userMsgListVMProvider = local;
        }
        return local;
      }

      /**
       * One Provider class serves all ten view models: the id stored at construction picks which
       * factory method of ViewModelCImpl get() calls. Example: the provider made with id 7 runs
       * mainVM(), which calls singletonC.templateRepo() and returns a new MainVM.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerMyApp_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        private final int id;

        SwitchingProvider(DaggerMyApp_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        /**
         * The unchecked cast holds because each id is only ever paired with a provider field of
         * the matching view-model type.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Each call builds a new instance; nothing is cached at this level.
          switch (id) {
            case 0: // cn.talnolor.imagecat.view.model.AppUpdateViewModel 
            return (T) viewModelCImpl.appUpdateViewModel();

            case 1: // cn.talnolor.imagecat.view.model.CutHairVM 
            return (T) viewModelCImpl.cutHairVM();

            case 2: // cn.talnolor.imagecat.view.model.CutImageSegVM 
            return (T) viewModelCImpl.cutImageSegVM();

            case 3: // cn.talnolor.imagecat.view.model.FeedbackVM 
            return (T) viewModelCImpl.feedbackVM();

            case 4: // cn.talnolor.imagecat.view.model.ImageCompressVM 
            return (T) viewModelCImpl.imageCompressVM();

            case 5: // cn.talnolor.imagecat.view.model.ImageTransVm 
            return (T) viewModelCImpl.imageTransVm();

            case 6: // cn.talnolor.imagecat.view.model.LoginViewModel 
            return (T) viewModelCImpl.loginViewModel();

            case 7: // cn.talnolor.imagecat.view.model.MainVM 
            return (T) viewModelCImpl.mainVM();

            case 8: // cn.talnolor.imagecat.view.model.PayCenVm 
            return (T) viewModelCImpl.payCenVm();

            case 9: // cn.talnolor.imagecat.view.model.UserMsgListVM 
            return (T) viewModelCImpl.userMsgListVM();

            // Reached only for an id outside 0 to 9, which none of the provider methods above
            // creates.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Supplies the SavedStateHandle that ViewModelCImpl requires; a new builder is made for each use
   * by ActivityCImpl.
   */
  private static final class ViewModelCBuilder implements MyApp_HiltComponents.ViewModelC.Builder {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerMyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Throws IllegalStateException if savedStateHandle(...) was not called, so each view-model
     * component has a handle.
     */
    @Override
    public MyApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ActivityRetainedCImpl.ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Per-activity component: it field-injects activities and hands out the view-model factory and
   * the fragment and view builders.
   */
  private static final class ActivityCImpl extends MyApp_HiltComponents.ActivityC {
    private final DaggerMyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerMyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * LoginActivity has no injected fields, so this does nothing.
     */
    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    /**
     * Sets MainActivity's AppStatManger field; the first such call in the process may build the
     * manager, its repo and RemoteService.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectStartActivity(StartActivity startActivity) {
      injectStartActivity2(startActivity);
    }

    /**
     * Each call creates a new factory from the Application, the key set and a fresh
     * ViewModelCBuilder tied to this activity's retained component, so view models requested from
     * an activity get repositories from the same root.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Builds a new ten-element set on each call, one key per view model, taken from each view
     * model's key provider; it has to stay in step with the map keys in getHiltViewModelMap.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(10).add(AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CutHairVM_HiltModules_KeyModule_ProvideFactory.provide()).add(CutImageSegVM_HiltModules_KeyModule_ProvideFactory.provide()).add(FeedbackVM_HiltModules_KeyModule_ProvideFactory.provide()).add(ImageCompressVM_HiltModules_KeyModule_ProvideFactory.provide()).add(ImageTransVm_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainVM_HiltModules_KeyModule_ProvideFactory.provide()).add(PayCenVm_HiltModules_KeyModule_ProvideFactory.provide()).add(UserMsgListVM_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Returns a new builder each time; no builder state is shared between calls.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Fragment components get this activity component as parent, so they can reuse its view-model
     * factory.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Assigns the one shared AppStatManger to the activity and returns the same instance.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectAppStatManger(instance, singletonC.appStatManger());
      return instance;
    }

    /**
     * Same as for MainActivity: StartActivity receives the same AppStatManger object.
     */
    private StartActivity injectStartActivity2(StartActivity instance) {
      StartActivity_MembersInjector.injectAppStatManger(instance, singletonC.appStatManger());
      return instance;
    }

    /**
     * Builder for FragmentCI; the fragment is required and checked in build().
     */
    private static final class FragmentCBuilder implements MyApp_HiltComponents.FragmentC.Builder {
      private final DaggerMyApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private Fragment fragment;

      private FragmentCBuilder(DaggerMyApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      /**
       * Throws IllegalStateException when fragment(...) was never called.
       */
      @Override
      public MyApp_HiltComponents.FragmentC build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCI(singletonC, activityRetainedCImpl, activityCImpl, fragment);
      }
    }

    /**
     * Builder for views attached straight to an activity; the view is required.
     */
    private static final class ViewCBuilder implements MyApp_HiltComponents.ViewC.Builder {
      private final DaggerMyApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private View view;

      private ViewCBuilder(DaggerMyApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public ViewCBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      /**
       * Throws IllegalStateException when view(...) was never called.
       */
      @Override
      public MyApp_HiltComponents.ViewC build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewCI(singletonC, activityRetainedCImpl, activityCImpl, view);
      }
    }

    /**
     * View scope adds no bindings here; it only keeps references to its parent components.
     */
    private static final class ViewCI extends MyApp_HiltComponents.ViewC {
      private final DaggerMyApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final ViewCI viewCI = this;

      private ViewCI(DaggerMyApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }
    }

    /**
     * Per-fragment component: six fragment types receive the shared AppStatManger, and the twelve
     * other inject methods do nothing.
     */
    private static final class FragmentCI extends MyApp_HiltComponents.FragmentC {
      private final DaggerMyApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCI fragmentCI = this;

      private FragmentCI(DaggerMyApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          Fragment fragmentParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }

      /**
       * This fragment and the other dialog fragments with empty inject methods have no injected
       * fields in this graph.
       */
      @Override
      public void injectCartoonTransformFragment(CartoonTransformFragment cartoonTransformFragment) {
      }

      @Override
      public void injectCutHairFragment(CutHairFragment cutHairFragment) {
      }

      @Override
      public void injectCutImageForSegFragment(CutImageForSegFragment cutImageForSegFragment) {
      }

      @Override
      public void injectFeedBackFragment(FeedBackFragment feedBackFragment) {
      }

      @Override
      public void injectFragmentAppUpgrade(FragmentAppUpgrade fragmentAppUpgrade) {
      }

      @Override
      public void injectGenderTransformFragment(GenderTransformFragment genderTransformFragment) {
      }

      @Override
      public void injectImageCompressFragment(ImageCompressFragment imageCompressFragment) {
      }

      @Override
      public void injectImageEnhanceTransformFragment(ImageEnhanceTransformFragment imageEnhanceTransformFragment) {
      }

      /**
       * Delegates to the helper that sets PayCenterFragment's AppStatManger.
       */
      @Override
      public void injectPayCenterFragment(PayCenterFragment payCenterFragment) {
        injectPayCenterFragment2(payCenterFragment);
      }

      /**
       * Delegates to the helper that sets StartMemberFragment's AppStatManger.
       */
      @Override
      public void injectStartMemberFragment(StartMemberFragment startMemberFragment) {
        injectStartMemberFragment2(startMemberFragment);
      }

      @Override
      public void injectUserDetailFragment(UserDetailFragment userDetailFragment) {
      }

      @Override
      public void injectUserLogoffFragment(UserLogoffFragment userLogoffFragment) {
      }

      @Override
      public void injectUserMsgListFragment(UserMsgListFragment userMsgListFragment) {
      }

      @Override
      public void injectYoungOldTransformFragment(YoungOldTransformFragment youngOldTransformFragment) {
      }

      /**
       * Delegates to the helper that sets AiFragment's AppStatManger.
       */
      @Override
      public void injectAiFragment(AiFragment aiFragment) {
        injectAiFragment2(aiFragment);
      }

      @Override
      public void injectMainFragment(MainFragment mainFragment) {
        injectMainFragment2(mainFragment);
      }

      @Override
      public void injectMyFragment(MyFragment myFragment) {
        injectMyFragment2(myFragment);
      }

      @Override
      public void injectToolFragment(ToolFragment toolFragment) {
        injectToolFragment2(toolFragment);
      }

      /**
       * Reuses the hosting activity's factory, so a fragment sees the same view-model keys and the
       * same retained component as its activity.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityCImpl.getHiltInternalFactoryFactory();
      }

      /**
       * Passes all four ancestors so a view inside a fragment can reach every scope above it.
       */
      @Override
      public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCI);
      }

      /**
       * Assigns the shared AppStatManger; all six fragment helpers here pass the same root
       * instance.
       */
      private AiFragment injectAiFragment2(AiFragment instance) {
        AiFragment_MembersInjector.injectAppStatManger(instance, singletonC.appStatManger());
        return instance;
      }

      /**
       * MainFragment receives the same AppStatManger as the activities.
       */
      private MainFragment injectMainFragment2(MainFragment instance) {
        MainFragment_MembersInjector.injectAppStatManger(instance, singletonC.appStatManger());
        return instance;
      }

      /**
       * MyFragment receives the same AppStatManger as the activities.
       */
      private MyFragment injectMyFragment2(MyFragment instance) {
        MyFragment_MembersInjector.injectAppStatManger(instance, singletonC.appStatManger());
        return instance;
      }

      /**
       * ToolFragment receives the same AppStatManger as the activities.
       */
      private ToolFragment injectToolFragment2(ToolFragment instance) {
        ToolFragment_MembersInjector.injectAppStatManger(instance, singletonC.appStatManger());
        return instance;
      }

      /**
       * PayCenterFragment receives the same AppStatManger as the activities.
       */
      private PayCenterFragment injectPayCenterFragment2(PayCenterFragment instance) {
        PayCenterFragment_MembersInjector.injectAppStatManger(instance, singletonC.appStatManger());
        return instance;
      }

      /**
       * StartMemberFragment receives the same AppStatManger as the activities.
       */
      private StartMemberFragment injectStartMemberFragment2(StartMemberFragment instance) {
        StartMemberFragment_MembersInjector.injectAppStatManger(instance, singletonC.appStatManger());
        return instance;
      }

      /**
       * Builder for views inside a fragment; like the other builders, it rejects a null view at
       * once and checks that one was set in build().
       */
      private static final class ViewWithFragmentCBuilder implements MyApp_HiltComponents.ViewWithFragmentC.Builder {
        private final DaggerMyApp_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCI fragmentCI;

        private View view;

        private ViewWithFragmentCBuilder(DaggerMyApp_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
            FragmentCI fragmentCI) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
          this.fragmentCI = fragmentCI;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        /**
         * Throws IllegalStateException when view(...) was never called.
         */
        @Override
        public MyApp_HiltComponents.ViewWithFragmentC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewWithFragmentCI(singletonC, activityRetainedCImpl, activityCImpl, fragmentCI, view);
        }
      }

      /**
       * Innermost scope: it adds no bindings and only keeps references to its four ancestor
       * components.
       */
      private static final class ViewWithFragmentCI extends MyApp_HiltComponents.ViewWithFragmentC {
        private final DaggerMyApp_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCI fragmentCI;

        private final ViewWithFragmentCI viewWithFragmentCI = this;

        private ViewWithFragmentCI(DaggerMyApp_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
            FragmentCI fragmentCI, View viewParam) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
          this.fragmentCI = fragmentCI;


        }
      }
    }
  }
}
