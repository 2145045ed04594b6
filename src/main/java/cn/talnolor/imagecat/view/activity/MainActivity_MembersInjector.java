/*
 * Sets MainActivity's appStatManger field from a stored Provider. Build this with create or the
 * constructor. Each injectMembers call asks the provider for a value with get and passes it to
 * injectAppStatManger.
 */
package cn.talnolor.imagecat.view.activity;

import cn.talnolor.imagecat.ext.AppStatManger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppStatManger> appStatMangerProvider;

  public MainActivity_MembersInjector(Provider<AppStatManger> appStatMangerProvider) {
    this.appStatMangerProvider = appStatMangerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AppStatManger> appStatMangerProvider) {
    return new MainActivity_MembersInjector(appStatMangerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectAppStatManger(instance, appStatMangerProvider.get());
  }

  /**
   * Static, so a caller that already holds an AppStatManger can assign it without a provider.
   */
  public static void injectAppStatManger(MainActivity instance, AppStatManger appStatManger) {
    instance.appStatManger = appStatManger;
  }
}
