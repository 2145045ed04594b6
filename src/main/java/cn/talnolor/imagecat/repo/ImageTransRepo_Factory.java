/*
 * Turns a RemoteService provider into ImageTransRepo objects. get asks the provider for the
 * service and passes it to newInstance, which calls the constructor with it.
 */
package cn.talnolor.imagecat.repo;

import cn.talnolor.imagecat.api.RemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageTransRepo_Factory implements Factory<ImageTransRepo> {
  private final Provider<RemoteService> remoteServiceProvider;

  public ImageTransRepo_Factory(Provider<RemoteService> remoteServiceProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public ImageTransRepo get() {
    // The service is looked up anew each time, and each call returns a new ImageTransRepo.
    return newInstance(remoteServiceProvider.get());
  }

  public static ImageTransRepo_Factory create(Provider<RemoteService> remoteServiceProvider) {
    return new ImageTransRepo_Factory(remoteServiceProvider);
  }

  public static ImageTransRepo newInstance(RemoteService remoteService) {
    return new ImageTransRepo(remoteService);
  }
}
