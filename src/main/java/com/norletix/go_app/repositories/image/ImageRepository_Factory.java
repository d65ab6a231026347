package com.norletix.go_app.repositories.image;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.ImageApi;

public final class ImageRepository_Factory implements Factory<ImageRepository> {
  private final Provider<ImageApi> apiProvider;

  public ImageRepository_Factory(Provider<ImageApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ImageRepository get() {
    // No instance is kept between calls. Each get() produces a new ImageRepository from the
    // current api.
    return newInstance(apiProvider.get());
  }

  public static ImageRepository_Factory create(Provider<ImageApi> apiProvider) {
    return new ImageRepository_Factory(apiProvider);
  }

  public static ImageRepository newInstance(ImageApi api) {
    return new ImageRepository(api);
  }
}
