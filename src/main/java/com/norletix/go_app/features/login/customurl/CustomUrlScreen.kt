/*
 * Shows a picker for the server URL used at login, split into a screen that talks to the view
 * model and a stateless content composable. CustomUrlScreen collects the model's one-shot effects
 * and calls onDone on Saved, and passes the collected state plus the model's onEvent handler to
 * CustomUrlContent. The content shows a progress bar while loading or saving. Otherwise it keeps
 * local selection, filtered list, query and manual-entry flags, and sends Save or Reset events
 * back through onEvent. Choosing a user-defined entry marked as manual swaps the list for a text
 * field whose button builds and saves a user-defined URL.
 */
package com.norletix.go_app.features.login.customurl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.session.services.SessionService.ServerInstance
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLSearchBar
import com.norletix.go_app.views.compose.form.TextFormInput
import com.norletix.go_app.views.compose.selection.SelectorItem

@Composable
fun CustomUrlScreen(model: CustomUrlViewModel = hiltViewModel(), onDone: () -> Unit) {
    // Keyed on the flow instance, so collection starts once and is not restarted by recomposition;
    // collect suspends for as long as the effect stays in composition.
    LaunchedEffect(model.effect) {
        model.effect.collect {
            // Saved is the only effect handled here, and it hands control back to the caller
            // through onDone.
            when (it) {
                is CustomUrlContract.Effect.Saved -> onDone()
            }
        }
    }

    // Collection follows the lifecycle, so state updates are not collected while the screen is
    // stopped.
    val state by model.state.collectAsStateWithLifecycle()

    CustomUrlContent(state = state, onEvent = model::onEvent)
}

@Composable
internal fun CustomUrlContent(state: CustomUrlContract.State, onEvent: (CustomUrlContract.Event) -> Unit) {
    // While either flag is set the form below leaves composition, so its remembered values are
    // dropped and rebuilt from the current state once loading or saving ends.
    if (state.isLoading || state.isSaving) {
        FlProgressBar(color = NorletixTheme.color.green.green700)
    } else {
        // remember has no keys, so these capture currentUrl and urls only when this branch first
        // composes; later state changes show up only after the branch is recomposed from scratch,
        // such as after a loading spell.
        val selected = remember { mutableStateOf(state.currentUrl) }
        val urls = remember { mutableStateOf(state.urls) }
        val manualEntry = remember { mutableStateOf(false) }
        val manualUrl = remember { mutableStateOf("") }
        val query = remember { mutableStateOf("") }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The message names the locally selected URL, which is the last one the user picked
            // or, before any pick, the state's currentUrl.
            if (state.error) {
                Text(
                    text = stringResource(R.string.custom_url_error, selected.value.url),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = NorletixTheme.color.red.core,
                    style = NorletixTheme.typography.body1
                )
            }

            if (manualEntry.value) {
                Text(
                    text = stringResource(R.string.enter_custom_url),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.body1
                )

                // Each keystroke replaces manualUrl; the field keeps its remembered text between
                // openings of the form.
                TextFormInput(value = manualUrl.value) { manualUrl.value = it }

                // The button is enabled for any non-empty text, with no other check here. On
                // click, selected becomes a USER_DEFINED URL, the form closes, and the Save event
                // carries a copy with manualEntry set to true.
                FLButton(modifier = Modifier.height(44.dp).fillMaxWidth()
                    .padding(horizontal = 16.dp),
                    text = stringResource(R.string.save_plain_text),
                    textStyle = NorletixTheme.typography.callout1,
                    buttonColor = NorletixTheme.color.green.core,
                    contentColor = NorletixTheme.color.white,
                    enabled = manualUrl.value.isNotEmpty(),
                    onClick = {
                        selected.value = CustomUrlContract.NorletixUrl(
                            url = manualUrl.value,
                            serverInstance = ServerInstance.USER_DEFINED
                        )
                        manualEntry.value = false
                        onEvent(CustomUrlContract.Event.Save(selected.value.copy(manualEntry = true)))
                    })

            } else {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    FLSearchBar(
                        value = query.value,
                        placeholderText = "",
                        onValueChange = {
                            query.value = it
                            urls.value = if (it.isEmpty()) {
                                // An empty query restores the full list from state, not from the
                                // last filtered list.
                                state.urls
                            } else {
                                // Filtering always starts from state.urls, so removing characters
                                // widens the result again; the match is a case-insensitive prefix
                                // test on the raw url, not on the label shown, e.g. query "ht"
                                // keeps a url starting "HTTPS".
                                state.urls.filter { url ->
                                    url.url.startsWith(
                                        prefix = it,
                                        ignoreCase = true
                                    )
                                }
                            }
                        })
                }

                Material3LazyColumnCsWrapper {
                    // One lazy item is added per URL in the filtered list.
                    for (url in urls.value) {
                        item {
                            Row(modifier = Modifier.padding(horizontal = 16.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top) {
                                // The row is marked selected when the URL equals the local
                                // selection.
                                SelectorItem(
                                    text = when (url.serverInstance) {
                                        ServerInstance.DEFAULT -> stringResource(
                                            R.string.login_custom_api_production,
                                            url.url
                                        )
                                        ServerInstance.STAGING -> stringResource(
                                            R.string.login_custom_api_staging,
                                            url.url
                                        )
                                        ServerInstance.DEMO -> stringResource(
                                            R.string.login_custom_api_demo,
                                            url.url
                                        )
                                        ServerInstance.TEST -> stringResource(
                                            R.string.login_custom_api_test,
                                            url.url
                                        )
                                        // Only manual user-defined entries get the labelled
                                        // string; other user-defined entries show the bare url.
                                        ServerInstance.USER_DEFINED -> {
                                            if (url.manualEntry) {
                                                stringResource(
                                                    R.string.login_custom_api_user_defined,
                                                    url.url
                                                )
                                            } else {
                                                url.url
                                            }
                                        }
                                    },
                                    style = NorletixTheme.typography.body2,
                                    selected = url == selected.value,
                                    onClick = {
                                        // The default instance resets, a manual entry opens the form, others save directly
                                        selected.value = url
                                        if (selected.value.serverInstance == ServerInstance.DEFAULT) {
                                            // Picking the default instance sends Reset instead of
                                            // a Save with that URL.
                                            onEvent(CustomUrlContract.Event.Reset)
                                        } else if (selected.value.serverInstance == ServerInstance.USER_DEFINED && selected.value.manualEntry) {
                                            // This only opens the manual form; nothing is sent
                                            // until its button is pressed, and the entry's url is
                                            // not copied into the text field.
                                            manualEntry.value = true
                                        } else {
                                            // Every other choice, including non-manual
                                            // user-defined URLs, is saved at once.
                                            onEvent(CustomUrlContract.Event.Save(selected.value))
                                        }
                                    })
                            }
                        }
                    }
                }
            }
        }
    }
}
