/*
 * Sets PayCenterFragment's appStatManger field from a stored Provider. Build this with create or
 * the constructor. Each injectMembers call asks the provider for a value with get and passes it to
 * injectAppStatManger.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

import cn.talnolor.imagecat.ext.AppStatManger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayCenterFragment_MembersInjector implements MembersInjector<PayCenterFragment> {
  private final Provider<AppStatManger> appStatMangerProvider;

  public PayCenterFragment_MembersInjector(Provider<AppStatManger> appStatMangerProvider) {
    this.appStatMangerProvider = appStatMangerProvider;
  }

  public static MembersInjector<PayCenterFragment> create(
      Provider<AppStatManger> appStatMangerProvider) {
    return new PayCenterFragment_MembersInjector(appStatMangerProvider);
  }

  @Override
  public void injectMembers(PayCenterFragment instance) {
    injectAppStatManger(instance, appStatMangerProvider.get());
  }

  /**
   * Static, so a caller that already holds an AppStatManger can assign it directly without any
   * provider.
   */
  public static void injectAppStatManger(PayCenterFragment instance, AppStatManger appStatManger) {
    instance.appStatManger = appStatManger;
  }
}
