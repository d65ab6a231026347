/*
 * Describes each chip in the equipment list filter bar: its label and five flags that tell the
 * filter UI how to behave. The two single-choice filters, SORT_BY and STATUS, hold fixed data and
 * offer no search. The other four allow several picks, get their options from elsewhere and show a
 * search field. Every entry shows clear-all and none shows a divider.
 */
package com.norletix.go_app.features.equipment.list.presentation.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

/**
 * filterName is the plain chip label, which EquipmentUtils shows whenever the filter is at its
 * default or has nothing picked.
 */
enum class EquipmentFilters(val filterName: UiText) {
    /**
     * Its options come from SortByOptions, and only one order can be chosen at a time.
     */
    SORT_BY(UiText.StringResource(R.string.filtering_sort_by)) {
        override fun allowedMultipleSelection(): Boolean = false

        override fun containsStaticData(): Boolean = true

        override fun showClearAll(): Boolean = true

        override fun showDivider(): Boolean = false

        override fun showSearch(): Boolean = false
    },
    /**
     * Single choice among Status entries, where ALL counts as no filter.
     */
    STATUS(UiText.StringResource(R.string.status_plain_text)) {
        override fun allowedMultipleSelection(): Boolean = false

        override fun containsStaticData(): Boolean = true

        override fun showClearAll(): Boolean = true

        override fun showDivider(): Boolean = false

        override fun showSearch(): Boolean = false
    },
    EQUIPMENT_TYPE(UiText.StringResource(R.string.equipment_filter_equipment_type)) {
        override fun allowedMultipleSelection(): Boolean = true

        override fun containsStaticData(): Boolean = false

        override fun showClearAll(): Boolean = true

        override fun showDivider(): Boolean = false

        override fun showSearch(): Boolean = true
    },
    EQUIPMENT_GROUP(UiText.StringResource(R.string.equipment_filter_equipment_group)) {
        override fun allowedMultipleSelection(): Boolean = true

        override fun containsStaticData(): Boolean = false

        override fun showClearAll(): Boolean = true

        override fun showDivider(): Boolean = false

        override fun showSearch(): Boolean = true
    },
    EQUIPMENT_STATUS(UiText.StringResource(R.string.equipment_filter_equipment_status)) {
        override fun allowedMultipleSelection(): Boolean = true

        override fun containsStaticData(): Boolean = false

        override fun showClearAll(): Boolean = true

        override fun showDivider(): Boolean = false

        override fun showSearch(): Boolean = true
    },
    WATCHER(UiText.StringResource(R.string.filtering_watcher)) {
        override fun allowedMultipleSelection(): Boolean = true

        override fun containsStaticData(): Boolean = false

        override fun showClearAll(): Boolean = true

        override fun showDivider(): Boolean = false

        override fun showSearch(): Boolean = true
    }
    ;

    /**
     * Each constant must override all five flags. A new constant also needs a branch in the
     * getFilterName and isFilterActive whens, which have no else branch.
     */
    abstract fun allowedMultipleSelection(): Boolean

    abstract fun containsStaticData(): Boolean

    abstract fun showClearAll(): Boolean

    abstract fun showDivider(): Boolean

    abstract fun showSearch(): Boolean
}
