/*
 * Sets AiFragment's appStatManger field from a stored Provider. Build this with create or the
 * constructor. Each injectMembers call asks the provider for a value with get and passes it to
 * injectAppStatManger.
 */
package cn.talnolor.imagecat.view.fragment;

import cn.talnolor.imagecat.ext.AppStatManger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AiFragment_MembersInjector implements MembersInjector<AiFragment> {
  private final Provider<AppStatManger> appStatMangerProvider;

  public AiFragment_MembersInjector(Provider<AppStatManger> appStatMangerProvider) {
    this.appStatMangerProvider = appStatMangerProvider;
  }

  public static MembersInjector<AiFragment> create(
      Provider<AppStatManger> appStatMangerProvider) {
    return new AiFragment_MembersInjector(appStatMangerProvider);
  }

  @Override
  public void injectMembers(AiFragment instance) {
    injectAppStatManger(instance, appStatMangerProvider.get());
  }

  /**
   * Static, so a caller that already holds an AppStatManger can assign it without a provider.
   */
  public static void injectAppStatManger(AiFragment instance, AppStatManger appStatManger) {
    instance.appStatManger = appStatManger;
  }
}
