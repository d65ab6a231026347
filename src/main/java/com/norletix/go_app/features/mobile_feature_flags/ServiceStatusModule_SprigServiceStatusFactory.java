/*
 * Wraps one ServiceOperationalStatus method of a ServiceStatusModule instance as a Factory and
 * calls that method again on every get().
 */
package com.norletix.go_app.features.mobile_feature_flags;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import com.norletix.go.common.featureflag.services.ServiceOperationalStatus;

public final class ServiceStatusModule_SprigServiceStatusFactory implements Factory<ServiceOperationalStatus> {
  /**
   * Holds the module instance whose method get() invokes, which is why create() must be given the
   * module.
   */
  private final ServiceStatusModule module;

  public ServiceStatusModule_SprigServiceStatusFactory(ServiceStatusModule module) {
    this.module = module;
  }

  @Override
  public ServiceOperationalStatus get() {
    return sprigServiceStatus(module);
  }

  public static ServiceStatusModule_SprigServiceStatusFactory create(ServiceStatusModule module) {
    return new ServiceStatusModule_SprigServiceStatusFactory(module);
  }

  public static ServiceOperationalStatus sprigServiceStatus(ServiceStatusModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return checkNotNullFromProvides(module.sprigServiceStatus());
  }
}
