/*
 * Supplies MeterEntryRepository objects to Dagger. Unlike the paged factory beside it, it needs
 * only the meter entry API, which it resolves from the stored provider on each get and passes to
 * the repository constructor.
 */
package com.norletix.go_app.repositories.meter_entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.MeterEntryApi;

public final class MeterEntryRepository_Factory implements Factory<MeterEntryRepository> {
  private final Provider<MeterEntryApi> apiProvider;

  public MeterEntryRepository_Factory(Provider<MeterEntryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MeterEntryRepository get() {
    return newInstance(apiProvider.get());
  }

  public static MeterEntryRepository_Factory create(Provider<MeterEntryApi> apiProvider) {
    return new MeterEntryRepository_Factory(apiProvider);
  }

  public static MeterEntryRepository newInstance(MeterEntryApi api) {
    return new MeterEntryRepository(api);
  }
}
