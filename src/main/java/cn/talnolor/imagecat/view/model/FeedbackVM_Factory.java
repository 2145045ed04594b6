/*
 * Builds FeedbackVM instances for Dagger. get() pulls a FeedBackRepo from the provider on each
 * call and hands it to newInstance, so each call yields a new view model.
 */
package cn.talnolor.imagecat.view.model;

import cn.talnolor.imagecat.repo.FeedBackRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackVM_Factory implements Factory<FeedbackVM> {
  private final Provider<FeedBackRepo> repoProvider;

  public FeedbackVM_Factory(Provider<FeedBackRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FeedbackVM get() {
    return newInstance(repoProvider.get());
  }

  public static FeedbackVM_Factory create(Provider<FeedBackRepo> repoProvider) {
    return new FeedbackVM_Factory(repoProvider);
  }

  public static FeedbackVM newInstance(FeedBackRepo repo) {
    return new FeedbackVM(repo);
  }
}
