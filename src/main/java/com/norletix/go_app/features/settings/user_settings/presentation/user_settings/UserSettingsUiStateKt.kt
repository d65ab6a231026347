/*
 * Maps each Appearance value to the string resource shown for it on the settings form.
 */
@file:JvmName("UserSettingsUiStateKt")

package com.norletix.go_app.features.settings.user_settings.presentation.user_settings

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.settings.user_settings.domain.model.Appearance

/**
 * The when has no else branch, so adding an Appearance value requires a new branch here.
 */
fun Appearance.displayText(): UiText = when (this) {
    Appearance.SYSTEM -> UiText.StringResource(R.string.fragment_user_settings_form_appearance_value_system)
    Appearance.LIGHT -> UiText.StringResource(R.string.fragment_user_settings_form_appearance_value_light)
    Appearance.DARK -> UiText.StringResource(R.string.fragment_user_settings_form_appearance_value_dark)
}
