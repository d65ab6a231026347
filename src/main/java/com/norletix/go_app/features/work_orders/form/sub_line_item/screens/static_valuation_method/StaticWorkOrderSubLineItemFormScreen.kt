/*
 * Draws a form for editing one work order sub line item and links it to a Hilt-provided view
 * model. State flows from the model into a stateless content composable. Every tap or edit goes
 * back to the model as an event through onEvent. The screen then shows a confirmation dialog
 * chosen by the state's dialogState. One-off events from model.events go to a ToastEventCollector
 * built with the current context. Because the content takes only state and a callback, the preview
 * can render it from a state built by hand.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Scaffold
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
import com.norletix.go.common.model.Account
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.core.functional.Selectable
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.partWarrantyOpportunity.ui.previewOpportunities
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components.SubLineItemHeader
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components.WarrantyOpportunityList
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.state.WorkOrderSubLineItemFormScreenDialog
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormViewModel
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLMessageDialog

/**
 * Builds the form with fixed sample data so the content can be rendered without a view model.
 */
@Composable
@Preview
private fun Preview() {
    val workOrder = WorkOrder()
    val vendor = Account()
    val part = Part(description = "A Part Description", number = "Part #123")
    val subLineItem = WorkOrderSubLineItem(itemName = "A Sub Line Item", part = part)

    // Quantity and unit cost are given as strings, matching text field input, so "1" and "1.0"
    // appear exactly as typed. Each warranty opportunity is wrapped in Selectable so the list can
    // show selections.
    val state = StaticWorkOrderSubLineItemFormScreenState(
        workOrder = workOrder,
        account = vendor,
        editableSubLineItem = subLineItem,
        canEditLinkedService = true,
        canChangePart = true,
        currencySymbol = "$",
        canViewCosts = true,
        hasPartsTrackingModule = true,
        quantity = "1",
        unitCost = "1.0",
        partWarrantyOpportunities = previewOpportunities.map { Selectable(it) },
    )

    // The no-op handler means taps in the preview change nothing, since all state changes go
    // through events.
    StaticWorkOrderSubLineItemFormScreenContent(
        state = state,
        onEvent = {},
    )
}

/**
 * Entry point used in navigation; by default the view model comes from Hilt, scoped to the current
 * navigation destination.
 */
@Composable
fun StaticWorkOrderSubLineItemFormScreen(
    model: StaticWorkOrderSubLineItemFormViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Reading .value here makes the screen recompose on every new state emission. Collection
    // pauses while the lifecycle is below STARTED.
    val state = model.state.collectAsStateWithLifecycle().value

    // With Unit as the key, the collector starts once when the screen enters composition and is
    // cancelled when it leaves. It keeps the context captured at launch even if LocalContext later
    // changes.
    LaunchedEffect(Unit) {
        model.events.collect(ToastEventCollector(context))
    }

    // The content is emitted before any dialog, so a dialog opens over the full form instead of
    // replacing it.
    StaticWorkOrderSubLineItemFormScreenContent(
        state = state,
        onEvent = model::onEvent,
    )

    // The else branch covers both no dialog and any other dialog type, so neither draws anything
    // here. Dismissing either dialog sends DismissDialog, and the model is then expected to clear
    // dialogState.
    when (val dialogState = state.dialogState) {
        is WorkOrderSubLineItemFormScreenDialog.CancelDialog -> {
            // Confirming sends BackClicked with confirmed = true. The app bar back button
            // sends BackClicked with no arguments.
            FLMessageDialog(
                message = stringResource(R.string.discard_changes_form_plain_text),
                confirmText = stringResource(R.string.discard_form_plain_text),
                onDismiss = {
                    model.onEvent(StaticWorkOrderSubLineItemFormScreenEvent.DismissDialog)
                },
                onConfirm = {
                    model.onEvent(StaticWorkOrderSubLineItemFormScreenEvent.BackClicked(confirmed = true))
                },
                dismissText = stringResource(R.string.keep_editing_form_plain_text),
            )
        }

        is WorkOrderSubLineItemFormScreenDialog.ConfirmDelete -> {
            // Confirming sends Delete with confirmed = true, which is distinct from the request
            // that opened this dialog.
            FLMessageDialog(
                title = stringResource(R.string.confirm_delete_plain_text),
                message = stringResource(R.string.fragment_details_form_confirm_delete_prompt),
                confirmText = stringResource(R.string.delete_plain_text),
                dismissText = stringResource(R.string.cancel_plain_text),
                titleColor = NorletixTheme.color.red.core,
                onDismiss = {
                    model.onEvent(StaticWorkOrderSubLineItemFormScreenEvent.DismissDialog)
                },
                onConfirm = {
                    model.onEvent(StaticWorkOrderSubLineItemFormScreenEvent.Delete(confirmed = true))
                },
            )
        }

        else -> {}
    }
}

/**
 * Stateless: everything shown comes from state, and every interaction is reported through onEvent.
 * This lets the preview and the real screen share it.
 */
@Composable
fun StaticWorkOrderSubLineItemFormScreenContent(
    state: StaticWorkOrderSubLineItemFormScreenState,
    onEvent: (StaticWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {
    // SaveButtonContent returns a function that takes the app bar's action row as its receiver. It
    // is called with this so the save button is placed inside that row.
    Scaffold(
        topBar = {
            FLAppBar(
                title = stringResource(R.string.fragment_work_order_sub_line_item_details_form_line_item_detail),
                onNavigationClick = { onEvent(StaticWorkOrderSubLineItemFormScreenEvent.BackClicked()) },
                navigationIcon = Icons.Default.ArrowBack,
                actions = { SaveButtonContent(state, onEvent)(this) },
                backgroundColor = NorletixTheme.color.green.core,
                titleColor = NorletixTheme.color.gray.gray900,
                contentColor = NorletixTheme.color.white,
                elevation = 0.dp,
            )
        },
    ) { scaffoldPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(NorletixTheme.color.clipboard)
                .padding(scaffoldPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The Box stacks its children in order. The progress bar is drawn first, and the form
            // below is still composed while loading, so it layers on top of the bar.
            if (state.isLoading) {
                FlProgressBar(
                    color = NorletixTheme.color.green.core,
                )
            }
            // Vertical scrolling goes through the Solraren instrumented modifier so scroll
            // analytics are recorded. The padding added after it sits inside the scrolled content.
            val scrollModifier = Modifier.instrumentModifierVerticalScroll(rememberScrollState())
            // Each section is spaced 16dp from the next. Because the padding comes after the
            // scroll modifier, it scrolls together with the content.
            Column(
                modifier = scrollModifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // With no part, the subtitle and image URL are null, so the header falls back to
                // the part placeholder drawable. The change button is shown only when
                // canChangePart is true.
                SubLineItemHeader(
                    title = state.editableSubLineItem.itemName,
                    subTitle = state.editableSubLineItem.part?.displayText(),
                    imageUrl = state.editableSubLineItem.part?.defaultImageUrlMedium,
                    showChangeButton = state.canChangePart,
                    actionClicked = { onEvent(StaticWorkOrderSubLineItemFormScreenEvent.SelectPart) },
                    placeholder = R.drawable.ic_part_placeholder,
                    imageSize = 48.dp,
                )

                // The description card appears only when there is a part and that part has a
                // non-null description. Otherwise no empty card takes up space.
                state.editableSubLineItem.part?.let { part ->
                    part.description?.let { description ->
                        Card(
                            shape = RoundedCornerShape(12.dp),
                            backgroundColor = NorletixTheme.color.paper,
                            elevation = 0.dp,
                        ) {
                            // DescriptionContent returns a composable lambda, and the trailing ()
                            // invokes it at once inside the card.
                            DescriptionContent(
                                description = description,
                            )()
                        }
                    }
                }

                // The part number is passed as partNumber, falling back to an empty string when
                // there is no part.
                WarrantyOpportunityList(
                    selections = state.partWarrantyOpportunities,
                    partNumber = state.editableSubLineItem.part?.number ?: "",
                    modifier = Modifier.tag("warranty_opportunities"),
                    onSelect = {
                        onEvent(StaticWorkOrderSubLineItemFormScreenEvent.SelectWarrantyOpportunity(it))
                    },
                )

                // The linked service row gets the whole state and handler, so it decides on its
                // own whether linking is editable, for example from canEditLinkedService.
                Card(
                    shape = RoundedCornerShape(12.dp),
                    backgroundColor = NorletixTheme.color.paper,
                    elevation = 0.dp,
                ) {
                    LinkedServiceRow(
                        onEvent = onEvent,
                        state = state,
                    )
                }

                Card(
                    shape = RoundedCornerShape(12.dp),
                    backgroundColor = NorletixTheme.color.paper,
                    elevation = 0.dp,
                ) {
                    // PartLocationRowContent, like DescriptionContent, returns a lambda that is
                    // invoked right away inside its card.
                    PartLocationRowContent(
                        onEvent = onEvent,
                        state = state,
                    )()
                }

                Card(
                    shape = RoundedCornerShape(12.dp),
                    backgroundColor = NorletixTheme.color.paper,
                    elevation = 0.dp,
                ) {
                    // Calling .invoke() does the same as () on the other content builders: the
                    // returned composable runs right away inside this card.
                    StaticWorkOrderSubLineItemFormScreenContentLambda(
                        onEvent = onEvent,
                        state = state,
                    ).invoke()
                }

                Card(
                    shape = RoundedCornerShape(12.dp),
                    backgroundColor = NorletixTheme.color.paper,
                    elevation = 0.dp,
                ) {
                    // Notes get the full state and report edits through onEvent, so the model
                    // holds the notes text and no local field state does.
                    NotesField(
                        onEvent = onEvent,
                        state = state,
                    )
                }

                // The delete button receives only onEvent and no state.
                DeleteButton(
                    onEvent = onEvent,
                )
            }
        }
    }
}
