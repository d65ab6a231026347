/*
 * Creates SubmittedInspectionFormViewModel, which takes no dependencies. The factory therefore
 * keeps no providers, and create returns one shared instance, while get builds a new view model on
 * each call.
 */
package com.norletix.go_app.view_models.submitted_inspection_form;

import dagger.internal.Factory;

public final class SubmittedInspectionFormViewModel_Factory implements Factory<SubmittedInspectionFormViewModel> {
  @Override
  public SubmittedInspectionFormViewModel get() {
    return newInstance();
  }

  public static SubmittedInspectionFormViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubmittedInspectionFormViewModel newInstance() {
    return new SubmittedInspectionFormViewModel();
  }

  private static final class InstanceHolder {
    static final SubmittedInspectionFormViewModel_Factory INSTANCE = new SubmittedInspectionFormViewModel_Factory();
  }
}
