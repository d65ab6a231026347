/*
 * Unit-checks the chip builder in IssueFilters, which turns a selection map for each filter into
 * chip options keyed by filter name. One test feeds the static Status options with only CLOSED
 * selected, plus hand-made Priority, Assigned and Labels selections, and gives Watcher no entry at
 * all. The other test checks that the Asset chip is dropped on request. The option helper marks
 * every option as selected, so the size of a map is its count of choices.
 */
package com.norletix.go_app.features.issues.view.list

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.view.IssueState
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Issues list: what each filter chip shows for its selection (one choice, a count, or the plain title). */
class IssueFiltersTest {
    /**
     * The title defaults to the key. The url becomes iconRemoteUrl, which the Assigned chip is
     * expected to expose as leadingIconUrl.
     */
    private fun option(key: String, title: String = key, url: String? = null) =
        SelectorSheetOption(key = key, title = UiText.DynamicString(title), selected = true, iconRemoteUrl = url)

    @Test
    fun chipsShowTheSingleChoiceOrACountOfChoices() {
        // Every static Status option is kept but only CLOSED stays selected, so Status has exactly
        // one choice. Its chip should then show that state's own text resource and icon, with no
        // tint and active set.
        val status = IssueFilters.generateStaticFilterSheetOptions(IssueFilters.Status)
            .mapValues { it.value.copy(selected = it.key == IssueState.CLOSED.name) }.toMutableMap()
        val chips = IssueFilters.generateAllFilterChipOptions(
            selections = mapOf(
                IssueFilters.Status to status,
                IssueFilters.Priority to mutableMapOf("critical,4" to option("critical,4", "Critical")),
                IssueFilters.Assigned to mutableMapOf("3" to option("3", "Ana", "https://img/ana")),
                IssueFilters.Labels to mutableMapOf("7" to option("7"), "8" to option("8")),
            ),
        )
        with(chips.getValue("Status")) {
            assertEquals(UiText.StringResource(IssueState.CLOSED.textResourceId), text)
            assertEquals(IssueState.CLOSED.iconResourceId, leadingIconResId)
            assertFalse(applyColorFilter)
            assertTrue(active)
        }
        with(chips.getValue("Priority")) {
            assertEquals(UiText.DynamicString("Critical"), text)
            assertEquals(R.drawable.ic_priority_critical, leadingIconResId)
            assertTrue(applyColorFilter)
        }
        assertEquals("https://img/ana", chips.getValue("Assigned").leadingIconUrl)
        // Two label choices produce the count string resource with 2 as its argument instead of a
        // single title.
        assertEquals(UiText.StringResource(R.string.issue_filter_labels, 2), chips.getValue("Labels").text)
        // Watcher has no entry in selections, so its chip falls back to the plain filter title and
        // is inactive.
        with(chips.getValue("Watcher")) {
            assertEquals(UiText.StringResource(R.string.filtering_watcher), text)
            assertFalse(active)
        }
    }

    @Test
    fun anAssetsOwnListHasNoAssetChip() {
        val chips = IssueFilters.generateAllFilterChipOptions(excludeAssetNameOption = true, selections = emptyMap())
        // Even with no selections at all, setting excludeAssetNameOption removes the Asset key
        // from the map.
        assertFalse(chips.containsKey(IssueFilters.Asset.name))
    }
}
