/*
 * Builds AppStatRepo instances from a RemoteService provider. get resolves the service and passes
 * it to newInstance, which calls the constructor directly. create only wraps the provider.
 */
package cn.talnolor.imagecat.repo;

import cn.talnolor.imagecat.api.RemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStatRepo_Factory implements Factory<AppStatRepo> {
  private final Provider<RemoteService> messHttpServiceProvider;

  public AppStatRepo_Factory(Provider<RemoteService> messHttpServiceProvider) {
    this.messHttpServiceProvider = messHttpServiceProvider;
  }

  @Override
  public AppStatRepo get() {
    // The provider is queried on each call, so every get yields a new AppStatRepo.
    return newInstance(messHttpServiceProvider.get());
  }

  public static AppStatRepo_Factory create(Provider<RemoteService> messHttpServiceProvider) {
    return new AppStatRepo_Factory(messHttpServiceProvider);
  }

  public static AppStatRepo newInstance(RemoteService messHttpService) {
    return new AppStatRepo(messHttpService);
  }
}
