/*
 * Builds PayCenVm instances for Dagger. get() pulls a PayCenRepo from the provider on each call
 * and passes it to newInstance, so each call yields a new view model. create() only wraps the
 * provider.
 */
package cn.talnolor.imagecat.view.model;

import cn.talnolor.imagecat.repo.PayCenRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayCenVm_Factory implements Factory<PayCenVm> {
  private final Provider<PayCenRepo> payCenRepoProvider;

  public PayCenVm_Factory(Provider<PayCenRepo> payCenRepoProvider) {
    this.payCenRepoProvider = payCenRepoProvider;
  }

  @Override
  public PayCenVm get() {
    return newInstance(payCenRepoProvider.get());
  }

  public static PayCenVm_Factory create(Provider<PayCenRepo> payCenRepoProvider) {
    return new PayCenVm_Factory(payCenRepoProvider);
  }

  public static PayCenVm newInstance(PayCenRepo payCenRepo) {
    return new PayCenVm(payCenRepo);
  }
}
