/*
 * Builds the ordered list of form rows used to edit a part location. A "details" section always
 * comes first, with aisle, row and bin as single-line text fields. An optional inventory-tracking
 * section follows, with two switches. A decimal reorder-point row is added only when both switches
 * start out on. A null partLocation still yields every row, with empty text values and unchecked
 * switches. Each row carries a PartLocationFormKey value as its key.
 */
package com.norletix.go_app.features.parts.part_location_form

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

class PartLocationFormBuilder : FormBuilder<PartLocation>() {

    private fun generateAisle(aisle: String?): FormViewHolder.Model = FormViewHolder.Model(
        key = PartLocationFormKey.AISLE.value,
        labelText = UiText.StringResource(R.string.fragment_part_location_form_aisle),
        value = aisle,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )

    private fun generateRow(row: String?): FormViewHolder.Model = FormViewHolder.Model(
        key = PartLocationFormKey.ROW.value,
        labelText = UiText.StringResource(R.string.fragment_part_location_form_row),
        value = row,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )

    private fun generateBin(bin: String?): FormViewHolder.Model = FormViewHolder.Model(
        key = PartLocationFormKey.BIN.value,
        labelText = UiText.StringResource(R.string.fragment_part_location_form_bin),
        value = bin,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )

    /**
     * A null trackInventory shows as unchecked. isEnabled is the inverse of isTrackingDisabled, so
     * passing true keeps the switch visible but locks it. The default of false leaves it editable.
     */
    private fun generateTrackInventory(trackInventory: Boolean?, isTrackingDisabled: Boolean = false): FormSwitchViewHolder.Model = FormSwitchViewHolder.Model(
        key = PartLocationFormKey.TRACK_INVENTORY.value,
        title = UiText.StringResource(R.string.fragment_part_location_form_track_inventory),
        isChecked = trackInventory ?: false,
        isEnabled = !isTrackingDisabled
    )

    /**
     * The number is formatted with formatNumber for display. A null reorderPoint stays null, so
     * the field starts empty instead of showing 0.
     */
    private fun generateReorderPoint(reorderPoint: Double?): FormInlineViewHolder.Model = FormInlineViewHolder.Model(
        PartLocationFormKey.REORDER_POINT.value,
        UiText.StringResource(R.string.fragment_part_location_form_reorder_point),
        null,
        null,
        reorderPoint?.formatNumber(),
        false,
        FormInlineViewHolder.ValueType.NUMBER_DECIMAL
    )

    /**
     * A null reorderPointEnabled shows as unchecked, the same as false.
     */
    private fun generateReorderPointEnabled(reorderPointEnabled: Boolean?): FormSwitchViewHolder.Model = FormSwitchViewHolder.Model(
        key = PartLocationFormKey.REORDER_POINT_ENABLED.value,
        title = UiText.StringResource(R.string.fragment_part_location_form_reorder_point_enabled),
        isChecked = reorderPointEnabled ?: false
    )

    /**
     * Builds a new list on each call, and rows are appended in the order they should appear.
     * isTrackingDisabled only affects the enabled state of the track-inventory switch, not which
     * rows are present.
     */
    fun buildForm(partLocation: PartLocation?, isTrackingDisabled: Boolean, showTrackingSection: Boolean): ArrayList<ListData> {
        val form: ArrayList<ListData> = arrayListOf()

        form.addAll(listOf(
            generateSectionHeaderModel(R.string.details_plain_text),
            generateAisle(partLocation?.aisle),
            generateRow(partLocation?.row),
            generateBin(partLocation?.bin)
        ))

        // When this is false, the tracking header, both switches and the reorder point are all
        // left out. The form then has exactly four entries.
        if (showTrackingSection) {
            form.addAll(listOf(
                generateSectionHeaderModel(R.string.fragment_part_location_form_inventory_tracking),
                generateTrackInventory(partLocation?.trackInventory, isTrackingDisabled),
                generateReorderPointEnabled(partLocation?.reorderPointEnabled)
            ))

            // Both flags must be exactly true, so null counts as off. For example, trackInventory
            // = true with reorderPointEnabled = null adds no reorder-point row. A null
            // partLocation stops at the first check, which is why the later accesses need no safe
            // call.
            if (partLocation?.trackInventory == true && partLocation.reorderPointEnabled == true) {
                form.add(generateReorderPoint(partLocation.reorderPoint))
            }
        }

        return form
    }
}
