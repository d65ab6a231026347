/*
 * Builds the list rows for a vehicle's purchase details: seven fixed title/value rows taken from a
 * PurchaseDetail, then an optional custom-fields section. The account is read from the injected
 * session once, when the builder is created. It supplies the currency symbol for the price and one
 * of the two permissions that gate the custom fields. A null detail still yields all seven fixed
 * rows, each with a null description.
 */
package com.norletix.go_app.features.vehicles.info.purchase.detail

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.extensions.formatToDayOfWeekMonthDayYear
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.purchase_detail.PurchaseDetail
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.details.VehicleDetailsBuilder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class VehicleInfoPurchaseBuilder @Inject constructor(session: SessionService) : VehicleDetailsBuilder<PurchaseDetail>() {
    /**
     * Captured once, so this instance keeps the account it was built with even if the session's
     * account changes later.
     */
    private val account: Account = session.account

    override fun buildDetails(
        item: PurchaseDetail?,
        vehicle: Vehicle?,
        customFields: List<CustomField>
    ): ArrayList<ListData> {
        val details = arrayListOf<ListData>()
        // Every fixed row is always added in this order; a null anywhere in a safe-call chain
        // blanks the description but never drops the row.
        details.addAll(
            arrayOf(
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_purchase_purchase_vendor),
                    description = item?.vendorName,
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_purchase_purchase_price),
                    description = item?.price?.formatCurrency(account.currencySymbol),
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_purchase_purchase_date),
                    description = item?.date?.parseYearMonthDay()?.formatToDayOfWeekMonthDayYear(),
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_purchase_purchase_odometer),
                    description = item?.meterEntry?.value?.formatNumber(),
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_purchase_warranty_expiration_date),
                    description = item?.warrantyExpirationDate?.parseYearMonthDay()?.formatToDayOfWeekMonthDayYear(),
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.fragment_vehicle_info_purchase_warranty_expiration_meter),
                    description = item?.warrantyExpirationMeterValue?.formatNumber(),
                ),
                ListViewHolder.ListModel(
                    title = UiText.StringResource(R.string.comments_plain_text),
                    description = item?.comment,
                ),
            )
        )

        // Comparing with true makes a null vehicle count as no permission. For example, with a
        // null vehicle and an account that can read vehicle custom fields, the section is still
        // shown.
        val showCustomFields =
            vehicle?.canRead(PermissionTypes.CUSTOM_FIELDS) == true || account.canRead(PermissionTypes.VEHICLES_CUSTOM_FIELDS)
        // Needs both a non-empty field list and permission, so an empty list never produces an
        // orphan section header.
        if (customFields.isNotEmpty() && showCustomFields) {
            details.add(
                SectionHeaderViewHolder.Model(
                    title = R.string.custom_fields_plain_text
                )
            )
            details.addAll(
                customFields.map {
                    // With a null item the value is null, but the row is still added under the
                    // field's label.
                    val value = item?.formattedCustomFieldValue(it)
                    ListViewHolder.ListModel(
                        title = it.label?.let { label -> UiText.DynamicString(label) },
                        description = value,
                    )
                }
            )
        }
        return details
    }
}
