/*
 * Declares one method that takes a CartoonTransformFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

public interface CartoonTransformFragment_GeneratedInjector {
  void injectCartoonTransformFragment(CartoonTransformFragment cartoonTransformFragment);
}
