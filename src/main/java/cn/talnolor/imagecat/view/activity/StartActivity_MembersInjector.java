/*
 * Sets StartActivity's appStatManger field from a stored Provider. Build this with create or the
 * constructor. Each injectMembers call asks the provider for a value with get and passes it to
 * injectAppStatManger.
 */
package cn.talnolor.imagecat.view.activity;

import cn.talnolor.imagecat.ext.AppStatManger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<AppStatManger> appStatMangerProvider;

  public StartActivity_MembersInjector(Provider<AppStatManger> appStatMangerProvider) {
    this.appStatMangerProvider = appStatMangerProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<AppStatManger> appStatMangerProvider) {
    return new StartActivity_MembersInjector(appStatMangerProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    injectAppStatManger(instance, appStatMangerProvider.get());
  }

  /**
   * Static, so a caller that already holds an AppStatManger can assign it without any provider.
   */
  public static void injectAppStatManger(StartActivity instance, AppStatManger appStatManger) {
    instance.appStatManger = appStatManger;
  }
}
