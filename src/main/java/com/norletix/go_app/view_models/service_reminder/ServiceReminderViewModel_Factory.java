/*
 * Supplies ServiceReminderViewModel, which takes no constructor arguments, so the factory has no
 * fields and create() returns one shared instance held in InstanceHolder.
 */
package com.norletix.go_app.view_models.service_reminder;

import dagger.internal.Factory;

public final class ServiceReminderViewModel_Factory implements Factory<ServiceReminderViewModel> {
  @Override
  public ServiceReminderViewModel get() {
    return newInstance();
  }

  public static ServiceReminderViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceReminderViewModel newInstance() {
    return new ServiceReminderViewModel();
  }

  private static final class InstanceHolder {
    static final ServiceReminderViewModel_Factory INSTANCE = new ServiceReminderViewModel_Factory();
  }
}
