/*
 * Fetches part warranty opportunities for a work order's parts and records the user's picks as
 * warranty opportunity attributes on its sub line items. The two check functions start one
 * concurrent fetch per lookup built from the work order and hand the results to callbacks, either
 * as a flat list or as selection groups per sub line item. Picks come back through the
 * applyPartWarrantyOpportunities extensions, which mark unselected entries with destroy = true
 * instead of removing them. The count and isOpportunitySelected read those flags back from the
 * same merged attribute list.
 */
package com.norletix.go_app.view_models.work_order.useCase

import com.norletix.go_app.core.functional.Selectable
import com.norletix.go_app.core.functional.toSelectable
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunityLookup
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunitySelectionGroup
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.toOpportunityLookups
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WarrantyOpportunityAttr
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * Counts opportunities that are still kept, where a null destroy counts as kept.
 */
val WorkOrder.currentSelectedPartWarrantyOpportunitiesCount: Int
    get() {
        val attrs = getWarrantyOpportunityAttrs()

        // With no attributes yet, the stored count is used, or 0 if it is null; otherwise each
        // non-destroyed attribute counts, so [destroy=null, destroy=false, destroy=true] gives 2.
        return if (attrs.isEmpty()) selectedPartWarrantyOpportunitiesCount ?: 0 else attrs.count { it.destroy != true }
    }

internal fun WorkOrderSubLineItem.applyPartWarrantyOpportunities(
    selections: List<Selectable<PartWarrantyOpportunity>>,
): WorkOrderSubLineItem {
    // Each selection becomes an attribute, and an unselected one is flagged for destroy rather
    // than left out.
    val selectedAttrs =
        selections.map { selectable ->
            WarrantyOpportunityAttr(
                originalSubLineItemId = selectable.item.originalWorkOrderSubLineItemId,
                id = selectable.item.id,
                destroy = !selectable.isSelected,
            )
        }

    val selectedOriginalIds = selectedAttrs.map { it.originalSubLineItemId }

    // An existing attribute whose original sub line item id is absent from the selections is
    // flagged for destroy, so a pick that is no longer offered gets cleared.
    val existingAttrs =
        warrantyOpportunitiesAttributes?.map {
            if (it.originalSubLineItemId !in selectedOriginalIds) {
                it.copy(destroy = true)
            } else {
                it
            }
        }.orEmpty()

    return copy(
        warrantyOpportunitiesAttributes =
            (selectedAttrs + existingAttrs).distinctBy {
                it.originalSubLineItemId
            }.toMutableList(),
    )
}

/**
 * Changes this work order in place and returns the same instance.
 */
internal fun WorkOrder.applyPartWarrantyOpportunities(
    selectionGroups: List<OpportunitySelectionGroup>,
): WorkOrder {
    fun applySelectionToSubLineItem(item: WorkOrderSubLineItem): WorkOrderSubLineItem {
        // A sub line item with no matching group gets an empty selection list, so all of its
        // existing attributes are flagged for destroy.
        val opportunities = selectionGroups.firstOrNull { it.subLineItemId == item.id }?.opportunities.orEmpty()
        return item.applyPartWarrantyOpportunities(opportunities)
    }

    workOrderSubLineItems = workOrderSubLineItems?.map { applySelectionToSubLineItem(it) }
    workOrderLineItems?.forEach { item ->
        item.workOrderSubLineItems = item.workOrderSubLineItems?.map { applySelectionToSubLineItem(it) }
    }

    return this
}

/**
 * An opportunity counts as selected if a kept attribute shares its original id. It also counts if
 * it has an id and no destroyed attribute shares that original id, so an opportunity with an id
 * and no attributes is selected.
 */
internal fun WorkOrder.isOpportunitySelected(opportunity: PartWarrantyOpportunity): Boolean {
    with(getWarrantyOpportunityAttrs()) {
        return any { attr ->
            attr.originalSubLineItemId == opportunity.originalWorkOrderSubLineItemId &&
                attr.destroy != true
        } or (opportunity.id != null && none { attr ->
            attr.originalSubLineItemId == opportunity.originalWorkOrderSubLineItemId &&
                attr.destroy == true
        })
    }
}

fun warrantyAttrsOrEmpty(): (WorkOrderSubLineItem) -> List<WarrantyOpportunityAttr> =
    { subLineItem -> subLineItem.warrantyOpportunitiesAttributes.orEmpty() }

/**
 * Collects the attributes of sub line items nested under line items, followed by those on the work
 * order's own sub line items.
 */
private fun WorkOrder.getWarrantyOpportunityAttrs(): List<WarrantyOpportunityAttr> {
    val lineItemAttrs = (workOrderLineItems.orEmpty()).flatMap {
        it.workOrderSubLineItems.orEmpty().flatMap(warrantyAttrsOrEmpty())
    }
    val subLineItemAttrs = workOrderSubLineItems.orEmpty().flatMap(warrantyAttrsOrEmpty())

    return lineItemAttrs + subLineItemAttrs
}

/**
 * Applies the same selection list to every item in the set.
 */
internal fun InventorySet.applyPartWarrantyOpportunities(
    opportunities: List<Selectable<PartWarrantyOpportunity>>,
): InventorySet {
    return copy(
        items = items.map {
            it.applyPartWarrantyOpportunities(opportunities)
        }
    )
}

suspend fun checkForPartWarrantyOpportunities(
    getPartWarrantyOpportunities: GetPartWarrantyOpportunities,
    workOrder: WorkOrder,
    vehicleId: Int,
    onSuccess: (List<PartWarrantyOpportunity>) -> Unit,
    onFailure: (Throwable) -> Unit,
) {
    // Fetches run as children of this scope, so the function returns only after all of them
    // finish.
    coroutineScope {
        runCatching {
            val lookups = workOrder.toOpportunityLookups()
            val fetch = fetchOpportunities(this, getPartWarrantyOpportunities, vehicleId, workOrder.id)

            val results = lookups
                .map(fetch)
                .awaitAll()

            // When any fetch returns a failed Result, onFailure receives the first failure.
            if (!results.checkForPartWarrantyOpportunitiesAnyFailures()) {
                onSuccess(
                    results.flatMap { result ->
                        result.getOrThrow()
                    },
                )
            } else {
                // Only the first failure is reported and the successful results are dropped.
                results.first { it.isFailure }.onFailure(onFailure)
            }
        }.getOrElse { error ->
            when (error) {
                is TimeoutCancellationException -> onFailure(error)
                is CancellationException -> throw error
                else -> onFailure(error)
            }
        }
    }
}

private fun List<Result<List<PartWarrantyOpportunity>>>.checkForPartWarrantyOpportunitiesAnyFailures() =
    any { result ->
        result.isFailure
    }

/**
 * Returns a function that starts a fetch at once in the given scope, so mapping it over the
 * lookups runs all fetches concurrently.
 */
private fun fetchOpportunities(
    coroutineScope: CoroutineScope,
    getPartWarrantyOpportunities: GetPartWarrantyOpportunities,
    vehicleId: Int,
    workOrderId: Int?,
) = { lookup: OpportunityLookup ->
    coroutineScope.async {
        getPartWarrantyOpportunities(lookup.partId, vehicleId, workOrderId)
    }
}

/**
 * Fetches opportunities grouped by sub line item.
 */
suspend fun checkForPartWarrantyOpportunitiesSelectionGroup(
    getPartWarrantyOpportunities: GetPartWarrantyOpportunities,
    workOrder: WorkOrder,
    vehicleId: Int,
    onSuccess: (List<OpportunitySelectionGroup>) -> Unit,
    onFailure: (Throwable) -> Unit,
) {
    coroutineScope {
        runCatching {
            val lookups = workOrder.toOpportunityLookups()

            // Pair each lookup with its fetch deferred so we keep the source lookup
            // alongside the result.
            val pairs = lookups.map { lookup ->
                lookup to async {
                    getPartWarrantyOpportunities(
                        lookup.partId,
                        vehicleId,
                        workOrder.id,
                    )
                }
            }

            if (pairs.checkForPartWarrantyOpportunitiesSelectionGroupAnyFailures()) return@coroutineScope

            // Groups keep the lookup order, and awaiting in that order does not serialise the
            // fetches, since they were already started.
            val groups = pairs.map { (lookup, deferred) ->
                val wrapper = deferred.await()
                wrapper.onFailure { error ->
                    Timber.e(error, "Failed to load opportunities for partId: ${lookup.partId}")
                }
                // A failed fetch is logged and still yields a group, with an empty opportunity
                // list.
                OpportunitySelectionGroup(
                    subLineItemId = lookup.subLineItemId,
                    partId = lookup.partId,
                    partNumber = lookup.partNumber,
                    opportunities = wrapper.getOrElse { emptyList() }.toSelectable { workOrder.isOpportunitySelected(it) },
                )
            }
            onSuccess(groups)
        }.getOrElse { error ->
            when (error) {
                is TimeoutCancellationException -> onFailure(error)
                is CancellationException -> throw error
                else -> onFailure(error)
            }
        }
    }
}

// Compares each deferred with the isFailure reference itself, so no pair is ever counted as a failure here;
// failed fetches are logged and treated as empty above.
private fun List<Pair<OpportunityLookup, Deferred<Result<List<PartWarrantyOpportunity>>>>>.checkForPartWarrantyOpportunitiesSelectionGroupAnyFailures() =
    any { (_, deferred) ->
        deferred == Result<List<PartWarrantyOpportunity>>::isFailure
    }
