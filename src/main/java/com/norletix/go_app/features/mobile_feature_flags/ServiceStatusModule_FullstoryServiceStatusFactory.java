/*
 * Wraps one ServiceOperationalStatus method of a ServiceStatusModule instance as a Factory and
 * calls that method again on every get().
 */
package com.norletix.go_app.features.mobile_feature_flags;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import com.norletix.go.common.featureflag.services.ServiceOperationalStatus;

public final class ServiceStatusModule_FullstoryServiceStatusFactory implements Factory<ServiceOperationalStatus> {
  /**
   * Holds the module instance whose method get() invokes, which is why create() must be given the
   * module.
   */
  private final ServiceStatusModule module;

  public ServiceStatusModule_FullstoryServiceStatusFactory(ServiceStatusModule module) {
    this.module = module;
  }

  @Override
  public ServiceOperationalStatus get() {
    return fullstoryServiceStatus(module);
  }

  public static ServiceStatusModule_FullstoryServiceStatusFactory create(
      ServiceStatusModule module) {
    return new ServiceStatusModule_FullstoryServiceStatusFactory(module);
  }

  public static ServiceOperationalStatus fullstoryServiceStatus(ServiceStatusModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return checkNotNullFromProvides(module.fullstoryServiceStatus());
  }
}
