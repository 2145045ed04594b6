/*
 * Declares one method that takes an AiFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment;

public interface AiFragment_GeneratedInjector {
  void injectAiFragment(AiFragment aiFragment);
}
