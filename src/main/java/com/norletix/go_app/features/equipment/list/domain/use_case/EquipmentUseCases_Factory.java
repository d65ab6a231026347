/*
 * Builds EquipmentUseCases, the bundle of equipment use cases, from seven injected providers. The
 * constructor and create() only store the providers; get() resolves each one and passes the
 * results by position to newInstance, which calls the EquipmentUseCases constructor. The argument
 * order in get() and newInstance mirrors that constructor's parameter list, so adding or
 * reordering a use case means changing all three places together. Nothing is cached, so each get()
 * builds a new bundle.
 */
package com.norletix.go_app.features.equipment.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.core.domain.use_case.GetGroups;
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts;

public final class EquipmentUseCases_Factory implements Factory<EquipmentUseCases> {
  private final Provider<GetEquipments> getEquipmentsProvider;

  private final Provider<GetEquipment> getEquipmentProvider;

  private final Provider<GetEquipmentTypes> getEquipmentTypesProvider;

  private final Provider<GetGroups> getGroupsProvider;

  /**
   * A GetContacts use case filling the watchers slot, the fifth argument between getGroups and
   * getEquipmentStatus; its type differs from the field name, so look here when tracing where
   * watchers come from.
   */
  private final Provider<GetContacts> getWatchersProvider;

  private final Provider<GetEquipmentStatus> getEquipmentStatusProvider;

  private final Provider<UpdateEquipment> updateEquipmentProvider;

  @Override
  public EquipmentUseCases get() {
    // Arguments are evaluated left to right, so getEquipments is resolved first and
    // updateEquipment last; if any provider throws, no bundle is created.
    return newInstance(getEquipmentsProvider.get(), getEquipmentProvider.get(), getEquipmentTypesProvider.get(), getGroupsProvider.get(), getWatchersProvider.get(), getEquipmentStatusProvider.get(), updateEquipmentProvider.get());
  }

  public EquipmentUseCases_Factory(
      Provider<GetEquipments> getEquipmentsProvider,
      Provider<GetEquipment> getEquipmentProvider,
      Provider<GetEquipmentTypes> getEquipmentTypesProvider,
      Provider<GetGroups> getGroupsProvider,
      Provider<GetContacts> getWatchersProvider,
      Provider<GetEquipmentStatus> getEquipmentStatusProvider,
      Provider<UpdateEquipment> updateEquipmentProvider) {
    this.getEquipmentsProvider = getEquipmentsProvider;
    this.getEquipmentProvider = getEquipmentProvider;
    this.getEquipmentTypesProvider = getEquipmentTypesProvider;
    this.getGroupsProvider = getGroupsProvider;
    this.getWatchersProvider = getWatchersProvider;
    this.getEquipmentStatusProvider = getEquipmentStatusProvider;
    this.updateEquipmentProvider = updateEquipmentProvider;
  }

  public static EquipmentUseCases_Factory create(
      Provider<GetEquipments> getEquipmentsProvider,
      Provider<GetEquipment> getEquipmentProvider,
      Provider<GetEquipmentTypes> getEquipmentTypesProvider,
      Provider<GetGroups> getGroupsProvider,
      Provider<GetContacts> getWatchersProvider,
      Provider<GetEquipmentStatus> getEquipmentStatusProvider,
      Provider<UpdateEquipment> updateEquipmentProvider) {
    return new EquipmentUseCases_Factory(getEquipmentsProvider, getEquipmentProvider, getEquipmentTypesProvider, getGroupsProvider, getWatchersProvider, getEquipmentStatusProvider, updateEquipmentProvider);
  }

  /**
   * Lets a caller that already holds the seven use cases build the bundle without providers; get()
   * routes through it too, so both paths construct the bundle the same way.
   */
  public static EquipmentUseCases newInstance(GetEquipments getEquipments,
      GetEquipment getEquipment, GetEquipmentTypes getEquipmentTypes, GetGroups getGroups,
      GetContacts getWatchers, GetEquipmentStatus getEquipmentStatus,
      UpdateEquipment updateEquipment) {
    return new EquipmentUseCases(getEquipments, getEquipment, getEquipmentTypes, getGroups, getWatchers, getEquipmentStatus, updateEquipment);
  }
}
