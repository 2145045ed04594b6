/*
 * Declares one method that takes a UserMsgListFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

public interface UserMsgListFragment_GeneratedInjector {
  void injectUserMsgListFragment(UserMsgListFragment userMsgListFragment);
}
