/*
 * Shows the user settings screen from a UI state and sends every user action back out, either as
 * UserSettingsEvents through onEvent or through the two navigation lambdas. UserSettingsScreen
 * builds the scaffold: a top bar with back and save actions, and a snackbar host. It also collects
 * one-shot events from a SharedFlow so error messages can be shown in that snackbar.
 * UserSettingsContent draws a card for each settings section, with one clickable row per form
 * inside it.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.user_settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.extension.clickableWithRipple
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLLabelCell
import com.norletix.go_app.views.compose.SectionCard
import kotlinx.coroutines.flow.SharedFlow

/**
 * Holds no settings data of its own. Everything shown comes from uiState, and saving or going back
 * only emits events for the caller to handle.
 */
@Composable
fun UserSettingsScreen(
    uiState: UserSettingsUiState,
    onEvent: (UserSettingsEvents) -> Unit,
    uiEvents: SharedFlow<UserSettingsNavigationEvents>,
    navigateToAppLanguage: () -> Unit,
    navigateToAppearance: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same host survives recomposition; the effect and the scaffold's
    // snackbarHost must share this one instance.
    val snackBarHostState = remember { SnackbarHostState() }
    // Read during composition because the effect's coroutine below cannot read composition locals
    // itself.
    val context = LocalContext.current

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. It is not restarted on recomposition.
    LaunchedEffect(Unit) {
        uiEvents.collect { uiEvent ->
            when (uiEvent) {
                is UserSettingsNavigationEvents.ErrorMessage -> {
                    // showSnackbar suspends until the snackbar is dismissed, so the next event is
                    // not handled until this one finishes. Events of any other type are ignored
                    // here.
                    snackBarHostState.showSnackbar(uiEvent.message.asString(context))
                }

                else -> Unit
            }
        }
    }

    // The scaffold's padding is applied to the caller's modifier before it reaches the content, so
    // the first section is not drawn under the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings)) },
                navigationIcon = {
                    IconButton(onClick = {
                        onEvent(UserSettingsEvents.NavigateBack)
                    }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    TextButton(
                        onClick = {
                            onEvent(
                                UserSettingsEvents.MenuAction(
                                    MenuState.Save,
                                ),
                            )
                        },
                    ) {
                        // Saving happens only through MenuAction(MenuState.Save) sent to onEvent;
                        // this button does not read or change the form itself.
                        Text(stringResource(R.string.save), style = NorletixTheme.typography.body2)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = NorletixTheme.color.white),
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackBarHostState) { snackbarData ->
                Snackbar(snackbarData)
            }
        },
        containerColor = NorletixTheme.color.white,
    ) { paddingValues ->
        UserSettingsContent(uiState, onEvent, navigateToAppLanguage, navigateToAppearance, modifier.padding(paddingValues))
    }
}

/**
 * Stateless: it only reads state and forwards clicks, so it can be previewed or tested with a
 * fixed UiState.
 */
@Composable
private fun UserSettingsContent(
    state: UserSettingsUiState,
    onEvent: (UserSettingsEvents) -> Unit,
    navigateToAppLanguage: () -> Unit,
    navigateToAppearance: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier.fillMaxSize()) {
        // The progress bar is drawn above the sections, not in place of them, so the rows stay
        // visible and clickable while loading.
        if (state.isLoading) {
            FlProgressBar(color = NorletixTheme.color.green.green700)
        }

        // Sections appear in the order userSettingsForm yields them, and each entry splits into
        // its section type and that section's forms.
        state.userSettingsForm.forEach { (settingsType, forms) ->
            SectionCard(
                title = settingsType.title.asString(),
                titlePadding = PaddingValues(16.dp, 20.dp, 16.dp, 8.dp),
                elevation = 0.dp,
                style = NorletixTheme.typography.body3,
                contentColor = NorletixTheme.color.gray.gray600,
            ) {
                // Each row spans the full width, so a tap anywhere on it triggers the handler
                // below.
                forms.forEach { form ->
                    FLLabelCell(
                        form.title.asString(),
                        Modifier
                            .fillMaxWidth()
                            .clickableWithRipple({
                                // Language and appearance open their own screens, other forms go through the view model
                                when (form.key) {
                                    // The branch compares the key property of the enum entry, so
                                    // form.key holds that value rather than the enum itself.
                                    // Unmatched keys are passed unchanged to Navigate.
                                    UserSettingsUiState.FormKey.APP_LANGUAGE.key -> navigateToAppLanguage()
                                    UserSettingsUiState.FormKey.APPEARANCE.key -> navigateToAppearance()
                                    else -> onEvent(UserSettingsEvents.Navigate(form.key))
                                }
                            }),
                        NorletixTheme.typography.body1,
                        NorletixTheme.color.gray.gray900,
                    ) {
                        // A null value leaves the trailing slot empty, so the row shows only its
                        // title.
                        form.value?.let { value ->
                            Text(
                                text = value.asString(),
                                color = NorletixTheme.color.gray.gray600,
                                style = NorletixTheme.typography.body2,
                            )
                        }
                    }
                }

                // The info row and divider are added inside the APP_SETTINGS card, after its last
                // form row; other sections get neither.
                if (settingsType == SettingsType.APP_SETTINGS) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_info_circle),
                            contentDescription = stringResource(R.string.cd_info_icon),
                            modifier = Modifier.size(16.dp),
                            tint = NorletixTheme.color.gray.gray600,
                        )
                        Text(
                            text = stringResource(R.string.settings_info_message),
                            modifier = Modifier.padding(start = 8.dp),
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.caption,
                        )
                    }
                    // The bottom padding separates the divider from the end of the card.
                    FLDivider(Modifier.padding(bottom = 8.dp))
                }
            }
        }
    }
}
