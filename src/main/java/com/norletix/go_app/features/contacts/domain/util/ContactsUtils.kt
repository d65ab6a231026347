/*
 * Builds the filter bar chips and selector sheet options for the contacts list from the current
 * ContactsFilterSelection. The option builders turn each option enum into a map keyed by constant
 * name, with nothing selected. updateSelectorSheetMap keeps a map of only the chosen options.
 * getContactFilters combines the private helpers: isFilterAllowed limits the chips to the caller's
 * role, isFilterActive decides whether a chip is highlighted, and getFilterName and getLeadingIcon
 * fill in its text and icon.
 */
package com.norletix.go_app.features.contacts.domain.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.contacts.presentation.list.util.ClassificationOptions
import com.norletix.go_app.features.contacts.presentation.list.util.ContactFilters
import com.norletix.go_app.features.contacts.presentation.list.util.ContactsFilterSelection
import com.norletix.go_app.features.contacts.presentation.list.util.SortByOptions
import com.norletix.go_app.features.contacts.presentation.list.util.UserStatusOptions
import com.norletix.go_app.features.contacts.presentation.list.util.UserType
import com.norletix.go_app.features.contacts.presentation.list.util.UserTypeOptions
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

object ContactsUtils {

  /**
   * The map key and the option's key both hold the enum constant name, so a stored selection key
   * can later go back through valueOf. associate keeps declaration order.
   */
  fun classificationOptions(): Map<String, SelectorSheetOption> =
    ClassificationOptions.entries.associate { option ->
      option.name to SelectorSheetOption(
        key = option.name,
        title = option.title,
        selected = false,
        iconResId = null
      )
    }

  /**
   * Adds one chip per filter allowed for userType, in ContactFilters declaration order, keyed and
   * tagged by the filter name. focused is true only for focusedFilter, which by default matches
   * none.
   */
  fun getContactFilters(
    userType: UserType,
    filterSelection: ContactsFilterSelection,
    focusedFilter: ContactFilters? = null,
  ): Map<String, FilterBarChipOptions> {
    return buildMap {
      ContactFilters.entries.forEach { type ->
        if (isFilterAllowed(userType).contains(type)) {
          val isActive = type.isFilterActive(filterSelection)
          put(
            type.name,
            FilterBarChipOptions(
              tag = type.name,
              text = type.getFilterName(filterSelection),
              focused = focusedFilter == type,
              leadingIconResId = type.getLeadingIcon(filterSelection),
              leadingStatusIconColor = if (type == ContactFilters.USER_STATUS && isActive) {
                UserStatusOptions.valueOf(filterSelection.userStatusOptions.key).color
              } else {
                null
              },
              active = isActive
            )
          )
        }
      }
    }
  }

  /**
   * Ignores the role, so a filter a regular user cannot see still counts. A selection with sort
   * NAME_ASC, all other keys empty and an empty group map gives false.
   */
  fun isFilterApplied(filterSelection: ContactsFilterSelection): Boolean {
    return ContactFilters.entries.any { type ->
      type.isFilterActive(filterSelection)
    }
  }

  fun sortOptions(): Map<String, SelectorSheetOption> =
    SortByOptions.entries.associate { option ->
      option.name to SelectorSheetOption(
        key = option.name,
        title = option.title,
        selected = false,
        iconResId = option.iconRes
      )
    }

  /**
   * Returns a new map and leaves the input untouched. A selected option is inserted or replaces
   * the entry under its key, and a deselected one is removed, so the result holds only chosen
   * options.
   */
  fun updateSelectorSheetMap(
    selectedSheetOption: SelectorSheetOption,
    map: Map<String, SelectorSheetOption>
  ): Map<String, SelectorSheetOption> {
    val updatedMap = map.toMutableMap()

    if (selectedSheetOption.selected) {
      updatedMap[selectedSheetOption.key] = selectedSheetOption
    } else {
      updatedMap.remove(selectedSheetOption.key)
    }

    return updatedMap.toMap()
  }

  fun userStatusOptions(): Map<String, SelectorSheetOption> =
    UserStatusOptions.entries.associate { option ->
      option.name to SelectorSheetOption(
        key = option.name,
        title = option.title,
        selected = false,
        iconResId = null,
        iconColor = option.color
      )
    }

  fun userTypeOptions(): Map<String, SelectorSheetOption> =
    UserTypeOptions.entries.associate { option ->
      option.name to SelectorSheetOption(
        key = option.name,
        title = option.title,
        selected = false,
        iconResId = null
      )
    }

  /**
   * OWNER and ADMINS get all five filters; REGULAR_USERS get sort, group and classification but no
   * user type or user status chip.
   */
  private fun isFilterAllowed(role: UserType): List<ContactFilters> {
    val allowedFilter = mutableListOf<ContactFilters>()

    when (role) {
      UserType.OWNER, UserType.ADMINS -> {
        allowedFilter.add(ContactFilters.SORT_OPTIONS)
        allowedFilter.add(ContactFilters.USER_TYPE)
        allowedFilter.add(ContactFilters.GROUP)
        allowedFilter.add(ContactFilters.USER_STATUS)
        allowedFilter.add(ContactFilters.CLASSIFICATION)
      }

      UserType.REGULAR_USERS -> {
        allowedFilter.add(ContactFilters.SORT_OPTIONS)
        allowedFilter.add(ContactFilters.GROUP)
        allowedFilter.add(ContactFilters.CLASSIFICATION)
      }
    }

    return allowedFilter.toList()
  }

  private fun ContactFilters.isFilterActive(filterSelection: ContactsFilterSelection): Boolean {
    return when (this) {
      // Sorting by name ascending is the default, so only other sort options count as active
      ContactFilters.SORT_OPTIONS -> filterSelection.sortByOptions.key != "NAME_ASC"
      // The remaining filters are active once their stored key, or for groups the map, is
      // non-empty.
      ContactFilters.USER_TYPE -> filterSelection.userTypeOptions.key.isNotEmpty()
      ContactFilters.GROUP -> filterSelection.groupFilter.isNotEmpty()
      ContactFilters.USER_STATUS -> filterSelection.userStatusOptions.key.isNotEmpty()
      ContactFilters.CLASSIFICATION -> filterSelection.classificationOptions.key.isNotEmpty()
    }
  }

  /**
   * Active filters show the chosen option's title, and inactive ones show their own filterName.
   * The group chip always shows filterName, however many groups are picked.
   */
  private fun ContactFilters.getFilterName(filterSelection: ContactsFilterSelection): UiText {
    return when (this) {
      ContactFilters.SORT_OPTIONS -> {
        if (isFilterActive(filterSelection)) {
          SortByOptions.valueOf(filterSelection.sortByOptions.key).title
        } else {
          this.filterName
        }
      }

      ContactFilters.USER_TYPE -> {
        if (isFilterActive(filterSelection)) {
          UserTypeOptions.valueOf(filterSelection.userTypeOptions.key).title
        } else {
          this.filterName
        }
      }

      ContactFilters.GROUP -> this.filterName

      ContactFilters.USER_STATUS -> {
        if (isFilterActive(filterSelection)) {
          UserStatusOptions.valueOf(filterSelection.userStatusOptions.key).title
        } else {
          this.filterName
        }
      }

      ContactFilters.CLASSIFICATION -> {
        if (isFilterActive(filterSelection)) {
          ClassificationOptions.valueOf(filterSelection.classificationOptions.key).title
        } else {
          this.filterName
        }
      }
    }
  }

  /**
   * Only the sort chip gets an icon, taken from the chosen SortByOptions entry. valueOf runs even
   * when sorting is at its default, so the sort key must name a SortByOptions constant.
   */
  private fun ContactFilters.getLeadingIcon(filterSelection: ContactsFilterSelection): Int? {
    return when (this) {
      ContactFilters.SORT_OPTIONS -> {
        SortByOptions.valueOf(filterSelection.sortByOptions.key).iconRes
      }
      else -> null
    }
  }
}
