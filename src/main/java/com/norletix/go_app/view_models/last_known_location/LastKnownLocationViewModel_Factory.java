/*
 * Creates LastKnownLocationViewModel objects. The factory keeps a Provider for the
 * LastKnownLocationBuilder. Each get() takes a builder from that provider and passes it to
 * newInstance, which calls the constructor.
 */
package com.norletix.go_app.view_models.last_known_location;

import com.norletix.go_app.features.last_known_location.LastKnownLocationBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastKnownLocationViewModel_Factory implements Factory<LastKnownLocationViewModel> {
  private final Provider<LastKnownLocationBuilder> builderProvider;

  public LastKnownLocationViewModel_Factory(Provider<LastKnownLocationBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public LastKnownLocationViewModel get() {
    // The provider is queried on every call, so its binding decides whether view models share one
    // builder or each gets its own.
    return newInstance(builderProvider.get());
  }

  public static LastKnownLocationViewModel_Factory create(
      Provider<LastKnownLocationBuilder> builderProvider) {
    return new LastKnownLocationViewModel_Factory(builderProvider);
  }

  public static LastKnownLocationViewModel newInstance(LastKnownLocationBuilder builder) {
    return new LastKnownLocationViewModel(builder);
  }
}
