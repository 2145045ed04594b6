/*
 * Sets MyFragment's appStatManger field from a stored Provider. Build this with create or the
 * constructor. Each injectMembers call asks the provider for a value with get and passes it to
 * injectAppStatManger.
 */
package cn.talnolor.imagecat.view.fragment;

import cn.talnolor.imagecat.ext.AppStatManger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<AppStatManger> appStatMangerProvider;

  public MyFragment_MembersInjector(Provider<AppStatManger> appStatMangerProvider) {
    this.appStatMangerProvider = appStatMangerProvider;
  }

  public static MembersInjector<MyFragment> create(
      Provider<AppStatManger> appStatMangerProvider) {
    return new MyFragment_MembersInjector(appStatMangerProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    injectAppStatManger(instance, appStatMangerProvider.get());
  }

  /**
   * Static, so a caller that already holds an AppStatManger can assign it without a provider.
   */
  public static void injectAppStatManger(MyFragment instance, AppStatManger appStatManger) {
    instance.appStatManger = appStatManger;
  }
}
