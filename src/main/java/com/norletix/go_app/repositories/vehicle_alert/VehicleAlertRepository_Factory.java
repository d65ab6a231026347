package com.norletix.go_app.repositories.vehicle_alert;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.IssueApi;
import com.norletix.go_app.api.VehicleAlertApi;

/**
 * Needs both the alert API and the issue API. Each is fetched only when get() runs.
 */
public final class VehicleAlertRepository_Factory implements b_2<VehicleAlertRepository> {
  private final f<VehicleAlertApi> apiProvider;

  private final f<IssueApi> issueApiProvider;

  public VehicleAlertRepository_Factory(f<VehicleAlertApi> apiProvider,
      f<IssueApi> issueApiProvider) {
    this.apiProvider = apiProvider;
    this.issueApiProvider = issueApiProvider;
  }

  @Override
  public VehicleAlertRepository get() {
    // The alert API comes before the issue API. This order must match newInstance and the
    // repository constructor.
    return newInstance(apiProvider.get(), issueApiProvider.get());
  }

  public static VehicleAlertRepository_Factory create(f<VehicleAlertApi> apiProvider,
      f<IssueApi> issueApiProvider) {
    return new VehicleAlertRepository_Factory(apiProvider, issueApiProvider);
  }

  public static VehicleAlertRepository newInstance(VehicleAlertApi api, IssueApi issueApi) {
    return new VehicleAlertRepository(api, issueApi);
  }
}
