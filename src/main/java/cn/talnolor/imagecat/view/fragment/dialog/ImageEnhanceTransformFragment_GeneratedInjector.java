/*
 * Declares a single method that takes an ImageEnhanceTransformFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

public interface ImageEnhanceTransformFragment_GeneratedInjector {
  void injectImageEnhanceTransformFragment(
      ImageEnhanceTransformFragment imageEnhanceTransformFragment);
}
