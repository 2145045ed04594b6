/*
 * Declares one method that takes a LoginActivity to inject.
 */
package cn.talnolor.imagecat.view.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
