/*
 * Supplies CutImageSegRepo objects built around a RemoteService taken from the held provider. get
 * fetches the service at call time and forwards it to newInstance, which invokes the constructor.
 */
package cn.talnolor.imagecat.repo;

import cn.talnolor.imagecat.api.RemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CutImageSegRepo_Factory implements Factory<CutImageSegRepo> {
  private final Provider<RemoteService> remoteServiceProvider;

  public CutImageSegRepo_Factory(Provider<RemoteService> remoteServiceProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public CutImageSegRepo get() {
    // Each call creates a new CutImageSegRepo with whatever service the provider returns at that
    // moment.
    return newInstance(remoteServiceProvider.get());
  }

  public static CutImageSegRepo_Factory create(Provider<RemoteService> remoteServiceProvider) {
    return new CutImageSegRepo_Factory(remoteServiceProvider);
  }

  public static CutImageSegRepo newInstance(RemoteService remoteService) {
    return new CutImageSegRepo(remoteService);
  }
}
