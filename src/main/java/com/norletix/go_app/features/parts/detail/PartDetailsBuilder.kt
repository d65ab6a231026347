/*
 * Builds the ordered list of row models for one part's detail screen: a header, locations,
 * details, an optional custom-field section, then attachments. `build` chains extension functions
 * on a single `ArrayList`, and each one appends its section and returns that same list, so the
 * order on screen follows the order of the calls. Detail rows come from `getDisplayFields` as
 * value and label-resource pairs, and the last row of a section gets no divider. The object holds
 * no mutable state, and each `build` call fills a new list.
 */
package com.norletix.go_app.features.parts.detail

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.getAccountOrDeviceCurrencySymbol
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.extensions.isNotLast
import com.norletix.go_app.features.parts.form.Format
import com.norletix.go_app.features.tires.domain.model.TireManagementOptions
import com.norletix.go_app.models.Text
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.view_models.parts.toTireSize
import com.norletix.go_app.views.list.BoldedSectionHeaderViewHolder
import com.norletix.go_app.views.list.details.DetailCustomFieldViewHolder
import com.norletix.go_app.views.list.details.StatusIconDetailViewHolder
import com.norletix.go_app.views.list.details.icon.DetailSingleIconViewHolder
import com.norletix.go_app.views.list.form.ListData

@StabilityInferred(parameters = 1)
object PartDetailsBuilder {

    /**
     * String keys written into row models: every detail field row uses `DEFAULT`, and the photos,
     * documents and comments rows each carry their own key.
     */
    enum class Key(val value: String) {
        LOCATIONS("locations"),
        DEFAULT("default"),
        PHOTOS("photos"),
        DOCUMENTS("documents"),
        COMMENTS("comments")
    }

    /**
     * Orders custom fields by position ascending with null positions first, then by label with
     * null labels first; for example, positions [2, null, 1] come out as null, 1, 2, and fields
     * sharing a position are ordered by label.
     */
    private val customFieldSorting =
            compareBy<CustomField, Int?>(nullsFirst()) { it.position }
                    .thenBy(nullsFirst()) { customField -> customField.label }


    /**
     * `trackingEnabled` is passed to every location row, while the tire parameters only matter
     * when the part is a tire category and the account has the tire-management feature.
     */
    fun build(part: Part,
              account: Account,
              customFields: List<CustomField>,
              isAdvancedInventoryEnabled: Boolean,
              tireManagementOptions: TireManagementOptions? = null,
              treadDepths: String? = null,
              lifeExpectancy: String? = null,
              trackingEnabled: Boolean): List<ListData> {

        // `also` returns the list itself, and every step in the chain mutates it in place, so
        // nothing is copied between sections.
        return arrayListOf<ListData>().also { mutableListData ->
            mutableListData
                    .applyHeader(part)
                    .applyLocationsSection(part, trackingEnabled)
                    .applyDetailsSection(part,
                            account,
                            isAdvancedInventoryEnabled,
                            tireManagementOptions,
                            treadDepths,
                            lifeExpectancy)
                    .also { listData ->
                        if (customFields.isNotEmpty()) {
                            // Skipped when there are no custom fields, so the section header never
                            // appears without rows under it.
                            listData.applyCustomFieldsSection(customFields, part)
                        }
                    }.applyAttachmentsSection(part)
        }
    }

    /**
     * The header row is always the first element of the list.
     */
    private fun ArrayList<ListData>.applyHeader(part: Part): ArrayList<ListData> = apply {
        add(PartHeaderViewHolder.Model(part))
    }

    /**
     * The locations header is added even when the part has no locations; a null location list adds
     * no rows.
     */
    private fun ArrayList<ListData>.applyLocationsSection(part: Part,
                                                          trackingEnabled: Boolean): ArrayList<ListData> = apply {
        add(buildSectionHeader(R.string.fragment_part_details_section_header_locations))
        addAll(part.partLocations?.map { partLocation ->
            PartLocationViewHolder.Model(partLocation,
                    trackingEnabled)
        } ?: emptyList())
    }

    private fun ArrayList<ListData>.applyDetailsSection(part: Part,
                                                        account: Account,
                                                        isAdvancedInventoryEnabled: Boolean,
                                                        tireManagementOptions: TireManagementOptions? = null,
                                                        treadDepths: String? = null,
                                                        lifeExpectancy: String? = null): ArrayList<ListData> = apply {
        // The details header is always added, even though some field values may be null.
        add(buildSectionHeader(R.string.details_plain_text))
        val fields = getDisplayFields(
                part,
                account,
                isAdvancedInventoryEnabled,
                tireManagementOptions,
                treadDepths,
                lifeExpectancy)
        // Each pair is unpacked as (value, label resource), and `isNotLast` drops the divider on
        // the final row; with 7 fields, rows 0 to 5 get a divider and row 6 does not.
        fields.forEachIndexed { index, (fieldValue, fieldResId) ->
            add(buildDetailField(
                    label = fieldResId,
                    value = fieldValue,
                    showDivider = fields.isNotLast(index)
            ))
        }
    }

    private fun ArrayList<ListData>.applyCustomFieldsSection(fields: List<CustomField>,
                                                             part: Part): ArrayList<ListData> = apply {
        add(buildSectionHeader(R.string.custom_fields_plain_text))
        // The fields are iterated in sorted order, but `isNotLast` checks the unsorted list; both
        // have the same size, so the last index still matches the last sorted row.
        fields.sortedWith(customFieldSorting).forEachIndexed { index, customField ->
            add(buildCustomField(customField.label,
                    part.formattedCustomFieldValue(customField),
                    fields.isNotLast(index)))
        }
    }

    /**
     * Photos and documents rows are added only when the part grants read permission for that
     * attachment type, while the comments row is always added, last and without a divider.
     */
    private fun ArrayList<ListData>.applyAttachmentsSection(part: Part): ArrayList<ListData> = apply {
        add(buildSectionHeader(R.string.attachments_plain_text))

        if (part.canReadAttachment(PermissionTypes.IMAGES)) {
            add(part.displayPhotos())
        }
        if (part.canReadAttachment(PermissionTypes.DOCUMENTS)) {
            add(part.displayDocuments())
        }
        add(part.displayComments())
    }

    /**
     * Leaves `title` empty and passes the text as a string resource.
     */
    private fun buildSectionHeader(@StringRes resId: Int): ListData {
        return BoldedSectionHeaderViewHolder.Model(
                title = "",
                resourceId = resId
        )
    }

    /**
     * Every detail row gets the `DEFAULT` key unless a caller passes another, and is not
     * clickable. `Text` receives both the value and the fallback resource with `VALUE_FIRST`, and
     * `Text` chooses which one to show.
     */
    private fun buildDetailField(@StringRes label: Int,
                                 value: String?,
                                 key: Key = Key.DEFAULT,
                                 showDivider: Boolean = true): ListData =
            DetailSingleIconViewHolder.Model(
                    key = key.value,
                    header = label,
                    detail =
                    Text(
                            action = Text.Action.VALUE_FIRST,
                            resourceId = R.string.all_empty_list_data,
                            value = value
                    ),
                    clickable = false,
                    showDivider = showDivider
            )

    /**
     * Passes the label and formatted value through as they are; either may be null.
     */
    private fun buildCustomField(fieldName: String?,
                                 fieldValue: String?,
                                 showDivider: Boolean = true): ListData =
            DetailCustomFieldViewHolder.Model(fieldName, fieldValue, showDivider)

    /**
     * Returns the rows in display order: manufacturer part number, manufacturer, the cost rows,
     * UPC and measurement unit, followed by the tire rows when they apply. For example, a non-tire
     * part has 5 rows without advanced inventory and 7 with it. A tire part adds 10 more, or 9
     * when `tireManagementOptions` is null, because the width row is then left out.
     */
    private fun getDisplayFields(part: Part,
                                 account: Account,
                                 isAdvancedInventoryEnabled: Boolean,
                                 tireManagementOptions: TireManagementOptions? = null,
                                 treadDepths: String? = null,
                                 lifeExpectancy: String? = null): List<Pair<String?, Int>> {

        val displayFields = mutableListOf<Pair<String?, Int>>()

        // The currency symbol is resolved once and reused for every cost row.
        val currencySymbol: String = account.getAccountOrDeviceCurrencySymbol()

        // Manufacture Part #
        displayFields.add(part.manufacturerPartNumber to R.string.fragment_part_details_detail_label_manufacturer_part_number)

        // Manufacturer
        displayFields.add(part.partManufacturerName to R.string.fragment_part_details_detail_label_manufacturer)
        // With advanced inventory there are three cost rows: default unit cost, average unit cost
        // and inventory value. Otherwise a single row shows the same `unitCost` under the plain
        // unit-cost label. A null amount stays null instead of being formatted.
        if (isAdvancedInventoryEnabled) {
            //  Default Unit Cost
            displayFields.add(part.unitCost?.formatCurrency(currencySymbol) to R.string.fragment_part_details_detail_label_default_unit_cost)
            // Average Unit Cost
            displayFields.add(part.averageUnitCost?.formatCurrency(currencySymbol) to R.string.fragment_part_details_detail_label_average_unit_cost)
            // Inventory Value
            displayFields.add(part.inventoryValue?.formatCurrency(currencySymbol) to R.string.fragment_part_details_detail_label_inventory_value)
        } else {
            //  Unit Cost
            displayFields.add(part.unitCost?.formatCurrency(currencySymbol) to R.string.fragment_part_details_detail_label_unit_cost)
        }
        // UPC
        displayFields.add(part.upc to R.string.fragment_part_details_detail_label_upc)
        //Measurement Unit
        displayFields.add(part.measurementUnitName to R.string.fragment_part_details_detail_label_measurement_unit)

        // Tire rows need both conditions; if either is false, no tire rows are added at all.
        if (part.isTireCategory && account.hasFeature(Account.AccountFeatures.TIRE_MANAGEMENT)) {
            //tire size
            displayFields.add(part.toTireSize() to R.string.fragment_part_details_detail_label_tire_size)
            //tire metric
            val metricID = part.tireConfig?.metricType
            // The metric label is looked up by the config's metric type id, and the value is null
            // if the id, the options or the map entry is missing.
            displayFields.add(metricID?.let { tireManagementOptions?.configMetric?.get(it) }
                    to R.string.fragment_part_details_detail_label_tire_metric)
            // Unlike the other tire rows, which stay in the list with a null value, the width row
            // is added only when options exist. The width is converted with `toInt` before it is
            // formatted.
            tireManagementOptions?.let {
                displayFields.add(part.tireConfig?.width?.toInt()?.let { width ->
                    Format.tireWidth(width, it)
                } to R.string.fragment_part_details_detail_label_tire_width)
            }
            // Aspect ratio, construction and rim diameter are formatted from the tire config
            // alone, without any options.
            displayFields.add(part.tireConfig?.aspectRatio?.let { aspect ->
                Format.aspectRatio(aspect)
            } to R.string.fragment_part_details_detail_label_aspect_ratio)
            displayFields.add(part.tireConfig?.construction?.let {
                Format.construction(it.name, it.code)
            } to R.string.fragment_part_details_detail_label_construction)
            displayFields.add(part.tireConfig?.rimDiameter?.let {
                Format.rimDiameter(it)
            } to R.string.fragment_part_details_detail_label_rim_diameter)
            // The load index is converted with `toInt` and matched against the keys of
            // `loadIndexToLbs` by a linear search. No match gives a null value, and a match is
            // formatted with the account's weight unit.
            displayFields.add(part.tireConfig?.loadIndex?.let { loadIndex ->
                tireManagementOptions?.loadIndexToLbs?.entries?.find { it.key == loadIndex.toInt() }?.let {
                    Format.loadIndex(it.key, it.value, account.unitOfWeight)
                }
            } to R.string.fragment_part_details_detail_label_load_index)

            // The speed rating is matched directly against the option keys. A metric account shows
            // the km/h value and any other account the mph value, labelled with the account's
            // speed unit.
            displayFields.add(part.tireConfig?.speedRating?.let { speedRating ->
                tireManagementOptions?.speedRating?.entries?.find { it.key == speedRating }?.let {
                    Format.speedRating(
                            it.key,
                            if (account.isMetric) it.value.kmh else it.value.mph,
                            account.unitOfSpeed
                    )
                }
            } to R.string.fragment_part_details_detail_label_speed_rating)

            // Tread depths and life expectancy arrive as already-formatted strings and are shown
            // unchanged.
            displayFields.add(
                    treadDepths to R.string.fragment_part_details_detail_label_tread_depths
            )
            displayFields.add(
                    lifeExpectancy to R.string.fragment_part_details_detail_label_life_expectancy
            )
        }

        // Returns a read-only copy, so callers cannot change the working list.
        return displayFields.toList()
    }

    /**
     * Shows the image count as text in `info`; the row is clickable and keyed `PHOTOS`.
     */
    private fun Part.displayPhotos() =
            StatusIconDetailViewHolder.Model(
                    key = Key.PHOTOS.value,
                    icon = R.drawable.ic_line_images,
                    iconTint = R.color.fl_gray_900,
                    null,
                    detail =
                    Text(
                            action = Text.Action.RESOURCE_FIRST,
                            resourceId = R.string.photos_plain_text
                    ),
                    info = images?.size.toString(),
                    clickable = true,
                    showDivider = true
            )

    /**
     * Same layout as the photos row, but it counts `documents` and uses the `DOCUMENTS` key.
     */
    private fun Part.displayDocuments() =
            StatusIconDetailViewHolder.Model(
                    key = Key.DOCUMENTS.value,
                    icon = R.drawable.ic_page_content,
                    iconTint = R.color.fl_gray_900,
                    null,
                    detail =
                    Text(
                            action = Text.Action.RESOURCE_FIRST,
                            resourceId = R.string.document_plain_text
                    ),
                    info = documents?.size.toString(),
                    clickable = true,
                    showDivider = true
            )

    /**
     * Built the same way as the other attachment rows, but with `showDivider` false, because this
     * is always the last row in the list.
     */
    private fun Part.displayComments() =
            StatusIconDetailViewHolder.Model(
                    key = Key.COMMENTS.value,
                    icon = R.drawable.ic_line_comment,
                    iconTint = R.color.fl_gray_900,
                    null,
                    detail =
                    Text(
                            action = Text.Action.RESOURCE_FIRST,
                            resourceId = R.string.comments_plain_text
                    ),
                    info = comments?.size.toString(),
                    clickable = true,
                    showDivider = false
            )
}
