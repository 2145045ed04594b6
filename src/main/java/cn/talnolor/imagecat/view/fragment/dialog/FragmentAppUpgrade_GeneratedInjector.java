/*
 * Declares one method that takes a FragmentAppUpgrade to inject.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

public interface FragmentAppUpgrade_GeneratedInjector {
  void injectFragmentAppUpgrade(FragmentAppUpgrade fragmentAppUpgrade);
}
