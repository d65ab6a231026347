/*
 * Shows the edit form for one work order sub line item using the LIFO/FIFO screen view model. The
 * outer composable collects the view model's state and one-shot events, draws the content, and
 * overlays a confirmation dialog picked by `state.dialogState`. The content composable holds no
 * state of its own: it reads only the state it is given and turns each user action into a
 * `LifoFifoWorkOrderSubLineItemFormScreenEvent` passed to `onEvent`. Because of that split, the
 * preview can drive the same content with a hand-built state and a no-op callback.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.core.functional.Selectable
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.partWarrantyOpportunity.ui.previewOpportunities
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenEvent.BackClicked
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenEvent.Delete
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenEvent.DismissDialog
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenEvent.SelectPart
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenEvent.SelectPartWarrantyOpportunity
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components.SubLineItemHeader
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components.WarrantyOpportunityList
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.state.WorkOrderSubLineItemFormScreenDialog
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewModel
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLMessageDialog

/**
 * Stateful entry point that ties the view model to the content. Hilt supplies the view model by
 * default, and a caller may pass one in instead.
 */
@Composable
fun LifoFifoWorkOrderSubLineItemFormScreen(
    model: LifoFifoWorkOrderSubLineItemFormScreenViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // `collectAsStateWithLifecycle` stops collecting while the lifecycle is below STARTED, so the
    // state refreshes only while the screen is visible.
    val state by model.state.collectAsStateWithLifecycle()

    // The `Unit` key starts this effect once when the screen enters composition, and recomposition
    // does not restart it. The collection is cancelled when the screen leaves composition, so
    // events arriving after that point are not handled here.
    LaunchedEffect(Unit) {
        // Every view event is handed to a `ShowToastCollector` built with the context captured
        // during composition.
        model.events.collect(ShowToastCollector<LifoFifoWorkOrderSubLineItemFormScreenViewEvent>(context))
    }

    LifoFifoWorkOrderSubLineItemFormScreenContent(
        state = state,
        onEvent = model::onEvent,
    )

    // The dialog is emitted after the content, so it draws above the form. The `else` branch
    // covers any other dialog state, including none, and draws nothing.
    when (val dialogState = state.dialogState) {
        is WorkOrderSubLineItemFormScreenDialog.CancelDialog -> {
            FLMessageDialog(
                message = stringResource(R.string.discard_changes_form_plain_text),
                confirmButtonText = stringResource(R.string.discard_form_plain_text),
                dismissButtonText = stringResource(R.string.keep_editing_form_plain_text),
                onDismiss = { model.onEvent(DismissDialog) },
                onConfirm = { model.onEvent(BackClicked(true)) },
            )
        }

        is WorkOrderSubLineItemFormScreenDialog.ConfirmDelete -> {
            // Deletion is a two-step flow. The delete button raises this dialog through the view
            // model, and only the confirm button sends `Delete(true)`.
            FLMessageDialog(
                title = stringResource(R.string.confirm_delete_plain_text),
                message = stringResource(R.string.fragment_details_form_confirm_delete_prompt),
                confirmButtonText = stringResource(R.string.delete_plain_text),
                dismissButtonText = stringResource(R.string.cancel_plain_text),
                confirmButtonColor = NorletixTheme.color.red.core,
                onDismiss = { model.onEvent(DismissDialog) },
                onConfirm = { model.onEvent(Delete(true)) },
            )
        }
        else -> Unit
    }
}

/**
 * Every click becomes a call to `onEvent`. This composable never changes the state itself, so any
 * visible change has to come back through a new `state`.
 */
@Composable
fun LifoFifoWorkOrderSubLineItemFormScreenContent(
    state: LifoFifoWorkOrderSubLineItemFormScreenState,
    onEvent: (LifoFifoWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            FLAppBar(
                title = stringResource(R.string.fragment_work_order_sub_line_item_details_form_line_item_detail),
                onBackClicked = { onEvent(BackClicked()) },
                navigationIcon = Icons.Default.ArrowBack,
                actionsContent = {
                    SaveButtonAction(
                        state = state,
                        onEvent = onEvent,
                    )(this)
                },
                iconColor = NorletixTheme.color.green.core,
                titleColor = NorletixTheme.color.gray.gray900,
                backgroundColor = NorletixTheme.color.white,
                elevation = 0.dp,
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(NorletixTheme.color.gray.gray50)
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart,
            ) {
                // The progress bar is drawn in addition to the form, not in place of it. Both
                // children share the Box's `TopStart` alignment, so the bar sits at the top while
                // the form stays composed.
                if (state.isLoading) {
                    FlProgressBar(color = NorletixTheme.color.green.core)
                }

                Column(
                    modifier = Modifier
                        .instrumentModifierVerticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The header reads from `editableInventorySet`, so changes the view model
                    // makes to that set show up here.
                    val inventorySet = state.editableInventorySet
                    val title = inventorySet.title
                    val subTitle = inventorySet.subTitle
                    val imageUrl = inventorySet.defaultImageUrl
                    // When `canEditPart` is false, the change button is hidden, and the header can
                    // never send `SelectPart`.
                    val canEdit = state.canEditPart
                    SubLineItemHeader(
                        title = title,
                        subTitle = subTitle,
                        imageUrl = imageUrl,
                        showChangeButton = canEdit,
                        actionClicked = { onEvent(SelectPart) },
                        placeholder = R.drawable.ic_part_placeholder,
                        imageSize = 48.dp,
                    )

                    // The description card appears only when both the part and its description are
                    // non-null. An item with no part shows no card.
                    inventorySet.part?.description?.let {
                        Card(shape = RoundedCornerShape(12.dp), elevation = 0.dp) {
                            DescriptionContent(description = it)()
                        }
                    }

                    // The header title doubles as the `partNumber` passed to the warranty list.
                    // The tag gives the list a stable handle for lookup.
                    WarrantyOpportunityList(
                        selections = state.partWarrantyOpportunities,
                        partNumber = title,
                        modifier = Modifier.tag("warranty_opportunities"),
                        onSelect = { opportunity -> onEvent(SelectPartWarrantyOpportunity(opportunity)) },
                    )

                    Card(shape = RoundedCornerShape(12.dp), elevation = 0.dp) {
                        // `LinkedServiceRowContent` returns a composable function, and the
                        // trailing `()` renders it in place. `PartLocationEditRow` below is called
                        // directly instead.
                        LinkedServiceRowContent(state, onEvent)()
                    }
                    Card(shape = RoundedCornerShape(12.dp), elevation = 0.dp) {
                        PartLocationEditRow(state, onEvent)
                    }
                    Card(shape = RoundedCornerShape(12.dp), elevation = 0.dp) {
                        LifoFifoWorkOrderSubLineItemFormScreenContent5(
                            state = state,
                            onEvent = onEvent,
                        )()
                    }
                    Card(shape = RoundedCornerShape(12.dp), elevation = 0.dp) {
                        NotesFieldContent(state, onEvent)()
                    }

                    // `spacedBy(16.dp)` also surrounds this 8 dp spacer. The gap between the notes
                    // card and the delete card is therefore 16 + 8 + 16 = 40 dp.
                    Spacer(Modifier.height(8.dp))

                    // The extra horizontal padding insets the delete card by 16 dp on each side,
                    // inside the column's own 16 dp padding. That makes it narrower than the cards
                    // above it.
                    Card(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(12.dp),
                        elevation = 0.dp,
                    ) {
                        // The material `Card` content lambda has no receiver, so `this` here
                        // resolves to the enclosing `Column`'s `ColumnScope`.
                        LifoFifoDeleteTextButton(columnScope = this, onEvent = onEvent).Content()
                    }

                    // The trailing spacer, plus the 16 dp arrangement gap before it, leaves 24 dp
                    // under the delete card before the column's bottom padding.
                    Spacer(Modifier.height(8.dp))
                }
            }
        },
    )
}

/**
 * Builds a fixed sample state so the layout can be checked in the IDE without a view model.
 */
@Preview
@Composable
private fun Preview() {
    // The part has a description and one location with quantity 1.0, so the optional description
    // card is drawn. The item description is thirty lorem ipsum words joined together.
    val inventorySet = InventorySet(
        isNew = false,
        type = null,
        groupKey = "groupKey",
        title = "1593 Bosch",
        subTitle = "Part Description",
        part = Part(
            description = "A Part Description",
            partLocations = listOf(PartLocation(availableQuantity = 1.0))
        ),
        workOrderLineItemId = null,
        partLocationDetailId = null,
        description = LoremIpsum(30).values.joinToString(),
        defaultImageUrl = "defaultImageUrl",
    )
    val workOrder = WorkOrder()
    val parts = mapOf<Id, Double>()
    // The arguments are positional, so their order must match the state class's parameters.
    // Swapping two adjacent booleans would still compile but would change which flag each value
    // sets.
    val state = LifoFifoWorkOrderSubLineItemFormScreenState(
        workOrder,
        inventorySet,
        inventorySet,
        parts,
        true,
        true,
        "$",
        true,
        false,
        true,
        true,
        null,
        true,
        null,
        false,
        previewOpportunities.map { Selectable(it) },
    )
    // The empty lambda ignores every event, so taps in the preview change nothing.
    LifoFifoWorkOrderSubLineItemFormScreenContent(state, {})
}
