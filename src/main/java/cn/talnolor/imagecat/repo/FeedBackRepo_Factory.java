/*
 * Makes FeedBackRepo objects from a RemoteService provider. get pulls the service when called and
 * hands it to newInstance, which calls the constructor. create just stores the provider.
 */
package cn.talnolor.imagecat.repo;

import cn.talnolor.imagecat.api.RemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackRepo_Factory implements Factory<FeedBackRepo> {
  private final Provider<RemoteService> httpServiceProvider;

  public FeedBackRepo_Factory(Provider<RemoteService> httpServiceProvider) {
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public FeedBackRepo get() {
    // Nothing is cached here, so every get returns a distinct FeedBackRepo.
    return newInstance(httpServiceProvider.get());
  }

  public static FeedBackRepo_Factory create(Provider<RemoteService> httpServiceProvider) {
    return new FeedBackRepo_Factory(httpServiceProvider);
  }

  public static FeedBackRepo newInstance(RemoteService httpService) {
    return new FeedBackRepo(httpService);
  }
}
