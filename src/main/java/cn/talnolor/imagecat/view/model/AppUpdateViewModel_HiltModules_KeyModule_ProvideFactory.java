/*
 * Supplies the AppUpdateViewModel key string from KeyModule.provide() as a Factory of String.
 * create() hands out one shared instance held in InstanceHolder. provide() runs the value through
 * Dagger's null check for provided values.
 */
package cn.talnolor.imagecat.view.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppUpdateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
