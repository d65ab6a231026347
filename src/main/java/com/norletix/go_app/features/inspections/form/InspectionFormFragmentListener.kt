/*
 * Declares a single host callback, returnToList, with no arguments or result.
 */
package com.norletix.go_app.features.inspections.form

interface InspectionFormFragmentListener {
    fun returnToList()
}
