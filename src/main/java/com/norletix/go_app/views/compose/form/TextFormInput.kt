/*
 * Renders a labelled text field: a Material TextField placed inside FormInputContainer, which
 * draws the label, action, hint, description, error and footer around it. The TextFieldValue
 * overload holds the field. It keeps a local TextFieldValue for selection and composition, always
 * shows the caller's text, drops edits longer than maxLength, and reports accepted edits through
 * its callbacks. The String overload folds its alias parameters into that call and keeps its own
 * remembered TextFieldValue so the cursor survives recomposition. It passes on only edits that
 * change the text. The preview lays out the String overload in its empty, placeholder, focused,
 * filled, error and disabled states.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Controlled by the caller's value: the shown text always comes from value.text, so a typed edit
 * appears only once the caller passes it back, while cursor and composition come from the local
 * state. enabled and readOnly go only to FormInputContainer; the TextField itself is enabled and
 * editable exactly when disabled is false. The default colors read disabled, so a disabled field
 * gets the gray50 background instead of paper.
 */
@Composable
fun TextFormInput(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    label: String? = null,
    labelColor: Color = NorletixTheme.color.ink,
    hint: String? = null,
    hintColor: Color = NorletixTheme.color.green.core,
    onClick: () -> Unit = {},
    placeholder: String? = null,
    style: TextStyle = LocalTextStyle.current,
    leadingIcon: (@Composable () -> Unit)? = null,
    helperText: String? = null,
    errorText: String? = null,
    enabled: Boolean = false,
    readOnly: Boolean = false,
    singleLine: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    required: Boolean = false,
    maxLength: Int? = null,
    showCounter: Boolean = false,
    disabled: Boolean = false,
    showDivider: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = if (disabled) NorletixTheme.color.gray.gray50 else NorletixTheme.color.paper,
        errorBorderColor = NorletixTheme.color.red.red700,
        errorLabelColor = NorletixTheme.color.red.red700,
        errorCursorColor = NorletixTheme.color.red.red700,
        errorLeadingIconColor = NorletixTheme.color.red.red700,
        errorTrailingIconColor = NorletixTheme.color.red.red700,
        focusedBorderColor = NorletixTheme.color.gray.gray900,
        unfocusedBorderColor = NorletixTheme.color.gray.gray100,
        placeholderColor = NorletixTheme.color.gray.gray200,
        cursorColor = NorletixTheme.color.green.core,
    ),
    focusRequester: FocusRequester = FocusRequester(),
    onFocusChanged: ((FocusState) -> Unit)? = null,
    isVisible: Boolean = true,
    onClear: () -> Unit = {},
    trailingIcon: (@Composable () -> Unit)? = null,
    errorMessage: String? = null,
    actionLabel: String? = null,
    onActionClick: () -> Unit = {},
    autoFocus: Boolean = false,
    maxLines: Int = 3,
    restricted: Boolean = false,
    supportingContent: (@Composable () -> Unit)? = null,
    onValueChange: ((TextFieldValue) -> Unit)? = null,
    onValueChanged: (TextFieldValue) -> Unit = {},
    onSelectionChanged: (text: String, start: Int) -> Unit = { _, _ -> },
    testTag: String = "TextFormInput_value",

) {
    // errorMessage is another name for errorText; onValueChange, when given, hears each accepted
    // edit too. autoFocus asks for focus once, on first composition.
    val errorText = errorText ?: errorMessage
    if (autoFocus) {
        // The effect runs after this composition is applied, by which time the focusRequester is
        // attached to the TextField's modifier below; if autoFocus turns true later, the branch
        // enters composition then and the request runs at that point.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }

    // Re-seeded whenever the caller passes a value that differs in text, selection or composition.
    // Between such changes it holds the last accepted edit, which supplies the selection for the
    // shown value. TextFieldValue clamps that selection to the shown text, so with state "abc" at
    // cursor 3 and value "ab", the field shows "ab" with cursor 2.
    var state by remember(value) { mutableStateOf(value) }

    // Everything but the input goes to the container; the trailing lambda is the content it
    // places, here the TextField.
    FormInputContainer(
        modifier = modifier,
        title = label,
        titleColor = labelColor,
        actionText = actionLabel,
        onActionClick = onActionClick,
        hint = hint,
        hintColor = hintColor,
        onClick = onClick,
        description = helperText,
        error = errorText,
        enabled = enabled,
        showBottomDivider = showDivider,
        readOnly = readOnly,
        singleLine = singleLine,
        leadingIcon = leadingIcon,
        restricted = restricted,
        footer = supportingContent,
    ) {
            // With isVisible, the trailing slot shows trailingIcon only while the local state's
            // text is empty, and a tappable "Clear" caption otherwise; without isVisible it is
            // just trailingIcon, which may be null. Tapping Clear only runs onClear, so the field
            // empties only once the caller passes an empty value.
            val shownTrailingIcon: (@Composable () -> Unit)? = when {
                // The outer braces are the when branch and the inner ones the composable lambda it
                // yields, so the empty-or-not check runs each time the slot is composed, not once
                // here.
                isVisible -> {{
                    if(state.text.isEmpty()) {
                        trailingIcon?.invoke()
                    } else {
                        Text(
                            text = "Clear",
                            style = NorletixTheme.typography.caption.copy(
                                color = NorletixTheme.color.green.green600,
                            ),
                            modifier = Modifier.clickable(onClick = onClear)
                        )
                    }
                }}
                else -> trailingIcon
            }
        TextField(
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .testTag(testTag)
                .then(
                    if (onFocusChanged != null) {
                        // Attached only when a callback is given, so no focus listener is added
                        // otherwise.
                        Modifier.onFocusChanged(onFocusChanged)
                    } else {
                        Modifier
                    }
                ),
            colors = colors,
            value = state.copy(text = value.text),
            onValueChange = { newValue ->
                if (maxLength == null || newValue.text.length <= maxLength) {
                    // Reached only for edits within maxLength; a longer one is dropped whole, not
                    // cut, and nothing below runs, so with maxLength 5 and text "abcde", typing
                    // "f" or pasting "fg" leaves "abcde". The selection callback fires only when
                    // the selection moved against the stored state: typing "c" at the end of "ab"
                    // moves it from 2 to 3 and reports ("abc", 3).
                    if (newValue.selection != state.selection) {
                        onSelectionChanged(newValue.text, newValue.selection.start)
                    }
                    // Stored before the callbacks, so the next edit is compared with this one and
                    // the trailing slot sees the new text even if the caller never passes it back.
                    state = newValue
                    // Both callbacks get the full TextFieldValue, selection included, and fire for
                    // selection-only moves as well as text edits.
                    onValueChanged(newValue)
                    onValueChange?.invoke(newValue)
                }
            },
            maxLines = maxLines,
            textStyle = style.copy(
                color = NorletixTheme.color.gray.gray700,
                fontSize = 16.sp,
                fontFamily = NorletixTheme.typography.body1.fontFamily,
            ),
            placeholder = {
                placeholder?.let {
                    // The slot lambda is always passed; with no placeholder it draws nothing.
                    PlaceHolderText(it)
                }
            },
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            isError = errorText != null,
            readOnly = disabled,
            enabled = !disabled,
            trailingIcon = shownTrailingIcon,
            shape = RoundedCornerShape(0.dp),
        )
    }
}

/**
 * Takes plain text and adapts it to the TextFieldValue overload. Where a nullable name meets a
 * non-null one, the nullable name wins when set. So label beats title and placeholder beats hint,
 * but color beats labelColor and isEnabled beats enabled. For read-only the order is isReadOnly,
 * then readonly, then readOnly. A null maxLines means 3.
 */
@Composable
fun TextFormInput(
    modifier: Modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
    label: String? = null,
    labelColor: Color = NorletixTheme.color.black,
    placeholder: String? = null,
    value: String,
    leadingIcon: (@Composable () -> Unit)? = null,
    helperText: String? = null,
    errorText: String? = null,
    enabled: Boolean = false,
    readOnly: Boolean = false,
    singleLine: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    required: Boolean = false,
    maxLength: Int? = null,
    showCounter: Boolean = false,
    disabled: Boolean = false,
    showDivider: Boolean = false,
    focusRequester: FocusRequester = FocusRequester(),
    onFocusChanged: ((FocusState) -> Unit)? = null,
    onClear: () -> Unit = {},
    title: String? = null,
    color: Color? = null,
    icon: (@Composable () -> Unit)? = null,
    isEnabled: Boolean? = null,
    isReadOnly: Boolean? = null,
    options: KeyboardOptions? = null,
    actions: KeyboardActions? = null,
    maxLines: Int? = null,
    autoFocus: Boolean = false,
    hint: String? = null,
    helper: String? = null,
    error: String? = null,
    transformation: VisualTransformation? = null,
    readonly: Boolean? = null,
    restricted: Boolean = false,
    supportingContent: (@Composable () -> Unit)? = null,
    onValueChange: ((String) -> Unit)? = null,
    onValueChanged: (String) -> Unit = {},
) {
    // title, color, icon, isEnabled, isReadOnly, options and actions are other names for label,
    // labelColor, leadingIcon, enabled, readOnly, keyboardOptions and keyboardActions; hint,
    // helper, error, transformation and readonly for placeholder, helperText, errorText,
    // visualTransformation and readOnly.
    // Remembered without a key, so only the initial value is used. Its text is overwritten by
    // value on every call, so it carries just the selection and composition across recompositions.
    var state = remember {
        mutableStateOf(TextFieldValue(value))
    }

    // Each call builds a fresh TextFieldValue from the current text and the remembered selection,
    // and that is the key the inner overload's remember uses. Trace: with value "ab", the user
    // types "c"; the callback stores "abc" at cursor 3 and reports "abc". If the caller passes
    // "abc" back, the field shows it with cursor 3; if it keeps "ab", the copy clamps the cursor
    // to 2.
    TextFormInput(
        modifier = modifier,
        value = state.value.copy(text = value),
        label = label ?: title,
        labelColor = color ?: labelColor,
        placeholder = placeholder ?: hint,
        leadingIcon = leadingIcon ?: icon,
        helperText = helperText ?: helper,
        errorText = errorText ?: error,
        enabled = isEnabled ?: enabled,
        readOnly = isReadOnly ?: readonly ?: readOnly,
        singleLine = singleLine,
        visualTransformation = transformation ?: visualTransformation,
        restricted = restricted,
        supportingContent = supportingContent,
        keyboardOptions = options ?: keyboardOptions,
        keyboardActions = actions ?: keyboardActions,
        maxLines = maxLines ?: 3,
        autoFocus = autoFocus,
        required = required,
        maxLength = maxLength,
        showCounter = showCounter,
        disabled = disabled,
        showDivider = showDivider,
        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged,
        onClear = onClear,
        onValueChanged = {
            state.value = it
            // Only report changes of the text itself, not of the selection.
            if(value != it.text){
                // value is the text from the last composition, so a cursor move without typing
                // stores the new selection above but reports nothing. onValueChanged is always
                // called for a text change, onValueChange only when given.
                onValueChanged(it.text)
                onValueChange?.invoke(it.text)
            }
        }
    )
}

/**
 * Shows the String overload in each visual state: four groups of six rows (empty, placeholder,
 * focused, filled, error, disabled), the first two with enabled set, and a last group of two rows
 * with a leading icon.
 */
@Preview
@Composable
fun TextFormInputPreview(){

    // The column scrolls through instrumentModifierVerticalScroll given a remembered scroll state,
    // since the rows outgrow the preview.
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp)
            .instrumentModifierVerticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Remembering keeps the same requester across recompositions, so the request below targets
        // the "Focused" row it is passed to.
        val focusRequester = remember {
            FocusRequester()
        }
        // Runs after the first composition, when the requester is attached, so that row shows the
        // focused style.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        Text("Required", style = NorletixTheme.typography.headline1)
        Divider(color = NorletixTheme.color.green.green700, thickness = 4.dp)
        // enabled = true here reaches only the container; the TextField stays editable because
        // disabled is false.
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Empty", value = "", enabled = true, onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Placeholder",  placeholder = "placeholder text", value = "", enabled = true, onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Focused", value = "Somebody ty", enabled = true, onValueChanged = {}, focusRequester = focusRequester)
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Filled", value = "Somebody typed this", enabled = true, onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Error", value = "Somebody typed this", errorText = "Please enter a valid amount", enabled = true, onValueChanged = {})
        // disabled makes the TextField disabled and read-only, and the default colors switch its
        // background to gray50.
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Locked text", value = "Somebody typed this", enabled = true, disabled = true, onValueChanged = {})
        Text("Required - with Description", style = NorletixTheme.typography.headline1)
        Divider(color = NorletixTheme.color.green.green600, thickness = 4.dp)
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Empty", value = "", helperText = "Optional note or description", enabled = true, onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Placeholder" , placeholder = "placeholder text", value = "", helperText = "Optional note or description", enabled = true, onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Focused (click to focus)", value = "Somebody ty", helperText = "Optional note or description", enabled = true, onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Filled", value = "Somebody typed this", helperText = "Optional note or description", enabled = true, onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Error", value = "Somebody typed this", helperText = "Optional note or description", errorText = "Please enter a valid amount", enabled = true, onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Disabled", value = "Locked text", helperText = "Optional note or description", enabled = true, disabled = true, onValueChanged = {})

        Text("Not Required", style = NorletixTheme.typography.headline1)
        Divider(color = NorletixTheme.color.green.green600, thickness = 4.dp)
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Empty", value = "", onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Placeholder",  placeholder = "placeholder text", value = "", onValueChanged = {})
        // This requester is attached through the modifier handed on to FormInputContainer, not
        // passed as focusRequester, so it is separate from the field's own default requester.
        TextFormInput(modifier = Modifier.fillMaxWidth().focusRequester(FocusRequester()), label = "Focused (click to focus)", value = "Somebody ty", onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Filled", value = "Somebody typed this", onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Error", value = "Somebody typed this", errorText = "Please enter a valid amount", onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Disabled", value = "Locked text", disabled = true, onValueChanged = {})
        Text("Not Required - with Description", style = NorletixTheme.typography.headline1)
        Divider(color = NorletixTheme.color.green.green600, thickness = 4.dp)
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Empty", value = "", helperText = "Optional note or description", onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Placeholder" , placeholder = "placeholder text", value = "", helperText = "Optional note or description", onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth().focusRequester(FocusRequester()), label = "Focused (click to focus)", value = "Somebody ty", helperText = "Optional note or description", onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Filled", value = "Somebody typed this", helperText = "Optional note or description", onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Error", value = "Somebody typed this", helperText = "Optional note or description", errorText = "Please enter a valid amount", onValueChanged = {})
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Disabled", value = "Locked text", helperText = "Optional note or description", disabled = true, onValueChanged = {})

        Text("Not Required - with Supplemental Content", style = NorletixTheme.typography.headline1)
        Divider(color = NorletixTheme.color.green.green600, thickness = 4.dp)
        // The icon is a drawable tinted with ink, handed on as leadingIcon to FormInputContainer
        // rather than to the TextField.
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Empty", value = "", leadingIcon = {
            Image(painterResource(id = R.drawable.custom_field_birthday), contentDescription = null, colorFilter = ColorFilter.tint(NorletixTheme.color.ink))
        }, onValueChanged = {})
        // Same icon with helperText, to show the icon and the description together.
        TextFormInput(modifier = Modifier.fillMaxWidth(), label = "Empty", value = "", leadingIcon = {
            Image(painterResource(id = R.drawable.custom_field_birthday), contentDescription = null, colorFilter = ColorFilter.tint(NorletixTheme.color.ink))
        }, helperText = "Optional note or description", onValueChanged = {})

    }
}
