/*
 * Supplies the RemoteService by calling the module's provideRemoteService with a Context taken
 * from contextProvider. get resolves the context and delegates to the static helper, which rejects
 * a null result.
 */
package cn.talnolor.imagecat.di;

import android.content.Context;

import cn.talnolor.imagecat.api.RemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRemoteServiceFactory implements Factory<RemoteService> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideRemoteServiceFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteService get() {
    // The context is fetched from its provider on every call, so each get runs the module method
    // again with it.
    return provideRemoteService(module, contextProvider.get());
  }

  public static NetworkModule_ProvideRemoteServiceFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideRemoteServiceFactory(module, contextProvider);
  }

  public static RemoteService provideRemoteService(NetworkModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteService(context));
  }
}
