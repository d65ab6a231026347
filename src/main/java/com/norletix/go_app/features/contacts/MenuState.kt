/*
 * Closed set of four singleton states: None, Edit, Save and Search.
 */
package com.norletix.go_app.features.contacts

sealed class MenuState {
    data object None : MenuState()

    data object Edit : MenuState()

    data object Save : MenuState()

    data object Search : MenuState()
}
