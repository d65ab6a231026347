/*
 * Defines the Dagger component tree Hilt builds the app's objects from: a singleton root, an
 * activity-retained child, and below them activity, fragment, view, view-model and service
 * components. A child is linked to its parent only through a builder module that the parent
 * installs, which binds the child's Builder to Hilt's builder interface for that level. An
 * instance passed to a builder, such as an Activity, Fragment, View, Service or SavedStateHandle,
 * becomes injectable in that component and its children. Callers reach bindings by treating a
 * component as one of the injector or entry-point interfaces it implements, and a parent must be
 * built before it can hand out a child's builder.
 */
package com.norletix.go_app;

import dagger.hilt.internal.GeneratedComponent;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.appfeedback.presentation.ProvideAppFeedbackFragment_GeneratedInjector;
import com.norletix.go.features.notifications.presentation.inbox.NotificationsInboxFragment_GeneratedInjector;
import com.norletix.go.features.notifications.presentation.settings.NotificationsSettingsFragment_GeneratedInjector;
import com.norletix.go_app.di.AnalyticsServiceEntryPoint;
import com.norletix.go_app.di.NorletixFileServiceEntryPoint;
import com.norletix.go_app.features.SelectItemFragment_GeneratedInjector;
import com.norletix.go_app.features.WebViewFragment_GeneratedInjector;
import com.norletix.go_app.features.attachments.AssetPickerFragment_GeneratedInjector;
import com.norletix.go_app.features.attachments.ImageViewerFragment_GeneratedInjector;
import com.norletix.go_app.features.attachments.documents.DocumentViewerFragment_GeneratedInjector;
import com.norletix.go_app.features.attachments.documents.form.DocumentFormFragment_GeneratedInjector;
import com.norletix.go_app.features.attachments.documents.list.remote.RemoteDocumentListFragment_GeneratedInjector;
import com.norletix.go_app.features.attachments.photos.PhotoListFragment_GeneratedInjector;
import com.norletix.go_app.features.attachments.photos.local.LocalPhotoListDialogFragment_GeneratedInjector;
import com.norletix.go_app.features.attachments.photos.remote.RemotePhotoListFragment_GeneratedInjector;
import com.norletix.go_app.features.accounts.AccountListFragment_GeneratedInjector;
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListFragmentV2_GeneratedInjector;
import com.norletix.go_app.features.settings.user_settings.UserSettingsFormFragment_GeneratedInjector;
import com.norletix.go_app.features.settings.offline_inspections.OfflineInspectionsSettingsFragment_GeneratedInjector;
import com.norletix.go_app.features.equipment.list.EquipmentListFragment_GeneratedInjector;
import com.norletix.go_app.features.accounts.AccountsActivity_GeneratedInjector;
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity_GeneratedInjector;
import com.norletix.go_app.features.browse.BrowseFragment_GeneratedInjector;
import com.norletix.go_app.features.comments.CommentsFragment_GeneratedInjector;
import com.norletix.go_app.features.contacts.ContactsFragment_GeneratedInjector;
import com.norletix.go_app.features.contacts.presentation.select_contact_for_notification.SelectContactForNotificationFragment_GeneratedInjector;
import com.norletix.go_app.features.equipment.EquipmentFragment_GeneratedInjector;
import com.norletix.go_app.features.equipment.detail.EquipmentDetailFragment_GeneratedInjector;
import com.norletix.go_app.features.equipment.detail.assignment_history.EquipmentAssignmentHistoryFragment_GeneratedInjector;
import com.norletix.go_app.features.equipment.detail.watchers.EquipmentWatchersFragment_GeneratedInjector;
import com.norletix.go_app.features.equipment.form.EquipmentFormFragment_GeneratedInjector;
import com.norletix.go_app.features.feature_alert.FeatureAlertWithComposableFragment_GeneratedInjector;
import com.norletix.go_app.features.norletix_pay.approved_vehicles_screen.ApprovedVehiclesFragment_GeneratedInjector;
import com.norletix.go_app.features.norletix_pay.dialog.AddToWalletResultDialog_GeneratedInjector;
import com.norletix.go_app.features.norletix_pay.pay_screen.PayFragment_GeneratedInjector;
import com.norletix.go_app.features.fuel_entries.detail.FuelEntryDetailFragment_GeneratedInjector;
import com.norletix.go_app.features.fuel_entries.form.FuelEntryFormFragment_GeneratedInjector;
import com.norletix.go_app.features.fuel_entries.list.FuelEntryListFragment_GeneratedInjector;
import com.norletix.go_app.features.home.HomeFragment_GeneratedInjector;
import com.norletix.go_app.features.inspection_uploads.InspectionUploadsListFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.form.InspectionFormFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.form.RemarksDialogFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.form.comment.InspectionItemCommentFormFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.form.date_time.DateTimeInspectionItemFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.form.dropdown.DropdownInspectionItemFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.form.dropdown.DropdownListFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.form.instruction.InstructionsInspectionItemFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.form.issue.IssueInspectionItemFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.form.meter_entry.MeterEntryInspectionItemFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.form.number.NumberInspectionItemFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.form.signature.SignatureInspectionItemFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.list.InspectionFormListFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.list.InspectionsListFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.overview.InspectionFormOverviewFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.side_nav.SelectInspectionFormFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.side_nav.SelectInspectionFormVehicleFragment_GeneratedInjector;
import com.norletix.go_app.features.issues.view.IssuesFragment_GeneratedInjector;
import com.norletix.go_app.features.issues_old.detail.IssueDetailFragment_GeneratedInjector;
import com.norletix.go_app.features.issues_old.detail.activity.IssueActivityListFragment_GeneratedInjector;
import com.norletix.go_app.features.issues_old.detail.comment.IssueNoteFragment_GeneratedInjector;
import com.norletix.go_app.features.issues_old.detail.contact.assigned.AssignedToIssueListFragment_GeneratedInjector;
import com.norletix.go_app.features.issues_old.detail.contact.watchers.IssueWatchersFragment_GeneratedInjector;
import com.norletix.go_app.features.issues_old.detail.inspection_submissions.IssueSourceSubmissionDetailFragment_GeneratedInjector;
import com.norletix.go_app.features.issues_old.detail.inspection_submissions.IssueSourceSubmissionListFragment_GeneratedInjector;
import com.norletix.go_app.features.issues_old.form.IssueFormFragment_GeneratedInjector;
import com.norletix.go_app.features.issues_old.review.IssueReviewFragment_GeneratedInjector;
import com.norletix.go_app.features.issues_old.tab.IssuesTabFragment_GeneratedInjector;
import com.norletix.go_app.features.issues_old.tab.list.OpenIssueListFragment_GeneratedInjector;
import com.norletix.go_app.features.issues_old.tab.list.IssueListFragment_GeneratedInjector;
import com.norletix.go_app.features.last_known_location.LastKnownLocationFragment_GeneratedInjector;
import com.norletix.go_app.features.inspections.InspectionsActivity_GeneratedInjector;
import com.norletix.go_app.features.login.LoginActivity_GeneratedInjector;
import com.norletix.go_app.features.meter_entries.detail.MeterEntryDetailFragment_GeneratedInjector;
import com.norletix.go_app.features.meter_entries.form.MeterEntryFormFragment_GeneratedInjector;
import com.norletix.go_app.features.meter_entries.list.MeterEntryListFragment_GeneratedInjector;
import com.norletix.go_app.features.mobile_feature_flags.MobileFeatureFlagFragment_GeneratedInjector;
import com.norletix.go_app.features.home.nearby_shops.NearbyShopSlideFragment_GeneratedInjector;
import com.norletix.go_app.features.notification.NotificationArchiveFragment_GeneratedInjector;
import com.norletix.go_app.features.notification.NotificationInboxFragment_GeneratedInjector;
import com.norletix.go_app.features.notification.NotificationsFragment_GeneratedInjector;
import com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen.PartWarrantyScreenFragment_GeneratedInjector;
import com.norletix.go_app.features.parts.PartsFragment_GeneratedInjector;
import com.norletix.go_app.features.parts.list.PartListFragment_GeneratedInjector;
import com.norletix.go_app.features.parts.addPartToWorkOrder.AddPartToWorkOderFragment_GeneratedInjector;
import com.norletix.go_app.features.parts.detail.PartDetailsFragment_GeneratedInjector;
import com.norletix.go_app.features.parts.form.PartFormFragment_GeneratedInjector;
import com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentFragment_GeneratedInjector;
import com.norletix.go_app.features.parts.part_location_detail.PartLocationDetailFragment_GeneratedInjector;
import com.norletix.go_app.features.parts.part_location_form.PartLocationFormFragment_GeneratedInjector;
import com.norletix.go_app.features.parts.part_work_order_form.PartWorkOrderFormFragment_GeneratedInjector;
import com.norletix.go_app.features.parts.sets.list.PartSetsListFragment_GeneratedInjector;
import com.norletix.go_app.features.repairOrders.RepairOrderAnnouncementFragment_GeneratedInjector;
import com.norletix.go_app.features.repairOrders.RepairOrderDetailsFragment_GeneratedInjector;
import com.norletix.go_app.features.service_entries.detail.ServiceEntryDetailFragment_GeneratedInjector;
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormFragment_GeneratedInjector;
import com.norletix.go_app.features.service_entries.form.line_item.ServiceEntryLineItemDetailsFormFragment_GeneratedInjector;
import com.norletix.go_app.features.service_entries.list.ServiceEntryListFragment_GeneratedInjector;
import com.norletix.go_app.features.service_entries.select_service_entry.SelectServiceEntryDialogFragment_GeneratedInjector;
import com.norletix.go_app.features.service_reminders.detail.ServiceReminderDetailFragment_GeneratedInjector;
import com.norletix.go_app.features.service_reminders.detail.ServiceReminderWatchersFragment_GeneratedInjector;
import com.norletix.go_app.features.service_reminders.form.ServiceReminderFormFragment_GeneratedInjector;
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListFragment_GeneratedInjector;
import com.norletix.go_app.features.service_reminders.selector.SelectServiceReminderDialog_GeneratedInjector;
import com.norletix.go_app.features.service_tasks.SelectServiceTaskFragment_GeneratedInjector;
import com.norletix.go_app.features.settings.SettingsActivity_GeneratedInjector;
import com.norletix.go_app.features.settings.SettingsFragment_GeneratedInjector;
import com.norletix.go_app.features.settings.labs.LabsFragment_GeneratedInjector;
import com.norletix.go_app.features.settings.offline_inspections.OfflineInspectionsSettingsFragmentV2_GeneratedInjector;
import com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync.VehiclesToSyncSelectorFragment_GeneratedInjector;
import com.norletix.go_app.features.settings.profile.ProfileFormFragment_GeneratedInjector;
import com.norletix.go_app.features.settings.saved_signature.SavedSignatureFragment_GeneratedInjector;
import com.norletix.go_app.features.settings.update_password.UpdatePasswordFormFragment_GeneratedInjector;
import com.norletix.go_app.features.settings.user_settings.presentation.UserSettingsFragment_GeneratedInjector;
import com.norletix.go_app.features.shop_directory.ShopDirectoryFragment_GeneratedInjector;
import com.norletix.go_app.features.shop_directory.detail.ShopDetailFragment_GeneratedInjector;
import com.norletix.go_app.features.shop_directory.detail.msi_info.ShopMsiInfoFragment_GeneratedInjector;
import com.norletix.go_app.features.shop_directory.detail.discounted_services.ShopDetailDiscountListFragment_GeneratedInjector;
import com.norletix.go_app.features.shop_directory.instructions.ShopInstructionsBottomSheetDialog_GeneratedInjector;
import com.norletix.go_app.features.shop_directory.instructions.ShopServiceInstructionsFragment_GeneratedInjector;
import com.norletix.go_app.features.shop_directory.rating.ShopRatingFormFragment_GeneratedInjector;
import com.norletix.go_app.features.shop_directory.select_vehicle_pickup.SelectVehiclePickupFragment_GeneratedInjector;
import com.norletix.go_app.features.signature_pad.SignaturePadActivity_GeneratedInjector;
import com.norletix.go_app.features.signature_pad.SignaturePadFragment_GeneratedInjector;
import com.norletix.go_app.features.start.StartActivity_GeneratedInjector;
import com.norletix.go_app.features.vehicles.info.VehicleInfoActivity_GeneratedInjector;
import com.norletix.go_app.features.initial.InitialActivity_GeneratedInjector;
import com.norletix.go_app.features.submitted_inspection_forms.detail.SubmittedInspectionFormDetailFragment_GeneratedInjector;
import com.norletix.go_app.features.submitted_inspection_forms.detail.v2.SubmittedInspectionFormDetailFragmentV2_GeneratedInjector;
import com.norletix.go_app.features.submitted_inspection_forms.detail_item.SubmittedInspectionFormDetailItemFragment_GeneratedInjector;
import com.norletix.go_app.features.submitted_inspection_forms.list.SubmittedInspectionFormListFragment_GeneratedInjector;
import com.norletix.go_app.features.tab.TabActivity_GeneratedInjector;
import com.norletix.go_app.features.tires.presentation.axle_config_selector.AxleConfigurationSelectorDialog_GeneratedInjector;
import com.norletix.go_app.features.tires.presentation.form.TireFormFragment_GeneratedInjector;
import com.norletix.go_app.features.tires.presentation.list.InstalledTiresListFragment_GeneratedInjector;
import com.norletix.go_app.features.tires.presentation.tire_model_selector.TireModelSelectorDialog_GeneratedInjector;
import com.norletix.go_app.features.tires.presentation.tire_position_selector.TirePositionSelectorDialog_GeneratedInjector;
import com.norletix.go_app.features.universal_search.UniversalSearchFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicle_assignments.detail.VehicleAssignmentDetailFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicle_assignments.form.VehicleAssignmentFormFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicle_assignments.list.VehicleAssignmentListFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicle_renewal_reminders.detail.VehicleRenewalReminderDetailFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicle_renewal_reminders.form.VehicleRenewalReminderFormFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicle_renewal_reminders.list.VehicleRenewalRemindersListFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.VehiclesFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.list.VehicleListFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.bottom_sheet.VehicleVinSerialNumberBottomSheetDialog_GeneratedInjector;
import com.norletix.go_app.features.vehicles.info.VehicleInfoFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.info.details.detail.VehicleInfoDetailsFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.info.details.form.VehicleInfoDetailsFormFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.info.engine.detail.VehicleInfoEngineDetailFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.info.engine.form.VehicleInfoEngineFormFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.info.fluids.detail.VehicleInfoFluidsDetailFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.info.fluids.form.VehicleInfoFluidsFormFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.info.loan.detail.VehicleInfoLoanDetailFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.info.loan.form.VehicleInfoLoanFormFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.info.purchase.detail.VehicleInfoPurchaseFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.info.purchase.form.VehicleInfoPurchaseFormFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.info.specs.detail.VehicleInfoSpecsFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.info.specs.form.VehicleInfoSpecsFormFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.info.wheels.detail.VehicleInfoWheelsFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.info.wheels.form.VehicleInfoWheelsFormFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewActivity_GeneratedInjector;
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewFragment_GeneratedInjector;
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewQuickAddFragment_GeneratedInjector;
import com.norletix.go_app.features.vmrs.CategorizationSelectorFragment_GeneratedInjector;
import com.norletix.go_app.features.warranties.view.list.WarrantyFragment_GeneratedInjector;
import com.norletix.go_app.features.webapp.WebAppViewFragment_GeneratedInjector;
import com.norletix.go_app.features.work_orders.WorkOrdersFragment_GeneratedInjector;
import com.norletix.go_app.features.work_orders.detail.SelectLaborServiceTaskDialogFragment_GeneratedInjector;
import com.norletix.go_app.features.work_orders.detail.WorkOrderDetailFragment_GeneratedInjector;
import com.norletix.go_app.features.work_orders.detail.watchers.WorkOrderWatchersFragment_GeneratedInjector;
import com.norletix.go_app.features.work_orders.detail.work_order_status.form.WorkOrderStatusFormFragment_GeneratedInjector;
import com.norletix.go_app.features.work_orders.form.WorkOrderFormFragment_GeneratedInjector;
import com.norletix.go_app.features.work_orders.form.line_item.WorkOrderLineItemDetailsFormFragment_GeneratedInjector;
import com.norletix.go_app.features.work_orders.form.number.WorkOrderNumberFormFragment_GeneratedInjector;
import com.norletix.go_app.features.work_orders.form.sub_line_item.WorkOrderSubLineItemFormFragment_GeneratedInjector;
import com.norletix.go_app.features.work_orders.form.sub_line_item.linked_service_task.LinkedServiceTaskSelectorFragment_GeneratedInjector;
import com.norletix.go_app.features.work_orders.form.sub_line_item.part_location.PartLocationSelectorFragment_GeneratedInjector;
import com.norletix.go_app.features.work_orders.status.WorkOrderStatusSelectorFragment_GeneratedInjector;
import com.norletix.go_app.services.NotificationService_GeneratedInjector;
import com.norletix.go_app.services.NotificationsAnalyticsService_GeneratedInjector;
import com.norletix.go_app.util.stripe.NorletixEphemeralKeyProvider;
import com.norletix.go_app.views.dialog.date_time.DatePickerFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.date_time.TimePickerFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.progress.ProgressDialog_GeneratedInjector;
import com.norletix.go_app.views.dialog.search.types.issue.IssueSearchFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.search.types.work_order.WorkOrderSearchFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.SelectableDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.alert.SelectTimeToRemindAtDialog_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.asset.SelectAssetFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.contact.SelectContactDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.contact.SelectContactsDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.contact.SelectUpdatableContactDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.contact.SelectUserContactsDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.equipment.SelectEquipmentDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.equipment_status.SelectEquipmentStatusDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.equipment_type.SelectEquipmentTypeDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.work_order_status.SelectWorkOrderStatusDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.fuel_economy_unit.SelectFuelEconomyUnitDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.fuel_type.SelectFuelTypeDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.fuel_unit.SelectFuelUnitDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.group.SelectGroupDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.inventory_adjustment_reason.SelectInventoryAdjustmentReasonDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.issue.SelectIssuesDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.label.SelectLabelsDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.label.form.LabelFormFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.meter_unit.SelectMeterUnitDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.ownership.SelectOwnershipDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.part.AddLifeExpectancyFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.part.AddTreadDepthsFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.part.SelectPartCategoryDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.part.SelectPartDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.part.SelectPartLocationDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.part.SelectPartManufacturerDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.part.SelectPartMeasurementUnitDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.repair_priority_class.SelectRepairPriorityClassDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.service_task.SelectServiceTaskDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.service_task.SelectServiceTasksDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.service_task.SelectUsageServiceTaskDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.service_task.form.ServiceTaskFormFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.system_of_measurement.SelectSystemOfMeasurementDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.time_frequency.SelectTimeFrequencyDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.time_zone.SelectTimeZoneDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectLinkedVehiclesDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectMultiVehicleDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectVehicleDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.vehicle_status.SelectVehicleStatusDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.vehicle_type.SelectVehicleTypeDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.vendor.SelectVendorDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.vendor.form.VendorFormFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.vmrs.SelectAssemblyDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.vmrs.SelectComponentDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.vmrs.SelectReasonForRepairDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.vmrs.SelectSystemDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.dialog.select.types.work_order.SelectWorkOrderDialogFragment_GeneratedInjector;
import com.norletix.go_app.views.form.FormFragment_GeneratedInjector;
import com.norletix.go_app.views.form.ListDataFragment_GeneratedInjector;
import com.norletix.go_app.views.list.details.DetailsFragment_GeneratedInjector;

import java.util.Map;
import java.util.Set;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import com.norletix.go_app.view_models.HandBuiltViewModelsEntryPoint;
import com.norletix.go_app.views.list.refreshable.RefreshableListSessionEntryPoint;
import javax.inject.Singleton;

public final class AlviVioApplication_HiltComponents {

  /**
   * Private and empty because no instance of the holder is ever needed. Every nested type is
   * static, so each can be built and referenced without an enclosing object. Keeping the
   * constructor private means no code can create one by mistake.
   */
  private AlviVioApplication_HiltComponents() {

  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {

    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      @BindsInstance
      dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Every fragment and dialog that gets injection through this component must have its injector
   * interface in this list. Adding a fragment means adding its interface here, and removing one
   * means dropping it. The order of the list has no effect. The interface
   * com.norletix.go_app.features.settings.notifications.NotificationsSettingsFragment_GeneratedInjector
   * is written out in full because the import of NotificationsSettingsFragment_GeneratedInjector
   * from com.norletix.go.features.notifications.presentation.settings already takes that simple
   * name. Both are needed, and an import can cover only one of them. Shortening the qualified one
   * would make it point at the imported interface, and the settings fragment would lose its
   * injector.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements ProvideAppFeedbackFragment_GeneratedInjector,
      AccountListFragment_GeneratedInjector,
      ServiceRemindersListFragmentV2_GeneratedInjector,
      UserSettingsFormFragment_GeneratedInjector,
      OfflineInspectionsSettingsFragment_GeneratedInjector,
      EquipmentListFragment_GeneratedInjector,
      NotificationsInboxFragment_GeneratedInjector,
      NotificationsSettingsFragment_GeneratedInjector,
      SelectItemFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      AssetPickerFragment_GeneratedInjector,
      ImageViewerFragment_GeneratedInjector,
      DocumentViewerFragment_GeneratedInjector,
      DocumentFormFragment_GeneratedInjector,
      RemoteDocumentListFragment_GeneratedInjector,
      PhotoListFragment_GeneratedInjector,
      LocalPhotoListDialogFragment_GeneratedInjector,
      RemotePhotoListFragment_GeneratedInjector,
      BrowseFragment_GeneratedInjector,
      CommentsFragment_GeneratedInjector,
      ContactsFragment_GeneratedInjector,
      SelectContactForNotificationFragment_GeneratedInjector,
      EquipmentFragment_GeneratedInjector,
      com.norletix.go_app.features.equipmentv2.presentation.EquipmentFragment_GeneratedInjector,
      EquipmentDetailFragment_GeneratedInjector,
      EquipmentAssignmentHistoryFragment_GeneratedInjector,
      EquipmentWatchersFragment_GeneratedInjector,
      EquipmentFormFragment_GeneratedInjector,
      FeatureAlertWithComposableFragment_GeneratedInjector,
      ApprovedVehiclesFragment_GeneratedInjector,
      AddToWalletResultDialog_GeneratedInjector,
      PayFragment_GeneratedInjector,
      FuelEntryDetailFragment_GeneratedInjector,
      FuelEntryFormFragment_GeneratedInjector,
      FuelEntryListFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      com.norletix.go_app.features.homev2.HomeFragment_GeneratedInjector,
      InspectionUploadsListFragment_GeneratedInjector,
      InspectionFormFragment_GeneratedInjector,
      RemarksDialogFragment_GeneratedInjector,
      InspectionItemCommentFormFragment_GeneratedInjector,
      DateTimeInspectionItemFragment_GeneratedInjector,
      DropdownInspectionItemFragment_GeneratedInjector,
      DropdownListFragment_GeneratedInjector,
      InstructionsInspectionItemFragment_GeneratedInjector,
      IssueInspectionItemFragment_GeneratedInjector,
      MeterEntryInspectionItemFragment_GeneratedInjector,
      NumberInspectionItemFragment_GeneratedInjector,
      SignatureInspectionItemFragment_GeneratedInjector,
      TiresInspectionItemFragment_GeneratedInjector,
      InspectionFormListFragment_GeneratedInjector,
      InspectionsListFragment_GeneratedInjector,
      InspectionFormOverviewFragment_GeneratedInjector,
      SelectInspectionFormFragment_GeneratedInjector,
      SelectInspectionFormVehicleFragment_GeneratedInjector,
      IssuesFragment_GeneratedInjector,
      IssueDetailFragment_GeneratedInjector,
      IssueActivityListFragment_GeneratedInjector,
      IssueNoteFragment_GeneratedInjector,
      AssignedToIssueListFragment_GeneratedInjector,
      IssueWatchersFragment_GeneratedInjector,
      IssueSourceSubmissionDetailFragment_GeneratedInjector,
      IssueSourceSubmissionListFragment_GeneratedInjector,
      IssueFormFragment_GeneratedInjector,
      IssueReviewFragment_GeneratedInjector,
      IssuesTabFragment_GeneratedInjector,
      IssueListFragment_GeneratedInjector,
      OpenIssueListFragment_GeneratedInjector,
      com.norletix.go_app.features.issues.tab.list.IssueListFragment_GeneratedInjector,
      com.norletix.go_app.features.issues.detail.activity.IssueActivityListFragment_GeneratedInjector,
      com.norletix.go_app.features.issues.detail.contact.watchers.IssueWatchersFragment_GeneratedInjector,
      com.norletix.go_app.features.issues.detail.inspection_submissions.IssueSourceSubmissionListFragment_GeneratedInjector,
      com.norletix.go_app.features.issues.review.IssueReviewFragment_GeneratedInjector,
      LastKnownLocationFragment_GeneratedInjector,
      MeterEntryDetailFragment_GeneratedInjector,
      MeterEntryFormFragment_GeneratedInjector,
      MeterEntryListFragment_GeneratedInjector,
      MobileFeatureFlagFragment_GeneratedInjector,
      NearbyShopSlideFragment_GeneratedInjector,
      NotificationArchiveFragment_GeneratedInjector,
      NotificationInboxFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      PartWarrantyScreenFragment_GeneratedInjector,
      PartsFragment_GeneratedInjector,
      PartListFragment_GeneratedInjector,
      AddPartToWorkOderFragment_GeneratedInjector,
      PartDetailsFragment_GeneratedInjector,
      PartFormFragment_GeneratedInjector,
      PartInventoryAdjustmentFragment_GeneratedInjector,
      PartLocationDetailFragment_GeneratedInjector,
      PartLocationFormFragment_GeneratedInjector,
      PartWorkOrderFormFragment_GeneratedInjector,
      PartSetsListFragment_GeneratedInjector,
      RepairOrderAnnouncementFragment_GeneratedInjector,
      RepairOrderDetailsFragment_GeneratedInjector,
      ServiceEntryDetailFragment_GeneratedInjector,
      ServiceEntryFormFragment_GeneratedInjector,
      ServiceEntryLineItemDetailsFormFragment_GeneratedInjector,
      ServiceEntryListFragment_GeneratedInjector,
      SelectServiceEntryDialogFragment_GeneratedInjector,
      ServiceReminderDetailFragment_GeneratedInjector,
      ServiceReminderWatchersFragment_GeneratedInjector,
      ServiceReminderFormFragment_GeneratedInjector,
      ServiceRemindersListFragment_GeneratedInjector,
      SelectServiceReminderDialog_GeneratedInjector,
      SelectServiceTaskFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      LabsFragment_GeneratedInjector,
      com.norletix.go_app.features.settings.notifications.NotificationsSettingsFragment_GeneratedInjector,
      OfflineInspectionsSettingsFragmentV2_GeneratedInjector,
      VehiclesToSyncSelectorFragment_GeneratedInjector,
      ProfileFormFragment_GeneratedInjector,
      SavedSignatureFragment_GeneratedInjector,
      UpdatePasswordFormFragment_GeneratedInjector,
      UserSettingsFragment_GeneratedInjector,
      ShopDirectoryFragment_GeneratedInjector,
      ShopDetailFragment_GeneratedInjector,
      ShopMsiInfoFragment_GeneratedInjector,
      ShopDetailDiscountListFragment_GeneratedInjector,
      ShopInstructionsBottomSheetDialog_GeneratedInjector,
      ShopServiceInstructionsFragment_GeneratedInjector,
      ShopRatingFormFragment_GeneratedInjector,
      SelectVehiclePickupFragment_GeneratedInjector,
      SignaturePadFragment_GeneratedInjector,
      SubmittedInspectionFormDetailFragment_GeneratedInjector,
      SubmittedInspectionFormDetailFragmentV2_GeneratedInjector,
      SubmittedInspectionFormDetailItemFragment_GeneratedInjector,
      SubmittedInspectionFormListFragment_GeneratedInjector,
      AxleConfigurationSelectorDialog_GeneratedInjector,
      TireFormFragment_GeneratedInjector,
      InstalledTiresListFragment_GeneratedInjector,
      TireModelSelectorDialog_GeneratedInjector,
      TirePositionSelectorDialog_GeneratedInjector,
      UniversalSearchFragment_GeneratedInjector,
      VehicleAssignmentDetailFragment_GeneratedInjector,
      VehicleAssignmentFormFragment_GeneratedInjector,
      VehicleAssignmentListFragment_GeneratedInjector,
      VehicleRenewalReminderDetailFragment_GeneratedInjector,
      VehicleRenewalReminderFormFragment_GeneratedInjector,
      VehicleRenewalRemindersListFragment_GeneratedInjector,
      VehiclesFragment_GeneratedInjector,
      com.norletix.go_app.features.vehiclesv2.presentation.VehiclesFragment_GeneratedInjector,
      VehicleListFragment_GeneratedInjector,
      VehicleVinSerialNumberBottomSheetDialog_GeneratedInjector,
      VehicleInfoFragment_GeneratedInjector,
      VehicleInfoDetailsFragment_GeneratedInjector,
      VehicleInfoDetailsFormFragment_GeneratedInjector,
      VehicleInfoEngineDetailFragment_GeneratedInjector,
      VehicleInfoEngineFormFragment_GeneratedInjector,
      VehicleInfoFluidsDetailFragment_GeneratedInjector,
      VehicleInfoFluidsFormFragment_GeneratedInjector,
      VehicleInfoLoanDetailFragment_GeneratedInjector,
      VehicleInfoLoanFormFragment_GeneratedInjector,
      VehicleInfoPurchaseFragment_GeneratedInjector,
      VehicleInfoPurchaseFormFragment_GeneratedInjector,
      VehicleInfoSpecsFragment_GeneratedInjector,
      VehicleInfoSpecsFormFragment_GeneratedInjector,
      VehicleInfoWheelsFragment_GeneratedInjector,
      VehicleInfoWheelsFormFragment_GeneratedInjector,
      VehicleOverviewFragment_GeneratedInjector,
      VehicleOverviewQuickAddFragment_GeneratedInjector,
      CategorizationSelectorFragment_GeneratedInjector,
      WarrantyFragment_GeneratedInjector,
      WebAppViewFragment_GeneratedInjector,
      WorkOrdersFragment_GeneratedInjector,
      com.norletix.go_app.features.work_ordersv2.WorkOrdersFragment_GeneratedInjector,
      SelectLaborServiceTaskDialogFragment_GeneratedInjector,
      WorkOrderDetailFragment_GeneratedInjector,
      WorkOrderWatchersFragment_GeneratedInjector,
      WorkOrderStatusFormFragment_GeneratedInjector,
      WorkOrderFormFragment_GeneratedInjector,
      WorkOrderLineItemDetailsFormFragment_GeneratedInjector,
      WorkOrderNumberFormFragment_GeneratedInjector,
      WorkOrderSubLineItemFormFragment_GeneratedInjector,
      LinkedServiceTaskSelectorFragment_GeneratedInjector,
      PartLocationSelectorFragment_GeneratedInjector,
      WorkOrderStatusSelectorFragment_GeneratedInjector,
      DatePickerFragment_GeneratedInjector,
      TimePickerFragment_GeneratedInjector,
      ProgressDialog_GeneratedInjector,
      IssueSearchFragment_GeneratedInjector,
      WorkOrderSearchFragment_GeneratedInjector,
      SelectableDialogFragment_GeneratedInjector,
      SelectTimeToRemindAtDialog_GeneratedInjector,
      SelectAssetFragment_GeneratedInjector,
      SelectContactDialogFragment_GeneratedInjector,
      SelectContactsDialogFragment_GeneratedInjector,
      SelectUpdatableContactDialogFragment_GeneratedInjector,
      SelectUserContactsDialogFragment_GeneratedInjector,
      SelectEquipmentDialogFragment_GeneratedInjector,
      SelectEquipmentStatusDialogFragment_GeneratedInjector,
      SelectEquipmentTypeDialogFragment_GeneratedInjector,
      SelectWorkOrderStatusDialogFragment_GeneratedInjector,
      SelectFuelEconomyUnitDialogFragment_GeneratedInjector,
      SelectFuelTypeDialogFragment_GeneratedInjector,
      SelectFuelUnitDialogFragment_GeneratedInjector,
      SelectGroupDialogFragment_GeneratedInjector,
      SelectInventoryAdjustmentReasonDialogFragment_GeneratedInjector,
      SelectIssuesDialogFragment_GeneratedInjector,
      SelectLabelsDialogFragment_GeneratedInjector,
      LabelFormFragment_GeneratedInjector,
      SelectMeterUnitDialogFragment_GeneratedInjector,
      SelectOwnershipDialogFragment_GeneratedInjector,
      AddLifeExpectancyFragment_GeneratedInjector,
      AddTreadDepthsFragment_GeneratedInjector,
      SelectPartCategoryDialogFragment_GeneratedInjector,
      SelectPartDialogFragment_GeneratedInjector,
      SelectPartLocationDialogFragment_GeneratedInjector,
      SelectPartManufacturerDialogFragment_GeneratedInjector,
      SelectPartMeasurementUnitDialogFragment_GeneratedInjector,
      SelectRepairPriorityClassDialogFragment_GeneratedInjector,
      SelectServiceTaskDialogFragment_GeneratedInjector,
      SelectServiceTasksDialogFragment_GeneratedInjector,
      SelectUsageServiceTaskDialogFragment_GeneratedInjector,
      ServiceTaskFormFragment_GeneratedInjector,
      SelectSystemOfMeasurementDialogFragment_GeneratedInjector,
      SelectTimeFrequencyDialogFragment_GeneratedInjector,
      SelectTimeZoneDialogFragment_GeneratedInjector,
      SelectLinkedVehiclesDialogFragment_GeneratedInjector,
      SelectMultiVehicleDialogFragment_GeneratedInjector,
      SelectVehicleDialogFragment_GeneratedInjector,
      SelectVehicleStatusDialogFragment_GeneratedInjector,
      SelectVehicleTypeDialogFragment_GeneratedInjector,
      SelectVendorDialogFragment_GeneratedInjector,
      VendorFormFragment_GeneratedInjector,
      SelectAssemblyDialogFragment_GeneratedInjector,
      SelectComponentDialogFragment_GeneratedInjector,
      SelectReasonForRepairDialogFragment_GeneratedInjector,
      SelectSystemDialogFragment_GeneratedInjector,
      SelectWorkOrderDialogFragment_GeneratedInjector,
      FormFragment_GeneratedInjector,
      ListDataFragment_GeneratedInjector,
      DetailsFragment_GeneratedInjector,
      FragmentComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
      dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound by FragmentCBuilderModule, which ActivityC installs, so FragmentC sits under ActivityC
    // and can use the Activity instance and activity-scoped objects. ActivityC hands this builder
    // out through fragmentComponentBuilder(), and the fragment must be supplied before build().
    // Each fragment gets its own FragmentC, so a @FragmentScoped object lasts as long as that one
    // component and is never shared between two fragments, even two of the same class on screen at
    // once.
    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
      /**
       * Keeps the FragmentComponent return type of the builder interface, so FragmentC itself
       * stays out of callers' hands. The fragment then casts the result to its own injector
       * interface. The cast works for every listed fragment because FragmentC implements all of
       * them, and it fails at run time for a fragment left out of that list. Building without
       * first calling fragment(...) throws IllegalStateException.
       */
      @Override
      FragmentComponent build();

      /**
       * Binds the Fragment being injected so that fragment-level code, and ViewWithFragmentC built
       * below this component, can inject it. The parameter is typed Fragment, so a concrete
       * fragment subclass is reachable only as that base type unless some other binding exposes
       * it. A null argument throws NullPointerException, and skipping this call makes build()
       * throw IllegalStateException.
       */
      @Override
      @BindsInstance
      dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment);
    }

    // Hands out a new ViewWithFragmentC builder, sourced from the binding in
    // ViewWithFragmentCBuilderModule installed above. It carries no @Override, yet it still
    // implements the accessor declared by ViewComponentManager's
    // ViewWithFragmentComponentBuilderEntryPoint, because Java matches an abstract method by name
    // and signature. That entry point is how a view inside a fragment gets its component: the
    // fragment's component is treated as that interface, this method is called, and then view(...)
    // and build() follow.
    public abstract dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    // Implements the accessor declared by DefaultViewModelFactories.FragmentEntryPoint, which Hilt
    // reads when a fragment asks for its default view-model factory. The factory is resolved from
    // the activity level, where ActivityC installs Hilt's default view-model factories module
    // alongside the key set and the ViewModelC builder. As a result, a view model requested from a
    // fragment and one requested from its activity are matched against the same registrations.
    @Override
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {

    /**
     * Bound by ViewCBuilderModule to ViewComponentBuilder, the type ActivityC returns from
     * viewComponentBuilder(). Callers set the view and then build. Each request for this builder
     * yields a new one, so state never carries over from one view's setup to the next.
     */
    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
      ViewComponent build();

      @BindsInstance
      dagger.hilt.android.internal.builders.ViewComponentBuilder view(View view);
    }
  }

  @Subcomponent(
      modules = {
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        com.norletix.go_app.features.home.di.HomeModules.Repositories.class,
        com.norletix.go_app.features.home.di.HomeModules.Manager.class,
        com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenViewModel_HiltModules.BindsModule.class,
        com.norletix.go.appfeedback.presentation.ProvideAppFeedbackViewModel_HiltModules.BindsModule.class,
        com.norletix.go.features.notifications.presentation.settings.NotificationsSettingsViewModel_HiltModules.BindsModule.class,
        com.norletix.go.features.notifications.presentation.settings.categories.NotificationsCategoryViewModel_HiltModules.BindsModule.class,
        com.norletix.go.features.notifications.presentation.settings.extraSettings.ExtraSettingsViewModel_HiltModules.BindsModule.class,
        com.norletix.go.features.notifications.presentation.settings.home.NotificationsHomeViewModel_HiltModules.BindsModule.class,
        com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcutsViewModel_HiltModules.BindsModule.class,
        com.norletix.go.features.shortcuts.ui.customize.CustomizeShortcutsViewModel_HiltModules.BindsModule.class,
        com.norletix.go.features.shortcuts.ui.home.ShortcutContentViewModel_HiltModules.BindsModule.class,
        com.norletix.go.features.shortcuts.ui.viewAll.ViewAllShortcutsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.accounts.AccountListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.accounts.AccountViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.browse.BrowseViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.camera.CameraViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.comments.CommentsNavViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.comments.CommentsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.comments.LocalCommentsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.contacts.ContactsNavViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.contacts.presentation.detail.ContactDetailViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.contacts.presentation.form.ContactFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.contacts.presentation.list.ContactListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.contacts.presentation.overview.ContactOverviewViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.contacts.presentation.select_contact_for_notification.SelectContactForNotificationScreenViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.equipment.EquipmentNavModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.equipment.list.presentation.EquipmentListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.equipmentv2.presentation.EquipmentNavModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.equipmentv2.presentation.list.EquipmentListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.home.HomeViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.home.ui.widgets.shortcuts.ShortcutsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.homev2.HomeViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.issues.view.IssuesNavModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.issues.view.details.IssueDetailsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.issues.view.details.activities.IssueActivitiesViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.issues.view.details.watchers.WatchersViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.issues.view.form.IssueFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.issues.view.list.IssuesListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.issues.view.priority.PrioritySelectorViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.last_known_location.LastKnownLocationViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.login.LoginNavViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.login.LoginViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.login.accounts.AccountsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.login.customurl.CustomUrlViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.login.forgotpassword.ForgotPasswordViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.login.form.FormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.login.form.LoginViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.login.saml.SAMLViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.login.signup.SignupViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.meter_entries.list.MeterEntryListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.mobile_feature_flags.MobileFeatureFlagViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.norletix_pay.approved_vehicles_screen.ApprovedVehiclesScreenViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen.PartWarrantyScreenViewModelImpl_HiltModules.BindsModule.class,
        com.norletix.go_app.features.parts.addPartToWorkOrder.AddPartToWorkOrderViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.parts.list.presentation.PartsNavModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.parts.list.presentation.list.PartListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.parts.part_location_detail.PartLocationDetailViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.parts.sets.list.PartSetsListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.parts.sets.quantity.PartSetsQuantityViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.partsv2.presentation.PartsNavModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.partsv2.presentation.list.PartListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.partsv2.presentation.search.PartSearchViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.repairOrders.RepairOrderDetailsViewModelImpl_HiltModules.BindsModule.class,
        com.norletix.go_app.features.selectors.assets.AssetSelectorViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.selectors.assignments.AssigneesSelectorViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.selectors.labels.LabelsSelectorViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.service_reminders.detail.ServiceReminderDetailScreenViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.service_reminders.detail.ServiceReminderWatchersViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.settings.labs.LabsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.settings.offline_inspections.OfflineInspectionsSettingsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync.VehiclesToSyncSelectorViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.settings.user_settings.presentation.appearance.AppearanceViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.settings.user_settings.presentation.language.AppLanguageViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.settings.user_settings.presentation.user_settings.UserSettingsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.shortcuts.ShortcutsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.start.StartViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.submitted_inspection_forms.detail.v2.SubmittedInspectionFormDetailScreenViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.submitted_inspection_forms.detail_item.SubmittedInspectionFormDetailItemScreenViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.tires.presentation.axle_config_selector.AxleConfigurationSelectorScreenViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.tires.presentation.form.TireFormScreenViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.tires.presentation.list.InstalledTiresScreenViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.tires.presentation.tire_model_selector.TireModelSelectorScreenViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.tires.presentation.tire_position_selector.TirePositionSelectorScreenViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.vehicles.VehiclesNavViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.vehicles.list.presentation.VehicleListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.vehiclesv2.presentation.VehiclesNavViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.vehiclesv2.presentation.list.VehicleListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.warranties.view.list.WarrantyViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.work_orders.WorkOrdersNavViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.work_orders.list.presentation.list.WorkOrdersListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.work_ordersv2.WorkOrdersNavViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.work_ordersv2.presentation.list.WorkOrdersListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.AssetPickerViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.attachments.AttachmentViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.attachments.DocumentViewerViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.attachments.ImageViewerViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.attachments.document.form.DocumentFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.attachments.document.list.RemoteDocumentListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.attachments.photos.local.LocalPhotoListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.attachments.photos.remote.RemotePhotoListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.browse.BrowseViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.equipment.EquipmentViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.equipment.detail.EquipmentDetailViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.equipment.detail.assignment_history.EquipmentAssignmentHistoryViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.equipment.detail.watchers.EquipmentWatchersViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.equipment.list.EquipmentListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.fuel_entry.FuelEntryViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.fuel_entry.detail.FuelEntryDetailViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.fuel_entry.form.FuelEntryFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.fuel_entry.list.FuelEntryListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.home.HomeViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.inspection.InspectionDropdownOptionViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.inspection.InspectionFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.inspection.InspectionItemCommentViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.inspection.InspectionOverviewViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.inspection.InspectionSyncViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.inspection.InspectionUploadViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.inspection.InspectionViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.inspection.InspectionsListScreenViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.inspection.IssueInspectionItemViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.inspection.TiresInspectionItemViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.inspection.form.instruction.InstructionsInspectionItemViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.inspection.select.SelectInspectionFormListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.inspection.vehicle.InspectionFormListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.issue.IssueViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.issue.detail.IssueDetailViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.issue.detail.activity.IssueActivityListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.issue.detail.comment.IssueNoteViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.issue.detail.contact.assigned.AssignedToIssueListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.issue.detail.contact.watchers.IssueWatchersViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.issue.detail.inspection_submissions.IssueSourceSubmissionDetailViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.issue.detail.inspection_submissions.IssueSourceSubmissionListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.issue.tab.IssuesTabViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.issue.tab.list.IssueListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.last_known_location.LastKnownLocationViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.meter_entry.MeterEntryDetailViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.meter_entry.MeterEntryFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.nfc.NfcViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.norletix_pay.PayScreenViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.norletix_pay.dialog.AddToWalletResultViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.norletix_pay.feature_alert.NorletixPayFeatureAlertViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.notification.NotificationsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.parts.PartDetailsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.parts.PartFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.parts.PartListFilterViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.parts.PartListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.parts.PartLocationFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.parts.PartViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.parts.PartWorkOrderFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.resolvable_issue.IssueResolutionViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.resolvable_issue.ReviewIssueViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.service_entry.ServiceEntryListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.service_entry.ServiceEntryViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.service_entry.detail.ServiceEntryDetailViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.service_entry.select_service_entry.SelectServiceEntryForVehiclePickupViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.service_entry.select_service_entry.SelectServiceEntryViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.service_reminder.ServiceReminderViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.service_reminder.ServiceRemindersListViewModel2_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.service_reminder.ServiceRemindersListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.service_reminder.selector.SelectServiceReminderScreenViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.service_tasks.SelectServiceTaskViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.settings.NotificationSettingsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.settings.ProfileFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.settings.SettingsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.settings.UpdatePasswordFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.settings.UserSettingsFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.shop_directory.ShopDirectoryViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.shop_directory.detail.ShopDetailViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.shop_directory.detail.discounted_services.ShopDetailDiscountListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.shop_directory.detail.msi_info.ShopMsiInfoViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.shop_directory.instructions.ShopServiceInstructionsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.shop_directory.rating.ShopRatingFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup.RepairStatusViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup.SelectVehiclePickupViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.submitted_inspection_form.SubmittedInspectionFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.submitted_inspection_form.detail.SubmittedInspectionFormDetailViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.submitted_inspection_form.list.SubmittedInspectionFormListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.tab.TabViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.universal_search.UniversalSearchViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.user.UserViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.AssetViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.info.details.detail.VehicleInfoDetailsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.info.details.form.VehicleInfoDetailsFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.info.engine.detail.VehicleInfoEngineDetailViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.info.engine.form.VehicleInfoEngineFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.info.fluids.detail.VehicleInfoFluidsDetailViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.info.fluids.form.VehicleInfoFluidsFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.info.loan.detail.VehicleInfoLoanDetailViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.info.loan.form.VehicleInfoLoanFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.info.purchase.detail.VehicleInfoPurchaseViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.info.purchase.form.VehicleInfoPurchaseFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.info.specs.detail.VehicleInfoSpecsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.info.specs.form.VehicleInfoSpecsFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.info.wheels.detail.VehicleInfoWheelsViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.info.wheels.form.VehicleInfoWheelsFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.list.VehicleListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.overview.VehicleOverviewViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.select_vehicle.SelectVehicleConfirmViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle.select_vehicle.SelectVehicleViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle_assignments.VehicleAssignmentDetailViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle_assignments.VehicleAssignmentViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle_assignments.VehicleAssignmentsListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalReminderDetailViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalReminderViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalRemindersListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.vmrs.CategorizationSelectorViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.work_order.WorkOrderViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.work_order.detail.WorkOrderDetailViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.work_order.detail.watchers.WorkOrderWatchersViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.work_order.detail.work_order_status.form.WorkOrderStatusFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.work_order.tab.WorkOrdersTabViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.view_models.work_order.tab.list.WorkOrderListViewModel_HiltModules.BindsModule.class,
        com.norletix.go_app.features.mobile_feature_flags.FeatureFlagsModule.class,
        com.norletix.go_app.features.mobile_feature_flags.ServiceStatusModule.class,
        com.norletix.go_app.di.RemoteConfigModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound by ViewModelCBuilderModule to ViewModelComponentBuilder, which ActivityC returns from
    // getViewModelComponentBuilder(). Both setters have to run before build(). The lifecycle and
    // the SavedStateHandle are both required, so leaving out either one makes build() throw
    // IllegalStateException. A new builder, and therefore a new component, is made for each view
    // model being created, which is what keeps @ViewModelScoped instances private to one view
    // model.
    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      /**
       * Binds the ViewModelLifecycle of the view model under construction, so scoped objects in
       * this component can attach listeners that run when that view model is cleared. It is
       * required, and a null argument throws NullPointerException.
       */
      @Override
      @BindsInstance
      dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle);

      /**
       * Binds the SavedStateHandle belonging to the view model under construction, so that view
       * model's constructor can receive it. Each component holds only the handle passed to its own
       * builder, never one from another view model. Like the lifecycle it is required: a null
       * argument or a skipped call makes the build fail.
       */
      @Override
      @BindsInstance
      dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);
    }

    // Provider map keyed by view model class and filled by the BindsModule entries installed on
    // ViewModelC. Holding providers rather than instances means a view model is constructed only
    // when its class is looked up. A class that is in ActivityC's key set but missing here has no
    // provider to call, so the KeyModule and BindsModule for a view model have to be added and
    // removed together.
    @Override
    @HiltViewModelMap
    public abstract Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap();

    // Companion map for view models that are built through assisted injection, keyed by class. Its
    // values are untyped Objects because each one is that class's own factory type, so a reader
    // must cast a value to the factory type the class expects before using it.
    @Override
    @HiltViewModelAssistedMap
    public abstract Map<Class<?>, Object> getHiltViewModelAssistedMap();
  }

  /**
   * These are the activities injected through ActivityC. BaseActivity_GeneratedInjector has no
   * import because it lives in this same package, com.norletix.go_app. Moving it to another package
   * would need an import added here.
   */
  @Subcomponent(
      modules = {
        FragmentCBuilderModule.class,
        ViewCBuilderModule.class,
        dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        com.norletix.go_app.di.RemoteConfigModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      AccountsActivity_GeneratedInjector,
      BarcodeScannerActivity_GeneratedInjector,
      InspectionsActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      SignaturePadActivity_GeneratedInjector,
      StartActivity_GeneratedInjector,
      VehicleInfoActivity_GeneratedInjector,
      InitialActivity_GeneratedInjector,
      TabActivity_GeneratedInjector,
      VehicleOverviewActivity_GeneratedInjector,
      dagger.hilt.android.components.ActivityComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound by ActivityCBuilderModule, which ActivityRetainedC installs, so each activity
    // component is a child of a retained component and reads the key set held there.
    // ActivityRetainedC.activityComponentBuilder() hands it out, and the activity has to be set
    // before build(). There is one ActivityC per activity instance, so an @ActivityScoped object
    // is rebuilt together with a new activity instance, while objects held one level up in
    // ActivityRetainedC are not.
    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      /**
       * Returns Hilt's ActivityComponent interface instead of ActivityC. The activity then casts
       * the result to its own injector interface, which succeeds only for the twelve activities
       * whose injector interfaces ActivityC implements. Calling build() without first passing an
       * activity throws IllegalStateException.
       */
      @Override
      dagger.hilt.android.components.ActivityComponent build();

      /**
       * Makes the Activity injectable here and in FragmentC, ViewC and ViewWithFragmentC below.
       * ActivityRetainedC above and its other child, ViewModelC, cannot reach it, so no view model
       * can hold an activity through injection. A null argument throws NullPointerException.
       */
      @Override
      @BindsInstance
      dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity);
    }

    // Implements the accessor of FragmentComponentManager's FragmentComponentBuilderEntryPoint. A
    // fragment's component manager reaches its host activity's component through that entry point,
    // calls this method, passes the fragment and builds. A FragmentC can therefore only be made
    // after its activity's ActivityC exists. The builder comes from FragmentCBuilderModule and is
    // new on each call.
    @Override
    public abstract dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder();

    // Carries no @Override, but it still implements the accessor of ViewComponentManager's
    // ViewComponentBuilderEntryPoint by matching its signature. This is the route by which a view
    // that takes its component from this activity gets a ViewC. The builder is drawn from
    // ViewCBuilderModule and is a fresh one each time.
    public abstract dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder();

    // Implements the accessor of DefaultViewModelFactories.ActivityEntryPoint, which Hilt reads
    // when an activity asks for its default view-model factory. It resolves through Hilt's default
    // view-model factories module in ActivityC's list, using the key set and ViewModelC builder
    // exposed just below. FragmentC's matching accessor reaches the same binding, because
    // FragmentC is this component's child.
    @Override
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Key set of every class registered as a Hilt view model, contributed by the KeyModule entries
    // on ActivityRetainedC and visible here because that component is ActivityC's parent. The
    // view-model factory checks a requested class against it. A class in the set is created
    // through ViewModelC, and a class outside it goes to the ordinary factory path, even if
    // ViewModelC holds a provider for it.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Map<Class<?>, Boolean> getViewModelKeys();

    // Implements the accessor declared by
    // HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, as the key-set method above also
    // does. It returns the ViewModelC builder bound by ViewModelCBuilderModule on
    // ActivityRetainedC. Exposing it on the activity lets the factory start a view-model component
    // from the activity side, even though ViewModelC is not ActivityC's child. Each call gives a
    // new builder, which then needs its SavedStateHandle and ViewModelLifecycle before build().
    @Override
    public abstract dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder();
  }

  @Subcomponent(
      modules = {
        ActivityCBuilderModule.class,
        ViewModelCBuilderModule.class,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule.class,
        com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenViewModel_HiltModules.KeyModule.class,
        com.norletix.go.appfeedback.presentation.ProvideAppFeedbackViewModel_HiltModules.KeyModule.class,
        com.norletix.go.features.notifications.presentation.settings.NotificationsSettingsViewModel_HiltModules.KeyModule.class,
        com.norletix.go.features.notifications.presentation.settings.categories.NotificationsCategoryViewModel_HiltModules.KeyModule.class,
        com.norletix.go.features.notifications.presentation.settings.extraSettings.ExtraSettingsViewModel_HiltModules.KeyModule.class,
        com.norletix.go.features.notifications.presentation.settings.home.NotificationsHomeViewModel_HiltModules.KeyModule.class,
        com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcutsViewModel_HiltModules.KeyModule.class,
        com.norletix.go.features.shortcuts.ui.customize.CustomizeShortcutsViewModel_HiltModules.KeyModule.class,
        com.norletix.go.features.shortcuts.ui.home.ShortcutContentViewModel_HiltModules.KeyModule.class,
        com.norletix.go.features.shortcuts.ui.viewAll.ViewAllShortcutsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.accounts.AccountListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.accounts.AccountViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.browse.BrowseViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.camera.CameraViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.comments.CommentsNavViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.comments.CommentsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.comments.LocalCommentsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.contacts.ContactsNavViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.contacts.presentation.detail.ContactDetailViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.contacts.presentation.form.ContactFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.contacts.presentation.list.ContactListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.contacts.presentation.overview.ContactOverviewViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.contacts.presentation.select_contact_for_notification.SelectContactForNotificationScreenViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.equipment.EquipmentNavModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.equipment.list.presentation.EquipmentListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.equipmentv2.presentation.EquipmentNavModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.equipmentv2.presentation.list.EquipmentListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.home.HomeViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.home.ui.widgets.shortcuts.ShortcutsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.homev2.HomeViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.issues.view.IssuesNavModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.issues.view.details.IssueDetailsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.issues.view.details.activities.IssueActivitiesViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.issues.view.details.watchers.WatchersViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.issues.view.form.IssueFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.issues.view.list.IssuesListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.issues.view.priority.PrioritySelectorViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.last_known_location.LastKnownLocationViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.login.LoginNavViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.login.LoginViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.login.accounts.AccountsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.login.customurl.CustomUrlViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.login.forgotpassword.ForgotPasswordViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.login.form.FormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.login.form.LoginViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.login.saml.SAMLViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.login.signup.SignupViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.meter_entries.list.MeterEntryListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.mobile_feature_flags.MobileFeatureFlagViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.norletix_pay.approved_vehicles_screen.ApprovedVehiclesScreenViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen.PartWarrantyScreenViewModelImpl_HiltModules.KeyModule.class,
        com.norletix.go_app.features.parts.addPartToWorkOrder.AddPartToWorkOrderViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.parts.list.presentation.PartsNavModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.parts.list.presentation.list.PartListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.parts.part_location_detail.PartLocationDetailViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.parts.sets.list.PartSetsListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.parts.sets.quantity.PartSetsQuantityViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.partsv2.presentation.PartsNavModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.partsv2.presentation.list.PartListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.partsv2.presentation.search.PartSearchViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.repairOrders.RepairOrderDetailsViewModelImpl_HiltModules.KeyModule.class,
        com.norletix.go_app.features.selectors.assets.AssetSelectorViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.selectors.assignments.AssigneesSelectorViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.selectors.labels.LabelsSelectorViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.service_reminders.detail.ServiceReminderDetailScreenViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.service_reminders.detail.ServiceReminderWatchersViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.settings.labs.LabsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.settings.offline_inspections.OfflineInspectionsSettingsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync.VehiclesToSyncSelectorViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.settings.user_settings.presentation.appearance.AppearanceViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.settings.user_settings.presentation.language.AppLanguageViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.settings.user_settings.presentation.user_settings.UserSettingsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.shortcuts.ShortcutsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.start.StartViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.submitted_inspection_forms.detail.v2.SubmittedInspectionFormDetailScreenViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.submitted_inspection_forms.detail_item.SubmittedInspectionFormDetailItemScreenViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.tires.presentation.axle_config_selector.AxleConfigurationSelectorScreenViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.tires.presentation.form.TireFormScreenViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.tires.presentation.list.InstalledTiresScreenViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.tires.presentation.tire_model_selector.TireModelSelectorScreenViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.tires.presentation.tire_position_selector.TirePositionSelectorScreenViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.vehicles.VehiclesNavViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.vehicles.list.presentation.VehicleListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.vehiclesv2.presentation.VehiclesNavViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.vehiclesv2.presentation.list.VehicleListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.warranties.view.list.WarrantyViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.work_orders.WorkOrdersNavViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.work_orders.list.presentation.list.WorkOrdersListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.work_ordersv2.WorkOrdersNavViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.features.work_ordersv2.presentation.list.WorkOrdersListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.AssetPickerViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.attachments.AttachmentViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.attachments.DocumentViewerViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.attachments.ImageViewerViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.attachments.document.form.DocumentFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.attachments.document.list.RemoteDocumentListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.attachments.photos.local.LocalPhotoListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.attachments.photos.remote.RemotePhotoListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.browse.BrowseViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.equipment.EquipmentViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.equipment.detail.EquipmentDetailViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.equipment.detail.assignment_history.EquipmentAssignmentHistoryViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.equipment.detail.watchers.EquipmentWatchersViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.equipment.list.EquipmentListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.fuel_entry.FuelEntryViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.fuel_entry.detail.FuelEntryDetailViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.fuel_entry.form.FuelEntryFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.fuel_entry.list.FuelEntryListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.home.HomeViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.inspection.InspectionDropdownOptionViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.inspection.InspectionFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.inspection.InspectionItemCommentViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.inspection.InspectionOverviewViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.inspection.InspectionSyncViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.inspection.InspectionUploadViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.inspection.InspectionViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.inspection.InspectionsListScreenViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.inspection.IssueInspectionItemViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.inspection.TiresInspectionItemViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.inspection.form.instruction.InstructionsInspectionItemViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.inspection.select.SelectInspectionFormListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.inspection.vehicle.InspectionFormListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.issue.IssueViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.issue.detail.IssueDetailViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.issue.detail.activity.IssueActivityListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.issue.detail.comment.IssueNoteViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.issue.detail.contact.assigned.AssignedToIssueListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.issue.detail.contact.watchers.IssueWatchersViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.issue.detail.inspection_submissions.IssueSourceSubmissionDetailViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.issue.detail.inspection_submissions.IssueSourceSubmissionListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.issue.tab.IssuesTabViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.issue.tab.list.IssueListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.last_known_location.LastKnownLocationViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.meter_entry.MeterEntryDetailViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.meter_entry.MeterEntryFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.nfc.NfcViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.norletix_pay.PayScreenViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.norletix_pay.dialog.AddToWalletResultViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.norletix_pay.feature_alert.NorletixPayFeatureAlertViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.notification.NotificationsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.parts.PartDetailsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.parts.PartFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.parts.PartListFilterViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.parts.PartListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.parts.PartLocationFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.parts.PartViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.parts.PartWorkOrderFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.resolvable_issue.IssueResolutionViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.resolvable_issue.ReviewIssueViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.service_entry.ServiceEntryListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.service_entry.ServiceEntryViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.service_entry.detail.ServiceEntryDetailViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.service_entry.select_service_entry.SelectServiceEntryForVehiclePickupViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.service_entry.select_service_entry.SelectServiceEntryViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.service_reminder.ServiceReminderViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.service_reminder.ServiceRemindersListViewModel2_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.service_reminder.ServiceRemindersListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.service_reminder.selector.SelectServiceReminderScreenViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.service_tasks.SelectServiceTaskViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.settings.NotificationSettingsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.settings.ProfileFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.settings.SettingsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.settings.UpdatePasswordFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.settings.UserSettingsFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.shop_directory.ShopDirectoryViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.shop_directory.detail.ShopDetailViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.shop_directory.detail.discounted_services.ShopDetailDiscountListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.shop_directory.detail.msi_info.ShopMsiInfoViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.shop_directory.instructions.ShopServiceInstructionsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.shop_directory.rating.ShopRatingFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup.RepairStatusViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup.SelectVehiclePickupViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.submitted_inspection_form.SubmittedInspectionFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.submitted_inspection_form.detail.SubmittedInspectionFormDetailViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.submitted_inspection_form.list.SubmittedInspectionFormListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.tab.TabViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.universal_search.UniversalSearchViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.user.UserViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.AssetViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.info.details.detail.VehicleInfoDetailsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.info.details.form.VehicleInfoDetailsFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.info.engine.detail.VehicleInfoEngineDetailViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.info.engine.form.VehicleInfoEngineFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.info.fluids.detail.VehicleInfoFluidsDetailViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.info.fluids.form.VehicleInfoFluidsFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.info.loan.detail.VehicleInfoLoanDetailViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.info.loan.form.VehicleInfoLoanFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.info.purchase.detail.VehicleInfoPurchaseViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.info.purchase.form.VehicleInfoPurchaseFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.info.specs.detail.VehicleInfoSpecsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.info.specs.form.VehicleInfoSpecsFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.info.wheels.detail.VehicleInfoWheelsViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.info.wheels.form.VehicleInfoWheelsFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.list.VehicleListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.overview.VehicleOverviewViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.select_vehicle.SelectVehicleConfirmViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle.select_vehicle.SelectVehicleViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle_assignments.VehicleAssignmentDetailViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle_assignments.VehicleAssignmentViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle_assignments.VehicleAssignmentsListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalReminderDetailViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalReminderViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalRemindersListViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.vmrs.CategorizationSelectorViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.work_order.WorkOrderViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.work_order.detail.WorkOrderDetailViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.work_order.detail.watchers.WorkOrderWatchersViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.work_order.detail.work_order_status.form.WorkOrderStatusFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.work_order.tab.WorkOrdersTabViewModel_HiltModules.KeyModule.class,
        com.norletix.go_app.view_models.work_order.tab.list.WorkOrderListViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound by ActivityRetainedCBuilderModule, which SingletonC installs, and handed out by
    // SingletonC.retainedComponentBuilder(). Unlike the builders below it, this one takes no
    // Activity, Fragment, View or Service, only a SavedStateHandleHolder. So nothing tied to one
    // activity instance can enter retained scope through this builder.
    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
      /**
       * Binds the SavedStateHandleHolder so that retained-level bindings, including those from
       * HiltWrapper_SavedStateHandleModule, can inject it. It is the only instance this builder
       * requires. Skipping it makes build() throw IllegalStateException, and a null argument
       * throws NullPointerException.
       */
      @Override
      @BindsInstance
      dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder);

      @Override
      ActivityRetainedComponent build();
    }

    // Implements the accessor of ActivityComponentManager's ActivityComponentBuilderEntryPoint. An
    // activity's component manager takes its retained component as that entry point and calls this
    // method to create ActivityC, so the retained component has to be built first. Trace for one
    // activity: SingletonC gives a retained builder, then this method gives an activity builder,
    // then activity(...) and build() produce ActivityC. The builder comes from
    // ActivityCBuilderModule and is new on every call.
    @Override
    public abstract dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder();

    // Implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    // exposing the retained lifecycle bound by the retained-lifecycle module installed on this
    // component. Code that holds only the component uses this method to reach that lifecycle, for
    // example to register a listener that runs when the retained component is cleared.
    @Override
    public abstract dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle();
  }

  /**
   * Component for one Android Service, a child of SingletonC through ServiceCBuilderModule, so it
   * sees singleton bindings but nothing from activities, fragments or view models. It installs the
   * same go_app RemoteConfigModule as ActivityC and ViewModelC. None of those three is an ancestor
   * of another, so each copy of those bindings stays in its own branch, and a binding scoped to
   * any one of their scopes could not be installed in the other two. Only the two listed services
   * can be injected here; any other service needs its injector interface added.
   */
  @Subcomponent(
      modules = {
        com.norletix.go_app.di.RemoteConfigModule.class
      }
  )
  @ServiceScoped
  public abstract static class ServiceC implements NotificationService_GeneratedInjector,
  NotificationsAnalyticsService_GeneratedInjector, dagger.hilt.android.components.ServiceComponent,
  GeneratedComponent {
    // Bound by ServiceCBuilderModule and returned from SingletonC.serviceComponentBuilder(). The
    // service must be set before build(). Each service instance gets its own ServiceC, so
    // @ServiceScoped objects are never shared between two services, or between an old instance of
    // a service and a newly created one.
    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
      /**
       * Returns Hilt's ServiceComponent interface. The service then casts the result to its own
       * injector interface, which succeeds only for NotificationService and
       * NotificationsAnalyticsService. Building without first passing a service throws
       * IllegalStateException.
       */
      @Override
      dagger.hilt.android.components.ServiceComponent build();

      /**
       * Binds the Service so service-level code can inject it, as the base Service type only.
       * SingletonC cannot see it. A null argument throws NullPointerException.
       */
      @Override
      @BindsInstance
      dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * This is the root of the tree. AlviVioApplication_GeneratedInjector resolves from this
   * package without an import. The three EntryPoint interfaces put their accessors on this
   * component, so code that receives no injection itself can still reach those bindings through
   * it. Dropping one of them removes that access for its callers.
   */
  @Component(
      modules = {
        ActivityRetainedCBuilderModule.class,
        ServiceCBuilderModule.class,
        dagger.hilt.android.internal.modules.ApplicationContextModule.class,
        dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        androidx.hilt.work.HiltWrapper_WorkerFactoryModule.class,
        com.norletix.go.features.shortcuts.ui.utils.ShortcutsModule.class,
        com.norletix.go_app.di.RepositoryModule.class,
        com.norletix.go.common.featureflag.di.RemoteConfigModule.class,
        com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.InspectionFormUploadWorker_HiltModule.class,
        com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.MeterEntryInspectionItemWorker_HiltModule.class,
        com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.OpenIssuesAcknowledgementWorker_HiltModule.class,
        com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.PhotoInspectionItemWorker_HiltModule.class,
        com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.RemarkPhotoInspectionItemWorker_HiltModule.class,
        com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.ResolvedIssuesAcknowledgementWorker_HiltModule.class,
        com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.SignatureInspectionItemWorker_HiltModule.class,
        com.norletix.go_app.di.ApiModule.class,
        com.norletix.go.common.network.di.DispatcherModule.class,
        com.norletix.go.core.data.di.UserDataModule.class,
        com.norletix.go.features.notifications.data.di.NotificationDataModule.class,
        com.norletix.go_app.features.login.di.LoginModules.ApiModule.class,
        com.norletix.go_app.features.login.di.LoginModules.RepositoryModule.class,
        com.norletix.go_app.features.login.di.LoginModules.OtherModule.class,
        com.norletix.go_app.features.partWarrantyOpportunity.di.FeatureModule.class,
        com.norletix.go_app.features.warranties.di.FeatureModule.class,
        com.norletix.go_app.features.settings.user_settings.di.ApiModule.class,
        com.norletix.go_app.features.settings.user_settings.di.FeatureFlagModule.class,
        com.norletix.go_app.features.settings.user_settings.di.RepositoryModule.class,
        com.norletix.go_app.features.vehicles.list.di.VehiclesModules.Apis.class,
        com.norletix.go_app.features.vehicles.list.di.VehiclesModules.Repositories.class,
        com.norletix.go.appfeedback.data.di.FeedbackModule.class,
        com.norletix.go.appfeedback.data.di.FeedbackModule.Apis.class,
        com.norletix.go.appfeedback.data.di.FeedbackModule.Repos.class,
        com.norletix.go_app.core.di.FiltersModules.class,
        com.norletix.go_app.core.di.FiltersModules.Repositories.class,
        com.norletix.go_app.core.di.GroupsModules.class,
        com.norletix.go_app.core.di.GroupsModules.Repositories.class,
        com.norletix.go_app.core.di.GroupsModules.Apis.class,
        com.norletix.go_app.core.di.LabelsModules.class,
        com.norletix.go_app.core.di.LabelsModules.Repositories.class,
        com.norletix.go_app.core.di.LabelsModules.Apis.class,
        com.norletix.go_app.di.AppModules.Global.class,
        com.norletix.go_app.di.AppModules.EnvironmentAndConnectivity.class,
        com.norletix.go_app.di.AppModules.PricingAndPackagingModules.class,
        com.norletix.go_app.di.DatabaseModule.class,
        com.norletix.go_app.di.FeatureFlagModules.class,
        com.norletix.go_app.di.FeatureFlagModules.SingletonScoped.class,
        com.norletix.go_app.di.NetworkModule.class,
        com.norletix.go_app.di.ServiceModule.class,
        com.norletix.go_app.features.contacts.di.ContactsModules.Apis.class,
        com.norletix.go_app.features.contacts.di.ContactsModules.Repositories.class,
        com.norletix.go_app.features.equipment.list.di.EquipmentModules.class,
        com.norletix.go_app.features.equipment.list.di.EquipmentModules.ApiModule.class,
        com.norletix.go_app.features.equipment.list.di.EquipmentModules.RepositoryModule.class,
        com.norletix.go_app.features.equipmentv2.di.ApiModule.class,
        com.norletix.go_app.features.equipmentv2.di.RepositoryModule.class,
        com.norletix.go_app.features.equipmentv2.di.UseCaseModule.class,
        com.norletix.go_app.features.home.di.HomeModules.Databases.class,
        com.norletix.go_app.features.parts.list.di.PartsModules.class,
        com.norletix.go_app.features.parts.list.di.PartsModules.Repositories.class,
        com.norletix.go_app.features.parts.list.di.PartsModules.Apis.class,
        com.norletix.go_app.features.partsv2.di.ApiModule.class,
        com.norletix.go_app.features.partsv2.di.RepositoryModule.class,
        com.norletix.go_app.features.partsv2.di.UseCaseModule.class,
        com.norletix.go_app.features.vehiclesv2.di.ApiModule.class,
        com.norletix.go_app.features.vehiclesv2.di.RepositoryModule.class,
        com.norletix.go_app.features.vehiclesv2.di.UseCaseModule.class,
        com.norletix.go_app.features.work_orders.list.di.WorkOrdersModules.RepositoryModule.class,
        com.norletix.go_app.features.work_orders.list.di.WorkOrdersModules.ApiModule.class,
        com.norletix.go_app.features.work_ordersv2.di.ApiModule.class,
        com.norletix.go_app.features.work_ordersv2.di.RepositoryModule.class,
        com.norletix.go_app.features.work_ordersv2.di.UseCaseModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AlviVioApplication_GeneratedInjector,
      AnalyticsServiceEntryPoint,
      NorletixFileServiceEntryPoint,
      NorletixEphemeralKeyProvider.NorletixEphemeralKeyProviderEntryPoint,
      HandBuiltViewModelsEntryPoint,
      RefreshableListSessionEntryPoint,
      dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
    // Implements the accessor of
    // HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, the
    // first step from the application root toward any activity. Trace for a view inside a
    // fragment: this method gives ActivityRetainedC, then activityComponentBuilder() gives
    // ActivityC, then fragmentComponentBuilder() gives FragmentC, then
    // viewWithFragmentComponentBuilder() gives ViewWithFragmentC. That is four builds, each
    // needing the previous one. The builder comes from ActivityRetainedCBuilderModule and is new
    // each call.
    @Override
    public abstract dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder();

    // Set multibinding tagged with the qualifier on the line above and declared by the Hilt flags
    // entry point that SingletonC implements. Its contributions come from the matching HiltWrapper
    // module in SingletonC's list and from any other module that adds to the set. There is one
    // root component, so every fragment in the app reads the same value. As a Set of Booleans it
    // collapses duplicate contributions and holds at most two elements.
    @Override
    @FragmentGetContextFix.DisableFragmentGetContextFix
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    // Implements the accessor of ServiceComponentManager.ServiceComponentBuilderEntryPoint. A
    // service's component manager takes the application component as that entry point, calls this
    // method, and then calls service(...) and build(). The builder comes from
    // ServiceCBuilderModule, so dropping that module from SingletonC's list would leave this
    // method with no binding, and the graph would not compile.
    @Override
    public abstract dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder();
  }

  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Declares FragmentC as a subcomponent, and ActivityC is the one component here whose modules
   * include this. That single installation is what makes every FragmentC a child of an activity
   * component and gives fragments access to the Activity instance.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Lets ActivityC answer fragmentComponentBuilder() with FragmentC.Builder, while fragment code
     * only ever sees FragmentComponentBuilder. Without this binding, that accessor on ActivityC
     * would have nothing to return.
     */
    @Binds
    dagger.hilt.android.internal.builders.FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Declares ViewC as a subcomponent. ActivityC installs this, so ViewC is a child of the activity
   * component rather than of any fragment, which is why ViewC cannot reach fragment-scoped objects
   * while ViewWithFragmentC can.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder to ViewComponentBuilder, the return type of
     * ActivityC.viewComponentBuilder(). Without this binding, that accessor would have no source
     * and the graph would not compile.
     */
    @Binds
    dagger.hilt.android.internal.builders.ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Declares ViewModelC as a subcomponent. ActivityRetainedC installs this, so view-model
   * components hang off the retained component and never see activity bindings. ActivityC can
   * still hand out the builder only because it is a child of that same retained component, and a
   * child can inject what its parent binds.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC.Builder to ViewModelComponentBuilder, the type returned by
     * ActivityC.getViewModelComponentBuilder(). Each request produces a new builder, matching one
     * component per view model created.
     */
    @Binds
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Declares ActivityC as a subcomponent. It is installed on ActivityRetainedC, which makes every
   * ActivityC a child of a retained component and lets activities read the view-model key set held
   * there.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Binds ActivityC.Builder to ActivityComponentBuilder, which
     * ActivityRetainedC.activityComponentBuilder() returns. A new builder comes back on every
     * request.
     */
    @Binds
    dagger.hilt.android.internal.builders.ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Declares ActivityRetainedC as a subcomponent. It is installed on SingletonC, so the retained
   * component sits directly under the application root, and everything below it can reach
   * singleton bindings.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds ActivityRetainedC.Builder to ActivityRetainedComponentBuilder, the return type of
     * SingletonC.retainedComponentBuilder(). A new builder comes back on every request.
     */
    @Binds
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Declares ServiceC as a subcomponent. It is installed on SingletonC, which places ServiceC
   * beside ActivityRetainedC rather than under it, so services never see activity, fragment or
   * view-model bindings.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Binds ServiceC.Builder to ServiceComponentBuilder, the type returned by
     * SingletonC.serviceComponentBuilder(). Each request yields a fresh builder for the next
     * service instance.
     */
    @Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
