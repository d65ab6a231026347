/*
 * Supplies WorkOrderStatusFormBuilder for Dagger. get() builds a new builder with its no-argument
 * constructor on every call. create() returns the one shared factory held in InstanceHolder.
 */
package com.norletix.go_app.features.work_orders.detail.work_order_status.form;

import dagger.internal.Factory;

public final class WorkOrderStatusFormBuilder_Factory implements Factory<WorkOrderStatusFormBuilder> {
  @Override
  public WorkOrderStatusFormBuilder get() {
    return newInstance();
  }

  public static WorkOrderStatusFormBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorkOrderStatusFormBuilder newInstance() {
    return new WorkOrderStatusFormBuilder();
  }

  /**
   * The shared factory is created only when this holder class is first used.
   */
  private static final class InstanceHolder {
    static final WorkOrderStatusFormBuilder_Factory INSTANCE = new WorkOrderStatusFormBuilder_Factory();
  }
}
