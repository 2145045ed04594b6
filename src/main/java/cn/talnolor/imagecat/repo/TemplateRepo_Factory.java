/*
 * Supplies TemplateRepo objects, each wrapping a RemoteService from the held provider. get
 * resolves the service on demand and delegates construction to newInstance.
 */
package cn.talnolor.imagecat.repo;

import cn.talnolor.imagecat.api.RemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateRepo_Factory implements Factory<TemplateRepo> {
  private final Provider<RemoteService> remoteServiceProvider;

  public TemplateRepo_Factory(Provider<RemoteService> remoteServiceProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public TemplateRepo get() {
    // This factory keeps no instance, so repeated calls return different TemplateRepo objects.
    return newInstance(remoteServiceProvider.get());
  }

  public static TemplateRepo_Factory create(Provider<RemoteService> remoteServiceProvider) {
    return new TemplateRepo_Factory(remoteServiceProvider);
  }

  public static TemplateRepo newInstance(RemoteService remoteService) {
    return new TemplateRepo(remoteService);
  }
}
