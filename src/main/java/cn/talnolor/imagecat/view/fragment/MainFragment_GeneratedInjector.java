/*
 * Declares one method that takes a MainFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
