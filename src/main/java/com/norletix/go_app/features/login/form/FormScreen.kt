/*
 * Draws the login form and routes what happens on it. LoginFormScreen collects the view model's
 * state and passes it to LoginFormContent. It also listens on the effect flow: CompleteLogin
 * becomes navigation to Accounts, and the Google and language effects become LoginContract events
 * for the caller. LoginFormContent keeps the typed username, the password and the demo switch in
 * local remembered state. It reports username changes and every submit to the view model as Event
 * values, and sends route changes straight to onNavigationEvent. While state.isLoading is true, a
 * loading screen replaces the form and the toolbar is hidden.
 */
package com.norletix.go_app.features.login.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go_app.R
import com.norletix.go_app.features.login.LoadingScreen
import com.norletix.go_app.features.login.LoginContract
import com.norletix.go_app.features.login.Routes
import com.norletix.go_app.features.login.form.FormContract.Event
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLMessageDialog
import com.norletix.go_app.views.compose.form.SwitchFormInput
import com.norletix.go_app.views.compose.form.TextFormInput
import com.fullstory.compose.fsExclude
import com.fullstory.compose.fsUnmask
import app.theme.ThemeColorsProvider

/**
 * Connects FormViewModel to the content composable. The view model owns state and effects, this
 * function handles the effects that lead away from the form, and the content only reports events
 * back through viewModel::onEvent.
 */
@Composable
fun LoginFormScreen(
    modifier: Modifier,
    viewModel: FormViewModel,
    onNavigate: (Routes) -> Unit,
    onLoginEvent: (LoginContract.Event) -> Unit,
    showHideToolbar: (Boolean) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started. Reading
    // state.value in the call below makes the content recompose on each new state.
    val state = viewModel.state.collectAsStateWithLifecycle()

    // Keyed on the effect flow, so the collector starts once and restarts only if the view model
    // exposes a different flow instance. It is cancelled when this composable leaves composition.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect {
            when (it) {
                is FormContract.Effect.CompleteLogin -> {
                    // A finished login leaves the form for the Accounts route; nothing else
                    // happens here.
                    onNavigate(Routes.Accounts)
                }

                is FormContract.Effect.StartLoginWithGoogle -> {
                    // Google sign-in is not started by this screen; the effect is passed up as a
                    // LoginContract event through onLoginEvent.
                    onLoginEvent(LoginContract.Event.StartLoginWithGoogle)
                }

                is FormContract.Effect.ChangeAppLanguage -> {
                    // The language carried by the effect is forwarded unchanged inside the parent
                    // event.
                    onLoginEvent(LoginContract.Event.ChangeAppLanguage(it.language))
                }
            }
        }
    }

    // Only plain callbacks are passed down, so the content holds no reference to the view model
    // and can be driven by any state value and event sink.
    LoginFormContent(
        modifier = modifier,
        state = state.value,
        showHideToolbar = showHideToolbar,
        onNavigationEvent = onNavigate,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Renders one FormContract.State. The typed text and the demo switch are held locally and read
 * back into events only on submit. Error flags, password visibility, loading, the banners and the
 * sign-up link all come from state.
 */
@Composable
fun LoginFormContent(
    modifier: Modifier,
    state: FormContract.State,
    showHideToolbar: (Boolean) -> Unit,
    onNavigationEvent: (Routes) -> Unit,
    onEvent: (event: Event) -> Unit,
) {
    // Seeded from state.form.username only on first composition; remember has no key, so later
    // state changes to username do not overwrite what the user typed.
    var emailOrUsernameText = remember { mutableStateOf(TextFieldValue(state.form.username)) }
    // Seeded once from state.form.password. The password is never sent while typing, only inside
    // LoginWithUsername.
    var passwordText = remember { mutableStateOf(TextFieldValue(state.form.password)) }
    // Takes the value of state.form.showUseDemo at first composition and afterwards changes only
    // through the switch below.
    var showDemo = remember { mutableStateOf(state.form.showUseDemo) }
    // Counts logo taps toward opening the custom URL screen. It lives only in composition, so it
    // starts again from 0 whenever this composable re-enters composition.
    var enabledCustomURLEntryPressCount = remember { mutableIntStateOf(0) }

    // Used only by the username field's Next action.
    val focusManager = LocalFocusManager.current
    // These are not remembered, so each recomposition makes new requesters. Each field gets its
    // own, and Tab in either field requests focus on the password field.
    val focusRequester = FocusRequester()
    val passwordFocusRequester = FocusRequester()

    // The remember calls sit before this branch, so the typed text and the tap count survive a
    // switch to loading and back.
    if (state.isLoading) {
        showHideToolbar(false)
        LoadingScreen(modifier)
    } else {
        // The column is marked with fsUnmask for FullStory capture, while the password field below
        // is marked fsExclude so that it is left out of that capture.
        Column(
            modifier = modifier
                .fillMaxSize()
                .fsUnmask()
                .instrumentModifierVerticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            showHideToolbar(true)

            Image(
                painter = painterResource(id = R.drawable.ic_norletix_logo),
                contentDescription = stringResource(id = R.string.login_norletix_login_logo),
                modifier = Modifier
                    .width(110.dp)
                    .clickable {
                        // Taps count only when custom URLs are allowed; otherwise clicking the
                        // logo does nothing.
                        if (state.allowCustomUrls) {
                            enabledCustomURLEntryPressCount.value += 1
                            // Worked example: taps 1 to 3 show nothing, taps 4 to 9 show the
                            // countdown banner further down, and tap 10 navigates to CustomUrl.
                            if (enabledCustomURLEntryPressCount.value == 10) {
                                onNavigationEvent(Routes.CustomUrl)
                                // Reset after navigating, so the countdown banner is hidden and a
                                // new series of ten taps is needed.
                                enabledCustomURLEntryPressCount.value = 0
                            }
                        }
                    }
                    .padding(bottom = 48.dp)
                    .semantics {
                        // The same tag is set here through semantics and again by the testTag
                        // modifier below. testTagsAsResourceId exposes it as a resource id to UI
                        // test tools that work outside Compose.
                        testTag = "login:logo"
                        testTagsAsResourceId = true
                    }
                    .testTag("login:logo"),
            )

            TextFormInput(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .onKeyEvent {
                        // Tab is consumed and moves focus to the password field. Any other key
                        // returns false, so the text field still handles it.
                        if (it.key == Key.Tab) {
                            passwordFocusRequester.requestFocus()
                            true
                        } else {
                            false
                        }
                    },
                value = emailOrUsernameText.value,
                onValueChanged = {
                    emailOrUsernameText.value = it
                    onEvent(Event.UsernameInputChanged(it.text))
                },
                label = stringResource(id = R.string.login_form_email_or_username_title),
                errorText = if (state.form.usernameMissing) LoginError.MISSING_USERNAME.text.asString() else null,
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        // Focus is moved three times to reach the next field.
                        focusManager.moveFocus(FocusDirection.Next)
                        focusManager.moveFocus(FocusDirection.Next)
                        focusManager.moveFocus(FocusDirection.Next)
                    },
                ),
                singleLine = true,
                focusRequester = focusRequester,
                testTag = "login.username",
            )

            Spacer(modifier = Modifier.size(8.dp))

            // The password is held only in passwordText and, unlike the username, raises no event
            // while typing. Done on the keyboard sends the same LoginWithUsername event as the
            // login button, built from the local text and demo values.
            TextFormInput(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fsExclude()
                    .onKeyEvent {
                        // Same Tab handling as the username field, using the password field's
                        // requester.
                        if (it.key == Key.Tab) {
                            passwordFocusRequester.requestFocus()
                            true
                        } else {
                            false
                        }
                    },
                value = passwordText.value,
                onValueChanged = { passwordText.value = it },
                label = stringResource(id = R.string.login_form_password_title),
                hint = stringResource(id = R.string.login_form_forgot_title),
                onClick = {
                    onNavigationEvent(Routes.ForgotPassword)
                },
                trailingIcon = {
                    IconButton(
                        onClick = {
                            onEvent(Event.ToggleShowPassword)
                        },
                    ) {
                        // The icon and its description name the action a tap would take: eye-off
                        // and hide while the password is shown, eye and show while it is masked.
                        // The flag lives in state.form.showPassword, so a tap takes effect only
                        // when the view model emits new state.
                        Image(
                            painter = painterResource(id = if (state.form.showPassword) R.drawable.ic_eye_off else R.drawable.ic_eye),
                            contentDescription = stringResource(id = if (state.form.showPassword) R.string.cd_hide_password else R.string.cd_show_password),
                            colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray600),
                        )
                    }
                },
                errorText = if (state.form.passwordMissing) LoginError.MISSING_PASSWORD.text.asString() else null,
                visualTransformation = if (state.form.showPassword) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        onEvent(
                            Event.LoginWithUsername(
                                emailOrUsernameText.value.text,
                                passwordText.value.text,
                                showDemo.value,
                            ),
                        )
                    },
                ),
                singleLine = true,
                focusRequester = passwordFocusRequester,
                testTag = "login.password",
            )

            Spacer(modifier = Modifier.size(16.dp))

            // A non-empty error list shows a dialog. OK and dismiss both send Reset, and the
            // dialog stays on screen until a new state arrives with an empty errors list.
            if (state.errors.isNotEmpty()) {
                FLMessageDialog(
                    actionText = stringResource(id = R.string.ok_plain_text),
                    actionTaken = { onEvent(Event.Reset) },
                    onDismiss = { onEvent(Event.Reset) },
                    title = stringResource(id = R.string.login_failed),
                ) {
                    LazyColumn {
                        // Each error gets its own lazy item and is turned into text with
                        // asString() during composition.
                        state.errors.forEach {
                            item {
                                Text(
                                    text = it.asString(),
                                    color = NorletixTheme.color.gray.gray600,
                                )
                            }
                        }
                    }
                }
            }

            // Shown whenever state carries a custom API URL; the URL is passed as the format
            // argument of the message.
            state.customApiUrl?.let {
                // Banner
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            NorletixTheme.color.status.orange,
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = R.string.activity_login_user_defined_url_in_use, it),
                        modifier = Modifier
                            .padding(8.dp)
                            .fillMaxWidth(),
                        color = NorletixTheme.color.white,
                        textAlign = TextAlign.Left,
                        style = NorletixTheme.typography.body2,
                    )
                }
            }

            // Worked example: after 6 taps the banner asks for 10 - 6 = 4 more. At 10 the count is
            // reset in the click handler before this check runs, so the banner never shows 0.
            if (enabledCustomURLEntryPressCount.value in 4..9) {
                // Banner
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            NorletixTheme.color.status.orange,
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = R.string.login_enable_user_define_api_url, (10 - enabledCustomURLEntryPressCount.value)),
                        modifier = Modifier
                            .padding(8.dp)
                            .fillMaxWidth(),
                        color = NorletixTheme.color.white,
                        textAlign = TextAlign.Center,
                        style = NorletixTheme.typography.body2,
                    )
                }
            }

            // The switch is drawn only when showUseDemo is true. showDemo.value is still sent with
            // every login, so its starting value applies even while the switch is hidden.
            if (state.form.showUseDemo) {
                SwitchFormInput(
                    title = stringResource(id = R.string.login_use_demo_norletix_com),
                    checked = showDemo.value,
                    onValueChanged = { showDemo.value = it },
                )
            }

            // Button colors follow the system dark mode setting through ThemeColorsProvider, not
            // through NorletixTheme.
            val norletixColor = if (isSystemInDarkTheme()) {
                ThemeColorsProvider.darkColors
            } else {
                ThemeColorsProvider.lightColors
            }

            // Always enabled, so blank fields are sent as empty strings. Missing-field messages
            // appear only through the usernameMissing and passwordMissing flags that come back in
            // state.
            FLButton(
                modifier = Modifier
                    .height(44.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.login_form_submit_button_title),
                onClick = {
                    onEvent(
                        Event.LoginWithUsername(
                            emailOrUsernameText.value.text,
                            passwordText.value.text,
                            showDemo.value,
                        ),
                    )
                },
                enabled = true,
                contentColor = norletixColor.text.button.default.primary,
                buttonColor = norletixColor.fills.button.default.primary,
                textStyle = NorletixTheme.typography.callout1,
            )

            Spacer(modifier = Modifier.size(16.dp))

            // The label box is painted with the paper color on top of the centered divider. It
            // covers the line behind the text, so the line looks broken around the label.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                HorizontalDivider(
                    Modifier.align(Alignment.Center),
                )
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .background(NorletixTheme.color.paper)
                        .padding(horizontal = 16.dp),
                ) {
                    Text(
                        text = stringResource(id = R.string.login_form_continue_with_sso),
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body2,
                    )
                }
            }

            Spacer(modifier = Modifier.size(24.dp))

            // Sends StartLoginWithGoogle to the view model rather than to the caller. Only the
            // StartLoginWithGoogle effect collected in LoginFormScreen reaches onLoginEvent.
            FLButton(
                modifier = Modifier
                    .height(44.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.login_form_google_button_title),
                onClick = {
                    onEvent(Event.StartLoginWithGoogle)
                },
                enabled = true,
                contentColor = norletixColor.text.button.default.secondary,
                buttonColor = norletixColor.fills.button.default.secondary,
                textStyle = NorletixTheme.typography.body1,
                leadingIcon = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_google),
                        contentDescription = stringResource(id = R.string.login_form_google_cd),
                        modifier = Modifier.size(20.dp),
                    )
                },
            )

            Spacer(modifier = Modifier.size(12.dp))

            // SAML login bypasses the view model and navigates straight to the SAMLList route.
            FLButton(
                modifier = Modifier
                    .height(44.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .semantics {
                        // Tagged only through semantics, unlike the logo, which also uses the
                        // testTag modifier.
                        testTag = "saml.button"
                        testTagsAsResourceId = true
                    },
                text = stringResource(id = R.string.login_form_saml_button_title),
                onClick = {
                    onNavigationEvent(Routes.SAMLList)
                },
                enabled = true,
                contentColor = norletixColor.text.button.default.secondary,
                buttonColor = norletixColor.fills.button.default.secondary,
                textStyle = NorletixTheme.typography.body1,
            )

            // The sign-up prompt and its link appear only when state.allowSignups is true; the
            // link navigates straight to Signup.
            if (state.allowSignups) {
                Spacer(modifier = Modifier.size(24.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(id = R.string.signup_new),
                        modifier = Modifier
                            .padding(vertical = 12.dp),
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body2,
                    )
                    // Only this second text is clickable. clickable comes before padding in the
                    // chain, so the padded area around the word also receives taps.
                    Text(
                        text = stringResource(id = R.string.signup),
                        modifier = Modifier
                            .clickable {
                                onNavigationEvent(Routes.Signup)
                            }
                            .padding(horizontal = 8.dp).padding(vertical = 12.dp),
                        color = NorletixTheme.color.green.core,
                        style = NorletixTheme.typography.callout2,
                    )
                }
            }
        }
    }
}
