/*
 * Builds the ordered list of row models for the fuel entry form. When an existing entry is given,
 * the rows are pre-filled from it; when it is null, they start from defaults. buildForm calls the
 * generate methods in a fixed sequence: core fields, additional details, switches, custom fields,
 * then attachment rows that show counts. Every row carries a string key from FormKey, which the
 * form uses to map rows back to entry fields. The session account supplies the currency symbol for
 * the price and total rows. The vehicle supplies volume units, meter names and meter values.
 */
package com.norletix.go_app.features.fuel_entries.form

import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToMonthDayYearTime
import com.norletix.go_app.extensions.formatToRelativeDate
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * The account is read from the session once, when the builder is created, so every model this
 * instance builds uses that account's currency symbol.
 */
class FuelEntryFormBuilder @Inject constructor(sessionService: SessionService) : FormBuilder<FuelEntry>() {
    private val account: Account = sessionService.account

    /**
     * A null obj yields an empty form for a new entry, and the list order is the display order.
     * The custom field rows go between the custom fields header and the attachments header. With
     * an empty customFields list, that header is still added but has no rows under it.
     */
    fun buildForm(obj: FuelEntry?, vehicle: Vehicle?, customFields: List<CustomField>): List<ListData> {
        val modifiedData = mutableListOf<ListData>(
            generateDateModel(obj),
            generatePricePerVolumeUnitModel(obj, vehicle),
            generateFuelVolumeUnitModel(obj, vehicle),
            generateTotalAmountModel(obj),
            generateMeterEntryModel(obj, vehicle),
            generateSectionHeaderModel(R.string.fragment_fuel_entry_form_additional_details),
            generateFuelTypeModel(obj),
            generateVendorModel(obj),
            generateReferenceModel(obj),
            generateSectionHeaderModel(R.string.settings_plain_text),
            generatePartialFuelUpModel(obj),
            generateResetUsageModel(obj),
            generateSectionHeaderModel(R.string.custom_fields_plain_text)
        )
        var customFieldModels = generateCustomFieldsListItems(obj, customFields)
        modifiedData.addAll(customFieldModels)
        modifiedData.addAll(
            mutableListOf(
                generateSectionHeaderModel(R.string.attachments_plain_text),
                generateAddPhotos(obj),
                generateAddDocuments(obj),
                generateAddComments(obj)
            )
        )
        return modifiedData
    }

    fun generateDateModel(fuelEntry: FuelEntry?): FormInlineViewHolder.Model {
        // The current time is used when there is no entry, no date, or parseTimeStamp yields null.
        val dateValue = fuelEntry?.date?.parseTimeStamp()?.formatToMonthDayYearTime() ?: Date().formatToMonthDayYearTime()
        return  FormInlineViewHolder.Model(
            key = FormKey.DATE.key,
            title = UiText.StringResource(R.string.date_plain_text),
            selectedValue = dateValue,
            required = true,
            valueType = FormInlineViewHolder.ValueType.DATE_TIME
        )
    }

    fun generatePricePerVolumeUnitModel(fuelEntry: FuelEntry?, vehicle: Vehicle?): FormInlineViewHolder.Model {
        // The title reads as "Price/<volume unit> (<symbol>)". With no currency symbol on the
        // account, the parentheses are left empty.
        val unitText = "Price/" + (vehicle?.fuelVolumeUnits(false)?.asString(AlviVioApplication.applicationContext())) + " (" + (account.currencySymbol ?: "") + ")"
        var pricePerVolumeUnit: String? = null
        // A null price makes NumberFormat.format throw because it cannot format null. The empty
        // catch swallows that, so pricePerVolumeUnit stays null and the row shows no value.
        try {
            account.currencySymbol?.let {
                // With a symbol, US number formatting is used and the symbol is prepended. For
                // example, "$" and 1234.5678 give "$1,234.568": grouping is applied and the value
                // is rounded to three fraction digits.
                val format = NumberFormat.getNumberInstance(Locale.US)
                format.maximumFractionDigits = 3
                pricePerVolumeUnit = it + format.format(fuelEntry?.pricePerVolumeUnit)
            } ?: run {
                // Without a symbol, the device default currency format supplies its own symbol,
                // and precision is widened to three fraction digits.
                val format = NumberFormat.getCurrencyInstance()
                format.maximumFractionDigits = 3
                pricePerVolumeUnit = format.format(fuelEntry?.pricePerVolumeUnit)
            }
        } catch (pe: Exception) {
        }
        return FormInlineViewHolder.Model(
            key = FormKey.PRICE_PER_VOLUME_UNIT.key,
            title = UiText.DynamicString(unitText),
            selectedValue = pricePerVolumeUnit,
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_CURRENCY,
            currencySymbol = account.currencySymbol
        )
    }

    fun generateFuelVolumeUnitModel(fuelEntry: FuelEntry?, vehicle: Vehicle?): FormInlineViewHolder.Model {
        // The value is converted into the vehicle's volume units before formatting, so it matches
        // the unit shown in the title.
        return FormInlineViewHolder.Model(
            key = FormKey.FUEL_VOLUME_UNIT.key,
            title = vehicle?.fuelVolumeUnits(true),
            selectedValue = fuelEntry?.fuelVolumeForUnits(vehicle?.fuelVolumeUnits)?.formatNumber(),
            required = true,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL
        )
    }

    fun generateTotalAmountModel(fuelEntry: FuelEntry?): FormInlineViewHolder.Model {
        // Both a missing entry and a missing total show a formatted zero. ValueType NONE with the
        // "automatically calculated" hint marks this row as derived rather than typed in.
        val totalAmount = fuelEntry?.totalAmount?.let { it.toDouble().formatCurrency(account.currencySymbol) } ?: 0.toDouble().formatCurrency(account.currencySymbol)
        return FormInlineViewHolder.Model(
            key = FormKey.TOTAL_AMOUNT.key,
            title = UiText.StringResource(R.string.fragment_fuel_entry_form_total),
            selectedValue =  totalAmount,
            required = false,
            valueType = FormInlineViewHolder.ValueType.NONE,
            currencySymbol = account.currencySymbol,
            hintResourceId = R.string.fragment_fuel_entry_form_automatically_calculated
        )
    }

    fun generateMeterEntryModel(fuelEntry: FuelEntry?, vehicle: Vehicle?): FormInlineViewHolder.Model {
        // This vehicle-specific reading feeds only the subtitle; the editable value below comes
        // from meterEntry.value.
        val value: Double? = fuelEntry?.meterEntry?.meterValue(vehicle)
        val formattedValue = value?.formatNumber() ?: ""

        // The full timestamp format is tried first, and a plain year-month-day string is the
        // fallback.
        val valueTimeStamp: Date? = fuelEntry?.meterEntry?.lastUpdated(vehicle)?.parseTimeStamp()
                ?: fuelEntry?.meterEntry?.lastUpdated(vehicle)?.parseYearMonthDay()

        val relativeDate = valueTimeStamp?.formatToRelativeDate()
        // The "last reading" subtitle needs both a reading and a date. If either is missing, for
        // example a value with an unparseable date, the "no current meter reading" text is shown
        // instead.
        val headerTitle = if (valueTimeStamp == null || value == null)
            AlviVioApplication.applicationContext().getString(R.string.fragment_fuel_entry_form_no_current_meter_reading)
        else
            AlviVioApplication.applicationContext().getString(
                R.string.fragment_fuel_entry_form_last_reading, formattedValue, fuelEntry?.meterEntry?.meterUnit(vehicle), relativeDate)

        // The void checkbox defaults to unchecked when there is no entry or meter entry.
        return FormInlineViewHolder.Model(
            key = FormKey.METER_ENTRY.key,
            title = vehicle?.meterDisplayName(),
            subtitle = headerTitle,
            selectedValue = fuelEntry?.meterEntry?.value?.formatNumber(),
            required = true,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            voidCheckBoxChecked = fuelEntry?.meterEntry?.isVoid ?: false
        )
    }

    /**
     * SELECTOR rows show the current name; an empty value leaves the hint visible.
     */
    fun generateFuelTypeModel(fuelEntry: FuelEntry?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.FUEL_TYPE_NAME.key,
            title = UiText.StringResource(R.string.fuel_type_plain_text),
            required = false,
            value = fuelEntry?.fuelTypeName,
            hintResourceId = R.string.fragment_fuel_entry_form_fuel_type_hint,
            valueType = FormViewHolder.ValueType.SELECTOR
        )
    }

    /**
     * The hint reuses the vendor title string.
     */
    fun generateVendorModel(fuelEntry: FuelEntry?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.VENDOR.key,
            title = UiText.StringResource(R.string.vendor_plain_text),
            required = false,
            value = fuelEntry?.vendorName,
            hintResourceId = R.string.vendor_plain_text,
            valueType = FormViewHolder.ValueType.SELECTOR
        )
    }

    /**
     * Reference is the only free-text row in the additional details section.
     */
    fun generateReferenceModel(fuelEntry: FuelEntry?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.REFERENCE.key,
            title = UiText.StringResource(R.string.reference_plain_text),
            required = false,
            value = fuelEntry?.reference,
            hintResourceId = R.string.fragment_fuel_entry_form_reference_hint,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
        )
    }

    /**
     * A null entry or null flag counts as off; only an explicit true checks the switch.
     */
    fun generatePartialFuelUpModel(fuelEntry: FuelEntry?): FormSwitchViewHolder.Model {
        return FormSwitchViewHolder.Model(
            key = FormKey.PARTIAL_FUEL_UP.key,
            icon = R.drawable.ic_partial_tank,
            title = UiText.StringResource(R.string.fragment_fuel_entry_form_partial_fuel_up),
            subtitleResourceId = R.string.fragment_fuel_entry_form_partial_fuel_up_description,
            isChecked = fuelEntry?.partial == true
        )
    }

    /**
     * This switch follows the same rule as the partial switch: only a reset value of true checks
     * it.
     */
    fun generateResetUsageModel(fuelEntry: FuelEntry?): FormSwitchViewHolder.Model {
        return FormSwitchViewHolder.Model(
            key = FormKey.RESET_USAGE.key,
            icon = R.drawable.ic_back,
            title = UiText.StringResource(R.string.fragment_fuel_entry_form_reset_usage),
            subtitleResourceId = R.string.fragment_fuel_entry_form_reset_usage_description,
            isChecked = fuelEntry?.reset == true
        )
    }

    /**
     * One model is built per custom field, in input order, each through generateCustomFieldModel.
     * An empty list yields an empty result.
     */
    fun generateCustomFieldsListItems(fuelEntry: FuelEntry?, customFields: List<CustomField>): ArrayList<BaseFormModel> {
        var customFieldsList = ArrayList<BaseFormModel>()
        customFields.forEach { customField ->
             customFieldsList.add(generateCustomFieldModel(fuelEntry, customField))
        }
        return customFieldsList
    }

    fun generateAddPhotos(fuelEntry: FuelEntry?): ListViewHolder.Model {
        // The count is shown as text, and "0" is used when there is no entry or no image list.
        val imageCount = fuelEntry?.images?.count()?.toString() ?: 0.toString()
        return ListViewHolder.FormModel(
            key = FormKey.ADD_PHOTOS.key,
            icon = R.drawable.ic_line_images,
            title = UiText.StringResource(R.string.fragment_fuel_entry_form_add_photos),
            description = imageCount
        )
    }

    fun generateAddDocuments(fuelEntry: FuelEntry?): ListViewHolder.Model {
        // Document counting mirrors the photo row and gives "0" when the entry or list is null.
        val documentCount = fuelEntry?.documents?.count()?.toString() ?: 0.toString()
        return ListViewHolder.FormModel(
            key = FormKey.ADD_DOCUMENTS.key,
            icon = R.drawable.ic_page_content,
            title = UiText.StringResource(R.string.fragment_fuel_entry_form_add_documents),
            description = documentCount
        )
    }

    fun generateAddComments(fuelEntry: FuelEntry?): ListViewHolder.Model {
        // Only comments not marked for deletion are counted
        val commentCount = fuelEntry?.comments?.filter { comment -> !comment.destroy }?.size?.toString() ?: 0.toString()
        // The count above may be lower than the list size when some comments are flagged for
        // destruction.
        return ListViewHolder.FormModel(
            key = FormKey.ADD_COMMENTS.key,
            icon = R.drawable.ic_line_comment,
            title = UiText.StringResource(R.string.fragment_fuel_entry_form_add_comments),
            description = commentCount
        )
    }

    /**
     * The string keys, not the enum names, are what the rows carry, and several differ from their
     * constant names. For example, FUEL_VOLUME_UNIT is "volume", VENDOR is "vendor_name" and
     * ADD_PHOTOS is "images". Code that matches rows must compare against key.
     */
    enum class FormKey(val key: String) {
        DATE("date"),
        PRICE_PER_VOLUME_UNIT("price_per_volume_unit"),
        FUEL_VOLUME_UNIT("volume"),
        TOTAL_AMOUNT("total_amount"),
        METER_ENTRY("meter_entry"),
        FUEL_TYPE_NAME("fuel_type_name"),
        VENDOR("vendor_name"),
        REFERENCE("reference"),
        PARTIAL_FUEL_UP("partial"),
        RESET_USAGE("reset"),
        CUSTOM_FIELD("custom_field"),
        ADD_PHOTOS("images"),
        ADD_DOCUMENTS("documents"),
        ADD_COMMENTS("comments");
    }
}
