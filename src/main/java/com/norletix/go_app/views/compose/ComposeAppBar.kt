/*
 * Contract for toggling a Compose-drawn app bar from within a Fragment.
 */
package com.norletix.go_app.views.compose

import androidx.fragment.app.Fragment

interface ComposeAppBar {
    fun Fragment.useComposeAppbarConfig(enabled: Boolean)
}
