/*
 * Builds a Compose screen where the user types app feedback and submits it.
 * ProvideAppFeedbackScreen holds the draft text in saveable state and passes it to the stateless
 * ProvideAppFeedbackContent; edits come back up through onCommentChange. User actions leave
 * through onEvent as ProvideAppFeedbackScreenEvents. One-off ProvideAppFeedbackUiEvents arrive on
 * a SharedFlow that is collected for as long as the screen stays composed. Whether the discard
 * dialog and the progress bar appear comes only from uiState, so both change only after the event
 * handler produces new state.
 */
package com.norletix.go.appfeedback.presentation

import kotlinx.coroutines.flow.SharedFlow
import app.theme.ThemeAccessor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go.common.ui.R as CommonR
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go.common.ui.views.FLTextField
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go.common.ui.views.Message

/**
 * Asks whether to discard the draft; comment is passed in only so the No button can send it back
 * with its event.
 */
@Composable
fun DiscardFeedbackAlertDialog(comment: String, onEvent: (ProvideAppFeedbackScreenEvents) -> Unit) {
    // onDismissRequest does nothing, so tapping outside the dialog or pressing back leaves it
    // open. Only Yes, which sends NavigateBack, or No, which sends ShowHideDiscardFeedbackDialog
    // with show = false, can change the uiState that shows it.
    AlertDialog(
        onDismissRequest = {
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onEvent(ProvideAppFeedbackScreenEvents.NavigateBack)
                },
            ) {
                Text(stringResource(id = CommonR.string.yes_button_text))
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    onEvent(ProvideAppFeedbackScreenEvents.ShowHideDiscardFeedbackDialog(show = false, comment = comment))
                },
            ) {
                Text(stringResource(id = CommonR.string.no_button_text))
            }
        },
        title = {
            Text(stringResource(R.string.discard_app_feedback_title), color = ThemeAccessor.colors.text.copy.ink)
        },
        text = {
            Text(stringResource(R.string.discard_app_feedback_text), color = ThemeAccessor.colors.text.copy.ink)
        },
        containerColor = ThemeAccessor.colors.fills.background.default.clipboard,
    )
}

/**
 * Holds no state of its own: comment comes from the caller. If onCommentChange is left as its
 * no-op default, typing never changes the field, because value is always the caller's comment.
 */
@Composable
fun ProvideAppFeedbackContent(
    comment: String = "",
    uiState: ProvideAppFeedbackUiState,
    onEvent: (ProvideAppFeedbackScreenEvents) -> Unit,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    onCommentChange: (String) -> Unit = {},
) {
    val scrollState = rememberScrollState()

    // Keyed on maxValue, so the effect restarts whenever the scrollable height changes. For
    // example, if a new line in the text field raises maxValue from 0 to 120, it scrolls to 120
    // and keeps the end of the text in view.
    LaunchedEffect(scrollState.maxValue) {
        scrollState.animateScrollTo(scrollState.maxValue)
    }

    // Automatically focus on the TextField when the screen is displayed
    LaunchedEffect(Unit) {
        // Relies on the same focusRequester being attached to FLTextField below in this
        // composition.
        focusRequester.requestFocus()
    }

    // Visibility is read from uiState rather than local state, so opening and closing both take a
    // round trip through onEvent.
    if (uiState.showDiscardDialog) {
        DiscardFeedbackAlertDialog(comment = comment, onEvent = onEvent)
    }

    // The padding comes after the scroll modifier, so the 24.dp bottom padding is part of the
    // scrolled content rather than a fixed margin.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeAccessor.colors.fills.background.default.paper)
            .instrumentModifierVerticalScroll(scrollState)
            .height(IntrinsicSize.Max)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(ThemeAccessor.colors.fills.background.default.clipboard),
        ) {
            Text(
                text = stringResource(R.string.provide_app_feedback_info),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                style = ThemeAccessor.typography.copyAlt.copy(
                    color = ThemeAccessor.colors.text.copy.ink,
                ),
            )
        }

        FLSpacer(size = 8.dp)

        // The onDone handler frees the requester and clears focus, which hides the keyboard when a
        // Done action is delivered.
        FLTextField(
            modifier = Modifier
                .focusRequester(focusRequester)
                .background(ThemeAccessor.colors.fills.background.default.clipboard),
            value = comment,
            onValueChanged = { onCommentChange(it) },
            placeholder = stringResource(R.string.provide_app_feedback_placeholder),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
            keyboardActions = KeyboardActions(onDone = {
                focusRequester.freeFocus()
                focusManager.clearFocus()
            }),
            placeholderStyle = ThemeAccessor.typography.heading.copy(
                color = ThemeAccessor.colors.text.copy.pencilOnPaper,
            ),
            textStyle = ThemeAccessor.typography.heading.copy(
                color = ThemeAccessor.colors.text.copy.pencilOnPaper,
            ),
        )
    }
}

/**
 * Owns the draft comment, the snackbar host and the focus objects, and wires both the device back
 * event and the top bar arrow to the discard dialog request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProvideAppFeedbackScreen(
    uiState: ProvideAppFeedbackUiState,
    onEvent: (ProvideAppFeedbackScreenEvents) -> Unit,
    uiEvents: SharedFlow<ProvideAppFeedbackUiEvents>,
) {
    val snackBarHostState = remember { SnackbarHostState() }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    // rememberSaveable keeps the draft across configuration changes; it starts empty.
    var comment by rememberSaveable { mutableStateOf("") }

    // Keyed on Unit, so the flow is collected once per entry into composition. showSnackbar
    // suspends, so a later event waits until the current snackbar closes.
    LaunchedEffect(Unit) {
        uiEvents.collect { events ->
            when (events) {
                is ProvideAppFeedbackUiEvents.ShowErrorMessage -> {
                    // The retry lambda reads the comment delegate when it runs, not when the error
                    // arrives. If the user edits "abc" to "abcd" before tapping Retry, "abcd" is
                    // submitted.
                    val message = Message(
                        message = events.message.asString(context),
                        actionLabel = context.getString(CommonR.string.retry),
                        action = {
                            onEvent(ProvideAppFeedbackScreenEvents.SubmitFeedback(comment))
                        },
                    )

                    // Dismissed, including a timeout, does nothing. Only ActionPerformed runs the
                    // action, which sends SubmitFeedback again.
                    when (snackBarHostState.showSnackbar(
                        message = message.visuals.message,
                        actionLabel = message.visuals.actionLabel,
                        duration = message.visuals.duration,
                    )) {
                        SnackbarResult.Dismissed -> {
                        }

                        SnackbarResult.ActionPerformed -> {
                            message.performAction()
                        }
                    }
                }

                is ProvideAppFeedbackUiEvents.OnDeviceBackPressed -> {
                    // Asks for the dialog even when comment is blank; whether to show it is left
                    // to the event handler.
                    onEvent(ProvideAppFeedbackScreenEvents.ShowHideDiscardFeedbackDialog(show = true, comment = comment))
                }

                // Leaving the screen is done by the fragment, which collects the same events.
                is ProvideAppFeedbackUiEvents.NavigateBack -> Unit
            }
        }
    }

    // The top bar arrow does not navigate itself; like device back, it only requests the discard
    // dialog with the current comment.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.menu_options_feedback)) },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            onEvent(
                                ProvideAppFeedbackScreenEvents.ShowHideDiscardFeedbackDialog(
                                    show = true,
                                    comment = comment,
                                ),
                            )
                        },
                    ) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = ThemeAccessor.colors.fills.background.default.paper),
                actions = {
                    val isEnabled = comment.isNotBlank()
                    TextButton(
                        enabled = isEnabled,
                        onClick = {
                            focusRequester.freeFocus()
                            focusManager.clearFocus()
                            onEvent(ProvideAppFeedbackScreenEvents.SubmitFeedback(comment))
                        },
                    ) {
                        // Enabled only when comment has a non-whitespace character; "   " is
                        // blank, so the button is disabled and drawn in pencilOnPaper instead of
                        // the link colour. On tap, focus is cleared first to hide the keyboard,
                        // then SubmitFeedback is sent with the current text.
                        Text(
                            text = stringResource(id = CommonR.string.menu_submit),
                            color = if (isEnabled) {
                                ThemeAccessor.colors.text.button.link.primary
                            } else {
                                ThemeAccessor.colors.text.copy.pencilOnPaper
                            },
                        )
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackBarHostState) },
        containerColor = ThemeAccessor.colors.fills.background.default.paper,
        contentColor = ThemeAccessor.colors.text.copy.pencilOnPaper,
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.padding(it),
        ) {
            // As the first child of the Box, the bar is drawn under ProvideAppFeedbackContent, and
            // nothing here disables the form while loading.
            if (uiState.isLoading) FlProgressBar(color = ThemeAccessor.colors.roles.brand)
            // The lambda writes straight back into the saveable state, so the field shows each
            // edit on the next recomposition.
            ProvideAppFeedbackContent(
                comment = comment,
                uiState = uiState,
                onEvent = onEvent,
                focusRequester = focusRequester,
                focusManager = focusManager,
                onCommentChange = {
                    comment = it
                },
            )
        }
    }
}
