/*
 * Presents a sheet of quick-add shortcuts for the vehicle currently selected in the
 * activity-scoped AssetViewModel. Each shortcut's visibility comes from that vehicle's create
 * permission. Tapping a shortcut dismisses the sheet, then either shows a form dialog on the
 * activity's fragment manager or navigates to a vehicle-scoped screen. All wiring happens in
 * onCreateView, so the vehicle must be selected before the sheet is shown.
 */
package com.norletix.go_app.features.vehicles.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.databinding.DialogBottomSheetVehicleOverviewQuickAddBinding
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.fuel_entries.form.FuelEntryFormFragment
import com.norletix.go_app.features.meter_entries.form.MeterEntryFormFragment
import com.norletix.go_app.features.selectors.assets.AssetType
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormFragment
import com.norletix.go_app.features.service_reminders.form.ServiceReminderFormFragment
import com.norletix.go_app.features.work_orders.form.WorkOrderFormFragment
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects sessionService before onCreateView runs, which matters because the work order
 * button reads the account from it.
 */
@AndroidEntryPoint
class VehicleOverviewQuickAddFragment : Hilt_VehicleOverviewQuickAddFragment() {
    @Inject lateinit var sessionService: SessionService

    private val sharedAttachmentViewModel: AttachmentViewModel by activityViewModels()
    /**
     * The view model is scoped to the activity, so this sheet reads the same selected vehicle that
     * the overview screen set.
     */
    private val assetViewModel: AssetViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogBottomSheetVehicleOverviewQuickAddBinding.inflate(inflater, container, false)

        // Forms go to the activity's fragment manager so they survive this sheet's dismissal. If
        // there is no activity, the bare layout is returned with no listeners attached.
        val supportFragmentManager = activity?.supportFragmentManager ?: return binding.root

        // Without a selected vehicle, the layout is returned unwired. Buttons then keep whatever
        // visibility the layout declares, and tapping them does nothing.
        val vehicle = assetViewModel.selectedVehicle() ?: return binding.root

        binding.dialogBottomSheetVehicleOverviewQuickAddBtnFuelEntry.apply {
            visibility = if (vehicle.canCreate(PermissionTypes.FUEL_ENTRIES)) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()
                // A vehicle with a null id is passed as vehicleId -1.
                FuelEntryFormFragment.newInstance(
                    vehicleId = vehicle.id ?: -1,
                ).show(supportFragmentManager, "FuelEntryForm")
            }
        }

        binding.dialogBottomSheetVehicleOverviewQuickAddBtnServiceEntry.apply {
            visibility = if (vehicle.canCreate(PermissionTypes.SERVICE_ENTRIES)) View.VISIBLE else View.GONE
            setOnClickListener {
                // The service entry form receives null rather than this vehicle. Inside run,
                // `this` is the new form, so the qualified this is needed to dismiss the sheet and
                // not the form.
                ServiceEntryFormFragment.newInstance(null).run {
                    this@VehicleOverviewQuickAddFragment.dismiss()
                    show(supportFragmentManager, ServiceEntryFormFragment.TAG)
                }
            }
        }

        // The work order button needs two checks. The vehicle must allow creating work orders, and
        // the account must allow navigating to them. If either is false, the button is hidden.
        val workOrderPermissionCreate = vehicle.canCreate(PermissionTypes.WORK_ORDERS)
        val workOrderNavigatePermissionView = sessionService.account.canNavigate(PermissionTypes.WORK_ORDERS)
        binding.dialogBottomSheetVehicleOverviewQuickAddBtnWorkOrder.apply {
            visibility = if (workOrderPermissionCreate && workOrderNavigatePermissionView) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()
                // The work order form is opened with null and two false flags, so no vehicle is
                // passed to it.
                WorkOrderFormFragment.newInstance(null, false, false).run {
                    show(supportFragmentManager, WorkOrderFormFragment.TAG)
                }
            }
        }

        binding.dialogBottomSheetVehicleOverviewQuickAddBtnInspection.apply {
            visibility = if (vehicle.canCreate(PermissionTypes.SUBMITTED_INSPECTION_FORMS)) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()
                // The sheet is dismissed even when the id is null. In that case no navigation
                // happens and the tap simply closes the sheet.
                vehicle.id?.let {
                    val action = VehicleOverviewFragmentDirections.actionVehicleOverviewToInspections(it)
                    findNavController().safeNavigate(action)
                }
            }
        }

        binding.dialogBottomSheetVehicleOverviewQuickAddBtnMeterEntry.apply {
            visibility = if (vehicle.canCreate(PermissionTypes.METER_ENTRIES)) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()
                // The meter entry form gets the whole vehicle object rather than only its id.
                MeterEntryFormFragment.newInstance(
                    meterEntry = null,
                    vehicle = vehicle
                ).show(supportFragmentManager, MeterEntryFormFragment.TAG)
            }
        }

        binding.dialogBottomSheetVehicleOverviewQuickAddBtnIssue.apply {
            visibility = if (vehicle.canCreate(PermissionTypes.ISSUES)) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()

                // Opens the issue list filtered to this asset, typed as a vehicle. A null id is
                // sent as -1, and the name is passed along for display.
                findNavController().navigate(
                    NavGraphDirections.actionGlobalViewIssues(
                        assetId = vehicle.id ?: -1,
                        assetName = vehicle.name,
                        assetType = AssetType.VEHICLE.type,
                    )
                )
            }
        }

        binding.dialogBottomSheetVehicleOverviewQuickAddBtnServiceReminder.apply {
            visibility = if (vehicle.canCreate(PermissionTypes.SERVICE_REMINDERS)) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()
                // Like the meter form, the service reminder form receives no existing reminder
                // (null) and the full vehicle.
                ServiceReminderFormFragment.newInstance(
                    null,
                    vehicle
                ).run {
                    show(supportFragmentManager, ServiceReminderFormFragment.TAG)
                }
            }
        }
        binding.dialogBottomSheetVehicleOverviewQuickAddBtnComment.apply {
            visibility = if (vehicle.canCreate(PermissionTypes.COMMENTS)) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()

                // A missing vehicle id becomes commentableId 0; the type is fixed as "Vehicle",
                // and focusKeyboard opens the screen ready to reply.
                val action = NavGraphDirections.actionGlobalViewMentionComments(
                    commentableId = vehicle.id?.toLong() ?: 0L,
                    commentableType = "Vehicle",
                    focusKeyboard = true
                )
                findNavController().safeNavigate(action)
            }
        }

        // Cancel only dismisses the sheet. It stays visible regardless of any permission.
        binding.dialogBottomSheetVehicleOverviewQuickAddBtnCancel.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    companion object {
        /**
         * Takes no arguments because everything the sheet needs comes from the shared
         * AssetViewModel and the injected session.
         */
        fun newInstance(): VehicleOverviewQuickAddFragment = VehicleOverviewQuickAddFragment()
    }
}
