/*
 * Creates LaborHoursTracker objects, which need no dependencies. create always returns the one
 * factory held in InstanceHolder, while each get builds a new tracker through newInstance.
 */
package com.norletix.go_app.features.work_orders.util;

import dagger.internal.Factory;

public final class LaborHoursTracker_Factory implements Factory<LaborHoursTracker> {
  @Override
  public LaborHoursTracker get() {
    return newInstance();
  }

  public static LaborHoursTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LaborHoursTracker newInstance() {
    return new LaborHoursTracker();
  }

  /**
   * The holder class creates INSTANCE lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    static final LaborHoursTracker_Factory INSTANCE = new LaborHoursTracker_Factory();
  }
}
