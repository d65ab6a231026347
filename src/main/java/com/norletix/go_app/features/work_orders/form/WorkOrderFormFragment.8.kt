package com.norletix.go_app.features.work_orders.form

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.ViewModelProvider
import com.norletix.go.common.featureflag.FeatureFlag
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.features.warranties.domain.model.Resolution
import com.norletix.go_app.features.warranties.domain.model.VehicleWarrantyOpportunity
import com.norletix.go_app.features.work_orders.WarrantiesViewHolder
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.work_order.form.WorkOrderFormViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.form.CustomFieldableForm
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.form.attachable.AttachableForm
import com.norletix.go_app.views.list.ButtonViewHolderListener
import com.norletix.go_app.views.list.FormListViewHolderListener
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolderListener
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesFormListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WorkOrderFormFragment : Hilt_WorkOrderFormFragment(),
    AttachableForm, CustomFieldableForm,
    FormAmountToggleViewHolderListener, FormListViewHolderListener, FormInlineViewHolderListener,
    FormSwitchViewHolderListener, FormViewHolderListener, MultiSelectableItemListener,
    SelectableFormListener, SingleSelectableItemListener, WorkOrderFormLineItemListener,
    ResolvedIssuesFormListener, SelectDateTime, FeatureFlag, ButtonViewHolderListener, WarrantiesViewHolder.Listener {

    private lateinit var workOrderFormViewModel: WorkOrderFormViewModel

    override fun onButtonClick(key: String) {
    }

    override fun onButtonChecked(key: String, isRightToggle: Boolean, isChecked: Boolean) {
        workOrderFormViewModel.onButtonChecked(key, isRightToggle, isChecked)
    }

    override fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        workOrderFormViewModel.valueUpdated(model.key, isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing boolean arguments read as false.
        val canEdit: Boolean = requireArguments().getBoolean("can_edit")
        val clearVehicleOnDismiss: Boolean = requireArguments().getBoolean("clear_on_dismiss")
        // The typed getParcelable overload exists from API 33; older releases need the deprecated
        // untyped call plus a safe cast, which yields null for a missing or mismatched value.
        val workOrder: WorkOrder? = if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable("com.norletix.go_app.work_order", WorkOrder::class.java)
        } else {
            @Suppress("DEPRECATION") requireArguments().getParcelable("com.norletix.go_app.work_order") as? WorkOrder
        }
        val copy: Boolean = requireArguments().getBoolean("work_order_copy")
        val currentUser = sessionService.user

        // A vehicle id of 0 means none was passed; fall back to the work order's vehicle
        val passedVehicleId = this.arguments?.getInt("vehicle_id")?.takeIf { it != 0 }
            ?: workOrder?.vehicleId

        // Only replaces the shared selection when it holds a different vehicle, so an already
        // loaded vehicle with the same id is kept instead of being swapped for a bare Vehicle(id =
        // vehicleId).
        passedVehicleId?.also { vehicleId ->
            sharedAssetViewModel.selectedVehicle()?.takeIf {
                it.id == vehicleId
            } ?: sharedAssetViewModel.assetSelected(newAsset = Vehicle(id = vehicleId))
        }

        // ViewModelProvider returns the existing view model on recreation, so these arguments only
        // shape the first instance; later changes to them are ignored.
        workOrderFormViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory { WorkOrderFormViewModel(
                workOrder = workOrder,
                isCopy = copy,
                user = currentUser,
                canModifyParts = canEdit,
                clearVehicleOnDismiss = clearVehicleOnDismiss
            ) },
        ).get(WorkOrderFormViewModel::class.java)

        // Publishes the form's work order to the shared view model once the form view model
        // exists, so it must follow the view model creation.
        sharedViewModel.setFormWorkOrder(workOrderFormViewModel.workOrder())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The scroll-to view is shown once the reported scroll value exceeds the list's own
        // height, meaning more than one screenful has been scrolled.
        isFeatureEnabled(account) { seeVehicleWarranties ->
            binding.fragmentFormCl.formList.setOnScrollingListener {
                showScrollToView = it > binding.fragmentFormCl.formList.height
            }
        }
        formAdapter = createAdapter()

        setupRecyclerView()
        setupObservers()

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cleared before super.onDismiss so the shared selection is reset while this fragment
        // still holds its view model.
        if (workOrderFormViewModel.clearVehicleOnDismiss) {
            sharedAssetViewModel.clearSelectedAsset()
        }
        super.onDismiss(dialog)
    }

    override fun onFormListViewHolderClick(model: ListViewHolder.FormModel) {
        val workOrder: WorkOrder = workOrderFormViewModel.workOrder()
        val selectedKey = model.key
        when (selectedKey) {
            FormBuilder.FormKey.ADD_PHOTOS.key -> {
                addPhotos(childFragmentManager, workOrder, sharedAssetViewModel.selectedAsset()?.name)
            }

            FormBuilder.FormKey.ADD_DOCUMENTS.key -> {
                addDocuments(childFragmentManager, workOrder, sharedAssetViewModel.selectedAsset()?.name)
            }

            FormBuilder.FormKey.ADD_COMMENTS.key -> {
                addComments(workOrder, workOrderFormViewModel.canCreateComments())
            }
        }
    }

    /**
     * A null selection is passed through as is, letting the view model clear the field.
     */
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        workOrderFormViewModel.itemSelected(key, selectedItem)
    }

    override fun onItemsSelected(key: String, selectedItems: List<Selectable>) {
        when (key) {
            // Items of other types are dropped by the safe cast, so an unexpected item never
            // reaches the view model; an empty selection is passed on as an empty list.
            WorkOrderFormBuilder.FormKey.LABELS.key ->
                workOrderFormViewModel.valueUpdated(key, selectedItems.mapNotNull { item ->
                    item as? Label
                })
            WorkOrderFormBuilder.FormKey.RESOLVED_ISSUES.key ->
                workOrderFormViewModel.valueUpdated(key, selectedItems.mapNotNull { item ->
                    item as? Issue
                })
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the portrait lock set in onResume so other screens can rotate freely.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    override fun onResume() {
        super.onResume()
        // The form is locked to portrait only while it is resumed.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onTapVehicleWarranty(opportunity: VehicleWarrantyOpportunity) {
        // Set before setContent because the composition reads this flag to decide whether to show
        // the sheet at all.
        showBottomSheet = true
        binding.fragmentFormCl.fragmentFormComposeBottomSheet.setContent {
            val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val coroutineScope = rememberCoroutineScope()

            if (showBottomSheet) {
                GoTheme {
                    ModalBottomSheet(
                        onDismissRequest = { hideBottomSheet(coroutineScope, modalBottomSheetState) },
                        sheetState = modalBottomSheetState,
                    ) {
                        VehicleWarrantyResolutionContent(
                            opportunity = opportunity,
                            onSave = onSaveResolution(opportunity, coroutineScope, modalBottomSheetState),
                        )
                    }
                }
            }
        }
    }

    /**
     * The sheet is hidden with its animation first, and the flag that removes it from composition
     * is cleared only afterwards.
     */
    private fun hideBottomSheet(
        coroutineScope: CoroutineScope,
        modalBottomSheetState: SheetState
    ) {
        coroutineScope.launch {
            modalBottomSheetState.hide()
        }.invokeOnCompletion {
            // invokeOnCompletion also runs when the hide is cancelled; checking isVisible keeps
            // the sheet composed if it did not actually close.
            if (!modalBottomSheetState.isVisible) {
                showBottomSheet = false
            }
        }
    }

    @Composable
    private fun onSaveResolution(
        opportunity: VehicleWarrantyOpportunity,
        coroutineScope: CoroutineScope,
        modalBottomSheetState: SheetState,
    ): (Resolution) -> Unit {
        // Remembered with these keys so the same callback instance survives recomposition and is
        // rebuilt only when the opportunity, scope or sheet state changes.
        return remember(
            this,
            opportunity,
            coroutineScope,
            modalBottomSheetState
        ) {
            { resolution ->
                workOrderFormViewModel.saveClaimToWorkOrder(
                    opportunity.copy(
                        resolution = resolution
                    )
                )
                // Saving also closes the sheet, the same way a dismiss request does.
                hideBottomSheet(coroutineScope, modalBottomSheetState)
            }
        }
    }

    override fun partSelected(workOrderSubLineItem: WorkOrderSubLineItem) {
        // Parts need a selected asset; without one the user is told to pick a vehicle first and
        // nothing is added.
        sharedAssetViewModel.selectedAsset() ?: run {
            Toast.makeText(
                context,
                getString(R.string.fragment_work_orders_select_vehicle_first),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // The work order's permission check decides whether the part is added; on failure only an
        // alert is shown and the form is left unchanged.
        checkIfAllowedToModifyParts(
            workOrderFormViewModel.workOrder(),
            onError = {
                com.norletix.go_app.managers.dialog_manager.DialogManager.displayAlert(
                    requireActivity(),
                    requireActivity().getString(R.string.dialog_alert_permission_title),
                    requireActivity().getString(R.string.dialog_alert_permission_message),
                    requireActivity().getString(R.string.ok)
                )
            },
            onSuccess = {
                SelectedWorkOrderSubLineItemViewHolder.Model(
                    key = WorkOrderSubLineItem::class.java.name,
                    workOrderSubLineItem = workOrderSubLineItem
                ).also { model ->
                    workOrderFormViewModel.updateFormValue(
                        model.fieldParent,
                        model
                    )
                }
            }
        )
    }

    override fun partSetSelected(inventorySet: InventorySet) {
        checkIfAllowedToModifyParts(
            workOrderFormViewModel.workOrder(),
            onError = {
                com.norletix.go_app.managers.dialog_manager.DialogManager.displayAlert(
                    requireActivity(),
                    requireActivity().getString(R.string.dialog_alert_permission_title),
                    requireActivity().getString(R.string.dialog_alert_permission_message),
                    requireActivity().getString(R.string.ok)
                )
            },
            onSuccess = {
                SelectedInventorySetViewHolder.Model(
                    key = InventorySet::class.java.name,
                    inventorySet = inventorySet
                ).also { model ->
                    workOrderFormViewModel.updateFormValue(
                        model.fieldParent,
                        model
                    )
                }
            }
        )
    }

    override fun popoverInputSelected(model: FormViewHolder.Model) {
        workOrderFormViewModel.popoverInputSelected(model.key)
    }
}
