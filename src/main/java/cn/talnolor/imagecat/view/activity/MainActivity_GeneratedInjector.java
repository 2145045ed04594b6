/*
 * Declares one method that takes a MainActivity to inject.
 */
package cn.talnolor.imagecat.view.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
