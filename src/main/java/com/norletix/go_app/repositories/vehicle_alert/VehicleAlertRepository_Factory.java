/*
 * Builds VehicleAlertRepository objects for Dagger from two providers, one for the vehicle alert
 * API and one for the issue API. get() resolves both and hands them to newInstance, which calls
 * the repository constructor.
 */
package com.norletix.go_app.repositories.vehicle_alert;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.IssueApi;
import com.norletix.go_app.api.VehicleAlertApi;

public final class VehicleAlertRepository_Factory implements Factory<VehicleAlertRepository> {
  private final Provider<VehicleAlertApi> apiProvider;

  private final Provider<IssueApi> issueApiProvider;

  public VehicleAlertRepository_Factory(Provider<VehicleAlertApi> apiProvider,
      Provider<IssueApi> issueApiProvider) {
    this.apiProvider = apiProvider;
    this.issueApiProvider = issueApiProvider;
  }

  @Override
  public VehicleAlertRepository get() {
    // Both providers are resolved on every call, so each get() returns a new repository; the alert
    // API comes first, matching the constructor.
    return newInstance(apiProvider.get(), issueApiProvider.get());
  }

  public static VehicleAlertRepository_Factory create(Provider<VehicleAlertApi> apiProvider,
      Provider<IssueApi> issueApiProvider) {
    return new VehicleAlertRepository_Factory(apiProvider, issueApiProvider);
  }

  public static VehicleAlertRepository newInstance(VehicleAlertApi api, IssueApi issueApi) {
    return new VehicleAlertRepository(api, issueApi);
  }
}
