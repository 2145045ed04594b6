/*
 * Declares one method that takes a PayCenterFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

public interface PayCenterFragment_GeneratedInjector {
  void injectPayCenterFragment(PayCenterFragment payCenterFragment);
}
