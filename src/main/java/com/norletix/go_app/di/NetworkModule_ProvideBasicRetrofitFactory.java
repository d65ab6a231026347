/*
 * Stateless Dagger factory for a Retrofit built by NetworkModule.INSTANCE with no inputs. create
 * returns the one lazily built holder instance, get() calls the module on every use, and a null
 * Retrofit throws.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBasicRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideBasicRetrofit();
  }

  public static NetworkModule_ProvideBasicRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideBasicRetrofit() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBasicRetrofit());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideBasicRetrofitFactory INSTANCE = new NetworkModule_ProvideBasicRetrofitFactory();
  }
}
