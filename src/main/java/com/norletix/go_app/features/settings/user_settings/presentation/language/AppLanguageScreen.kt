/*
 * Shows a language picker: a top bar with back and done actions above a column that lists the
 * languages in AppLanguageUiState. The screen reports to two handlers. Row taps go to the language
 * handler as ChangeLanguage, and the top bar actions go to the user settings handler. The screen
 * keeps no selection of its own, so a row's selected look changes only when the caller passes an
 * updated uiState back in. Done sends the selected language key under the APP_LANGUAGE form key
 * and then navigates back. Back sends RefreshForm and then navigates back.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.language

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.settings.user_settings.presentation.user_settings.MenuState
import com.norletix.go_app.features.settings.user_settings.presentation.user_settings.UserSettingsEvents
import com.norletix.go_app.features.settings.user_settings.presentation.user_settings.UserSettingsUiState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.selection.DualTextSelectorItem

/**
 * Lays out the body below the top bar: an optional progress bar, one row per language, then an
 * info caption.
 */
@Composable
private fun AppLanguageContent(
    state: AppLanguageUiState,
    onEvent: (AppLanguageEvents) -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier already carries the Scaffold padding, so fillMaxSize is added on top
    // of that inset.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The progress bar appears above the list rather than replacing it, so rows stay visible
        // and clickable while loading.
        if (state.isLoading) {
            FlProgressBar(color = NorletixTheme.color.green.green700)
        }

        FLSpacer()

        // Rows follow the order of the state list. An empty list leaves only the spacer and the
        // caption.
        state.appLanguages.forEach { language ->
            AppLanguageItem(
                language = language,
                onEvent = onEvent,
            )
        }

        // This caption is always shown, whatever the loading state or number of languages.
        Text(
            text = stringResource(R.string.settings_change_language_info),
            modifier = Modifier.padding(16.dp),
            color = NorletixTheme.color.gray.gray600,
            style = NorletixTheme.typography.caption,
        )
    }
}

/**
 * Renders one row. Its selected mark comes from the state, and a click passes the whole language
 * object back to the handler.
 */
@Composable
private fun AppLanguageItem(
    language: AppLanguageUiState.AppLanguage,
    onEvent: (AppLanguageEvents) -> Unit,
    modifier: Modifier = Modifier,
) {
    // If the state marks more than one language as selected, each of them shows as selected. On
    // Done, only the first selected one in list order is sent.
    DualTextSelectorItem(
        modifier = modifier,
        selected = language.isSelected,
        onClick = { onEvent(AppLanguageEvents.ChangeLanguage(language)) },
        title = language.title.asString(),
        labelStyle = NorletixTheme.typography.body1,
        labelColor = NorletixTheme.color.gray.gray900,
        showDivider = true,
        itemPadding = PaddingValues(16.dp),
    )
}

/**
 * Public entry point. The modifier is applied to the content column, not to the Scaffold.
 */
@Composable
fun AppLanguageScreen(
    uiState: AppLanguageUiState,
    onEvent: (AppLanguageEvents) -> Unit,
    userSettingsOnEvent: (UserSettingsEvents) -> Unit,
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both top bar handlers send their settings event before calling navigateBack, so the settings
    // handler gets the event before the screen leaves.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { AppLanguageTitle() },
                navigationIcon = {
                    IconButton(onClick = {
                        userSettingsOnEvent(UserSettingsEvents.RefreshForm)
                        navigateBack()
                    }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    TextButton(onClick = {
                        // Submits the key of the selected language, or an empty value when none is selected
                        userSettingsOnEvent(
                            UserSettingsEvents.MenuAction(
                                MenuState.Done(
                                    key = UserSettingsUiState.FormKey.APP_LANGUAGE.key,
                                    value = uiState.appLanguages.firstOrNull { language -> language.isSelected }?.key ?: "",
                                ),
                            ),
                        )
                        navigateBack()
                    }) {
                        // Label of the Done action, which sends the selected key.
                        AppLanguageDoneText()
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = NorletixTheme.color.white,
                ),
            )
        },
        containerColor = NorletixTheme.color.white,
        content = { paddingValues ->
            AppLanguageContent(
                state = uiState,
                onEvent = onEvent,
                modifier = modifier.padding(paddingValues),
            )
        },
    )
}
