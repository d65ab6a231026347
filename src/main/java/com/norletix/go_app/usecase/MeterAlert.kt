/*
 * Maps each kind of meter-reading alert to a fixed AlertModel of string resource ids for the
 * dialog's title, message and two buttons. Callers choose an alert by its enum constant instead of
 * building the model themselves.
 */
package com.norletix.go_app.usecase

import com.norletix.go_app.R

enum class MeterAlert(val model: DisplayMeterEntryAlertUseCase.AlertModel) {
    TOO_HIGH_MAX(
        model = DisplayMeterEntryAlertUseCase.AlertModel(
            title = R.string.fragment_meterable_form_high_meter_title,
            message = R.string.fragment_meterable_form_high_meter_max_body,
            negativeButton = R.string.fragment_meterable_form_void,
            positiveButton = R.string.edit_plain_text,
        ),
    ),
    /**
     * This is the only constant whose negative button uses the keep string instead of the void
     * one, and its message is the suggested-value body.
     */
    TOO_HIGH_SUGGESTED(
        model = DisplayMeterEntryAlertUseCase.AlertModel(
            title = R.string.fragment_meterable_form_high_meter_title,
            message = R.string.fragment_meterable_form_high_meter_suggested_body,
            negativeButton = R.string.fragment_meterable_form_keep,
            positiveButton = R.string.edit_plain_text,
        ),
    ),
    TOO_LOW(
        model = DisplayMeterEntryAlertUseCase.AlertModel(
            title = R.string.fragment_meterable_form_low_meter_title,
            message = R.string.fragment_meterable_form_low_meter_body,
            negativeButton = R.string.fragment_meterable_form_void,
            positiveButton = R.string.edit_plain_text,
        ),
    ),
    /**
     * This is the only constant that replaces the edit positive button, using the dont_void string
     * instead.
     */
    HISTORICAL(
        model = DisplayMeterEntryAlertUseCase.AlertModel(
            title = R.string.fragment_meterable_form_historical_meter_title,
            message = R.string.fragment_meterable_form_historical_meter_body,
            negativeButton = R.string.fragment_meterable_form_void,
            positiveButton = R.string.fragment_meterable_form_dont_void,
        ),
    );
}
