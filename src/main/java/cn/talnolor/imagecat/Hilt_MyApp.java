/*
 * Builds the app-wide singleton component through ApplicationComponentManager and uses it to fill
 * MyApp's members. The manager asks its supplier for DaggerMyApp_HiltComponents_SingletonC only
 * when the component is first requested, and onCreate makes that request by casting the component
 * to MyApp_GeneratedInjector.
 */
package cn.talnolor.imagecat;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of MyApp: owns the singleton component and injects MyApp before its onCreate body runs.
 */
public abstract class Hilt_MyApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier passes Hilt_MyApp.this to ApplicationContextModule, so any binding for the
   * application context resolves to this Application instance.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerMyApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MyApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    ((MyApp_GeneratedInjector) generatedComponent()).injectMyApp(UnsafeCasts.<MyApp>unsafeCast(this));
    // super.onCreate runs only after injection has finished, so lifecycle work in the Application
    // base already sees every injected member filled.
    super.onCreate();
  }
}
