package com.norletix.go_app.repositories.image;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.ImageApi;

public final class ImageRepository_Factory implements b_2<ImageRepository> {
  private final f<ImageApi> apiProvider;

  public ImageRepository_Factory(f<ImageApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ImageRepository get() {
    // No instance is kept between calls. Each get() produces a new ImageRepository from the
    // current api.
    return newInstance(apiProvider.get());
  }

  public static ImageRepository_Factory create(f<ImageApi> apiProvider) {
    return new ImageRepository_Factory(apiProvider);
  }

  public static ImageRepository newInstance(ImageApi api) {
    return new ImageRepository(api);
  }
}
