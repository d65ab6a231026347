/*
 * Supplies InventoryJournalEntryRepository objects to Dagger. get reads the API from the stored
 * provider, and newInstance passes it to the repository constructor.
 */
package com.norletix.go_app.repositories.inventory_journal_entry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.InventoryJournalEntryApi;

public final class InventoryJournalEntryRepository_Factory implements Factory<InventoryJournalEntryRepository> {
  private final Provider<InventoryJournalEntryApi> apiProvider;

  public InventoryJournalEntryRepository_Factory(Provider<InventoryJournalEntryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InventoryJournalEntryRepository get() {
    return newInstance(apiProvider.get());
  }

  public static InventoryJournalEntryRepository_Factory create(
      Provider<InventoryJournalEntryApi> apiProvider) {
    return new InventoryJournalEntryRepository_Factory(apiProvider);
  }

  /**
   * Static, so code that already holds an API object can build the repository without wrapping it
   * in a provider.
   */
  public static InventoryJournalEntryRepository newInstance(InventoryJournalEntryApi api) {
    return new InventoryJournalEntryRepository(api);
  }
}
