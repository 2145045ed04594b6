/*
 * Builds CutImageSegVM instances for Dagger from two dependencies. get() pulls a CutImageSegRepo
 * and a TemplateRepo from their providers on every call and passes them, in that order, to
 * newInstance, so each call yields a new view model.
 */
package cn.talnolor.imagecat.view.model;

import cn.talnolor.imagecat.repo.CutImageSegRepo;
import cn.talnolor.imagecat.repo.TemplateRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CutImageSegVM_Factory implements Factory<CutImageSegVM> {
  private final Provider<CutImageSegRepo> cutImageSegRepoProvider;

  private final Provider<TemplateRepo> templateRepoProvider;

  public CutImageSegVM_Factory(Provider<CutImageSegRepo> cutImageSegRepoProvider,
      Provider<TemplateRepo> templateRepoProvider) {
    this.cutImageSegRepoProvider = cutImageSegRepoProvider;
    this.templateRepoProvider = templateRepoProvider;
  }

  @Override
  public CutImageSegVM get() {
    return newInstance(cutImageSegRepoProvider.get(), templateRepoProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static CutImageSegVM_Factory create(Provider<CutImageSegRepo> cutImageSegRepoProvider,
      Provider<TemplateRepo> templateRepoProvider) {
    return new CutImageSegVM_Factory(cutImageSegRepoProvider, templateRepoProvider);
  }

  public static CutImageSegVM newInstance(CutImageSegRepo cutImageSegRepo,
      TemplateRepo templateRepo) {
    return new CutImageSegVM(cutImageSegRepo, templateRepo);
  }
}
