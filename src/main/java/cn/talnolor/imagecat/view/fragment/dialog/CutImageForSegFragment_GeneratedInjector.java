/*
 * Declares one method that takes a CutImageForSegFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

public interface CutImageForSegFragment_GeneratedInjector {
  void injectCutImageForSegFragment(CutImageForSegFragment cutImageForSegFragment);
}
