/*
 * Declares one method that takes a FeedBackFragment to inject.
 */
package cn.talnolor.imagecat.view.fragment.dialog;

public interface FeedBackFragment_GeneratedInjector {
  void injectFeedBackFragment(FeedBackFragment feedBackFragment);
}
