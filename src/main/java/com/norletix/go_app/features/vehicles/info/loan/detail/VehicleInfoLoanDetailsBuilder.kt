/*
 * Turns a possibly null Vehicle into nine read-only label/value rows describing its loan, in a
 * fixed order. Each row pairs a string-resource title with a description built from one vehicle
 * field. Money fields get the session account's currency symbol, and dates are reformatted from
 * year-month-day text. A null vehicle or a null field leaves that row's description null; the row
 * is still built.
 */
package com.norletix.go_app.features.vehicles.info.loan.detail

import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToDayOfWeekMonthDayYear
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListViewHolder.ListModel
import com.norletix.go_app.views.list.details.DetailsBuilder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

/**
 * Construction needs a SessionService only to read the account whose currency symbol prefixes the
 * money rows.
 */
class VehicleInfoLoanDetailsBuilder @Inject constructor(session: SessionService) : DetailsBuilder<Vehicle?>() {

    /**
     * The account reference is read once, when the builder is constructed, and every later
     * buildDetails call reads currencySymbol from this stored reference.
     */
    private val account = session.account

    /**
     * The result always has nine entries, whatever the input. Entries that have no data carry a
     * null description, so callers can't rely on row count to tell whether a vehicle has a loan.
     */
    override fun buildDetails(obj: Vehicle?): ArrayList<ListData> {
        // Payment and amount financed go through formatCurrency. Interest rate and residual value
        // go through formatNumber with no symbol. Dates are parsed, then formatted with the day of
        // week, and a null from parseYearMonthDay also yields a null description. Vendor name,
        // account number and notes are shown exactly as stored.
        return arrayListOf(
            ListModel(
                title = UiText.StringResource(R.string.fragment_vehicle_info_loan_monthly_payment),
                description = obj?.loanPayment?.let { loanPayment ->
                    loanPayment.formatCurrency(account.currencySymbol)
                },
            ),
            ListModel(
                title = UiText.StringResource(R.string.start_date_plain_text),
                description = obj?.loanStartedAt?.parseYearMonthDay()?.formatToDayOfWeekMonthDayYear()
            ),
            ListModel(
                title = UiText.StringResource(R.string.fragment_vehicle_info_loan_end_date),
                description = obj?.loanEndedAt?.parseYearMonthDay()?.formatToDayOfWeekMonthDayYear()
            ),
            ListModel(
                title = UiText.StringResource(R.string.fragment_vehicle_info_loan_amount_financed),
                description = obj?.loanAmount?.let { loanAmount ->
                    loanAmount.formatCurrency(account.currencySymbol)
                }
            ),
            ListModel(
                title = UiText.StringResource(R.string.fragment_vehicle_info_loan_interest_rate),
                description = obj?.loanInterestRate?.let { loanInterestRate -> loanInterestRate.formatNumber() }
            ),
            ListModel(
                title = UiText.StringResource(R.string.fragment_vehicle_info_loan_residual_value),
                description = obj?.residualValue?.let { residualValue -> residualValue.formatNumber() }
            ),
            ListModel(
                title = UiText.StringResource(R.string.fragment_vehicle_info_loan_vendor_customer),
                description = obj?.loanVendorName
            ),
            ListModel(
                title = UiText.StringResource(R.string.fragment_vehicle_info_loan_account_number),
                description = obj?.loanAccountNumber
            ),
            ListModel(
                title = UiText.StringResource(R.string.fragment_vehicle_info_loan_notes),
                description = obj?.loanNotes
            ),
        )
    }
}
