/*
 * Fixed set of menu modes, so a when over MenuState can be exhaustive.
 */
package com.norletix.go_app.features.issues.view

sealed class MenuState {
    object None: MenuState()

    object Search: MenuState()

    object Edit: MenuState()

    object Save: MenuState()
}
