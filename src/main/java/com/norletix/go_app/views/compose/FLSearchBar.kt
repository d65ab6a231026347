/*
 * Provides a Compose search field with optional speech input, plus the record-audio permission
 * handling around it. FLSearchBar keeps its own TextFieldValue and copies in the caller's value
 * whenever that value changes. It reports typed, cleared and recognized text through
 * onValueChange. A remembered SpeechRecognizer, started and stopped by the voice button, writes
 * its first result into that same state. When the permission is missing, FLSearchBar only reports
 * it through two callbacks, and FLSearchBarPermContainer turns those reports into a rationale
 * dialog or an app-settings dialog. In previews FLSearchBar draws SearchBarForPreview, a static
 * layout with no recognizer or permission state.
 */
package com.norletix.go_app.views.compose

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.util.PermissionRequestTrackingUtil
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import java.util.Locale

/**
 * Most appearance and callback parameters have nullable alias parameters after them. A non-null
 * alias overrides the base parameter, in the order the resolution block below checks them. Text is
 * held locally and reaches the caller only through the resolved onValueChange and search
 * callbacks, so the caller's value is an input to the field, not its backing store.
 */
@OptIn(ExperimentalPermissionsApi::class)
@ExperimentalMaterialApi
@Composable
fun FLSearchBar(
    modifier: Modifier = Modifier,
    value: String = "",
    containerColor: Color = NorletixTheme.color.clipboard,
    placeholderText: String = "",
    onValueChange: (String) -> Unit = {},
    onFocusChanged: ((FocusState) -> Unit)? = null,
    shape: Shape = RectangleShape,
    icon: Painter? = painterResource(id = R.drawable.ic_search),
    iconTint: Color = NorletixTheme.color.pencilOnClipboard,
    onIconClick: (() -> Unit)? = null,
    requester: FocusRequester = FocusRequester(),
    requestFocus: Boolean = false,
    showVoiceSearch: Boolean = true,
    voiceSearchEnabled: Boolean = true,
    onVoiceSearchClick: (() -> Unit)? = null,
    textColor: Color = NorletixTheme.color.ink,
    textStyle: TextStyle = NorletixTheme.typography.body1,
    onShouldShowRecordAudioRationale: (showSettings: Boolean, state: PermissionState) -> Unit = { _, _ -> },
    text: String? = null,
    searchQuery: String? = null,
    query: String? = null,
    searchText: String? = null,
    placeholder: String? = null,
    hint: String? = null,
    searchHint: String? = null,
    hintText: String? = null,
    queryHint: String? = null,
    placeHolderText: String? = null,
    backgroundColor: Color? = null,
    container: Color? = null,
    color: Color? = null,
    onValueChanged: ((String) -> Unit)? = null,
    onTextChange: ((String) -> Unit)? = null,
    onQueryChanged: ((String) -> Unit)? = null,
    onSearchChanged: ((String) -> Unit)? = null,
    onSearchUpdated: ((String) -> Unit)? = null,
    onSearch: ((String) -> Unit)? = null,
    onSearchComplete: ((String) -> Unit)? = null,
    onSearchCommitted: ((String) -> Unit)? = null,
    autoFocus: Boolean? = null,
    shouldFocus: Boolean? = null,
    focus: Boolean? = null,
    focusRequester: FocusRequester? = null,
    iconClicked: (() -> Unit)? = null,
    allowVoiceSearch: Boolean? = null,
    voiceSearchButtonEnabled: Boolean? = null,
    voiceSearchOverrideAction: (() -> Unit)? = null,
    searchTextColor: Color? = null,
    searchTextStyle: TextStyle? = null,
    tintColor: Color? = null,
    cursorColor: Color? = null,
    hintColor: Color? = null,
    onNoRecordAudioAccess: (shouldOpenSettings: Boolean, state: PermissionState) -> Unit = { _, _ -> },
) {
    // Screens name these parts in several ways; the first one given under any name is used.
    // onSearch, onSearchComplete and onSearchCommitted hear the text when the keyboard's search
    // key is pressed.
    val value = text ?: searchQuery ?: query ?: searchText ?: value
    // Aliases are checked left to right and the base parameter comes last, so placeholder = "a"
    // with hint = "b" shows "a". Only a null alias is skipped; an empty string still wins.
    val placeholderText = placeholder ?: hint ?: searchHint ?: hintText ?: queryHint ?: placeHolderText ?: placeholderText
    // The same rule applies to the container colour: backgroundColor beats container, which beats
    // color, which beats containerColor.
    val containerColor = backgroundColor ?: container ?: color ?: containerColor
    // With onValueChanged and onTextChange both passed, only onValueChanged is called; the other
    // candidates are never invoked.
    val onValueChange = onValueChanged ?: onTextChange ?: onQueryChanged ?: onSearchChanged ?: onSearchUpdated ?: onValueChange
    // This one has no base parameter, so with all three null the keyboard's search key only clears
    // focus.
    val onSearchAction = onSearch ?: onSearchComplete ?: onSearchCommitted
    // A non-null alias overrides even with false: autoFocus = false together with requestFocus =
    // true gives no focus request.
    val requestFocus = autoFocus ?: shouldFocus ?: focus ?: requestFocus
    val requester = focusRequester ?: requester
    val onIconClick = iconClicked ?: onIconClick
    // allowVoiceSearch decides whether the voice button is drawn at all; voiceSearchButtonEnabled
    // below only enables or disables it while it is shown.
    val showVoiceSearch = allowVoiceSearch ?: showVoiceSearch
    val voiceSearchEnabled = voiceSearchButtonEnabled ?: voiceSearchEnabled
    // When this is non-null, it replaces the built-in recognizer and permission flow entirely; see
    // the voice button's onClick.
    val onVoiceSearchClick = voiceSearchOverrideAction ?: onVoiceSearchClick
    val textColor = searchTextColor ?: textColor
    val textStyle = searchTextStyle ?: textStyle
    val iconTint = tintColor ?: iconTint
    // LocalInspectionMode is true when the Preview tooling composes the bar, and the recognizer
    // and permission APIs are not touched on that path. Only value, placeholder, icon, tint and
    // showVoiceSearch are passed on, so shape, colours and callbacks have no effect there.
    if (LocalInspectionMode.current) {
        // Static stand-in used while rendering previews
        SearchBarForPreview(
            modifier = modifier,
            value = value,
            placeholderText = placeholderText,
            icon = icon,
            iconTint = iconTint,
            showVoiceSearch = showVoiceSearch
        )
    } else {

        // The context is used to create the recognizer and is passed to
        // PermissionRequestTrackingUtil in the voice button's Denied branch.
        val context = LocalContext.current

        // A null placeHolder means "fall back to placeholderText", which is how the listener drops
        // the listening hint. Keying remember on placeholderText resets this state whenever the
        // resolved placeholder changes, even in the middle of a recording.
        var placeHolder: String? by remember(placeholderText) { mutableStateOf<String?>(placeholderText) }
        // This is remembered without a key, so only the first value seeds it, with the cursor at
        // the end: value "bus" gives selection 3..3. Later changes come in through the
        // LaunchedEffect below.
        var textState: TextFieldValue by remember {
            mutableStateOf(
                TextFieldValue(
                    value,
                    TextRange(
                        value.length,
                        value.length
                    )
                )
            )
        }

        // This runs on first composition and again only when value differs from its previous
        // value, so a caller that echoes back the same string leaves the field untouched.
        LaunchedEffect(value) {
            textState = textState.copy(text = value)
        }

        // The string is resolved during composition because the listener callbacks run outside
        // composition and cannot call stringResource.
        val listeningPlaceholder = stringResource(R.string.listening)
        // The listener is created once, so it reaches the caller's latest onValueChange through this.
        val currentOnValueChange by rememberUpdatedState(onValueChange)

        // Accompanist tracks the RECORD_AUDIO grant here. Its status is read by the voice button
        // and keys the reporting effect below.
        val recordAudioPermissionState: PermissionState =
            rememberPermissionState("android.permission.RECORD_AUDIO")

        // This is true from onReadyForSpeech until listening ends through a result, an error or a
        // second tap. The voice button reads it to decide whether a tap starts or stops listening.
        var isRecording: Boolean by remember { mutableStateOf(false) }
        // The recognizer is created once with the first context and destroyed by the
        // DisposableEffect below. The listener writes into the remembered state delegates captured
        // here, so its updates recompose the bar.
        val recognizer: SpeechRecognizer = remember {
            SpeechRecognizer.createSpeechRecognizer(context)
                .also {
                    // Only onReadyForSpeech, onError and onResults change anything; the other
                    // callbacks are required by the interface and left empty.
                    it.setRecognitionListener(object : RecognitionListener {
                        override fun onBeginningOfSpeech() {
                        }

                        override fun onBufferReceived(buffer: ByteArray?) {
                        }

                        override fun onEndOfSpeech() {
                        }

                        override fun onError(error: Int) {
                            // No results follow an error (no match, speech timeout), so listening
                            // ends here as a second tap ends it.
                            isRecording = false
                            // Clearing the listening hint makes the empty field show
                            // placeholderText again. The text that onReadyForSpeech emptied is not
                            // restored.
                            placeHolder = null
                        }

                        override fun onEvent(eventType: Int, params: Bundle?) {
                        }

                        override fun onPartialResults(partialResults: Bundle?) {
                        }

                        // Listening state is set here, once the recognizer reports it is ready,
                        // rather than at the moment startListening is called.
                        override fun onReadyForSpeech(params: Bundle?) {
                            isRecording = true
                            // copy("") replaces only the text, and onValueChange is not called, so
                            // the caller keeps its previous value until a result arrives.
                            textState = textState.copy("")
                            // The field is now empty, so the decoration box shows this listening
                            // text instead of the caller's placeholder.
                            placeHolder = listeningPlaceholder
                        }

                        /**
                         * Complete recording and gather results after speech ended.
                         */
                        override fun onResults(results: Bundle?) {
                            // The recognized text goes to the field and to onValueChange, as typed
                            // text does. A later change of value still replaces this text through
                            // the LaunchedEffect keyed on value.
                            isRecording = false
                            placeHolder = null
                            // RESULTS_RECOGNITION holds the candidate transcriptions. A null
                            // bundle or a missing list skips the update and leaves the field as
                            // emptied in onReadyForSpeech.
                            val matches: ArrayList<String>? = results
                                ?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                            matches?.let {
                                // Only the first candidate is used.
                                val recognized: String = it.first()
                                // The cursor goes after the last character; for example, "main
                                // street" puts it at 11..11.
                                textState = textState.copy(
                                    text = recognized,
                                    selection = TextRange(
                                        recognized.length, recognized.length
                                    ),
                                )
                                // Unlike typed input, the recognized text is reported untrimmed,
                                // whether or not it equals value.
                                currentOnValueChange(recognized)
                            }
                        }

                        override fun onRmsChanged(rmsdB: Float) {
                        }
                    })
                }
        }

        // Intent to listen to user speech
        val intent = remember {
            // This asks for the free-form language model with the device's default locale. The
            // intent is built once and reused for every startListening call.
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
            }
        }

        // Report the permission state to both callbacks whenever its status changes
        LaunchedEffect(recordAudioPermissionState.status) {
            // Both callbacks receive false on first composition and on every status change, such
            // as after the system dialog is answered. FLSearchBarPermContainer uses this to close
            // its dialogs and to store the PermissionState.
            onShouldShowRecordAudioRationale(false, recordAudioPermissionState)
            onNoRecordAudioAccess(false, recordAudioPermissionState)
        }
        // Keyed on Unit, so the recognizer is destroyed exactly once, when the bar leaves
        // composition, matching the single remember above.
        DisposableEffect(Unit) {
            onDispose {
                recognizer.destroy()
            }
        }

        // The keyboard's search action uses this to drop focus before onSearchAction runs.
        val focusManager = LocalFocusManager.current

        // From left to right the row holds the optional leading icon, the text field taking the
        // remaining width, a clear icon while text is present, and the voice button when shown.
        // shape clips the background colour.
        Row(
            modifier = modifier
                .clip(shape)
                .fillMaxWidth()
                .background(containerColor),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (icon != null) {
                // The button is drawn whenever icon is non-null, but it is only clickable when a
                // resolved onIconClick exists.
                IconButton(
                    onClick = { onIconClick?.invoke() },
                    modifier = Modifier.testTag(tag = "FLSearchBarIconTestTag").tag("FLSearchBarIconTestTag"),
                    enabled = onIconClick != null
                ) {
                    Icon(
                        painter = icon,
                        contentDescription = stringResource(R.string.fragment_select_vehicle_search_icon_desc),
                        tint = iconTint
                    )
                }
            }
            // The keyboard shows a Search action, which clears focus and then passes the current
            // untrimmed text to onSearchAction. cursorColor has no base parameter and falls back
            // to the theme's green.
            BasicTextField(
                value = textState,
                onValueChange = { newValue ->
                    textState = newValue
                    if (value != newValue.text || newValue.text.isEmpty()) {
                        // This fires when the text differs from value or is empty, so a cursor
                        // move over text equal to value is not reported. The caller receives
                        // trimmed text: typing "bus " reports "bus" while the field keeps the
                        // trailing space.
                        onValueChange(newValue.text.trim())
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .height(24.dp)
                    .onFocusChanged { focusState ->
                        onFocusChanged?.invoke(focusState)
                    }
                    .focusRequester(requester)
                    .testTag("FLSearchBarInputTextFieldTestTag")
                    .tag("FLSearchBarInputTextFieldTestTag"),
                keyboardOptions = KeyboardOptions.Default.copy(
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        focusManager.clearFocus()
                        onSearchAction?.invoke(textState.text)
                    }),
                singleLine = true,
                textStyle = textStyle.copy(color = textColor),
                cursorBrush = SolidColor(cursorColor ?: NorletixTheme.color.green.core),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The placeholder is drawn only while the field is empty, in the same box
                        // as the inner field. It reads placeHolder first, so the listening hint
                        // replaces the caller's placeholder. hintColor has no base parameter and
                        // falls back to textColor.
                        if (textState.text.isEmpty()) {
                            Text(
                                text = placeHolder ?: placeholderText,
                                modifier = Modifier
                                    .testTag("FLSearchBarPlaceHolderTextTestTag"),
                                color = hintColor ?: textColor,
                                style = textStyle
                            )
                        }
                        innerTextField()
                    }
                }
            )
            // The clear icon appears only while text is present, so it disappears as soon as its
            // own click empties the field.
            if (textState.text.isNotEmpty()) {
                Icon(
                    Icons.Filled.Clear,
                    stringResource(R.string.cd_clear_text),
                    modifier = Modifier
                        .testTag("FLSearchBarClearTextIconTestTag")
                        .padding(horizontal = 8.dp)
                        .clickable {
                            // This will clear the text field
                            // and notify the FL container to clear the state value of the text
                            textState = textState.copy(text = "")
                            // This is reported even when value is already empty, and it goes
                            // through the resolved onValueChange, so alias callbacks receive it
                            // too.
                            onValueChange("")
                        }
                )
            }
            if (showVoiceSearch) {
                // A non-null onVoiceSearchClick takes over the whole tap: no focus request,
                // recognition or permission handling runs.
                IconButton(
                    onClick = {
                        if (onVoiceSearchClick != null) {
                            onVoiceSearchClick.invoke()
                        } else {
                            // On every built-in tap, focus moves to the text field first, whether
                            // or not the permission is granted.
                            requester.requestFocus()
                            when (recordAudioPermissionState.status) {
                                is PermissionStatus.Granted -> {
                                    // A tap while listening stops it and clears the listening hint
                                    // right away, without waiting for the listener.
                                    if (isRecording) {
                                        placeHolder = null
                                        isRecording = false
                                        recognizer.stopListening()
                                    } else {
                                        recognizer.startListening(intent)
                                    }
                                }

                                is PermissionStatus.Denied -> {
                                    // The rationale case reports true, so the container opens its
                                    // explanation dialog. Otherwise the flag passed says whether
                                    // the permission was requested before, and the container shows
                                    // its settings dialog only when that flag is true.
                                    if (recordAudioPermissionState.status.shouldShowRationale) {
                                        onShouldShowRecordAudioRationale(true, recordAudioPermissionState)
                                    } else {
                                        onNoRecordAudioAccess(
                                            PermissionRequestTrackingUtil.isPermissionRequestedBefore(
                                                context, recordAudioPermissionState.permission
                                            ),
                                            recordAudioPermissionState
                                        )
                                    }
                                }
                            }
                            // This runs after the branch above, so the first Denied tap reads
                            // isPermissionRequestedBefore before this line records the request.
                            // Recording it makes a later tap in the same no-rationale state report
                            // true.
                            if (!recordAudioPermissionState.status.shouldShowRationale) {
                                recordAudioPermissionState.launchPermissionRequest()
                                PermissionRequestTrackingUtil.setPermissionRequested(
                                    context, recordAudioPermissionState.permission
                                )
                            }
                        }
                    },
                    modifier = Modifier
                        .testTag("FLSearchBarVoiceSearchButtonTestTag"),
                    enabled = voiceSearchEnabled
                ) {
                    Icon(Icons.Filled.Clear, null)
                }
            }
        }
    }
    // This is keyed on Unit, so focus is requested once when requestFocus first becomes true in
    // composition. It repeats only if requestFocus goes false and then true again.
    if (requestFocus) {
        LaunchedEffect(Unit) {
            requester.requestFocus()
        }
    }
}

/**
 * Wraps FLSearchBar with the dialogs its permission callbacks ask for. The caller's content lambda
 * receives the bar as a composable argument and decides where to place it inside a Box, and the
 * dialogs are drawn in that same Box after the content. Unlike FLSearchBar, requestFocus defaults
 * to true here, and the colour defaults differ.
 */
@OptIn(ExperimentalPermissionsApi::class)
@ExperimentalMaterialApi
@Composable
fun FLSearchBarPermContainer(
    modifier: Modifier = Modifier,
    value: String = "",
    placeholderText: String = "",
    containerColor: Color = NorletixTheme.color.gray.gray50,
    onValueChange: (String) -> Unit = {},
    onFocusChanged: ((FocusState) -> Unit)? = null,
    shape: Shape = RectangleShape,
    icon: Painter? = painterResource(id = R.drawable.ic_search),
    onIconClick: (() -> Unit)? = null,
    requester: FocusRequester = FocusRequester(),
    requestFocus: Boolean = true,
    showVoiceSearch: Boolean = true,
    onVoiceSearchClick: (() -> Unit)? = null,
    iconTint: Color = NorletixTheme.color.gray.gray600,
    textStyle: TextStyle = NorletixTheme.typography.body1.copy(color = NorletixTheme.color.gray.gray900),
    query: String? = null,
    onQueryChange: ((String) -> Unit)? = null,
    placeholder: String? = null,
    hint: String? = null,
    content: @Composable BoxScope.(@Composable () -> Unit) -> Unit,
) {
    // query, onQueryChange, placeholder and hint are other names for value, onValueChange and
    // placeholderText.
    val value = query ?: value
    // This follows the same alias rule as FLSearchBar: a non-null alias wins over the base
    // parameter.
    val onValueChange = onQueryChange ?: onValueChange
    val placeholderText = placeholder ?: hint ?: placeholderText

    val context = LocalContext.current
    // This stays null until FLSearchBar first reports. The rationale dialog's confirm button
    // relaunches the request through it and does nothing while it is null.
    val recordAudioPermissionState: MutableState<PermissionState?> = remember { mutableStateOf(null) }
    // This comes from the shouldOpenSettings flag, so it becomes true only when a denied tap
    // without a rationale finds the permission was already requested before.
    val showSettings: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Only a denied tap that calls for a rationale sets this to true; the permission-reporting
    // effect resets it to false on every status change.
    val permissionDenied = remember { mutableStateOf(false) }
    Box {
        // If content never calls the lambda it receives, the bar is not composed and none of the
        // dialog states can change.
        content {
            // Only some of FLSearchBar's parameters are forwarded; the rest, such as
            // voiceSearchEnabled and the aliases, keep FLSearchBar's defaults.
            FLSearchBar(
                modifier = modifier,
                value = value,
                placeholderText = placeholderText,
                containerColor = containerColor,
                onValueChange = onValueChange,
                onFocusChanged = onFocusChanged,
                shape = shape,
                icon = icon,
                iconTint = iconTint,
                onIconClick = onIconClick,
                requester = requester,
                requestFocus = requestFocus,
                showVoiceSearch = showVoiceSearch,
                onVoiceSearchClick = onVoiceSearchClick,
                textStyle = textStyle,
                onShouldShowRecordAudioRationale = { showDialog, state ->
                    recordAudioPermissionState.value = state
                    permissionDenied.value = showDialog
                },
                onNoRecordAudioAccess = { shouldOpenSettings, _ ->
                    showSettings.value = shouldOpenSettings
                },
            )
        }

        // Handle Permission Dialogues
        if (permissionDenied.value) {
            // This dialog takes precedence over the settings dialog through the else-if.
            // Confirming closes it and relaunches the system permission request; cancelling only
            // closes it.
            FLMessageDialog(
                title = stringResource(R.string.fragment_shop_directory_record_audio_not_granted),
                message = stringResource(R.string.fragment_shop_directory_record_audio_not_granted_rationale),
                confirmText = stringResource(R.string.ok_plain_text),
                onConfirm = {
                    permissionDenied.value = false
                    recordAudioPermissionState.value?.launchPermissionRequest()
                },
                onDismiss = {
                    permissionDenied.value = false
                },
                dismissText = stringResource(R.string.cancel_plain_text)
            )
        } else if (showSettings.value) {
            // Confirming opens this app's details screen in system settings, addressed by a
            // package URI built from the app's package name.
            FLMessageDialog(
                title = stringResource(R.string.fragment_shop_directory_record_audio_not_granted),
                message = stringResource(R.string.fragment_shop_directory_record_audio_not_granted_message),
                confirmText = stringResource(R.string.settings_plain_text),
                onConfirm = {
                    showSettings.value = false
                    val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val applicationDetailsSettingsUri: Uri =
                        Uri.fromParts("package", context.packageName, null)
                    intent.data = applicationDetailsSettingsUri
                    context.startActivity(intent)
                },
                onDismiss = { showSettings.value = false },
                dismissText = stringResource(R.string.cancel_plain_text)
            )
        }
    }

}

/**
 * Preview rendering takes the LocalInspectionMode path, so this shows SearchBarForPreview with the
 * placeholder text.
 */
@ExperimentalMaterialApi
@Preview(showBackground = true)
@Composable
private fun FLSearchBarPreview() {
    FLSearchBar(
        value = "",
        placeholderText = "Placeholder text",
        onValueChange = { },
        onShouldShowRecordAudioRationale = { _, _ -> },
        onNoRecordAudioAccess = { _, _ -> },
    )
}

/**
 * Mirrors FLSearchBar's layout and test tags without any state. Every click handler is empty, the
 * background and text colours are fixed theme grays, and no clear icon is drawn.
 */
@Composable
private fun SearchBarForPreview(
    modifier: Modifier = Modifier,
    value: String,
    placeholderText: String = "",
    shape: Shape = RectangleShape,
    icon: Painter? = painterResource(id = R.drawable.ic_search),
    iconTint: Color = NorletixTheme.color.gray.gray600,
    showVoiceSearch: Boolean = true
) {
    Row(
        modifier = modifier
            .clip(shape)
            .fillMaxWidth()
            .background(NorletixTheme.color.gray.gray50),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        if (icon != null) {
            IconButton(
                onClick = { },
                modifier = Modifier.testTag("FLSearchBarIconTestTag")
            ) {
                Icon(
                    painter = icon,
                    contentDescription = stringResource(R.string.fragment_select_vehicle_search_icon_desc),
                    tint = iconTint
                )
            }
        }
        // The field always shows empty text; value only decides, below, whether the placeholder is
        // drawn.
        BasicTextField(
            value = "",
            onValueChange = { },
            modifier = modifier
                .fillMaxWidth()
                .weight(1f)
                .height(24.dp)
                .testTag("FLSearchBarInputTextFieldTestTag"),
            textStyle = NorletixTheme.typography.body1,
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Search
            ),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    if (value.isEmpty()) {
                        Text(
                            text = placeholderText,
                            modifier = Modifier
                                .testTag("FLSearchBarPlaceHolderTextTestTag"),
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.body1
                        )
                    }
                    innerTextField()
                }
            },
            singleLine = true
        )
        if (showVoiceSearch) {
            IconButton(
                onClick = { },
                modifier = Modifier
                    .testTag("FLSearchBarVoiceSearchButtonTestTag"),
            ) {
                Icon(Icons.Filled.Clear, null)
            }
        }
    }

}
