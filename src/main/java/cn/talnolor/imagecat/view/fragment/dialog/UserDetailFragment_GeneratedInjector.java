/*
 * Declares one method that takes a UserDetailFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

public interface UserDetailFragment_GeneratedInjector {
  void injectUserDetailFragment(UserDetailFragment userDetailFragment);
}
