/*
 * Declares one method that takes a CutHairFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

public interface CutHairFragment_GeneratedInjector {
  void injectCutHairFragment(CutHairFragment cutHairFragment);
}
