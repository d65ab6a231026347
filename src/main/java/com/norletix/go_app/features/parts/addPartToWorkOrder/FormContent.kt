/*
 * Renders the form for adding a part to a work order, picking one layout from state.formState: a
 * placeholder card when there are no work orders or none is chosen, a static form with editable
 * quantity and unit cost plus an optional skip-adjustment switch, or an advanced form whose
 * quantity entry depends on the account's inventory valuation method. Every user action leaves
 * through onEvent as an Event.Form value. The composables keep only local text for the input
 * fields and never change UiState themselves. Quantity edits are forwarded only when the text
 * parses to a number and passes PartQuantityInputValidation, and any alert in the state is drawn
 * as a dialog over the form.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import app.theme.ThemeColors
import app.theme.ThemeColorsProvider
import com.norletix.go.common.model.Account
import com.norletix.go_app.models.part_set.PartSet
import app.compose.wrappers.instrumentClickableEnabled
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go.common.extensions.format
import com.norletix.go.common.extensions.toCurrencyString
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.R
import com.norletix.go_app.features.parts.sets.quantity.PartSetsQuantity
import com.norletix.go_app.features.parts.sets.quantity.PartSetsState
import com.norletix.go_app.features.parts.validation.PartQuantityInputValidation
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.theme.LocalNorletixTypography
import com.norletix.go_app.validation.ValidationResult
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLHorizontalTextField
import com.norletix.go_app.views.compose.FLLabelCell
import com.norletix.go_app.views.compose.TotalCost
import com.norletix.go_app.views.compose.transformation.CurrencyTransformation
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Locale

@Composable
fun FormContent(
    state: UiState.Form,
    locale: Locale = Locale.getDefault(),
    scrollState: ScrollState = rememberScrollState(),
    onEvent: (event: Event) -> Unit = {},
    uiLibraryColor: ThemeColors,
) {
    // Runs the part quantity input validation on the entered quantity.
    fun isValidQuantity(quantity: Double?, availableQuantity: Double?): Boolean {
        // The typed value is paired with whatever availableQuantity the caller passes, and every
        // caller below passes the form's current quantity. Only a Pass result counts as valid, so
        // any other ValidationResult blocks the edit from being sent.
        return PartQuantityInputValidation.apply(quantity to availableQuantity) is ValidationResult.Pass
    }

    // The dialog is redrawn on every recomposition while state.alert is non-null. Dismissing it
    // only sends DismissAlert, so it disappears only when a new state arrives whose alert is null.
    state.alert?.run {
        ShowAlert(
            title = title?.asString(),
            message = message.asString(),
            onDismiss = { onEvent(Event.Form.DismissAlert) }
        )
    }

    // The scroll modifier comes first, so the background, the 16dp padding and fillMaxSize apply
    // to the scrolled content.
    Column(
        modifier = Modifier
            .instrumentModifierVerticalScroll(scrollState)
            .background(LocalNorletixColor.current.gray.gray50)
            .padding(16.dp)
            .fillMaxSize()
    ) {
        // Binding formState to a local val lets the Static and Advanced branches read their own
        // fields through smart casts.
        when (val formState = state.formState) {
            // No onClick is passed here, so the row is not clickable while no work orders exist.
            FormState.NoneAvailable -> {
                Card {
                    Field(label = stringResource(id = R.string.add_part_wo_view_wo_card_label)) {
                        StyledText(string = stringResource(id = R.string.add_part_wo_view_no_work_orders_value))
                    }
                }
            }

            // A "-" placeholder is shown until a work order is chosen, and tapping the row asks
            // for one via TappedWorkOrder.
            FormState.NotSelected -> {
                Card {
                    Field(
                        stringResource(id = R.string.add_part_wo_view_wo_card_label),
                        onClick = { onEvent(Event.Form.TappedWorkOrder) }
                    ) {
                        StyledText(string = "-")
                    }
                }
            }

            is FormState.Static -> {
                Card {
                    Column {
                        // Both the Static and Advanced branches open with the same work order and
                        // service task rows.
                        CommonFields(formState.woNumber, formState.serviceTask, onEvent)

                        // The validator gets formState.quantity as its second argument, and the
                        // cost fields report changes as UpdateQuantity and UpdateUnitCost events.
                        StaticCostQuantity(
                            quantity = formState.quantity,
                            currencySymbol = formState.currencySymbol,
                            unitCostCents = formState.unitCostCents,
                            totalCost = formState.totalCost,
                            defaultUnitCost = formState.isDefaultUnitCost,
                            locale = locale,
                            isValid = { isValidQuantity(it, formState.quantity) },
                            onQuantityChange = { onEvent(Event.Form.UpdateQuantity(it)) },
                            onUnitCostChange = { onEvent(Event.Form.UpdateUnitCost(it)) },
                            uiLibraryColor = uiLibraryColor
                        )
                    }
                }
                // A null value hides the switch card entirely, while false or true shows it with
                // that checked state.
                formState.noInventoryAdjustmentChecked?.let {
                    FLSpacer()
                    Card {
                        // Inside onCheckedChange, the inner it shadows the outer one, so the event
                        // carries the switch's new value, not the value held in the state.
                        SwitchField(
                            label = stringResource(id = R.string.add_part_wo_view_skip_adjustment_label),
                            description = stringResource(id = R.string.add_part_wo_view_skip_adjustment_desc),
                            checked = it,
                            modifier = Modifier.padding(16.dp),
                            onCheckedChange = { onEvent(Event.Form.UpdateInventoryAdjustment(it)) }
                        )
                    }
                }
            }

            is FormState.Advanced -> {
                Card {
                    Column {
                        CommonFields(formState.woNumber, formState.serviceTask, onEvent)

                        FLDivider()

                        // LIFO/FIFO is checked first and wins if both methods report enabled. If
                        // neither is enabled, nothing is drawn below the divider.
                        if (formState.account.isLifoFifoEnabled()) {
                            PartSetsQuantity(
                                state = PartSetsState(formState.currencySymbol, formState.partSets, formState.quantity),
                                isValid = { isValidQuantity(it, formState.quantity) },
                                onValueChange = { qty ->
                                    qty.toDoubleOrNull()?.let {
                                        onEvent(Event.Form.UpdateQuantity(quantity = it.toDouble()))
                                    }
                                },
                                showBottomDivider = false
                            )
                        } else if (formState.account.isAverageCostEnabled()) {
                            // This branch forwards only quantity changes, and the average unit
                            // cost is shown but not editable here.
                            AverageCostQuantity(
                                quantity = formState.quantity,
                                currencySymbol = formState.currencySymbol,
                                unitCostCents = formState.unitCostCents,
                                totalCost = formState.totalCost,
                                locale = locale,
                                isValid = { isValidQuantity(it, formState.quantity) },
                                onQuantityChange = { onEvent(Event.Form.UpdateQuantity(it)) },
                                uiLibraryColor = uiLibraryColor
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the two tappable rows shared by the Static and Advanced forms, separated by a divider.
 * Each row sends its own tap event, and a null serviceTask shows the "not selected" string instead
 * of a name.
 */
@Composable
private fun CommonFields(
    workOrderNumber: String,
    serviceTask: String?,
    onEvent: (event: Event) -> Unit
) {
    Field(
        label = stringResource(id = R.string.add_part_wo_view_wo_card_label),
        onClick = { onEvent(Event.Form.TappedWorkOrder) }
    ) {
        StyledText(workOrderNumber)
    }

    FLDivider()

    Field(
        label = stringResource(id = R.string.add_part_wo_view_service_task_label),
        onClick = { onEvent(Event.Form.TappedServiceTask) },
    ) {
        StyledText(
            (serviceTask ?: stringResource(id = R.string.add_part_wo_view_service_task_not_selected))
        )
    }
}

/**
 * The OK button and the outside-tap dismiss request both call the same onDismiss. A null title
 * leaves the title slot empty rather than showing blank text.
 */
@Composable
private fun ShowAlert(title: String? = null, message: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(id = R.string.ok)) }
        },
        title = { title?.let { Text(text = it) } },
        text = { Text(text = message) }
    )
}

/**
 * Edits quantity and unit cost in cents, then shows the total cost supplied in the state. The
 * total is not recalculated here: it updates only when a new state arrives after the change events
 * are handled.
 */
@Composable
private fun StaticCostQuantity(
    quantity: Double,
    currencySymbol: String,
    unitCostCents: Int,
    totalCost: Double,
    defaultUnitCost: Boolean,
    locale: Locale = Locale.getDefault(),
    isValid: (quantity: Double?) -> Boolean = { true },
    onQuantityChange: (quantity: Double) -> Unit,
    onUnitCostChange: (unitCost: Int) -> Unit,
    uiLibraryColor: ThemeColors,
) {
    // The remember key resets the field text whenever the incoming quantity changes. Between
    // changes, the user's raw text is kept even if it is invalid, formatted with the pattern
    // "0.#".
    var quantityState by remember(quantity) { mutableStateOf(quantity.format("0.#")) }
    // Unit cost is held as a plain cents string, so 1000 becomes "1000", and
    // CurrencyTransformation handles how it looks for the locale.
    var unitCostState by remember(unitCostCents) { mutableStateOf("$unitCostCents") }

    FLDivider()

    // The text state is always updated so the user sees what they typed. isValid is called before
    // the null check, so it receives null for input such as "abc" or "", and no event is sent in
    // that case.
    FLHorizontalTextField(
        label = stringResource(id = R.string.add_part_wo_view_quantity),
        value = quantityState,
        onValueChange = { input ->
            quantityState = input
            val decimal = input.toDoubleOrNull()
            if (isValid(decimal) && decimal != null) {
                onQuantityChange(decimal)
            }
        }
    )

    FLDivider()

    // Only whole-number cents are forwarded: "1050" sends 1050, while "10.50" or "" fail
    // toIntOrNull and send nothing.
    FLHorizontalTextField(
        label = stringResource(
            id = if (defaultUnitCost) {
                R.string.add_part_wo_view_default_unit_cost_label
            } else {
                R.string.add_part_wo_view_unit_cost_label
            }
        ),
        value = unitCostState,
        onValueChange = { input ->
            unitCostState = input
            input.toIntOrNull()?.let { onUnitCostChange(it.toInt()) }
        },
        visualTransformation = CurrencyTransformation(locale)
    )

    FLDivider()

    // In the static preview, quantity 5.0 at 1000 cents is paired with totalCost 50.0, and that
    // 50.0 is shown after toCurrencyString adds the symbol.
    TotalCost(totalCost.toCurrencyString(currencySymbol), uiLibraryColor)
}

/**
 * Handles quantity the same way as StaticCostQuantity but only displays the average unit cost. No
 * onValueChange is passed to the cost field, so nothing typed there reaches onEvent.
 */
@Composable
private fun AverageCostQuantity(
    quantity: Double,
    currencySymbol: String,
    unitCostCents: Int,
    totalCost: Double,
    locale: Locale = Locale.getDefault(),
    isValid: (quantity: Double?) -> Boolean = { true },
    onQuantityChange: (quantity: Double) -> Unit,
    uiLibraryColor: ThemeColors,
) {
    var quantityState by remember(quantity) { mutableStateOf(quantity.format("0.#")) }
    var unitCostState by remember(unitCostCents) { mutableStateOf("$unitCostCents") }
    FLDivider()
    FLHorizontalTextField(
        label = stringResource(id = R.string.add_part_wo_view_quantity),
        value = quantityState,
        onValueChange = { input ->
            quantityState = input
            val decimal = input.toDoubleOrNull()
            if (isValid(decimal) && decimal != null) {
                onQuantityChange(decimal)
            }
        }
    )
    FLDivider()
    FLHorizontalTextField(
        label = stringResource(id = R.string.average_unit_cost),
        value = unitCostState,
        visualTransformation = CurrencyTransformation(locale)
    )
    FLDivider()
    TotalCost(totalCost.toCurrencyString(currencySymbol), uiLibraryColor)
}

/**
 * A label cell that becomes clickable only when onClick is given. The click handler is still
 * attached but disabled when onClick is null. showDivider is false because callers place FLDivider
 * between rows themselves.
 */
@Composable
internal fun Field(
    label: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val contentModifier = modifier.instrumentClickableEnabled(
        enabled = onClick != null
    ) {
        onClick?.invoke()
    }
    FLLabelCell(
        text = label,
        modifier = contentModifier,
        showDivider = false,
        content = content
    )
}

/**
 * Text using the theme's body1 style and gray900 color unless the caller overrides them.
 */
@Composable
internal fun StyledText(
    string: String,
    style: TextStyle = LocalNorletixTypography.current.body1,
    color: Color = LocalNorletixColor.current.gray.gray900,
) {
    Text(text = string, color = color, style = style)
}

/**
 * A row with the label and optional description on the left, taking all remaining width through
 * weight(1f). A fixed 40x24dp switch sits on the right, centered vertically, even though the row
 * aligns to the top.
 */
@Composable
private fun SwitchField(
    label: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    labelStyle: TextStyle = LocalNorletixTypography.current.body1,
    labelColor: Color = LocalNorletixColor.current.lightMode900,
    descriptionStyle: TextStyle = LocalNorletixTypography.current.caption,
    descriptionColor: Color = LocalNorletixColor.current.lightMode600,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(Modifier.weight(1f)) {
            Text(
                text = label,
                style = labelStyle,
                color = labelColor
            )
            description?.let {
                Text(
                    text = it,
                    style = descriptionStyle,
                    color = descriptionColor
                )
            }
        }
        FLSpacer()
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .size(40.dp, 24.dp)
                .align(Alignment.CenterVertically),
            colors = SwitchDefaults.colors(
                checkedThumbColor = LocalNorletixColor.current.green.green600,
            )
        )
    }
}

/**
 * Shows the no-work-orders row on its own, outside any Card or FormContent.
 */
@Preview(name = "No Work Orders", showSystemUi = true)
@Composable
private fun PreviewNoneAvailable() {
    GoTheme {
        Field(label = stringResource(id = R.string.add_part_wo_view_wo_card_label)) {
            StyledText(string = stringResource(id = R.string.add_part_wo_view_no_work_orders_value))
        }
    }
}

/**
 * Matches the NotSelected branch, using a no-op click handler.
 */
@Preview(name = "Not Selected", showSystemUi = true)
@Composable
private fun PreviewNotSelected() {
    GoTheme {
        Card {
            Field(
                label = stringResource(id = R.string.add_part_wo_view_wo_card_label),
                onClick = {}
            ) {
                StyledText(string = "-")
            }
        }
    }
}

/**
 * Passes null for noInventoryAdjustmentChecked, so no switch card is drawn.
 */
@Preview(name = "Static: WO Selected, Non-Inventory Location", showSystemUi = true)
@Composable
private fun PreviewWorkOrderSelectedStatic() {
    GoTheme {
        FormContent(
            state = UiState.Form(
                formState = FormState.Static(
                    woNumber = "WO-001",
                    serviceTask = "Service Task Name That Might Be Long",
                    quantity = 5.0,
                    currencySymbol = "$",
                    unitCostCents = 1000,
                    totalCost = 50.0,
                    isDefaultUnitCost = false,
                    noInventoryAdjustmentChecked = null
                )
            ),
            uiLibraryColor = ThemeColorsProvider.lightColors
        )
    }
}

/**
 * Passes false for noInventoryAdjustmentChecked, so the switch card is shown unchecked under the
 * cost card.
 */
@Preview(name = "Static: WO Selected, Inventory Location", showSystemUi = true)
@Composable
private fun PreviewWorkOrderSelectedStaticInventoryLocation() {
    GoTheme {
        FormContent(
            state = UiState.Form(
                formState = FormState.Static(
                    woNumber = "WO-001",
                    serviceTask = "Service Task",
                    quantity = 5.0,
                    currencySymbol = "$",
                    unitCostCents = 1000,
                    totalCost = 50.0,
                    isDefaultUnitCost = false,
                    noInventoryAdjustmentChecked = false
                )
            ),
            uiLibraryColor = ThemeColorsProvider.lightColors
        )
    }
}

/**
 * The LIFO account routes to PartSetsQuantity, which receives only currencySymbol, partSets and
 * quantity, so unitCostCents and totalCost here do not affect what is drawn.
 */
@Preview(name = "LIFO/FIFO: WO Selected", showSystemUi = true)
@Composable
private fun PreviewWorkOrderSelectedAdvanced() {
    GoTheme {
        FormContent(
            state = UiState.Form(
                formState = FormState.Advanced(
                    woNumber = "WO-001",
                    serviceTask = "Service Task",
                    partSets = listOf(
                        PartSet(1L, "", 1L, 800, 10.0, 5.0),
                        PartSet(2L, "", 1L, 1000, 50.0, 10.0),
                        PartSet(3L, "", 1L, 1200, 100.0, 2.5)
                    ),
                    account = Account(inventoryValuationMethod = Account.InventoryValuationMethod.LIFO),
                    quantity = 12.5,
                    unitCostCents = 1060,
                    totalCost = 1321.0,
                    currencySymbol = "$"
                )
            ),
            uiLibraryColor = ThemeColorsProvider.lightColors
        )
    }
}
