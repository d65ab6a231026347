/*
 * Builds GetPartWarrantyOpportunitiesImpl by calling its constructor with a
 * PartWarrantyOpportunityApi. get() takes the API from the stored provider and delegates to
 * newInstance, which contains the constructor call. create is the static entry point that wraps a
 * provider. The FeatureModule factories add a null check, but none is needed here because a
 * constructor cannot return null.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase;

import com.norletix.go_app.features.partWarrantyOpportunity.data.PartWarrantyOpportunityApi;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class GetPartWarrantyOpportunitiesImpl_Factory implements Factory<GetPartWarrantyOpportunitiesImpl> {
  private final Provider<PartWarrantyOpportunityApi> partWarrantyOpportunityApiProvider;

  public GetPartWarrantyOpportunitiesImpl_Factory(
      Provider<PartWarrantyOpportunityApi> partWarrantyOpportunityApiProvider) {
    this.partWarrantyOpportunityApiProvider = partWarrantyOpportunityApiProvider;
  }

  @Override
  public GetPartWarrantyOpportunitiesImpl get() {
    return newInstance(partWarrantyOpportunityApiProvider.get());
  }

  public static GetPartWarrantyOpportunitiesImpl_Factory create(
      Provider<PartWarrantyOpportunityApi> partWarrantyOpportunityApiProvider) {
    return new GetPartWarrantyOpportunitiesImpl_Factory(partWarrantyOpportunityApiProvider);
  }

  public static GetPartWarrantyOpportunitiesImpl newInstance(
      PartWarrantyOpportunityApi partWarrantyOpportunityApi) {
    return new GetPartWarrantyOpportunitiesImpl(partWarrantyOpportunityApi);
  }
}
