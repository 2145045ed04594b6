/*
 * Builds AppUpdateViewModel instances for Dagger. get() pulls a repository and a Context from the
 * two providers on every call and passes them to newInstance, so each call yields a new view
 * model. create() only wraps the providers, and newInstance builds the view model directly from
 * supplied objects.
 */
package cn.talnolor.imagecat.view.model;

import android.content.Context;

import cn.talnolor.imagecat.repo.AppUpdateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateViewModel_Factory implements Factory<AppUpdateViewModel> {
  private final Provider<AppUpdateRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public AppUpdateViewModel_Factory(Provider<AppUpdateRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateViewModel get() {
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static AppUpdateViewModel_Factory create(
      Provider<AppUpdateRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new AppUpdateViewModel_Factory(repositoryProvider, contextProvider);
  }

  public static AppUpdateViewModel newInstance(AppUpdateRepository repository, Context context) {
    return new AppUpdateViewModel(repository, context);
  }
}
