/*
 * Declares one method that takes a StartActivity to inject.
 */
package cn.talnolor.imagecat.view.activity;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
