/*
 * Sets MainFragment's appStatManger field from a stored Provider. Build this with create or the
 * constructor. Each injectMembers call asks the provider for a value with get and passes it to
 * injectAppStatManger.
 */
package cn.talnolor.imagecat.view.fragment;

import cn.talnolor.imagecat.ext.AppStatManger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<AppStatManger> appStatMangerProvider;

  public MainFragment_MembersInjector(Provider<AppStatManger> appStatMangerProvider) {
    this.appStatMangerProvider = appStatMangerProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<AppStatManger> appStatMangerProvider) {
    return new MainFragment_MembersInjector(appStatMangerProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectAppStatManger(instance, appStatMangerProvider.get());
  }

  /**
   * Static, so a caller that already holds an AppStatManger can assign it without a provider.
   */
  public static void injectAppStatManger(MainFragment instance, AppStatManger appStatManger) {
    instance.appStatManger = appStatManger;
  }
}
