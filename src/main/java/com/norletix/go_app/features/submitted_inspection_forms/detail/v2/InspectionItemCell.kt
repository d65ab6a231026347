/*
 * Draws one submitted inspection item as a tappable label cell titled with the item's label, or
 * empty text when the item has no definition. A tap sends a ViewDetail event carrying the item.
 * The body shows a summary line chosen by item type, in warning color when the item failed,
 * followed by an optional gray details line.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToSingleLineFullTimestamp
import com.norletix.go_app.extensions.formatToSingleLineMonthDayYear
import com.norletix.go_app.extensions.parseInspectionItemDateTime
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLLabelCell


/**
 * state is read only for the vehicle's meter units in the meter-entry case.
 */
@Composable
internal fun InspectionItemCell(item: SubmittedInspectionItem,
                                onEvent: (SubmittedInspectionFormDetailScreenContract.Event) -> Unit,
                                state: SubmittedInspectionFormDetailScreenContract.State) {
    FLLabelCell(
        label = item.inspectionItem?.label ?: "",
        modifier = Modifier.clickable {
            onEvent(SubmittedInspectionFormDetailScreenContract.Event.ViewDetail(item))
        },
        style = NorletixTheme.typography.body1,
        textColor = NorletixTheme.color.gray.gray900,
        startPadding = 0.dp
    ) {
        Column {
            // Photo items get no summary line, only the details text below. An item with no
            // definition has a null type, so it still gets a summary through the else branch.
            if (item.inspectionItem?.inspectionItemType() != InspectionItem.InspectionItemType.PHOTO) {
                Text(
                    text =  when (item.inspectionItem?.inspectionItemType()) {
                        // The string value is read as a BigDecimal and printed without an
                        // exponent, so "1.50E+2" shows as "150". A non-numeric string or a
                        // non-string value shows empty text.
                        InspectionItem.InspectionItemType.NUMBER -> {
                            (item.result?.value as? SubmittedInspectionItemResult.Value.StringValue)?.data
                                ?.toBigDecimalOrNull()
                                ?.toPlainString() ?: ""
                        }
                        // Free text comes from result.text rather than from result.value.
                        InspectionItem.InspectionItemType.FREE_TEXT -> {
                            item.result?.text ?: ""
                        }
                        // Date strings are parsed as year-month-day and reformatted. A failed
                        // parse or a missing value falls back to an empty string.
                        InspectionItem.InspectionItemType.DATE -> {
                            (item.result?.value as? SubmittedInspectionItemResult.Value.StringValue)?.data
                                ?.parseYearMonthDay()
                                ?.formatToSingleLineMonthDayYear() ?: ""
                        }
                        InspectionItem.InspectionItemType.DATE_TIME -> {
                            (item.result?.value as? SubmittedInspectionItemResult.Value.StringValue)?.data
                                ?.parseInspectionItemDateTime()
                                ?.formatToSingleLineFullTimestamp() ?: ""
                        }
                        // Tire items show how many of their sub-checks failed, taken from
                        // failItemCount(), rather than a value.
                        InspectionItem.InspectionItemType.TIRE -> {
                            stringResource(R.string.inspection_details_items_failed, item.failItemCount())
                        }
                        // Signature items show a fixed prompt, not the signature itself.
                        InspectionItem.InspectionItemType.SIGNATURE -> {
                            stringResource(R.string.inspection_details_view_signature)
                        }
                        InspectionItem.InspectionItemType.METER_ENTRY -> {
                            // Entered values win over the stored meter entries; both readings are joined when present
                            val primaryReading = item.meterEntryValue?.parseNumber()?.formatNumber()?.let {
                                "$it ${state.vehicle?.meterUnit ?: ""}"
                            } ?: item.meterEntryAttributes?.value?.formatNumber()
                            // A unit is appended only to the entered values. The fallback from
                            // stored attributes is shown as a bare formatted number.
                            val secondaryReading = item.secondaryMeterEntryValue?.parseNumber()?.formatNumber()?.let {
                                "$it ${state.vehicle?.secondaryMeterUnit ?: ""}"
                            } ?: item.secondaryMeterEntryAttributes?.value?.formatNumber()
                            // Missing readings are dropped, so a single reading appears without a
                            // separator and no readings yield empty text. Otherwise the primary
                            // reading comes first, e.g. "<primary> mi • <secondary> hr".
                            listOfNotNull(primaryReading, secondaryReading).joinToString(" \u2022 ")
                        }
                        else -> {
                            // Covers all remaining types and the null type, showing the result's
                            // label.
                            item.result?.label ?: ""
                        }
                    },
                    style = NorletixTheme.typography.body2,
                    color = if (item.failed()) NorletixTheme.color.warning
                    else NorletixTheme.color.gray.gray600
                )
            }
            (item.details())?.let {
                // The details line appears whenever details() is non-null, photos included. It
                // stays gray even when the item failed.
                Text(
                    text = it,
                    style = NorletixTheme.typography.body2,
                    color = NorletixTheme.color.gray.gray600
                )
            }
        }
    }
}
