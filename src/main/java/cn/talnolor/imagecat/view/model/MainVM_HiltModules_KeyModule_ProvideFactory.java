/*
 * Hands Dagger the string MainVM_HiltModules.KeyModule.provide() returns; get() and provide() both
 * pass it through checkNotNullFromProvides, which throws on null.
 */
package cn.talnolor.imagecat.view.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainVM_HiltModules.KeyModule.provide());
  }

  /**
   * One instance for all callers, built on first create() under JVM class-init locking.
   */
  private static final class InstanceHolder {
    private static final MainVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainVM_HiltModules_KeyModule_ProvideFactory();
  }
}
