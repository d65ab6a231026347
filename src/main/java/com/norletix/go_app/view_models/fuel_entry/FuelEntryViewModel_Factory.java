/*
 * Creates FuelEntryViewModel through its no-argument constructor. get() and newInstance() make a
 * new view model on every call. create() always returns one shared, stateless factory, built the
 * first time its holder class is loaded.
 */
package com.norletix.go_app.view_models.fuel_entry;

import dagger.internal.Factory;

public final class FuelEntryViewModel_Factory implements Factory<FuelEntryViewModel> {
  @Override
  public FuelEntryViewModel get() {
    return newInstance();
  }

  public static FuelEntryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FuelEntryViewModel newInstance() {
    return new FuelEntryViewModel();
  }

  private static final class InstanceHolder {
    static final FuelEntryViewModel_Factory INSTANCE = new FuelEntryViewModel_Factory();
  }
}
