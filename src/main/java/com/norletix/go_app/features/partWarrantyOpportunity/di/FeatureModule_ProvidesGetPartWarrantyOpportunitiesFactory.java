/*
 * Supplies GetPartWarrantyOpportunities by taking a PartWarrantyOpportunityApi from its provider
 * and passing it to FeatureModule's providesGetPartWarrantyOpportunities. get() resolves the API
 * on every call. The static providesGetPartWarrantyOpportunities also accepts an API passed in
 * directly. Preconditions.checkNotNullFromProvides throws if the module method returns null, so a
 * null value never reaches whatever depends on the use case.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.di;

import com.norletix.go_app.features.partWarrantyOpportunity.data.PartWarrantyOpportunityApi;
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class FeatureModule_ProvidesGetPartWarrantyOpportunitiesFactory implements Factory<GetPartWarrantyOpportunities> {
  private final Provider<PartWarrantyOpportunityApi> partWarrantyApiProvider;

  public FeatureModule_ProvidesGetPartWarrantyOpportunitiesFactory(
      Provider<PartWarrantyOpportunityApi> partWarrantyApiProvider) {
    this.partWarrantyApiProvider = partWarrantyApiProvider;
  }

  @Override
  public GetPartWarrantyOpportunities get() {
    return providesGetPartWarrantyOpportunities(partWarrantyApiProvider.get());
  }

  public static FeatureModule_ProvidesGetPartWarrantyOpportunitiesFactory create(
      Provider<PartWarrantyOpportunityApi> partWarrantyApiProvider) {
    return new FeatureModule_ProvidesGetPartWarrantyOpportunitiesFactory(partWarrantyApiProvider);
  }

  public static GetPartWarrantyOpportunities providesGetPartWarrantyOpportunities(
      PartWarrantyOpportunityApi partWarrantyApi) {
    // The module is reached through its static INSTANCE, so this factory holds no reference to a
    // module object.
    return Preconditions.checkNotNullFromProvides(FeatureModule.INSTANCE.providesGetPartWarrantyOpportunities(partWarrantyApi));
  }
}
