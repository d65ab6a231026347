/*
 * Builds the ordered rows of the form for editing a vehicle's purchase details. Each row is
 * prefilled from the vehicle's purchaseDetailAttributes, and every value is null when the vehicle
 * or its attributes are absent. buildForm calls the generate methods in a fixed order, then
 * appends rows from the inherited generateCustomFieldsListItems only when custom fields exist and
 * the user may read them. The account is taken from the session once, at construction, and
 * supplies both that permission check and the price's currency symbol. Every row built here passes
 * required = false.
 */
package com.norletix.go_app.features.vehicles.info.purchase.form

import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.purchase_detail.PurchaseDetail
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class VehicleInfoPurchaseFormBuilder @Inject constructor(
    sessionService: SessionService,
) : FormBuilder<PurchaseDetail>() {
    /**
     * Each key string becomes the key of one row model, so renaming a value here changes the key
     * that row carries. METER_ENTRY_VALUE is the only key written as a dotted path.
     */
    enum class FormKey(
        val key: String,
    ) {
        VENDOR_NAME("vendor_name"),
        PRICE("price"),
        DATE("date"),
        METER_ENTRY_VALUE("meter_entry.value"),
        WARRANTY_EXPIRATION_DATE("warranty_expiration_date"),
        WARRANTY_EXPIRATION_METER_VALUE("warranty_expiration_meter_value"),
        COMMENT("comment"),
    }

    /**
     * This property is set once, when the builder is constructed. If the session's account changes
     * later, this instance keeps using the account it read at construction.
     */
    private val account: Account = sessionService.account

    fun buildForm(
        vehicle: Vehicle?,
        customFields: List<CustomField>,
    ): ArrayList<ListData> {
        // The order of these calls is the order of the rows on screen. Vendor, price and date come
        // first, then the meter reading, the two warranty rows and the comment last.
        val list =
            arrayListOf<ListData>(
                generateVendorNameModel(vehicle),
                generatePriceModel(vehicle),
                generateDateModel(vehicle),
                generateMeterEntryValueModel(vehicle),
                generateWarrantyExpirationDateModel(vehicle),
                generateWarrantyExpirationMeterModel(vehicle),
                generateCommentModel(vehicle),
            )

        // Either permission is enough. A vehicle that grants CUSTOM_FIELDS shows the rows even if
        // the account lacks VEHICLES_CUSTOM_FIELDS. With a null vehicle, only the account check
        // decides.
        val canViewCustomFields =
            (vehicle != null && vehicle.canRead(PermissionTypes.CUSTOM_FIELDS)) ||
                account.canRead(PermissionTypes.VEHICLES_CUSTOM_FIELDS)

        // An empty customFields list adds nothing, even when permission is granted.
        // purchaseDetailAttributes may be null here, for example when vehicle is null.
        if (customFields.isNotEmpty() && canViewCustomFields) {
            list.addAll(generateCustomFieldsListItems(vehicle?.purchaseDetailAttributes, customFields))
        }

        return list
    }

    /**
     * This row uses a multi-line text row rather than an inline row, so its value is set through
     * valueText instead of selectedValue.
     */
    fun generateCommentModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.COMMENT.key,
            titleText = UiText.StringResource(R.string.comments_plain_text),
            required = false,
            valueText = vehicle?.purchaseDetailAttributes?.comment,
            valueType = FormViewHolder.ValueType.MULTI_LINE_TEXT,
        )

    fun generateDateModel(vehicle: Vehicle?): FormInlineViewHolder.Model =
        FormInlineViewHolder.Model(
            key = FormKey.DATE.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_purchase_form_purchase_date),
            selectedValue = vehicle?.purchaseDetailAttributes?.date,
            required = false,
            valueType = FormInlineViewHolder.ValueType.DATE,
        )

    /**
     * The numeric meter value is turned into a display string with formatNumber before it is
     * shown. The row still takes decimal number input.
     */
    fun generateMeterEntryValueModel(vehicle: Vehicle?): FormInlineViewHolder.Model =
        FormInlineViewHolder.Model(
            key = FormKey.METER_ENTRY_VALUE.key,
            title = UiText.StringResource(
                    R.string.fragment_vehicle_info_purchase_form_purchase_odometer,
                ),
            selectedValue = vehicle?.purchaseDetailAttributes?.meterEntryAttributes?.value?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )

    /**
     * The account's currency symbol is used twice: to format the existing price string and as the
     * model's currencySymbol. Both therefore come from the account read at construction.
     */
    fun generatePriceModel(vehicle: Vehicle?): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.PRICE.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_purchase_form_purchase_price),
            selectedValue = vehicle?.purchaseDetailAttributes?.price?.formatCurrency(account.currencySymbol),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_CURRENCY,
            currencySymbol = account.currencySymbol,
        )
    }

    /**
     * The vendor row is a SELECTOR whose displayed value is the raw vendorName string, with no
     * formatting.
     */
    fun generateVendorNameModel(vehicle: Vehicle?): FormViewHolder.Model =
        FormViewHolder.Model(
            key = FormKey.VENDOR_NAME.key,
            titleText = UiText.StringResource(R.string.fragment_vehicle_info_purchase_form_purchase_vendor),
            required = false,
            valueText = vehicle?.purchaseDetailAttributes?.vendorName,
            valueType = FormViewHolder.ValueType.SELECTOR,
        )

    fun generateWarrantyExpirationDateModel(vehicle: Vehicle?): FormInlineViewHolder.Model =
        FormInlineViewHolder.Model(
            key = FormKey.WARRANTY_EXPIRATION_DATE.key,
            title = UiText.StringResource(
                    R.string.fragment_vehicle_info_purchase_form_warranty_expiration_date,
                ),
            selectedValue = vehicle?.purchaseDetailAttributes?.warrantyExpirationDate,
            required = false,
            valueType = FormInlineViewHolder.ValueType.DATE,
        )

    /**
     * This row formats its number the same way as the meter-entry row, through formatNumber, but
     * reads warrantyExpirationMeterValue from the purchase attributes.
     */
    fun generateWarrantyExpirationMeterModel(vehicle: Vehicle?): FormInlineViewHolder.Model =
        FormInlineViewHolder.Model(
            key = FormKey.WARRANTY_EXPIRATION_METER_VALUE.key,
            title = UiText.StringResource(R.string.fragment_vehicle_info_purchase_form_warranty_expiration_meter),
            selectedValue = vehicle?.purchaseDetailAttributes?.warrantyExpirationMeterValue?.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )
}
