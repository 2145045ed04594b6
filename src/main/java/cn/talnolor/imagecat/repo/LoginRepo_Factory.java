/*
 * Creates LoginRepo objects, each taking the RemoteService resolved from the stored provider when
 * get runs. newInstance is the direct constructor call.
 */
package cn.talnolor.imagecat.repo;

import cn.talnolor.imagecat.api.RemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepo_Factory implements Factory<LoginRepo> {
  private final Provider<RemoteService> httpServiceProvider;

  public LoginRepo_Factory(Provider<RemoteService> httpServiceProvider) {
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public LoginRepo get() {
    // Every call produces a separate LoginRepo; no instance is cached here.
    return newInstance(httpServiceProvider.get());
  }

  public static LoginRepo_Factory create(Provider<RemoteService> httpServiceProvider) {
    return new LoginRepo_Factory(httpServiceProvider);
  }

  public static LoginRepo newInstance(RemoteService httpService) {
    return new LoginRepo(httpService);
  }
}
