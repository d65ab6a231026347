/*
 * Builds LastKnownLocationBuilder objects for Dagger from a Context provider. get pulls a Context
 * on each call and passes it to newInstance, so every call yields a new builder.
 */
package com.norletix.go_app.features.last_known_location;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class LastKnownLocationBuilder_Factory implements Factory<LastKnownLocationBuilder> {
  private final Provider<Context> contextProvider;

  public LastKnownLocationBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LastKnownLocationBuilder get() {
    return newInstance(contextProvider.get());
  }

  public static LastKnownLocationBuilder_Factory create(Provider<Context> contextProvider) {
    return new LastKnownLocationBuilder_Factory(contextProvider);
  }

  /**
   * Takes a Context directly, bypassing the provider.
   */
  public static LastKnownLocationBuilder newInstance(Context context) {
    return new LastKnownLocationBuilder(context);
  }
}
