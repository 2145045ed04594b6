/*
 * Hands Dagger the string PayCenVm_HiltModules.KeyModule.provide() returns, PayCenVm's full class
 * name; get() and provide() both throw through checkNotNullFromProvides on null.
 */
package cn.talnolor.imagecat.view.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayCenVm_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PayCenVm_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PayCenVm_HiltModules.KeyModule.provide());
  }

  /**
   * Single shared instance, built on first create() under JVM class-init locking.
   */
  private static final class InstanceHolder {
    private static final PayCenVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayCenVm_HiltModules_KeyModule_ProvideFactory();
  }
}
