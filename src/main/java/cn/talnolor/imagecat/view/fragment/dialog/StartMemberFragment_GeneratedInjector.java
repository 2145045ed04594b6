/*
 * Declares one method that takes a StartMemberFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

public interface StartMemberFragment_GeneratedInjector {
  void injectStartMemberFragment(StartMemberFragment startMemberFragment);
}
