/*
 * Checks how ContactParameter turns a search text and a ContactsFilterSelection into the contact
 * list's server query map, and the fixed parameters it builds for the group lookup. The first two
 * tests assert single keys of the returned map, so keys they do not name may be present unchecked.
 */
package com.norletix.go_app.features.contacts.domain.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.contacts.presentation.list.util.ContactsFilterSelection
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Contacts: the list query built from the search text and the filter sheet's selection. */
class ContactParameterTest {
    /**
     * Key and display text are the same string, so a test only has to choose the key the query is
     * built from.
     */
    private fun option(key: String) = SelectorSheetOption(key, UiText.DynamicString(key))

    @Test
    fun selectionBecomesServerQuery() {
        val selection = ContactsFilterSelection(
            sortByOptions = option("LAST_NAME_DESC"),
            userTypeOptions = option("ACCOUNT_OWNER"),
            groupFilter = mapOf("a" to option("3"), "b" to option("8")),
        )
        val query = ContactParameter("ann").toQueryMap(selection)
        assertEquals("ann", query["q[name_cont]"])
        assertEquals("last_name desc", query["q[s]"])
        assertEquals("owner", query["q[user_type_scope]"])
        // The two group keys join as "3,8" in the order mapOf keeps, a then b.
        assertEquals("3,8", query["q[group_id_in_s]"])
        assertEquals("all", query["q[scope]"])
        assertFalse("q[user_access_scope]" in query)
    }

    @Test
    fun defaultSelectionSortsByNameAndSkipsEmptySearch() {
        // With an empty search and a default selection, the name key is left out and the sort
        // falls back to "name asc".
        val query = ContactParameter("").toQueryMap(ContactsFilterSelection())
        assertEquals("name asc", query["q[s]"])
        assertFalse("q[name_cont]" in query)
        assertFalse("q[group_id_in_s]" in query)
    }

    @Test
    fun groupLookupIsLimitedToContactGroups() {
        val params = ContactParameter("").toGroupParams()
        // assertEquals on the whole map means exactly these two entries, with nothing else added.
        assertEquals(mapOf("q[s]" to "lower_name asc", "q[authorized_type]" to "Contact"), params)
    }
}
