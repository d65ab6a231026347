/*
 * Supplies PartWarrantyOpportunityApi by passing a Retrofit instance to
 * FeatureModule.INSTANCE.providesPartWarrantyOpportunityApi. get() takes Retrofit from the stored
 * provider each time it runs. The static method wraps the module call in
 * Preconditions.checkNotNullFromProvides, so a null API fails right here with an exception instead
 * of being handed on.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.di;

import com.norletix.go_app.features.partWarrantyOpportunity.data.PartWarrantyOpportunityApi;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class FeatureModule_ProvidesPartWarrantyOpportunityApiFactory implements Factory<PartWarrantyOpportunityApi> {
  private final Provider<Retrofit> retrofitProvider;

  public FeatureModule_ProvidesPartWarrantyOpportunityApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PartWarrantyOpportunityApi get() {
    // A fresh Retrofit lookup happens on every call, and nothing is cached in this factory.
    return providesPartWarrantyOpportunityApi(retrofitProvider.get());
  }

  public static FeatureModule_ProvidesPartWarrantyOpportunityApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new FeatureModule_ProvidesPartWarrantyOpportunityApiFactory(retrofitProvider);
  }

  public static PartWarrantyOpportunityApi providesPartWarrantyOpportunityApi(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(FeatureModule.INSTANCE.providesPartWarrantyOpportunityApi(retrofit));
  }
}
