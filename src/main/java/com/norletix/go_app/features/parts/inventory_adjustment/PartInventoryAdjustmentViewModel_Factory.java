/*
 * Builds PartInventoryAdjustmentViewModel instances from six providers, one for each constructor
 * argument. The static create stores the providers without resolving them. Each get call resolves
 * all six in constructor order and passes them to the static newInstance, which runs the
 * constructor. Callers holding the concrete dependencies can call newInstance directly.
 */
package com.norletix.go_app.features.parts.inventory_adjustment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.repositories.inventory_journal_entry.InventoryJournalEntryRepository;
import com.norletix.go_app.repositories.part.PartRepository;

public final class PartInventoryAdjustmentViewModel_Factory implements Factory<PartInventoryAdjustmentViewModel> {
  /**
   * Each provider is stored unresolved and is queried only when get builds a view model.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<InventoryJournalEntryRepository> inventoryJournalEntryRepositoryProvider;

  private final Provider<PartsModule> partsModuleProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PartInventoryAdjustmentViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<InventoryJournalEntryRepository> inventoryJournalEntryRepositoryProvider,
      Provider<PartsModule> partsModuleProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.inventoryJournalEntryRepositoryProvider = inventoryJournalEntryRepositoryProvider;
    this.partsModuleProvider = partsModuleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PartInventoryAdjustmentViewModel get() {
    // Every call queries all six providers afresh and returns a new view model. Sharing of the
    // inner dependencies is decided by each provider's scoping.
    return newInstance(savedStateHandleProvider.get(), sessionServiceProvider.get(), partRepositoryProvider.get(), inventoryJournalEntryRepositoryProvider.get(), partsModuleProvider.get(), dispatcherProvider.get());
  }

  public static PartInventoryAdjustmentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<InventoryJournalEntryRepository> inventoryJournalEntryRepositoryProvider,
      Provider<PartsModule> partsModuleProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    // No dependency is resolved here, so a missing or failing binding shows up only when get is
    // called.
    return new PartInventoryAdjustmentViewModel_Factory(savedStateHandleProvider, sessionServiceProvider, partRepositoryProvider, inventoryJournalEntryRepositoryProvider, partsModuleProvider, dispatcherProvider);
  }

  public static PartInventoryAdjustmentViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionService sessionService, PartRepository partRepository,
      InventoryJournalEntryRepository inventoryJournalEntryRepository, PartsModule partsModule,
      CoroutineDispatcher dispatcher) {
    // The arguments pass to the constructor unchanged and in the same order, so a change to the
    // constructor's parameters must be matched here, in get and in the fields.
    return new PartInventoryAdjustmentViewModel(savedStateHandle, sessionService, partRepository, inventoryJournalEntryRepository, partsModule, dispatcher);
  }
}
