/*
 * Builds the editable form for a vehicle's loan, one row per loan field, in the same order as the
 * read-only details rows. Each row carries a FormKey string that identifies which field an entered
 * value belongs to. Numeric and date fields use inline rows whose valueType selects the kind of
 * input. The vendor uses a selector row and the notes use a multi-line row. Existing vehicle
 * values are pre-formatted into the rows, and a null vehicle gives empty rows. No row is marked
 * required.
 */
package com.norletix.go_app.features.vehicles.info.loan.form

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

/**
 * The application Context is kept only to resolve the account-number title as text at build time.
 */
class VehicleInfoLoanFormBuilder @Inject constructor(
    sessionService: SessionService,
    @ApplicationContext private val context: Context
) : FormBuilder<Vehicle?>() {

    /**
     * Captured once at construction. Both currency rows read currencySymbol from it for the
     * prefilled text and for their currencySymbol argument, so the two stay consistent.
     */
    private val account = sessionService.account

    /**
     * Assembles the nine rows in display order. Each generate method is public and takes the same
     * vehicle, so a caller can rebuild a single row without rebuilding the whole list.
     */
    fun buildForm(vehicle: Vehicle?): ArrayList<ListData> {
        return arrayListOf(
            generateLoanPaymentModel(vehicle),
            generateLoanStartedAtModel(vehicle),
            generateLoanEndedAtModel(vehicle),
            generateLoanAmountModel(vehicle),
            generateLoanInterestRateModel(vehicle),
            generateResidualValueModel(vehicle),
            generateLoanVendorModel(vehicle),
            generateLoanAccountNumberModel(vehicle),
            generateLoanNotesModel(vehicle)
        )
    }

    /**
     * These strings are the keys written into each row model, so they are what ties an edited row
     * back to its loan field. Changing one changes the key every row consumer sees.
     */
    enum class FormKey(val key: String) {
        LOAN_PAYMENT("loan_payment"),
        LOAN_STARTED_AT("loan_started_at"),
        LOAN_ENDED_AT("loan_ended_at"),
        LOAN_AMOUNT("loan_amount"),
        LOAN_INTEREST_RATE("loan_interest_rate"),
        RESIDUAL_VALUE("residual_value"),
        /**
         * This row is keyed as the vendor id but displays the vendor name in a selector.
         */
        LOAN_VENDOR("loan_vendor_id"),
        LOAN_ACCOUNT_NUMBER("loan_account_number"),
        LOAN_NOTES("loan_notes")
    }

    /**
     * When a payment exists, the prefilled text is currency-formatted with the account symbol. The
     * row is NUMBER_CURRENCY and receives the same symbol.
     */
    fun generateLoanPaymentModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.LOAN_PAYMENT.key,
            selectedValue = vehicle?.loanPayment?.formatCurrency(account.currencySymbol),
            title = UiText.StringResource(R.string.fragment_vehicle_info_loan_form_monthly_payment),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_CURRENCY,
            keyboardAction = 5,
            currencySymbol = account.currencySymbol,
        )
    }

    /**
     * Stored dates are parsed from year-month-day and shown as month/day/year without the weekday,
     * unlike the details screen. A null date or a null parse result leaves the row empty.
     */
    fun generateLoanStartedAtModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.LOAN_STARTED_AT.key,
            selectedValue = vehicle?.loanStartedAt?.parseYearMonthDay()?.formatToMonthDayYear(),
            title = UiText.StringResource(R.string.start_date_plain_text),
            required = false,
            valueType = FormInlineViewHolder.ValueType.DATE,
            keyboardAction = 5,
        )
    }

    /**
     * Same parsing and formatting as the start date, applied to loanEndedAt, with the end-date
     * form title.
     */
    fun generateLoanEndedAtModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.LOAN_ENDED_AT.key,
            selectedValue = vehicle?.loanEndedAt?.parseYearMonthDay()?.formatToMonthDayYear(),
            title = UiText.StringResource(R.string.fragment_vehicle_info_loan_form_end_date),
            required = false,
            valueType = FormInlineViewHolder.ValueType.DATE,
            keyboardAction = 5,
        )
    }

    /**
     * Mirrors the monthly payment row for loanAmount: currency-formatted prefill, a
     * NUMBER_CURRENCY input and the account's currency symbol.
     */
    fun generateLoanAmountModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.LOAN_AMOUNT.key,
            selectedValue = vehicle?.loanAmount?.formatCurrency(account.currencySymbol),
            title = UiText.StringResource(R.string.fragment_vehicle_info_loan_form_amount_financed),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_CURRENCY,
            keyboardAction = 5,
            currencySymbol = account.currencySymbol,
        )
    }

    /**
     * The rate is prefilled through formatNumber, with no symbol added, into a NUMBER_DECIMAL
     * input.
     */
    fun generateLoanInterestRateModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.LOAN_INTEREST_RATE.key,
            selectedValue = vehicle?.loanInterestRate?.formatNumber(),
            title = UiText.StringResource(R.string.fragment_vehicle_info_loan_form_interest_rate),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            keyboardAction = 5,
        )
    }

    /**
     * Residual value is treated as a plain decimal here, not currency, matching its formatNumber
     * display on the details screen.
     */
    fun generateResidualValueModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.RESIDUAL_VALUE.key,
            selectedValue = vehicle?.residualValue?.formatNumber(),
            title = UiText.StringResource(R.string.fragment_vehicle_info_loan_form_residual_value),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            keyboardAction = 5,
        )
    }

    /**
     * The vendor name is passed as the row's value rather than selectedValue, because this is a
     * FormViewHolder model rather than an inline one.
     */
    fun generateLoanVendorModel(vehicle: Vehicle?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.LOAN_VENDOR.key,
            value = vehicle?.loanVendorName,
            title = UiText.StringResource(R.string.fragment_vehicle_info_loan_form_vendor_customer),
            required = false,
            valueType = FormViewHolder.ValueType.SELECTOR,
            keyboardAction = 5,
        )
    }

    /**
     * The title is a DynamicString because it is built by concatenating resolved text. For
     * example, a loanVendorId of 42 gives the label followed by " (42)". When the id is null, the
     * label is followed by a single trailing space.
     */
    fun generateLoanAccountNumberModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        val vendorId = if (vehicle?.loanVendorId == null) { "" } else { "(${vehicle.loanVendorId})" }
        // loanAccountNumber is passed through as stored text. Among these fields, only this one
        // sets formatText to false.
        return FormInlineViewHolder.Model(
            key = FormKey.LOAN_ACCOUNT_NUMBER.key,
            selectedValue = vehicle?.loanAccountNumber,
            title = UiText.DynamicString(context.getString(R.string.fragment_vehicle_info_loan_form_account_number) + " " + vendorId),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_INTEGER,
            keyboardAction = 5,
            formatText = false,
        )
    }

    /**
     * Notes are passed unformatted into a MULTI_LINE_TEXT row.
     */
    fun generateLoanNotesModel(vehicle: Vehicle?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.LOAN_NOTES.key,
            value = vehicle?.loanNotes,
            title = UiText.StringResource(R.string.fragment_vehicle_info_loan_form_notes),
            required = false,
            valueType = FormViewHolder.ValueType.MULTI_LINE_TEXT,
            keyboardAction = 5,
        )
    }
}
