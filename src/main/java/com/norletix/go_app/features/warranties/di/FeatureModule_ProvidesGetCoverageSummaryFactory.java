package com.norletix.go_app.features.warranties.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.features.warranties.data.RetrofitWarrantyApi;
import com.norletix.go_app.features.warranties.domain.useCase.GetCoverageSummary;

import kotlin.jvm.functions.Function0;

/**
 * Factory for GetCoverageSummary. Nothing is cached here, so each get() asks both providers again
 * and builds a fresh use case.
 */
public final class FeatureModule_ProvidesGetCoverageSummaryFactory implements b_2<GetCoverageSummary> {
  private final f<RetrofitWarrantyApi> apiProvider;

  private final f<Function0<Boolean>> isFeatureEnabledProvider;

  public FeatureModule_ProvidesGetCoverageSummaryFactory(
      f<RetrofitWarrantyApi> apiProvider,
      f<Function0<Boolean>> isFeatureEnabledProvider) {
    this.apiProvider = apiProvider;
    this.isFeatureEnabledProvider = isFeatureEnabledProvider;
  }

  @Override
  public GetCoverageSummary get() {
    // Both provider lookups happen on every call, in field order: the API first, then the flag.
    return providesGetCoverageSummary(apiProvider.get(), isFeatureEnabledProvider.get());
  }

  public static FeatureModule_ProvidesGetCoverageSummaryFactory create(
      f<RetrofitWarrantyApi> apiProvider,
      f<Function0<Boolean>> isFeatureEnabledProvider) {
    return new FeatureModule_ProvidesGetCoverageSummaryFactory(apiProvider, isFeatureEnabledProvider);
  }

  /**
   * The flag arrives as a Function0 and is never invoked here, so any reading of it happens
   * wherever the use case calls it.
   */
  public static GetCoverageSummary providesGetCoverageSummary(RetrofitWarrantyApi api,
      Function0<Boolean> isFeatureEnabled) {
    return e.d(FeatureModule.INSTANCE.providesGetCoverageSummary(api, isFeatureEnabled));
  }
}
