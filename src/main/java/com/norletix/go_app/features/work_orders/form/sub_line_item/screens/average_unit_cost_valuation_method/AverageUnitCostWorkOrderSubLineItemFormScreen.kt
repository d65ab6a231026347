/*
 * Renders the form for a work-order sub-line item that uses the average unit cost valuation
 * method, connecting a view model to a stateless layout. The stateful entry point reads the view
 * model's state flow and starts one long-lived collector for its events. It also picks a discard
 * or delete confirmation dialog from the state's dialog field. The content composable takes only a
 * state value and an onEvent callback, so the shown controls report user actions as events instead
 * of changing state themselves. The preview builds a state by hand and passes a no-op callback.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.core.functional.Selectable
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.partWarrantyOpportunity.ui.previewOpportunities
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components.SubLineItemHeader
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components.WarrantyOpportunityList
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.state.WorkOrderSubLineItemFormScreenDialog
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewModel
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLMessageDialog

/**
 * By default the view model comes from Hilt, scoped to the current navigation destination; a
 * caller may pass its own instance instead.
 */
@Composable
fun AverageUnitCostWorkOrderSubLineItemFormScreen(
    model: AverageUnitCostWorkOrderSubLineItemFormScreenViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Reading .value during composition makes the screen recompose on every new state;
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED.
    val state = model.state.collectAsStateWithLifecycle().value

    // The Unit key starts this effect once when the screen enters composition and does not restart
    // it on recomposition; leaving composition cancels the collection.
    LaunchedEffect(Unit) {
        // The collector is built from the context captured when the effect starts, and every event
        // the flow emits is handed to it.
        model.events.collect(AverageUnitCostEventCollector(context))
    }

    AverageUnitCostWorkOrderSubLineItemFormScreenContent(
        state = state,
        onEvent = model::onEvent,
    )

    // The dialog is composed beside the content, chosen only from state.dialogState, so opening or
    // closing one is always a state change made by the view model. Both confirm buttons send
    // events with true, while the app bar's back arrow sends BackClicked() with its default
    // argument, so the view model can tell a confirmed discard from a first back press. Any other
    // dialog state draws nothing here.
    when (state.dialogState) {
        is WorkOrderSubLineItemFormScreenDialog.CancelDialog ->
            FLMessageDialog(
                text = stringResource(R.string.discard_changes_form_plain_text),
                confirmLabel = stringResource(R.string.discard_form_plain_text),
                onDismissRequest = { model.onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.DismissDialog) },
                onConfirm = { model.onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.BackClicked(true)) },
                dismissLabel = stringResource(R.string.keep_editing_form_plain_text),
            )

        is WorkOrderSubLineItemFormScreenDialog.ConfirmDelete ->
            FLMessageDialog(
                title = stringResource(R.string.confirm_delete_plain_text),
                text = stringResource(R.string.fragment_details_form_confirm_delete_prompt),
                confirmLabel = stringResource(R.string.delete_plain_text),
                confirmColor = NorletixTheme.color.red.core,
                dismissLabel = stringResource(R.string.cancel_plain_text),
                onDismissRequest = { model.onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.DismissDialog) },
                onConfirm = { model.onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.Delete(true)) },
            )

        else -> {}
    }
}

/**
 * Stateless layout: everything it shows comes from state, and every interaction goes out through
 * onEvent, which lets the preview drive it with a hand-built state.
 */
@Composable
fun AverageUnitCostWorkOrderSubLineItemFormScreenContent(
    state: AverageUnitCostWorkOrderSubLineItemFormScreenState,
    onEvent: (AverageUnitCostWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {
    // The top bar's actions slot gets the same state and callback as the body, so its buttons
    // follow the same event path.
    Scaffold(
        topBar = {
            FLAppBar(
                title = stringResource(R.string.fragment_work_order_sub_line_item_details_form_line_item_detail),
                onNavigationClick = {
                    onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.BackClicked())
                },
                navigationIcon = Icons.Default.ArrowBack,
                actions = {
                    AverageUnitCostWorkOrderSubLineItemFormScreenActions(
                        state = state,
                        onEvent = onEvent,
                    )
                },
                containerColor = NorletixTheme.color.green.core,
                titleContentColor = NorletixTheme.color.gray.gray900,
                backgroundColor = NorletixTheme.color.white,
                elevation = 0.dp,
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = NorletixTheme.color.gray.gray50)
                    .padding(paddingValues),
            ) {
                // Box stacks its children in order, so the Column below is drawn over the progress
                // bar, and loading neither hides nor disables the form.
                if (state.isLoading) {
                    FlProgressBar(
                        color = NorletixTheme.color.green.core,
                    )
                }

                // The scroll modifier comes before padding, so the 16dp padding lies inside the
                // scrolling area and scrolls with the cards; rememberScrollState keeps the
                // position across recompositions.
                Column(
                    modifier = Modifier
                        .instrumentModifierVerticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(space = 16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The header reads the editable set, not the original, so a newly selected
                    // part shows at once. The change button appears only when canEditPart is true,
                    // and tapping it sends SelectPart.
                    SubLineItemHeader(
                        title = state.editableInventorySet.title,
                        subTitle = state.editableInventorySet.subTitle,
                        imageUrl = state.editableInventorySet.defaultImageUrl,
                        showChangeButton = state.canEditPart,
                        actionClicked = {
                            onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.SelectPart)
                        },
                        placeholder = R.drawable.ic_part_placeholder,
                        imageSize = 48.dp,
                    )

                    // This card is composed only when both the part and its description are
                    // non-null; an empty description still produces an empty card.
                    state.editableInventorySet.part?.description?.let { description ->
                        Card(
                            shape = RoundedCornerShape(12.dp),
                            elevation = 0.dp,
                        ) {
                            AverageUnitCostDescription(
                                description = description,
                            )
                        }
                    }

                    // The set's title is passed as the part number, and a tapped opportunity is
                    // sent back as SelectWarrantyOpportunity carrying that opportunity.
                    WarrantyOpportunityList(
                        selections = state.partWarrantyOpportunities,
                        partNumber = state.editableInventorySet.title,
                        modifier = Modifier.tag("warranty_opportunities"),
                        onSelect = { opportunity ->
                            onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.SelectWarrantyOpportunity(opportunity))
                        },
                    )

                    Card(
                        shape = RoundedCornerShape(12.dp),
                        elevation = 0.dp,
                    ) {
                        // The function is called with state and onEvent, and the trailing ()
                        // invokes the composable it returns inside this card straight away.
                        AverageUnitCostWorkOrderSubLineItemFormScreenContentSlot6(
                            state = state,
                            onEvent = onEvent,
                        )()
                    }

                    Card(
                        shape = RoundedCornerShape(12.dp),
                        elevation = 0.dp,
                    ) {
                        // It uses the same call-then-invoke pattern as the card above; the order
                        // of these cards is their top-to-bottom order on screen.
                        AverageUnitCostWorkOrderSubLineItemFormScreenContentSlot4(
                            state = state,
                            onEvent = onEvent,
                        )()
                    }

                    Card(
                        shape = RoundedCornerShape(12.dp),
                        elevation = 0.dp,
                    ) {
                        AverageUnitCostWorkOrderSubLineItemFormScreenContentLambda5(
                            state = state,
                            onEvent = onEvent,
                        )()
                    }

                    Card(
                        shape = RoundedCornerShape(12.dp),
                        elevation = 0.dp,
                    ) {
                        // Unlike the slot cards above, the notes field is a composable called
                        // directly, with no returned lambda to invoke.
                        AverageUnitCostNotesField(
                            state = state,
                            onEvent = onEvent,
                        )
                    }

                    Card(
                        shape = RoundedCornerShape(12.dp),
                        elevation = 0.dp,
                    ) {
                        // The delete button is called with the outer Column as its explicit
                        // receiver. Card's content lambda gives no scope of its own, so the label
                        // names the scope directly.
                        this@Column.AverageUnitCostDeleteButton(
                            onEvent = onEvent,
                        )
                    }
                }
            }
        },
    )
}

/**
 * The no-op onEvent means taps in the preview change nothing, because only a view model would turn
 * events into new state.
 */
@Composable
@Preview
private fun Preview() {
    val itemType = WorkOrderSubLineItem.ItemType.PART

    // The items list is empty, so any part of the form built from items renders with no entries in
    // this preview.
    val editableInventorySet = InventorySet(
        isNew = true,
        type = itemType,
        groupKey = "groupKey",
        title = "title",
        subTitle = "subTitle",
        part = Part(
            description = "Part Description",
        ),
        workOrderLineItemId = Id.LocalId("123"),
        partLocationDetailId = null,
        description = "description",
        defaultImageUrl = "defaultImageUrl",
        items = listOf(),
    )
    // The work order is default-constructed, with no fields set here.
    val workOrder = WorkOrder()
    // The same set is passed as both the editable and the original copy, so the preview state
    // shows no difference between them. Every permission flag is true, so the change button and
    // the other gated controls are composed.
    val state = AverageUnitCostWorkOrderSubLineItemFormScreenState(
        workOrder = workOrder,
        editableInventorySet = editableInventorySet,
        originalInventorySet = editableInventorySet,
        canEditLinkedService = true,
        canEditPart = true,
        currencySymbol = "$",
        canEditPartLocation = true,
        canViewCosts = true,
        hasPartsTrackingModule = true,
        isLoading = false,
        quantity = "1.0",
        partWarrantyOpportunities = previewOpportunities.map { Selectable(it) },
    )

    // Only the stateless content is previewed, so no view model, event collector or dialog takes
    // part.
    AverageUnitCostWorkOrderSubLineItemFormScreenContent(
        state = state,
        onEvent = {},
    )
}
