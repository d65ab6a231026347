/*
 * Assembles ContactOverviewViewModel from six providers: the overview builder, the contact, group
 * and vehicle repositories, the session service and the SavedStateHandle. create() stores the
 * providers, and get() resolves all six and passes them to newInstance(), which calls the
 * constructor. Nothing but the providers is held between calls, so each get() yields a separate
 * view model.
 */
package com.norletix.go_app.features.contacts.presentation.overview;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.contact.ContactRepository;
import com.norletix.go_app.repositories.group.GroupRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class ContactOverviewViewModel_Factory implements Factory<ContactOverviewViewModel> {
  /**
   * Providers are resolved only inside get(), so none of the dependencies is built when the
   * factory itself is created.
   */
  private final Provider<ContactOverviewBuilder> builderProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ContactOverviewViewModel_Factory(Provider<ContactOverviewBuilder> builderProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.builderProvider = builderProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContactOverviewViewModel get() {
    // Arguments are fetched left to right, from the builder to the SavedStateHandle. Each position
    // has a distinct type, so an order that does not match newInstance() fails to compile instead
    // of wiring the wrong object.
    return newInstance(builderProvider.get(), contactRepositoryProvider.get(), groupRepositoryProvider.get(), vehicleRepositoryProvider.get(), sessionServiceProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * A static entry point that only wraps the providers; it calls none of them.
   */
  public static ContactOverviewViewModel_Factory create(
      Provider<ContactOverviewBuilder> builderProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContactOverviewViewModel_Factory(builderProvider, contactRepositoryProvider, groupRepositoryProvider, vehicleRepositoryProvider, sessionServiceProvider, savedStateHandleProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding real objects can build the
   * view model without any providers.
   */
  public static ContactOverviewViewModel newInstance(ContactOverviewBuilder builder,
      ContactRepository contactRepository, GroupRepository groupRepository,
      VehicleRepository vehicleRepository, SessionService sessionService,
      SavedStateHandle savedStateHandle) {
    return new ContactOverviewViewModel(builder, contactRepository, groupRepository, vehicleRepository, sessionService, savedStateHandle);
  }
}
