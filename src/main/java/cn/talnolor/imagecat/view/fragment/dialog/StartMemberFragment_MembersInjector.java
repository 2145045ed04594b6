/*
 * Sets StartMemberFragment's appStatManger field from a stored Provider. Build this with create or
 * the constructor. Each injectMembers call asks the provider for a value with get and passes it to
 * injectAppStatManger.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

import cn.talnolor.imagecat.ext.AppStatManger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartMemberFragment_MembersInjector implements MembersInjector<StartMemberFragment> {
  private final Provider<AppStatManger> appStatMangerProvider;

  public StartMemberFragment_MembersInjector(Provider<AppStatManger> appStatMangerProvider) {
    this.appStatMangerProvider = appStatMangerProvider;
  }

  public static MembersInjector<StartMemberFragment> create(
      Provider<AppStatManger> appStatMangerProvider) {
    return new StartMemberFragment_MembersInjector(appStatMangerProvider);
  }

  @Override
  public void injectMembers(StartMemberFragment instance) {
    injectAppStatManger(instance, appStatMangerProvider.get());
  }

  /**
   * Static, so a caller that already holds an AppStatManger can assign it directly, without
   * needing any provider.
   */
  public static void injectAppStatManger(StartMemberFragment instance,
      AppStatManger appStatManger) {
    instance.appStatManger = appStatManger;
  }
}
