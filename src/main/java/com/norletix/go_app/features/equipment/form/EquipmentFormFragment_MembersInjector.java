/*
 * Fills the dependency fields of an EquipmentFormFragment from seven Dagger providers.
 * injectMembers draws one object from each provider and assigns it, first the custom-URL field
 * through ListDataDialogFormFragment's injector, then this fragment's session and repository
 * fields through the static setters below. Each setter writes one field directly, so those fields
 * must stay visible from this package for the assignments to compile. The form's repositories for
 * equipment, statuses, types, custom fields and groups all arrive in this one pass, before the
 * fragment can use any of them.
 */
package com.norletix.go_app.features.equipment.form;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.login.util.CustomUrls;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.equipment_status.EquipmentStatusRepository;
import com.norletix.go_app.repositories.equipment_type.EquipmentTypeRepository;
import com.norletix.go_app.repositories.group.GroupRepository;
import com.norletix.go_app.views.form.ListDataDialogFormFragment_MembersInjector;

import dagger.MembersInjector;

public final class EquipmentFormFragment_MembersInjector implements MembersInjector<EquipmentFormFragment> {
  private final Provider<CustomUrls> customUrlsProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<EquipmentStatusRepository> equipmentStatusRepositoryProvider;

  private final Provider<EquipmentTypeRepository> equipmentTypeRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so creating the
   * injector never triggers building the repositories or the session service.
   */
  public EquipmentFormFragment_MembersInjector(Provider<CustomUrls> customUrlsProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<EquipmentStatusRepository> equipmentStatusRepositoryProvider,
      Provider<EquipmentTypeRepository> equipmentTypeRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.customUrlsProvider = customUrlsProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.equipmentStatusRepositoryProvider = equipmentStatusRepositoryProvider;
    this.equipmentTypeRepositoryProvider = equipmentTypeRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  /**
   * Arguments must follow the constructor's order: custom URLs, session, equipment, status, type,
   * custom field, group. Each provider has a distinct type argument, so two swapped arguments fail
   * to compile rather than filling the wrong field.
   */
  public static MembersInjector<EquipmentFormFragment> create(
      Provider<CustomUrls> customUrlsProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<EquipmentStatusRepository> equipmentStatusRepositoryProvider,
      Provider<EquipmentTypeRepository> equipmentTypeRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new EquipmentFormFragment_MembersInjector(customUrlsProvider, sessionServiceProvider, equipmentRepositoryProvider, equipmentStatusRepositoryProvider, equipmentTypeRepositoryProvider, customFieldRepositoryProvider, groupRepositoryProvider);
  }

  @Override
  public void injectMembers(EquipmentFormFragment instance) {
    // The custom-URL field is set through ListDataDialogFormFragment's injector, not a setter in
    // this class, and it is assigned before any of this fragment's own fields.
    ListDataDialogFormFragment_MembersInjector.injectCustomUrls(instance, customUrlsProvider.get());
    // Each remaining line calls get() on its provider at injection time, so whether two fragments
    // share a repository or session instance depends on how that binding is scoped, not on this
    // class.
    injectSessionService(instance, sessionServiceProvider.get());
    injectEquipmentRepository(instance, equipmentRepositoryProvider.get());
    injectEquipmentStatusRepository(instance, equipmentStatusRepositoryProvider.get());
    injectEquipmentTypeRepository(instance, equipmentTypeRepositoryProvider.get());
    injectCustomFieldRepository(instance, customFieldRepositoryProvider.get());
    injectGroupRepository(instance, groupRepositoryProvider.get());
  }

  /**
   * Each setter is public and static, so it can be called on its own without an injector instance,
   * in the same way injectMembers calls the parent injector's custom-URL setter.
   */
  public static void injectCustomFieldRepository(EquipmentFormFragment instance,
      CustomFieldRepository customFieldRepository) {
    instance.customFieldRepository = customFieldRepository;
  }

  public static void injectEquipmentRepository(EquipmentFormFragment instance,
      EquipmentRepository equipmentRepository) {
    instance.equipmentRepository = equipmentRepository;
  }

  public static void injectEquipmentStatusRepository(EquipmentFormFragment instance,
      EquipmentStatusRepository equipmentStatusRepository) {
    instance.equipmentStatusRepository = equipmentStatusRepository;
  }

  public static void injectEquipmentTypeRepository(EquipmentFormFragment instance,
      EquipmentTypeRepository equipmentTypeRepository) {
    instance.equipmentTypeRepository = equipmentTypeRepository;
  }

  public static void injectGroupRepository(EquipmentFormFragment instance,
      GroupRepository groupRepository) {
    instance.groupRepository = groupRepository;
  }

  public static void injectSessionService(EquipmentFormFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
