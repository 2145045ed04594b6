/*
 * Creates AppUpdateRepository objects, taking the RemoteService from the stored provider. get
 * resolves the service at call time and passes it to newInstance, which runs the constructor.
 * create stores the provider and nothing more.
 */
package cn.talnolor.imagecat.repo;

import cn.talnolor.imagecat.api.RemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateRepository_Factory implements Factory<AppUpdateRepository> {
  private final Provider<RemoteService> messHttpServiceProvider;

  public AppUpdateRepository_Factory(Provider<RemoteService> messHttpServiceProvider) {
    this.messHttpServiceProvider = messHttpServiceProvider;
  }

  @Override
  public AppUpdateRepository get() {
    // No instance is kept here; each call builds a fresh AppUpdateRepository.
    return newInstance(messHttpServiceProvider.get());
  }

  public static AppUpdateRepository_Factory create(
      Provider<RemoteService> messHttpServiceProvider) {
    return new AppUpdateRepository_Factory(messHttpServiceProvider);
  }

  public static AppUpdateRepository newInstance(RemoteService messHttpService) {
    return new AppUpdateRepository(messHttpService);
  }
}
