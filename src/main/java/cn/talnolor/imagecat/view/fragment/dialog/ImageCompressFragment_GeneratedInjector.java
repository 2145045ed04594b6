/*
 * Declares one method that takes an ImageCompressFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

public interface ImageCompressFragment_GeneratedInjector {
  void injectImageCompressFragment(ImageCompressFragment imageCompressFragment);
}
