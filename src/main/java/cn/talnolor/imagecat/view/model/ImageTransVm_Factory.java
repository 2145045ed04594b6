/*
 * Builds ImageTransVm instances for Dagger. get() pulls an ImageTransRepo from the provider on
 * each call and passes it to newInstance, so each call yields a new view model. create() only
 * wraps the provider.
 */
package cn.talnolor.imagecat.view.model;

import cn.talnolor.imagecat.repo.ImageTransRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageTransVm_Factory implements Factory<ImageTransVm> {
  private final Provider<ImageTransRepo> imageTransRepoProvider;

  public ImageTransVm_Factory(Provider<ImageTransRepo> imageTransRepoProvider) {
    this.imageTransRepoProvider = imageTransRepoProvider;
  }

  @Override
  public ImageTransVm get() {
    return newInstance(imageTransRepoProvider.get());
  }

  public static ImageTransVm_Factory create(Provider<ImageTransRepo> imageTransRepoProvider) {
    return new ImageTransVm_Factory(imageTransRepoProvider);
  }

  public static ImageTransVm newInstance(ImageTransRepo imageTransRepo) {
    return new ImageTransVm(imageTransRepo);
  }
}
