/*
 * Receives the value chosen in the dropdown list, which may be null.
 */
package com.norletix.go_app.features.inspections.form.dropdown

interface DropdownListFragmentListener {
    fun optionSelected(label: String?)
}
