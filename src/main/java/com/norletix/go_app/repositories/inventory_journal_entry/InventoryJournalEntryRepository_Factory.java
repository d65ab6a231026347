package com.norletix.go_app.repositories.inventory_journal_entry;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.InventoryJournalEntryApi;

/**
 * get() always constructs a new repository; the provider is consulted on each call and nothing is
 * cached here.
 */
public final class InventoryJournalEntryRepository_Factory implements b_2<InventoryJournalEntryRepository> {
  private final f<InventoryJournalEntryApi> apiProvider;

  public InventoryJournalEntryRepository_Factory(f<InventoryJournalEntryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InventoryJournalEntryRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Same result as calling the public constructor.
   */
  public static InventoryJournalEntryRepository_Factory create(
      f<InventoryJournalEntryApi> apiProvider) {
    return new InventoryJournalEntryRepository_Factory(apiProvider);
  }

  public static InventoryJournalEntryRepository newInstance(InventoryJournalEntryApi api) {
    return new InventoryJournalEntryRepository(api);
  }
}
