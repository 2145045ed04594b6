/*
 * Builds ImageCompressVM instances for Dagger. get() pulls a Context from the provider on each
 * call and passes it to newInstance, so each call yields a new view model built around that
 * Context.
 */
package cn.talnolor.imagecat.view.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageCompressVM_Factory implements Factory<ImageCompressVM> {
  private final Provider<Context> contextProvider;

  public ImageCompressVM_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageCompressVM get() {
    return newInstance(contextProvider.get());
  }

  public static ImageCompressVM_Factory create(Provider<Context> contextProvider) {
    return new ImageCompressVM_Factory(contextProvider);
  }

  public static ImageCompressVM newInstance(Context context) {
    return new ImageCompressVM(context);
  }
}
