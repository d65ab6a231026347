/*
 * Supplies SubmittedInspectionFormDetailsBuilder instances through the Factory interface. One
 * stateless factory object is shared, and each request builds a fresh builder with the no-argument
 * constructor.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail;

import dagger.internal.Factory;

public final class SubmittedInspectionFormDetailsBuilder_Factory implements Factory<SubmittedInspectionFormDetailsBuilder> {
  @Override
  public SubmittedInspectionFormDetailsBuilder get() {
    return newInstance();
  }

  public static SubmittedInspectionFormDetailsBuilder_Factory create() {
    // The holder class is initialised only on first access, so the JVM creates the shared factory
    // lazily and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static SubmittedInspectionFormDetailsBuilder newInstance() {
    return new SubmittedInspectionFormDetailsBuilder();
  }

  private static final class InstanceHolder {
    static final SubmittedInspectionFormDetailsBuilder_Factory INSTANCE = new SubmittedInspectionFormDetailsBuilder_Factory();
  }
}
