package com.norletix.go_app.view_models.parts;

import injection.ButtonContent;
import injection.EventsProvidersManager;

import android.app.Application;

public final class PartViewModel_Factory implements EventsProvidersManager<PartViewModel> {
  private final ButtonContent<Application> applicationProvider;

  public PartViewModel_Factory(ButtonContent<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PartViewModel get() {
    // Reads the application provider on every call, so each PartViewModel gets the Application it
    // returns at that moment.
    return newInstance(applicationProvider.get());
  }

  public static PartViewModel_Factory create(
      ButtonContent<Application> applicationProvider) {
    return new PartViewModel_Factory(applicationProvider);
  }

  public static PartViewModel newInstance(Application application) {
    return new PartViewModel(application);
  }
}
