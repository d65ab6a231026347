/*
 * Feeds typed answers to number and dropdown inspection items and checks the pass or fail verdict
 * for each, plus how an answer is stored and cleared.
 */
package com.norletix.go_app.models.submitted_inspection_item

import android.app.Application
import com.norletix.go_app.models.inspection_dropdown_option.InspectionDropdownOption
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Inspections: the number and dropdown items' answers as their screens store them, passing or failing by the item's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubmittedInspectionItemAnswerTest {
    /**
     * A single submitted item takes each answer in turn, so each answer replaces the one before;
     * the list holds each verdict in input order.
     */
    private fun answers(item: InspectionItem, vararg typed: String) = SubmittedInspectionItem(inspectionItem = item).let { submitted ->
        typed.map { submitted.resultUpdated(it, null); submitted.passed(null) }
    }

    @Test
    fun numbersPassWithinTheirBoundsAndDropdownsUnlessTheOptionFails() {
        val number = InspectionItem(type = InspectionItem.InspectionItemType.NUMBER.rawValue, numericRangeMin = 10.0, numericRangeMax = 20.0)
        // Both bounds are inclusive (10 and 20 pass), a value just outside either bound fails, and
        // text that is not a number fails.
        assertEquals(listOf(true, true, false, false, false), answers(number, "10", "20", "9.5", "20.01", "x"))
        val onlyMin = InspectionItem(type = InspectionItem.InspectionItemType.NUMBER.rawValue, numericRangeMin = 10.0)
        // Passing means "1,000" is read past its comma; if it were cut to 1, it would fall below
        // the minimum of 10.
        assertEquals(listOf(true), answers(onlyMin, "1,000"))
        val stored = SubmittedInspectionItem(inspectionItem = number).apply { resultUpdated("12.5", null) }
        assertEquals(SubmittedInspectionItemResult.Value.StringValue("12.5"), stored.result?.value)
        // An empty answer removes the stored result rather than storing an empty value.
        stored.resultUpdated("", null)
        assertNull(stored.result)

        val dropdown = InspectionItem(type = InspectionItem.InspectionItemType.DROPDOWN.rawValue,
            dropdownOptions = listOf(InspectionDropdownOption(1, "Good", 0, failIfChosen = false), InspectionDropdownOption(2, "Worn", 1, failIfChosen = true)))
        // "Worn" fails because its option is marked to fail if chosen, and "Other" fails because
        // it matches no option.
        assertEquals(listOf(true, false, false), answers(dropdown, "Good", "Worn", "Other"))
    }
}
