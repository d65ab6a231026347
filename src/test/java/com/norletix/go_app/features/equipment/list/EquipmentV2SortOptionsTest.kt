package com.norletix.go_app.features.equipment.list

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.equipmentv2.presentation.model.FilterSelection
import com.norletix.go_app.features.equipmentv2.presentation.util.EquipmentUtils
import org.junit.Assert.assertEquals
import org.junit.Test

/** Equipment (the v2 list): each date choice of the sort sheet reads the order it has the server apply. */
class EquipmentV2SortOptionsTest {
    @Test
    fun dateSortsReadTheOrderTheyApply() {
        // the order text (the title's last part) of each sheet option, and the sort that option sends
        val sent = EquipmentUtils.sortByOptions().values.associate { option ->
            (option.title as UiText.StringResources).resIds.last() to FilterSelection(sortByOptions = option).sortByOptionValue
        }
        assertEquals("created_at", sent[R.string.filtering_sorting_old_to_new])
        assertEquals("created_at desc", sent[R.string.filtering_sorting_new_to_old])
    }
}
