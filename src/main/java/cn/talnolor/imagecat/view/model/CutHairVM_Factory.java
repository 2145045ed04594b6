/*
 * Builds CutHairVM instances for Dagger. get() pulls a TemplateRepo from the provider on each call
 * and passes it to newInstance, so each call yields a new view model. create() only wraps the
 * provider.
 */
package cn.talnolor.imagecat.view.model;

import cn.talnolor.imagecat.repo.TemplateRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CutHairVM_Factory implements Factory<CutHairVM> {
  private final Provider<TemplateRepo> templateRepoProvider;

  public CutHairVM_Factory(Provider<TemplateRepo> templateRepoProvider) {
    this.templateRepoProvider = templateRepoProvider;
  }

  @Override
  public CutHairVM get() {
    return newInstance(templateRepoProvider.get());
  }

  public static CutHairVM_Factory create(Provider<TemplateRepo> templateRepoProvider) {
    return new CutHairVM_Factory(templateRepoProvider);
  }

  public static CutHairVM newInstance(TemplateRepo templateRepo) {
    return new CutHairVM(templateRepo);
  }
}
