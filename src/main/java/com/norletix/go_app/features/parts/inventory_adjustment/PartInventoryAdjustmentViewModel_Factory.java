package com.norletix.go_app.features.parts.inventory_adjustment;

import Ca.b_2;
import Ca.f;

import He.H_2;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.repositories.inventory_journal_entry.InventoryJournalEntryRepository;
import com.norletix.go_app.repositories.part.PartRepository;

/**
 * Keeps one source per ViewModel dependency. Every get() call builds a new
 * PartInventoryAdjustmentViewModel and reads each source once.
 */
public final class PartInventoryAdjustmentViewModel_Factory implements b_2<PartInventoryAdjustmentViewModel> {
  private final f<SavedStateHandle> savedStateHandleProvider;

  private final f<SessionService> sessionServiceProvider;

  private final f<PartRepository> partRepositoryProvider;

  private final f<InventoryJournalEntryRepository> inventoryJournalEntryRepositoryProvider;

  private final f<PartsModule> partsModuleProvider;

  private final f<H_2> dispatcherProvider;

  public PartInventoryAdjustmentViewModel_Factory(
      f<SavedStateHandle> savedStateHandleProvider,
      f<SessionService> sessionServiceProvider,
      f<PartRepository> partRepositoryProvider,
      f<InventoryJournalEntryRepository> inventoryJournalEntryRepositoryProvider,
      f<PartsModule> partsModuleProvider, f<H_2> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.inventoryJournalEntryRepositoryProvider = inventoryJournalEntryRepositoryProvider;
    this.partsModuleProvider = partsModuleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PartInventoryAdjustmentViewModel get() {
    // Argument order must match the ViewModel constructor: saved state, session, part, inventory
    // journal entry, parts module, then dispatcher. Reordering the constructor without updating
    // this call breaks the build.
    return newInstance(savedStateHandleProvider.get(), sessionServiceProvider.get(), partRepositoryProvider.get(), inventoryJournalEntryRepositoryProvider.get(), partsModuleProvider.get(), dispatcherProvider.get());
  }

  public static PartInventoryAdjustmentViewModel_Factory create(
      f<SavedStateHandle> savedStateHandleProvider,
      f<SessionService> sessionServiceProvider,
      f<PartRepository> partRepositoryProvider,
      f<InventoryJournalEntryRepository> inventoryJournalEntryRepositoryProvider,
      f<PartsModule> partsModuleProvider, f<H_2> dispatcherProvider) {
    return new PartInventoryAdjustmentViewModel_Factory(savedStateHandleProvider, sessionServiceProvider, partRepositoryProvider, inventoryJournalEntryRepositoryProvider, partsModuleProvider, dispatcherProvider);
  }

  /**
   * Builds the ViewModel from ready values without reading any source. Nothing here checks for
   * null.
   */
  public static PartInventoryAdjustmentViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionService sessionService, PartRepository partRepository,
      InventoryJournalEntryRepository inventoryJournalEntryRepository, PartsModule partsModule,
      H_2 dispatcher) {
    return new PartInventoryAdjustmentViewModel(savedStateHandle, sessionService, partRepository, inventoryJournalEntryRepository, partsModule, dispatcher);
  }
}
