/*
 * Supplies a CommentApi to Dagger through ApiModule.provideCommentApi, using a Retrofit drawn from
 * the stored provider. The static provideCommentApi lets a caller that already holds a Retrofit
 * skip the factory object.
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.api.CommentApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCommentApiFactory implements Factory<CommentApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCommentApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentApi get() {
    // The Retrofit is resolved first, then the module is called. Both steps repeat on each call,
    // because this class keeps no result.
    return provideCommentApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideCommentApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCommentApiFactory(module, retrofitProvider);
  }

  public static CommentApi provideCommentApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides makes a null module result fail with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentApi(retrofit));
  }
}
