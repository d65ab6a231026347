/*
 * Builds MeterEntryPagedRepository objects from an API provider and a provider of a
 * string-to-string query map. get reads both fresh and passes them to newInstance in that order.
 */
package com.norletix.go_app.repositories.meter_entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.MeterEntryApi;

import java.util.Map;

public final class MeterEntryPagedRepository_Factory implements Factory<MeterEntryPagedRepository> {
  private final Provider<MeterEntryApi> apiProvider;

  private final Provider<Map<String, String>> queryMapProvider;

  public MeterEntryPagedRepository_Factory(Provider<MeterEntryApi> apiProvider,
      Provider<Map<String, String>> queryMapProvider) {
    this.apiProvider = apiProvider;
    this.queryMapProvider = queryMapProvider;
  }

  @Override
  public MeterEntryPagedRepository get() {
    // Both providers are queried on every call. Each repository therefore gets the API and query
    // map the providers yield at that moment, not values captured when the factory was built.
    return newInstance(apiProvider.get(), queryMapProvider.get());
  }

  public static MeterEntryPagedRepository_Factory create(Provider<MeterEntryApi> apiProvider,
      Provider<Map<String, String>> queryMapProvider) {
    return new MeterEntryPagedRepository_Factory(apiProvider, queryMapProvider);
  }

  public static MeterEntryPagedRepository newInstance(MeterEntryApi api,
      Map<String, String> queryMap) {
    return new MeterEntryPagedRepository(api, queryMap);
  }
}
