/*
 * Builds PayCenRepo objects from a RemoteService provider. get resolves the service and hands it
 * to newInstance, which calls the constructor. create only stores the provider.
 */
package cn.talnolor.imagecat.repo;

import cn.talnolor.imagecat.api.RemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayCenRepo_Factory implements Factory<PayCenRepo> {
  private final Provider<RemoteService> httpServiceProvider;

  public PayCenRepo_Factory(Provider<RemoteService> httpServiceProvider) {
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public PayCenRepo get() {
    // A new PayCenRepo is constructed on every call.
    return newInstance(httpServiceProvider.get());
  }

  public static PayCenRepo_Factory create(Provider<RemoteService> httpServiceProvider) {
    return new PayCenRepo_Factory(httpServiceProvider);
  }

  public static PayCenRepo newInstance(RemoteService httpService) {
    return new PayCenRepo(httpService);
  }
}
