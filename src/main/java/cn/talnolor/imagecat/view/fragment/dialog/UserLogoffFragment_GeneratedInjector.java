/*
 * Declares one method that takes a UserLogoffFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

public interface UserLogoffFragment_GeneratedInjector {
  void injectUserLogoffFragment(UserLogoffFragment userLogoffFragment);
}
