/*
 * Builds CommentsViewModel instances that combine twenty-one values from the dependency graph with
 * four values the caller gives at creation time. The constructor only stores one provider per
 * graph dependency. get() resolves every provider at that moment and passes the results, followed
 * by the caller's MentionCommentRepository, PusherClient, Connectivity and comment list, to
 * newInstance, which calls the view model constructor in that order. The class does not implement
 * Factory<T> because the caller's four arguments cannot come from the graph;
 * CommentsViewModel_Factory_Impl wraps it behind the CommentsViewModel.Factory interface.
 */
package com.norletix.go_app.features.comments;

import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.featureflag.FeatureFlags;
import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.global.utils.connectivity.Connectivity;
import com.norletix.go.common.model.Comment;
import com.norletix.go.common.session.language.GetAppLanguage;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go.common.session.tracker.AnalyticsService;
import com.norletix.go_app.features.contacts.presentation.overview.ContactOverviewBuilder;
import com.norletix.go_app.repositories.contact.ContactRepository;
import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.fuel_entry.FuelEntryRepository;
import com.norletix.go_app.repositories.group.GroupRepository;
import com.norletix.go_app.repositories.issue.IssueRepository;
import com.norletix.go_app.repositories.mention_comment.MentionCommentRepository;
import com.norletix.go_app.repositories.mention_contact.MentionContactRepository;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository;
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.repositories.vehicle_assignment.VehicleAssignmentRepository;
import com.norletix.go_app.repositories.vehicle_renewal_reminder.VehicleRenewalReminderRepository;
import com.norletix.go_app.repositories.work_order.WorkOrderRepository;
import com.norletix.go_app.services.FileService;
import com.norletix.go_app.util.pusher.PusherClient;

import java.util.List;

public final class CommentsViewModel_Factory {
  /**
   * Each field holds a provider, not a value, so a view model built later by get() receives what
   * its binding yields at that time rather than something captured when this factory was made.
   */
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<ContactOverviewBuilder> contactOverviewBuilderProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<MentionContactRepository> mentionContactRepositoryProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<FuelEntryRepository> fuelEntryRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<ServiceEntryRepository> serviceEntryRepositoryProvider;

  private final Provider<ServiceReminderRepository> serviceReminderRepositoryProvider;

  /**
   * The field and parameter are named renewalReminderRepository although the type is
   * VehicleRenewalReminderRepository. The name recurs in the constructor, create, newInstance and
   * get, so a rename must touch all four together.
   */
  private final Provider<VehicleRenewalReminderRepository> renewalReminderRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<GetAppLanguage> getAppLanguageProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * SavedStateHandle is resolved from the graph like the repositories, not passed by the caller,
   * so it sits among the provider fields rather than among get()'s arguments.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores references. No provider is called here, so building the factory touches no
   * repository and cannot fail on a missing value until get() runs.
   */
  public CommentsViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<ContactOverviewBuilder> contactOverviewBuilderProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<MentionContactRepository> mentionContactRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<FuelEntryRepository> fuelEntryRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
      Provider<VehicleRenewalReminderRepository> renewalReminderRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<FileService> fileServiceProvider, Provider<GetAppLanguage> getAppLanguageProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.contactOverviewBuilderProvider = contactOverviewBuilderProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.mentionContactRepositoryProvider = mentionContactRepositoryProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    this.fuelEntryRepositoryProvider = fuelEntryRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.serviceEntryRepositoryProvider = serviceEntryRepositoryProvider;
    this.serviceReminderRepositoryProvider = serviceReminderRepositoryProvider;
    this.renewalReminderRepositoryProvider = renewalReminderRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.vehicleAssignmentRepositoryProvider = vehicleAssignmentRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.getAppLanguageProvider = getAppLanguageProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Static entry point that forwards all twenty-one providers to the constructor in the same
   * positional order. Each provider has a distinct type, so a swapped argument fails to compile
   * instead of silently wiring the wrong dependency.
   */
  public static CommentsViewModel_Factory create(Provider<SessionService> sessionServiceProvider,
      Provider<ContactOverviewBuilder> contactOverviewBuilderProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<MentionContactRepository> mentionContactRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<FuelEntryRepository> fuelEntryRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ServiceEntryRepository> serviceEntryRepositoryProvider,
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
      Provider<VehicleRenewalReminderRepository> renewalReminderRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<FileService> fileServiceProvider, Provider<GetAppLanguage> getAppLanguageProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CommentsViewModel_Factory(sessionServiceProvider, contactOverviewBuilderProvider, contactRepositoryProvider, mentionContactRepositoryProvider, equipmentRepositoryProvider, partRepositoryProvider, workOrderRepositoryProvider, fuelEntryRepositoryProvider, issueRepositoryProvider, serviceEntryRepositoryProvider, serviceReminderRepositoryProvider, renewalReminderRepositoryProvider, groupRepositoryProvider, vehicleRepositoryProvider, vehicleAssignmentRepositoryProvider, remoteConfigRepositoryProvider, fileServiceProvider, getAppLanguageProvider, analyticsServiceProvider, featureFlagsProvider, savedStateHandleProvider);
  }

  /**
   * Static and provider-free, so it can build a view model from values already in hand. The
   * parameters follow the view model constructor exactly: the twenty-one graph values first, then
   * mentionCommentRepository, pusherClient, connectivity and comments. Adding or reordering a
   * constructor parameter in CommentsViewModel means changing this signature, get() and the view
   * model's Factory interface together.
   */
  public static CommentsViewModel newInstance(SessionService sessionService,
      ContactOverviewBuilder contactOverviewBuilder, ContactRepository contactRepository,
      MentionContactRepository mentionContactRepository, EquipmentRepository equipmentRepository,
      PartRepository partRepository, WorkOrderRepository workOrderRepository,
      FuelEntryRepository fuelEntryRepository, IssueRepository issueRepository,
      ServiceEntryRepository serviceEntryRepository,
      ServiceReminderRepository serviceReminderRepository,
      VehicleRenewalReminderRepository renewalReminderRepository,
      GroupRepository groupRepository, VehicleRepository vehicleRepository,
      VehicleAssignmentRepository vehicleAssignmentRepository,
      RemoteConfigRepository remoteConfigRepository, FileService fileService,
      GetAppLanguage getAppLanguage, AnalyticsService analyticsService, FeatureFlags featureFlags,
      SavedStateHandle savedStateHandle, MentionCommentRepository mentionCommentRepository,
      PusherClient pusherClient, Connectivity connectivity, List<Comment> comments) {
    // Passes every reference through unchanged, so a null or an empty comment list given here
    // reaches the view model constructor as is; any checks happen there, not in this factory.
    return new CommentsViewModel(sessionService, contactOverviewBuilder, contactRepository, mentionContactRepository, equipmentRepository, partRepository, workOrderRepository, fuelEntryRepository, issueRepository, serviceEntryRepository, serviceReminderRepository, renewalReminderRepository, groupRepository, vehicleRepository, vehicleAssignmentRepository, remoteConfigRepository, fileService, getAppLanguage, analyticsService, featureFlags, savedStateHandle, mentionCommentRepository, pusherClient, connectivity, comments);
  }

  /**
   * Called once per view model. It resolves all twenty-one providers, then appends the four caller
   * arguments in the order newInstance expects. Two calls give two distinct view models; whether
   * they share repositories or services depends on how each binding is scoped, not on this method.
   */
  public CommentsViewModel get(MentionCommentRepository mentionCommentRepository,
      PusherClient pusherClient, Connectivity connectivity, List<Comment> comments) {
    // Java evaluates the arguments left to right, so providers are called in field order. If one
    // throws, the providers after it are never called and no view model is constructed.
    return newInstance(sessionServiceProvider.get(), contactOverviewBuilderProvider.get(), contactRepositoryProvider.get(), mentionContactRepositoryProvider.get(), equipmentRepositoryProvider.get(), partRepositoryProvider.get(), workOrderRepositoryProvider.get(), fuelEntryRepositoryProvider.get(), issueRepositoryProvider.get(), serviceEntryRepositoryProvider.get(), serviceReminderRepositoryProvider.get(), renewalReminderRepositoryProvider.get(), groupRepositoryProvider.get(), vehicleRepositoryProvider.get(), vehicleAssignmentRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), fileServiceProvider.get(), getAppLanguageProvider.get(), analyticsServiceProvider.get(), featureFlagsProvider.get(), savedStateHandleProvider.get(), mentionCommentRepository, pusherClient, connectivity, comments);
  }
}
