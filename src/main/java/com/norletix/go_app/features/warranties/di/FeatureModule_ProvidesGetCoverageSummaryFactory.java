/*
 * Builds a GetCoverageSummary by taking a RetrofitWarrantyApi and a Boolean-returning function
 * from two providers and passing both to FeatureModule.INSTANCE.providesGetCoverageSummary. Every
 * get() asks both providers again and calls the module method again, so this class caches nothing.
 */
package com.norletix.go_app.features.warranties.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.features.warranties.data.RetrofitWarrantyApi;
import com.norletix.go_app.features.warranties.domain.useCase.GetCoverageSummary;

import kotlin.jvm.functions.Function0;

public final class FeatureModule_ProvidesGetCoverageSummaryFactory implements Factory<GetCoverageSummary> {
  private final Provider<RetrofitWarrantyApi> apiProvider;

  private final Provider<Function0<Boolean>> isFeatureEnabledProvider;

  public FeatureModule_ProvidesGetCoverageSummaryFactory(
      Provider<RetrofitWarrantyApi> apiProvider,
      Provider<Function0<Boolean>> isFeatureEnabledProvider) {
    this.apiProvider = apiProvider;
    this.isFeatureEnabledProvider = isFeatureEnabledProvider;
  }

  @Override
  public GetCoverageSummary get() {
    // Providers are read in parameter order, api first and then the flag function; the function is
    // passed on without being invoked.
    return providesGetCoverageSummary(apiProvider.get(), isFeatureEnabledProvider.get());
  }

  public static FeatureModule_ProvidesGetCoverageSummaryFactory create(
      Provider<RetrofitWarrantyApi> apiProvider,
      Provider<Function0<Boolean>> isFeatureEnabledProvider) {
    return new FeatureModule_ProvidesGetCoverageSummaryFactory(apiProvider, isFeatureEnabledProvider);
  }

  public static GetCoverageSummary providesGetCoverageSummary(RetrofitWarrantyApi api,
      Function0<Boolean> isFeatureEnabled) {
    // checkNotNullFromProvides throws on a null from the module method, so null never reaches
    // whatever asked for the use case.
    return Preconditions.checkNotNullFromProvides(FeatureModule.INSTANCE.providesGetCoverageSummary(api, isFeatureEnabled));
  }
}
