/*
 * Declares one method that takes a ToolFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment;

public interface ToolFragment_GeneratedInjector {
  void injectToolFragment(ToolFragment toolFragment);
}
