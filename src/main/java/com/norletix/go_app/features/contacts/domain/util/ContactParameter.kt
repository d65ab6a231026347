/*
 * Turns a search text into the query maps sent to the server for listing contacts and for listing
 * groups. The KEYS values are the server's parameter names, and each builder picks its entries
 * from them. Each builder adds the search text only where its own rule allows.
 */
package com.norletix.go_app.features.contacts.domain.util

import com.norletix.go_app.features.contacts.presentation.list.util.ClassificationOptions
import com.norletix.go_app.features.contacts.presentation.list.util.ContactsFilterSelection
import com.norletix.go_app.features.contacts.presentation.list.util.SortByOptions
import com.norletix.go_app.features.contacts.presentation.list.util.UserStatusOptions
import com.norletix.go_app.features.contacts.presentation.list.util.UserTypeOptions

data class ContactParameter(val query: String) {

  object KEYS {
    const val SORT_BY_QUERY = "q[s]"
    const val NAME_QUERY = "q[name_cont]"
    const val CONTACT_GROUP_QUERY = "q[group_id_in_s]"
    const val GROUP_AUTHORIZED_TYPE = "q[authorized_type]"
    const val CONTACT_USER_TYPE_QUERY = "q[user_type_scope]"
    const val CONTACT_USER_STATUS_QUERY = "q[user_access_scope]"
    const val CONTACT_CLASSIFICATION_QUERY = "q[classification_scope]"
    const val CONTACT_INCLUDE_ASSIGNMENTS = "q[include_assignments]"
    const val CONTACT_SCOPE = "q[scope]"
    const val CONTACT_WITH_ARCHIVED_VEHICLES = "q[with_archived_vehicles]"
  }

  /**
   * Builds the unfiltered request. The name entry is always present, even for an empty query, and
   * sorting is fixed to name ascending.
   */
  fun toQueryMap(): Map<String, String> {
    return mapOf(
      KEYS.NAME_QUERY to query,
      KEYS.SORT_BY_QUERY to "name asc",
      KEYS.CONTACT_INCLUDE_ASSIGNMENTS to "true",
      KEYS.CONTACT_SCOPE to "all",
      KEYS.CONTACT_WITH_ARCHIVED_VEHICLES to "true"
    )
  }

  /**
   * Adds an entry only for each non-empty selection. valueOf maps a stored option name back to its
   * enum, and that enum's key is the value sent; valueOf throws IllegalArgumentException if the
   * name matches no constant.
   */
  fun toQueryMap(filterSelection: ContactsFilterSelection): Map<String, String> {
    return buildMap {
      if (query.isNotEmpty()) {
        put(KEYS.NAME_QUERY, query)
      }
      if (filterSelection.sortByOptions.key.isNotEmpty()) {
        put(KEYS.SORT_BY_QUERY, SortByOptions.valueOf(filterSelection.sortByOptions.key).key)
      }
      if (filterSelection.userTypeOptions.key.isNotEmpty()) {
        put(
          KEYS.CONTACT_USER_TYPE_QUERY,
          UserTypeOptions.valueOf(filterSelection.userTypeOptions.key).key
        )
      }
      if (filterSelection.userStatusOptions.key.isNotEmpty()) {
        put(
          KEYS.CONTACT_USER_STATUS_QUERY,
          UserStatusOptions.valueOf(filterSelection.userStatusOptions.key).key
        )
      }
      if (filterSelection.classificationOptions.key.isNotEmpty()) {
        put(
          KEYS.CONTACT_CLASSIFICATION_QUERY,
          ClassificationOptions.valueOf(filterSelection.classificationOptions.key).key
        )
      }
      // Group keys are joined in the map's iteration order, so groups keyed 3 and 7 give "3,7".
      if (filterSelection.groupFilter.isNotEmpty()) {
        put(
          KEYS.CONTACT_GROUP_QUERY,
          filterSelection.groupFilter.values.joinToString(",") { it.key }
        )
      }
      // These three entries are sent on every filtered request, whatever the selection.
      put(KEYS.CONTACT_INCLUDE_ASSIGNMENTS, "true")
      put(KEYS.CONTACT_SCOPE, "all")
      put(KEYS.CONTACT_WITH_ARCHIVED_VEHICLES, "true")
    }
  }

  /**
   * Builds the group lookup request: groups authorized for Contact, sorted by lower_name, narrowed
   * by name only when a query is set.
   */
  fun toGroupParams(): Map<String, String> {
    return buildMap {
      if (query.isNotEmpty()) {
        put(KEYS.NAME_QUERY, query)
      }
      put(KEYS.SORT_BY_QUERY, "lower_name asc")
      put(KEYS.GROUP_AUTHORIZED_TYPE, "Contact")
    }
  }
}
