package com.norletix.go.common.extensions

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

/**
 * Determine if Dark Mode is active depending on the *phone* theme or *App* theme.
 */
fun Context.isDarkMode(isSystemAppearance: Boolean): Boolean =
  (isSystemAppearance &&
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) ||
    AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
