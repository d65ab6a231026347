/*
 * Turns one fuel entry, its vehicle and the custom field definitions into a flat list of row
 * models for a detail screen, in display order. It first adds four two-column summary rows, then a
 * details section, an optional custom fields section and an attachments section, each opened by a
 * header model. Every section ends with a row whose divider is turned off. A null entry still
 * yields the headers and rows, with null, zero or "--" values. Labels are resolved through the
 * application context, so that context must be available when the rows are built.
 */
package com.norletix.go_app.features.fuel_entries.detail

import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToFullTimestamp
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.details.SingleImageViewHolder
import com.norletix.go_app.views.list.details.TwoColumnViewHolder
import com.norletix.go_app.views.list.details.VehicleDetailsBuilder
import com.norletix.go_app.views.list.form.ListData
import java.text.NumberFormat
import java.util.Locale

class FuelEntryDetailBuilder(private val currencySymbol: String?): VehicleDetailsBuilder<FuelEntry>() {
    /**
     * Items are appended in the order they are shown. The summary rows appear only for a non-null
     * entry, the details and attachments sections always appear, and the custom fields section
     * appears only when definitions exist.
     */
    override fun buildDetails(obj: FuelEntry?, vehicle: Vehicle?, customFields: List<CustomField>): ArrayList<ListData> {
        val items = ArrayList<ListData>()
        // The map model is built but not added to the list
        obj?.mapPreviews?.small?.let {
            mapUrl -> generateMapModel(mapUrl)
        }
        // With a null entry no two-column rows are added, so the list starts with the details
        // header.
        obj?.let { fuelEntry: FuelEntry ->
            items.addAll(generateTwoColumnModel(fuelEntry, vehicle))
        }

        items.add(generateSectionHeaderModel(R.string.view_model_fuel_entry_additional_details))
        generateDetailsModel(obj).forEach {
            items.add(it)
        }

		if (customFields.isNotEmpty()) {
			items.add(generateSectionHeaderModel(R.string.custom_fields_plain_text))
			generateCustomFieldsModel(customFields, obj).forEach {
				items.add(it)
			}
		}

        items.add(generateSectionHeaderModel(R.string.attachments_plain_text))
        generateAttachmentsModel(obj).forEach {
            items.add(it)
        }
        return items
    }

    /**
     * Each description is the size of a collection as text, so 2 images give "2". A null entry or
     * a null collection gives "0". The comments row is the last row of the whole list, so its
     * divider is off.
     */
    private fun generateAttachmentsModel(fuelEntry: FuelEntry?): Array<ListViewHolder.Model> {
        val images = ListViewHolder.ListModel(
            icon = R.drawable.ic_line_images,
            title = UiText.StringResource(R.string.photos_plain_text),
            description = (fuelEntry?.images?.size ?: 0).toString()
        )
        val documents = ListViewHolder.ListModel(
            icon = R.drawable.ic_page_content,
            title = UiText.StringResource(R.string.document_plain_text),
            description = (fuelEntry?.documents?.size ?: 0).toString()
        )
        val comments = ListViewHolder.ListModel(
            icon = R.drawable.ic_line_comment,
            title = UiText.StringResource(R.string.comments_plain_text),
            description = (fuelEntry?.comments?.size ?: 0).toString(),
            showDivider = false
        )
        return arrayOf(
            images,
            documents,
            comments
        )
    }

    private fun generateCustomFieldsModel(customFieldDefinitions: List<CustomField>, fuelEntry: FuelEntry?): ArrayList<ListViewHolder.Model> {
        val customFieldsModel = ArrayList<ListViewHolder.Model>()
		// Rows follow ascending position, not input order. For positions 3, 1 and 2 the rows show
		// 1, 2, 3. Only the last sorted row, position 3, gets no divider, because the sorted list
		// has the same size as the input.
		customFieldDefinitions.sortedBy { it.position }.forEachIndexed { index, customField ->
			val label = customField.label?.let { UiText.DynamicString(it) }

            // The value is null when there is no entry, which leaves the description blank.
            val value = fuelEntry?.formattedCustomFieldValue(customField)

			val hasDivider = index != customFieldDefinitions.lastIndex
			customFieldsModel.add(
				ListViewHolder.ListModel(
					title = label,
					description = value,
					showDivider = hasDivider
				)
			)
		}
        return customFieldsModel
    }

    private fun generateDetailsModel(fuelEntry: FuelEntry?): List<ListViewHolder.Model> {
        // The date string is parsed and then reformatted. A null at any step gives a null
        // description.
        val issueDate = ListViewHolder.ListModel(
            icon = R.drawable.ic_calendar_date,
            title = UiText.StringResource(R.string.date_plain_text),
            description = fuelEntry?.date
                ?.parseTimeStamp()
                ?.formatToFullTimestamp()
        )
        val vendorName = ListViewHolder.ListModel(
            icon = R.drawable.ic_store,
            title = UiText.StringResource(R.string.vendor_plain_text),
            description = fuelEntry?.vendorName
        )
        val reference = ListViewHolder.ListModel(
            icon = R.drawable.ic_page_search,
            title = UiText.StringResource(R.string.reference_plain_text),
            description = fuelEntry?.reference,
            showDivider = false
        )
        return listOf(
            issueDate,
            vendorName,
            reference,
        )
    }

    private fun generateMapModel(mapUrl: String): SingleImageViewHolder.Model {
        return SingleImageViewHolder.Model(mapUrl)
    }

    /**
     * The resource id is passed through unchanged.
     */
    private fun generateSectionHeaderModel(objectName: Int?): SectionHeaderViewHolder.Model {
        return SectionHeaderViewHolder.Model(title = objectName)
    }

    private fun generateTwoColumnModel(fuelEntry: FuelEntry, vehicle: Vehicle?): List<TwoColumnViewHolder.Model> {
        // Formats the usage for the vehicle's meter unit and appends that unit. If the entry
        // reports no usage, "--" is shown instead.
        val meterUsage = fuelEntry.usageInMeterUnit(vehicle?.meterUnit)
            ?.formatNumber()
            ?.let { "$it ${vehicle?.meterUnit}" } ?: "--"
        // Empty when the vehicle is unknown or has no short volume units.
        val pricePerUnitLabel: String = vehicle?.shortFuelVolumeUnits()?.let { units: String ->
            AlviVioApplication.applicationContext().getString(
                R.string.fragment_fuel_entry_price_per_volume, units)
        } ?: ""

        // Empty when there is no meter entry, null when the vehicle is unknown
        val meterUnit: String? = fuelEntry.meterEntry.let {
            // A primary meter entry takes the vehicle's main unit, and any other entry takes the
            // secondary unit.
            if (it == null) "" else if (it.isPrimary()) vehicle?.meterUnit else vehicle?.secondaryMeterUnit
        }
        // Null when the entry has no meter reading or the reading has no value.
        val meterValue = fuelEntry.meterEntry?.value?.formatNumber()?.let { "$it $meterUnit" }
        // Falls back to an empty string when the vehicle or its meter unit is missing.
        val pricePerUnit = vehicle?.meterUnit?.let { AlviVioApplication.applicationContext().getString(R.string.fragment_fuel_entry_cost_per_unit, it) } ?: ""
        // "--" is shown when no cost per meter unit can be computed.
        val costPerMeterUnit = fuelEntry.costPerMeterUnit(vehicle?.meterUnit)?.toDouble()?.formatCurrency(currencySymbol) ?: "--"
        val amount = fuelEntry.totalAmount?.toDouble()?.formatCurrency(currencySymbol) ?: "--"
        // Price per volume is shown with up to three fraction digits
        val averagePricePerVolume = fuelEntry.pricePerVolumeUnit?.let { volume ->
            val price = volume.toDouble()
            // A formatting exception makes the block return null, which the elvis below turns into
            // "--".
            try {
                // With a symbol, US number formatting is used and the symbol is prefixed, so
                // 1234.5678 with "$" gives "$1,234.568" and 1.5 gives "$1.5". Without a symbol,
                // the device locale's currency format is used, also capped at three fraction
                // digits.
                currencySymbol?.let { symbol ->
                    val numberFormat = NumberFormat.getNumberInstance(Locale.US)
                    numberFormat.maximumFractionDigits = 3
                    symbol + numberFormat.format(price)
                } ?: NumberFormat.getCurrencyInstance().apply { maximumFractionDigits = 3 }.format(price)
            } catch (e: Exception) {
                null
            }
        } ?: "--"
        // The two rows flagged emphasized come first, and the meter and fuel detail rows follow.
        return listOf(
            TwoColumnViewHolder.Model(
                emphasized = true,
                firstColumnLabel = fuelEntry.fuelEconomyUnitsForCurrentUser,
                firstColumnValue = fuelEntry.fuelEconomyForCurrentUser?.formatNumber(),
                secondColumnValue = pricePerUnit,
                secondColumnLabel = costPerMeterUnit,
            ),
            TwoColumnViewHolder.Model(
                emphasized = true,
                firstColumnLabel = AlviVioApplication.applicationContext().getString(R.string.fragment_fuel_entry_details_trip),
                firstColumnValue = meterUsage,
                secondColumnValue = AlviVioApplication.applicationContext().getString(R.string.amount_plain_text),
                secondColumnLabel = amount,
            ),
            TwoColumnViewHolder.Model(
                emphasized = false,
                firstColumnLabel = vehicle?.meterDisplayName()?.asString(AlviVioApplication.applicationContext()),
                firstColumnValue = meterValue,
                secondColumnValue = vehicle?.fuelVolumeUnits(true)?.asString(AlviVioApplication.applicationContext()),
                secondColumnLabel = fuelEntry.fuelVolumeForUnits(vehicle?.fuelVolumeUnits)?.formatNumber(),
            ),
            TwoColumnViewHolder.Model(
                emphasized = false,
                firstColumnLabel = pricePerUnitLabel,
                firstColumnValue = averagePricePerVolume,
                secondColumnValue = AlviVioApplication.applicationContext().getString(R.string.fuel_type_plain_text),
                secondColumnLabel = fuelEntry.fuelTypeName,
            ),
        )
    }
}
