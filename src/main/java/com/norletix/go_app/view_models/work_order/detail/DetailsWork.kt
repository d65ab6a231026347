/*
 * Loads the account, work order and vehicle into the view model, optionally starts a part warranty
 * opportunity lookup, and builds the detail list rows. The rows are emitted once as a success
 * using the custom fields the view model already holds. A loading state is then emitted while work
 * order custom fields are fetched, and the rebuilt rows are returned to the caller. The lookup
 * reports through callbacks that post opportunities and a refresh trigger instead of returning
 * them.
 */
package com.norletix.go_app.view_models.work_order.detail

import androidx.lifecycle.LiveDataScope
import com.norletix.go_app.features.work_orders.detail.WorkOrderDetailsBuilder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.repositories.account.AccountRepository
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.view_models.work_order.useCase.checkForPartWarrantyOpportunities
import com.norletix.go_app.view_models.work_order.useCase.canViewWarranties
import com.norletix.go_app.view_models.work_order.useCase.currentSelectedPartWarrantyOpportunitiesCount
import com.norletix.go_app.views.list.form.ListData
import timber.log.Timber

internal suspend fun detailsWork(
    scope: LiveDataScope<NetworkState<List<ListData>>>,
    viewModel: WorkOrderDetailViewModel,
    accountRepository: AccountRepository,
    workOrderRepository: WorkOrderRepository,
    workOrder: WorkOrder,
    vehicleRepository: VehicleRepository,
    customFieldRepository: CustomFieldRepository,
): List<ListData> {
    viewModel.account = accountRepository.getAccount(viewModel.account)
    // relinkLineItems runs right after the reload, so the rows built below use the relinked line
    // items.
    viewModel.editableWorkOrder = workOrderRepository.getWorkOrder(workOrder)
    viewModel.editableWorkOrder.relinkLineItems()
    // A vehicle already held by the view model takes priority over the work order's vehicleId.
    // With neither, this throws.
    val vehicleId = viewModel.vehicle.id ?: viewModel.editableWorkOrder.vehicleId ?: throw IllegalStateException("vehicle id is null")
    // The !! turns a null result from getVehicle into a NullPointerException.
    viewModel.vehicle = vehicleRepository.getVehicle(vehicleId)!!
    if (viewModel.partWarrantyOpportunitiesEnabled) {
        checkForPartWarrantyOpportunities(
            viewModel.getPartWarrantyOpportunities,
            viewModel.workOrder(),
            vehicleId,
            { opportunities ->
                viewModel._partWarrantyOpportunities.postValue(opportunities)
                // Posting WorkOrderDetails with the current order, vehicle and custom fields lets
                // refreshTrigger observers react to the new opportunities.
                viewModel.refreshTrigger.postValue(
                    WorkOrderDetailViewModel.WorkOrderDetails(
                        viewModel.workOrder(),
                        viewModel.vehicle,
                        viewModel.customFields,
                    ),
                )
            },
            { error ->
                Timber.e(error, "Failed to load opportunities for work order: ${viewModel.workOrder().id}")
                // On failure the error is logged and an empty list is posted, so earlier
                // opportunities are replaced and the refresh still fires.
                viewModel._partWarrantyOpportunities.postValue(emptyList())
                viewModel.refreshTrigger.postValue(
                    WorkOrderDetailViewModel.WorkOrderDetails(
                        viewModel.workOrder(),
                        viewModel.vehicle,
                        viewModel.customFields,
                    ),
                )
            },
        )
    }
    // The third argument says whether the account has the parts module's
    // AdvancedInventoryValuation feature.
    val builder = WorkOrderDetailsBuilder(
        viewModel.account,
        viewModel.user,
        viewModel.account.hasModuleFeature(viewModel.partsModule, PartsModule.Features.AdvancedInventoryValuation)
    )
    // This first build uses viewModel.customFields as they stand before the fetch below, so rows
    // can appear before custom fields load.
    scope.emit(
        NetworkState.Success(
            builder.buildDetails(
                viewModel.editableWorkOrder,
                viewModel.vehicle,
                viewModel.customFields,
                viewModel.canEditWorkOrder(),
                viewModel.account.canViewWarranties,
                WorkOrderFormBuilder.Companion.PartWarrantyConfig(
                    viewModel.showPartWarrantyOpportunities,
                    viewModel.editableWorkOrder.currentSelectedPartWarrantyOpportunitiesCount,
                    false,
                ),
            ),
        ),
    )
    // Loading follows the success so the fetch below shows as still running.
    scope.emit(NetworkState.Loading())
    viewModel.customFields = customFieldRepository.getCustomFields(CustomField.Type.WORK_ORDER)
    // This is the same build as above, now with fresh custom fields. It is returned rather than
    // emitted.
    return builder.buildDetails(
        viewModel.editableWorkOrder,
        viewModel.vehicle,
        viewModel.customFields,
        viewModel.canEditWorkOrder(),
        viewModel.account.canViewWarranties,
        WorkOrderFormBuilder.Companion.PartWarrantyConfig(
            viewModel.showPartWarrantyOpportunities,
            viewModel.editableWorkOrder.currentSelectedPartWarrantyOpportunitiesCount,
            false,
        ),
    )
}
