/*
 * Builds MainVM instances for Dagger. get() pulls a TemplateRepo from the provider on each call
 * and passes it to newInstance, so each call yields a new view model.
 */
package cn.talnolor.imagecat.view.model;

import cn.talnolor.imagecat.repo.TemplateRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainVM_Factory implements Factory<MainVM> {
  private final Provider<TemplateRepo> mainRepoProvider;

  public MainVM_Factory(Provider<TemplateRepo> mainRepoProvider) {
    this.mainRepoProvider = mainRepoProvider;
  }

  @Override
  public MainVM get() {
    return newInstance(mainRepoProvider.get());
  }

  public static MainVM_Factory create(Provider<TemplateRepo> mainRepoProvider) {
    return new MainVM_Factory(mainRepoProvider);
  }

  public static MainVM newInstance(TemplateRepo mainRepo) {
    return new MainVM(mainRepo);
  }
}
