/*
 * Supplies a CommentApi to Dagger through ApiModule.provideCommentApiIgnoreNull, which is a
 * separate module method from provideCommentApi. Like the other factories here, it takes one
 * Retrofit provider and builds nothing until get().
 */
package com.norletix.go_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.api.CommentApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCommentApiIgnoreNullFactory implements Factory<CommentApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCommentApiIgnoreNullFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentApi get() {
    // Each call requests a Retrofit from the provider and calls the module again. No instance is
    // kept between calls.
    return provideCommentApiIgnoreNull(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideCommentApiIgnoreNullFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCommentApiIgnoreNullFactory(module, retrofitProvider);
  }

  public static CommentApi provideCommentApiIgnoreNull(ApiModule instance, Retrofit retrofit) {
    // The module's return value still goes through checkNotNullFromProvides, so a null result
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentApiIgnoreNull(retrofit));
  }
}
