/*
 * Builds PartLocationDetailViewModel instances from seven injected providers: saved-state handle,
 * session service, part repository, work-orders module, parts module, and two coroutine
 * dispatchers. The constructor or create() stores the providers. get() resolves all seven in that
 * order and passes them through newInstance() to the view model constructor. Keeping one parameter
 * order across the constructor, create(), get() and newInstance() is what routes each dependency
 * to the right slot.
 */
package com.norletix.go_app.features.parts.part_location_detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.models.module.WorkOrdersModule;
import com.norletix.go_app.repositories.part.PartRepository;

public final class PartLocationDetailViewModel_Factory implements Factory<PartLocationDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<WorkOrdersModule> workOrderModuleProvider;

  private final Provider<PartsModule> partsModuleProvider;

  /**
   * This and dispatcherUIProvider have the same type, so nothing in this class tells them apart.
   * Which dispatcher each one supplies depends only on which provider the caller passes in which
   * position.
   */
  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  private final Provider<CoroutineDispatcher> dispatcherUIProvider;

  public PartLocationDetailViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<WorkOrdersModule> workOrderModuleProvider,
      Provider<PartsModule> partsModuleProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider,
      Provider<CoroutineDispatcher> dispatcherUIProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.workOrderModuleProvider = workOrderModuleProvider;
    this.partsModuleProvider = partsModuleProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
    // Swapping the two dispatcher assignments, or the two dispatcher parameters anywhere below,
    // would still compile but would hand the I/O dispatcher to the UI slot and the reverse.
    this.dispatcherUIProvider = dispatcherUIProvider;
  }

  @Override
  public PartLocationDetailViewModel get() {
    // Each call makes a new view model and resolves every provider again, including the
    // saved-state handle. Whether instances are shared between calls is decided by the providers'
    // scopes, not by this factory.
    return newInstance(savedStateHandleProvider.get(), sessionServiceProvider.get(), partRepositoryProvider.get(), workOrderModuleProvider.get(), partsModuleProvider.get(), dispatcherIOProvider.get(), dispatcherUIProvider.get());
  }

  public static PartLocationDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<WorkOrdersModule> workOrderModuleProvider,
      Provider<PartsModule> partsModuleProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider,
      Provider<CoroutineDispatcher> dispatcherUIProvider) {
    // Does the same as the constructor and takes the providers in the same order.
    return new PartLocationDetailViewModel_Factory(savedStateHandleProvider, sessionServiceProvider, partRepositoryProvider, workOrderModuleProvider, partsModuleProvider, dispatcherIOProvider, dispatcherUIProvider);
  }

  public static PartLocationDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionService sessionService, PartRepository partRepository,
      WorkOrdersModule workOrderModule, PartsModule partsModule, CoroutineDispatcher dispatcherIO,
      CoroutineDispatcher dispatcherUI) {
    // Usable without providers; the caller must still supply the I/O dispatcher before the UI
    // dispatcher.
    return new PartLocationDetailViewModel(savedStateHandle, sessionService, partRepository, workOrderModule, partsModule, dispatcherIO, dispatcherUI);
  }
}
