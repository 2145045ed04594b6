/*
 * Declares one method that takes a GenderTransformFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

public interface GenderTransformFragment_GeneratedInjector {
  void injectGenderTransformFragment(GenderTransformFragment genderTransformFragment);
}
