/*
 * Produces EquipmentDetailViewModel instances for Dagger from a details builder, three
 * repositories, the session service and a SavedStateHandle. create stores the six providers in a
 * new factory. get reads one value from each provider in parameter order and passes them to
 * newInstance, which calls the view model constructor. Nothing is cached, so the lifetime of each
 * dependency is set by the binding behind its provider, not by this class.
 */
package com.norletix.go_app.view_models.equipment.detail;

import dagger.internal.Provider;
import dagger.internal.Factory;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.equipment.detail.EquipmentDetailsBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.group.GroupRepository;

/**
 * Keeps one Provider per constructor argument of EquipmentDetailViewModel, in the same order
 * as the parameters of newInstance.
 */
public final class EquipmentDetailViewModel_Factory implements Factory<EquipmentDetailViewModel> {
  private final Provider<EquipmentDetailsBuilder> builderProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EquipmentDetailViewModel_Factory(Provider<EquipmentDetailsBuilder> builderProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.builderProvider = builderProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EquipmentDetailViewModel get() {
    // Java evaluates these arguments left to right, builder first and saved state handle last. A
    // provider that throws therefore stops construction before any later provider is asked, and a
    // null value is passed through unchecked.
    return newInstance(builderProvider.get(), equipmentRepositoryProvider.get(), customFieldRepositoryProvider.get(), groupRepositoryProvider.get(), sessionServiceProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * All six provider types differ, so passing the providers in the wrong order fails at compile
   * time rather than silently mixing up dependencies.
   */
  public static EquipmentDetailViewModel_Factory create(
      Provider<EquipmentDetailsBuilder> builderProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EquipmentDetailViewModel_Factory(builderProvider, equipmentRepositoryProvider, customFieldRepositoryProvider, groupRepositoryProvider, sessionServiceProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers with concrete dependencies build the view model without providers; get routes
   * through it, so both paths share one constructor call.
   */
  public static EquipmentDetailViewModel newInstance(EquipmentDetailsBuilder builder,
      EquipmentRepository equipmentRepository, CustomFieldRepository customFieldRepository,
      GroupRepository groupRepository, SessionService sessionService,
      SavedStateHandle savedStateHandle) {
    return new EquipmentDetailViewModel(builder, equipmentRepository, customFieldRepository, groupRepository, sessionService, savedStateHandle);
  }
}
