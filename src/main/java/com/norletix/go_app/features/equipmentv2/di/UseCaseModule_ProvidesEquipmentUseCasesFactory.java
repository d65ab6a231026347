/*
 * Assembles an EquipmentUseCases value from five repositories: equipment, equipment type, groups,
 * contacts and equipment status. get asks all five providers and hands the results to the static
 * helper. The helper calls UseCaseModule through its INSTANCE field, so no module object is
 * stored. The helper also throws if the module returns null. create only wraps the providers, so
 * no repository is resolved until get is called.
 */
package com.norletix.go_app.features.equipmentv2.di;

import com.norletix.go_app.core.domain.repository.GroupsRepository;
import com.norletix.go_app.features.contacts.domain.repository.ContactsRepository;
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentRepository;
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentStatusRepository;
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentTypeRepository;
import com.norletix.go_app.features.equipmentv2.domain.use_case.EquipmentUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesEquipmentUseCasesFactory implements Factory<EquipmentUseCases> {
  /**
   * Each of the five provider fields is final and is set once by the constructor. A field is read
   * only when get runs.
   */
  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<EquipmentTypeRepository> equipmentTypeRepositoryProvider;

  private final Provider<GroupsRepository> groupRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<EquipmentStatusRepository> equipmentStatusRepositoryProvider;

  public UseCaseModule_ProvidesEquipmentUseCasesFactory(
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<EquipmentTypeRepository> equipmentTypeRepositoryProvider,
      Provider<GroupsRepository> groupRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EquipmentStatusRepository> equipmentStatusRepositoryProvider) {
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.equipmentTypeRepositoryProvider = equipmentTypeRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.equipmentStatusRepositoryProvider = equipmentStatusRepositoryProvider;
  }

  /**
   * The five providers are asked in argument order on every call: equipment, type, groups,
   * contacts, then status. So a provider that throws stops the later providers from being asked.
   */
  @Override
  public EquipmentUseCases get() {
    // Nothing here caches the result, so a new EquipmentUseCases is requested from the module on
    // each call.
    return providesEquipmentUseCases(equipmentRepositoryProvider.get(), equipmentTypeRepositoryProvider.get(), groupRepositoryProvider.get(), contactsRepositoryProvider.get(), equipmentStatusRepositoryProvider.get());
  }

  /**
   * Only stores the providers, so it is cheap to call while the dependency graph is being set up.
   */
  public static UseCaseModule_ProvidesEquipmentUseCasesFactory create(
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<EquipmentTypeRepository> equipmentTypeRepositoryProvider,
      Provider<GroupsRepository> groupRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<EquipmentStatusRepository> equipmentStatusRepositoryProvider) {
    return new UseCaseModule_ProvidesEquipmentUseCasesFactory(equipmentRepositoryProvider, equipmentTypeRepositoryProvider, groupRepositoryProvider, contactsRepositoryProvider, equipmentStatusRepositoryProvider);
  }

  /**
   * The parameter order must match the module method's order, because all five repositories are
   * passed straight through by position.
   */
  public static EquipmentUseCases providesEquipmentUseCases(
      EquipmentRepository equipmentRepository,
      EquipmentTypeRepository equipmentTypeRepository, GroupsRepository groupRepository,
      ContactsRepository contactsRepository, EquipmentStatusRepository equipmentStatusRepository) {
    // UseCaseModule.INSTANCE is a static singleton, so every call goes to the same module object.
    // checkNotNullFromProvides throws a NullPointerException if that module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesEquipmentUseCases(equipmentRepository, equipmentTypeRepository, groupRepository, contactsRepository, equipmentStatusRepository));
  }
}
