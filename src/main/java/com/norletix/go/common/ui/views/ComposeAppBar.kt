/*
 * Declares a Fragment extension taking a flag plus status and navigation bar colours, both
 * transparent by default.
 */
package com.norletix.go.common.ui.views

import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment

interface ComposeAppBar {
    fun Fragment.useComposeAppbarConfig(
        enabled: Boolean,
        statusBarColor: Color = Color.Transparent,
        navigationBarColor: Color = Color.Transparent,
    )
}
