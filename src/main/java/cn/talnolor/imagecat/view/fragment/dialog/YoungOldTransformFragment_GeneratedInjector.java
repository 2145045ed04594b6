/*
 * Declares one method that takes a YoungOldTransformFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

public interface YoungOldTransformFragment_GeneratedInjector {
  void injectYoungOldTransformFragment(YoungOldTransformFragment youngOldTransformFragment);
}
