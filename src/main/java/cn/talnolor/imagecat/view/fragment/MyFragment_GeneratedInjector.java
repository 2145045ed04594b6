/*
 * Declares one method that takes a MyFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment;

public interface MyFragment_GeneratedInjector {
  void injectMyFragment(MyFragment myFragment);
}
