/*
 * Opens InspectionDropdownOptionViewModel from a SavedStateHandle holding the required flag, the
 * selected option's text and the option list. It reads the SingleSelectViewHolder models published
 * on showOptions. Row indexes passed to optionSelected count the None row when that row is
 * present.
 */
package com.norletix.go_app.view_models.inspection

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.norletix.go_app.models.inspection_dropdown_option.InspectionDropdownOption
import com.norletix.go_app.views.list.SingleSelectViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Inspections: choosing the answer of a dropdown inspection item from its option list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InspectionDropdownOptionViewModelTest {
    /**
     * Two options listed by position; Worn is flagged failIfChosen, which shows as a Fail label
     * and a false last field on its row.
     */
    private val options = listOf(InspectionDropdownOption(1, "Good", 0), InspectionDropdownOption(2, "Worn", 1, failIfChosen = true))

    /**
     * Keys must match what the view model reads from saved state; selected is the option's text,
     * not its id.
     */
    private fun open(required: Boolean, selected: String?, received: List<InspectionDropdownOption> = options) =
        InspectionDropdownOptionViewModel(SavedStateHandle(mapOf(
            "is_required" to required, "com.norletix.go_app.selected_value" to selected, "com.norletix.go_app.list" to received)))

    private fun rows(vm: InspectionDropdownOptionViewModel) = vm.showOptions.value!!.map { it as SingleSelectViewHolder.Model }

    @Test
    fun anOptionalItemOffersNoneAndChoosingMovesTheSelection() {
        val vm = open(required = false, selected = "Good")
        assertEquals(listOf(
            SingleSelectViewHolder.Model(null, false, "None", null, true),
            SingleSelectViewHolder.Model(1, true, "Good", null, true),
            SingleSelectViewHolder.Model(2, false, "Worn", "Fail", false)), rows(vm))
        // Index 2 is Worn because row 0 is None.
        vm.optionSelected(2)
        assertEquals("Worn", vm.selectedOption())
        assertEquals(listOf(false, false, true), rows(vm).map { it.isSelected })
        // A changed selection must be confirmed before cancelling; choosing None clears it.
        vm.cancel()
        vm.optionSelected(0)
        assertNull(vm.selectedOption())
        assertTrue(rows(vm)[0].isSelected)
        // Idling lets canCancelForm publish before it is read; after a change it is false.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.canCancelForm.value!!)
    }

    @Test
    fun aRequiredItemHasNoNoneRowAndRowsFollowPositionOrder() {
        // Options may arrive out of position order: the tapped row is the option shown there.
        val vm = open(required = true, selected = null, received = options.reversed())
        assertEquals(listOf("Good", "Worn"), rows(vm).map { it.text })
        // Row 0 is Good even though the list arrived reversed, because rows follow position order
        // and no None row comes first.
        vm.optionSelected(0)
        assertEquals("Good", vm.selectedOption())
    }
}
