/*
 * Holds prebuilt composable lambdas that render MeterEntryFormContent with fixed states: loading,
 * an alert, a filled form and a set of field errors. Every content lambda passes its own alert
 * renderer, which accepts an Alert state and emits nothing. Because the lambdas are vals inside
 * objects, each instance is created once and reused wherever it is referenced.
 */
package com.norletix.go_app.features.meter_entries.form

import androidx.compose.runtime.Composable
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.models.FormErrors
import com.norletix.go_app.usecase.MeterAlert
import com.norletix.go_app.view_models.meter_entry.MeterEntryFormViewModel

@Suppress("ktlint:standard:function-naming")
object ComposableSingletons {
    // Sample form contents for each UI state, each paired with an empty alert renderer.
    @Suppress("ktlint:standard:property-naming")
    object MeterEntryFormScreenKt {
        /**
         * Discards the Alert state it receives, so nothing is drawn through this renderer.
         */
        internal val `lambda_1`: @Composable (MeterEntryFormViewModel.UIState.Alert) -> Unit = { _ -> }

        /**
         * Renders the Loading state, which carries no data, so no sample values are needed.
         */
        @Suppress("ktlint:standard:backing-property-naming")
        internal val `lambda_2`: @Composable () -> Unit =
            { MeterEntryFormContent(MeterEntryFormViewModel.UIState.Loading, `lambda_1`) }

        internal val `lambda_3`: @Composable (MeterEntryFormViewModel.UIState.Alert) -> Unit = { _ -> }

        /**
         * Builds an Alert around a dialog state keyed by the METER_ENTRY form key, with 0.0 as the
         * value and HISTORICAL as the alert kind.
         */
        @Suppress("ktlint:standard:backing-property-naming")
        internal val `lambda_4`: @Composable () -> Unit = {
            MeterEntryFormContent(
                MeterEntryFormViewModel.UIState.Alert(
                    MeterEntryFormViewModel.MeterEntryAlertDialogState(
                        MeterEntryFormBuilder.FormKey.METER_ENTRY.key,
                        0.0,
                        MeterAlert.HISTORICAL,
                    ),
                ),
                `lambda_3`,
            )
        }

        internal val `lambda_5`: @Composable (MeterEntryFormViewModel.UIState.Alert) -> Unit = { _ -> }

        /**
         * Shows a Success state with an empty first argument and two meter entries. The entries
         * differ in their reading text, their value and their last boolean (false, then true), so
         * both settings of that flag appear side by side.
         */
        @Suppress("ktlint:standard:backing-property-naming")
        internal val `lambda_6`: @Composable () -> Unit = {
            val state =
                MeterEntryFormViewModel.MeterEntryFormUIState(
                    MeterEntryFormViewModel.MeterEntryUIState(
                        UiText.DynamicString("Hour Meter"),
                        "LastReading: 900,283 hr (2 weeks ago)",
                        "900,283",
                        false,
                        false,
                    ),
                    MeterEntryFormViewModel.MeterEntryUIState(
                        UiText.DynamicString("Hour Meter"),
                        "LastReading: 14,659 hr (2 months ago)",
                        "14,659",
                        false,
                        true,
                    ),
                )

            MeterEntryFormContent(
                MeterEntryFormViewModel.UIState.Success("", state),
                `lambda_5`,
            )
        }

        internal val `lambda_7`: @Composable (MeterEntryFormViewModel.UIState.Alert) -> Unit = { _ -> }

        /**
         * Maps form field keys to lists of messages. primary_meter carries two messages and
         * secondary_meter one, so both a multi-message field and a single-message field appear.
         */
        @Suppress("ktlint:standard:backing-property-naming")
        internal val `lambda_8`: @Composable () -> Unit = {
            MeterEntryFormContent(
                MeterEntryFormViewModel.UIState.Error(
                    FormErrors(
                        mapOf(
                            "primary_meter" to
                                listOf(
                                    "is to high", "is above suggested value",
                                ),
                            "secondary_meter" to listOf("can't be blank"),
                        ),
                    ),
                ),
                `lambda_7`,
            )
        }
    }
}
