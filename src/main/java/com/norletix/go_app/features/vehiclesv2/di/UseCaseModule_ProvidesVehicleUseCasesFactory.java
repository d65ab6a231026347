/*
 * Assembles a VehicleUseCases bundle from eight separate use cases, some of them from the core and
 * contacts packages rather than the vehicles feature. The constructor and create only keep one
 * provider per use case. Each get() resolves all eight providers and passes the values to the
 * static providesVehicleUseCases. That method hands them to UseCaseModule.INSTANCE and rejects a
 * null result. Unlike the ApiModule factories, no module object is stored or passed in, because
 * the module is reached through its static INSTANCE field.
 */
package com.norletix.go_app.features.vehiclesv2.di;

import com.norletix.go_app.core.domain.use_case.GetGroups;
import com.norletix.go_app.core.domain.use_case.GetLabels;
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts;
import com.norletix.go_app.features.vehiclesv2.domain.use_case.GetVehicle;
import com.norletix.go_app.features.vehiclesv2.domain.use_case.GetVehicleStatuses;
import com.norletix.go_app.features.vehiclesv2.domain.use_case.GetVehicleTypes;
import com.norletix.go_app.features.vehiclesv2.domain.use_case.GetVehicles;
import com.norletix.go_app.features.vehiclesv2.domain.use_case.UpdateVehicleVin;
import com.norletix.go_app.features.vehiclesv2.domain.use_case.VehicleUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class UseCaseModule_ProvidesVehicleUseCasesFactory implements Factory<VehicleUseCases> {
  private final Provider<GetVehicles> getVehiclesProvider;

  private final Provider<GetVehicle> getVehicleProvider;

  private final Provider<UpdateVehicleVin> updateVehicleVinProvider;

  private final Provider<GetVehicleTypes> getVehicleTypesProvider;

  private final Provider<GetGroups> getGroupsProvider;

  private final Provider<GetVehicleStatuses> getVehicleStatusesProvider;

  // Its type is GetLabels from the core domain package; the getVehicleLabels name only describes
  // the role it plays in the bundle.
  private final Provider<GetLabels> getVehicleLabelsProvider;

  // Holds a GetContacts use case from the contacts feature, passed on as the watchers argument.
  private final Provider<GetContacts> getWatchersProvider;

  // Stores the providers without calling any of them, so the constructor cannot fail because of a
  // missing use case.
  public UseCaseModule_ProvidesVehicleUseCasesFactory(Provider<GetVehicles> getVehiclesProvider,
      Provider<GetVehicle> getVehicleProvider, Provider<UpdateVehicleVin> updateVehicleVinProvider,
      Provider<GetVehicleTypes> getVehicleTypesProvider, Provider<GetGroups> getGroupsProvider,
      Provider<GetVehicleStatuses> getVehicleStatusesProvider,
      Provider<GetLabels> getVehicleLabelsProvider, Provider<GetContacts> getWatchersProvider) {
    this.getVehiclesProvider = getVehiclesProvider;
    this.getVehicleProvider = getVehicleProvider;
    this.updateVehicleVinProvider = updateVehicleVinProvider;
    this.getVehicleTypesProvider = getVehicleTypesProvider;
    this.getGroupsProvider = getGroupsProvider;
    this.getVehicleStatusesProvider = getVehicleStatusesProvider;
    this.getVehicleLabelsProvider = getVehicleLabelsProvider;
    this.getWatchersProvider = getWatchersProvider;
  }

  @Override
  public VehicleUseCases get() {
    // Every one of the eight providers is called on each get(), left to right in parameter order,
    // before the module runs. If any provider throws, the providers after it are not asked and no
    // bundle is built.
    return providesVehicleUseCases(getVehiclesProvider.get(), getVehicleProvider.get(), updateVehicleVinProvider.get(), getVehicleTypesProvider.get(), getGroupsProvider.get(), getVehicleStatusesProvider.get(), getVehicleLabelsProvider.get(), getWatchersProvider.get());
  }

  public static UseCaseModule_ProvidesVehicleUseCasesFactory create(
      Provider<GetVehicles> getVehiclesProvider, Provider<GetVehicle> getVehicleProvider,
      Provider<UpdateVehicleVin> updateVehicleVinProvider,
      Provider<GetVehicleTypes> getVehicleTypesProvider, Provider<GetGroups> getGroupsProvider,
      Provider<GetVehicleStatuses> getVehicleStatusesProvider,
      Provider<GetLabels> getVehicleLabelsProvider, Provider<GetContacts> getWatchersProvider) {
    // Does the same as the constructor; it exists so callers can obtain the factory through a
    // static method.
    return new UseCaseModule_ProvidesVehicleUseCasesFactory(getVehiclesProvider, getVehicleProvider, updateVehicleVinProvider, getVehicleTypesProvider, getGroupsProvider, getVehicleStatusesProvider, getVehicleLabelsProvider, getWatchersProvider);
  }

  // Callers that already hold all eight use cases can build the bundle here without any providers.
  public static VehicleUseCases providesVehicleUseCases(GetVehicles getVehicles,
      GetVehicle getVehicle, UpdateVehicleVin updateVehicleVin, GetVehicleTypes getVehicleTypes,
      GetGroups getGroups, GetVehicleStatuses getVehicleStatuses, GetLabels getVehicleLabels,
      GetContacts getWatchers) {
    // Delegates to the module's static INSTANCE with the arguments in the order received. If that
    // call returns null, a NullPointerException is thrown instead of handing out a missing bundle.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesVehicleUseCases(getVehicles, getVehicle, updateVehicleVin, getVehicleTypes, getGroups, getVehicleStatuses, getVehicleLabels, getWatchers));
  }
}
