/*
 * Produces the AppStatManger through the module's providerAppStatManger, feeding it a Context and
 * an AppStatRepo drawn from two providers. get resolves both inputs and passes them to the static
 * helper. create and the constructor only store the module and providers; nothing is resolved
 * until get runs.
 */
package cn.talnolor.imagecat.di;

import android.content.Context;

import cn.talnolor.imagecat.ext.AppStatManger;
import cn.talnolor.imagecat.repo.AppStatRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProviderAppStatMangerFactory implements Factory<AppStatManger> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppStatRepo> appStatRepoProvider;

  public NetworkModule_ProviderAppStatMangerFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<AppStatRepo> appStatRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appStatRepoProvider = appStatRepoProvider;
  }

  @Override
  public AppStatManger get() {
    // The context is resolved before the repo, and both are fetched again on each call rather than
    // kept in fields.
    return providerAppStatManger(module, contextProvider.get(), appStatRepoProvider.get());
  }

  public static NetworkModule_ProviderAppStatMangerFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<AppStatRepo> appStatRepoProvider) {
    return new NetworkModule_ProviderAppStatMangerFactory(module, contextProvider, appStatRepoProvider);
  }

  public static AppStatManger providerAppStatManger(NetworkModule instance, Context context,
      AppStatRepo appStatRepo) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.providerAppStatManger(context, appStatRepo));
  }
}
