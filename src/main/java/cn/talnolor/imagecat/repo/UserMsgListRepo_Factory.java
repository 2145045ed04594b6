/*
 * Produces UserMsgListRepo objects around a RemoteService provider. get fetches the service when
 * called and passes it to newInstance, which runs the constructor. create wraps the provider
 * without resolving it.
 */
package cn.talnolor.imagecat.repo;

import cn.talnolor.imagecat.api.RemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMsgListRepo_Factory implements Factory<UserMsgListRepo> {
  private final Provider<RemoteService> httpServiceProvider;

  public UserMsgListRepo_Factory(Provider<RemoteService> httpServiceProvider) {
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public UserMsgListRepo get() {
    // The provider is consulted on each call, and a new UserMsgListRepo is returned every time.
    return newInstance(httpServiceProvider.get());
  }

  public static UserMsgListRepo_Factory create(Provider<RemoteService> httpServiceProvider) {
    return new UserMsgListRepo_Factory(httpServiceProvider);
  }

  public static UserMsgListRepo newInstance(RemoteService httpService) {
    return new UserMsgListRepo(httpService);
  }
}
