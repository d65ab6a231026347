package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.wrappers.instrumentClickableEnabled
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

/**
 * DropdownFormInput is a form element that is used to allow the user to select a value from a
 * list of items.
 *
 * @param modifier [Modifier] Used to modify the look and behavior of the composible used within this
 * layout. A default modifier is provided to apply padding along the appropriate edges.
 *
 * @param title [String] The title to display for the content, if the content is an output of values
 * from the system or if the content is an input from the user. Always provide.
 *
 * @param items [List<String>] A list of items to display within the dropdown that the user will
 * be able to select from.
 * @param keys [List<String>] (Optional) A list of keys to associate with each value in the items
 * parameter. Each index in the collection must correspond to the same index in the
 * items list parameter. Defaults to empty list.
 * @param returnKey [Boolean] set to true by default, if this is set to true then the keys of the
 * value selected will be returned by the onValueChanged handler instead of the item values being
 * returned. Set to false to force item value to always pass.
 *
 * @param color The primary text color used by this component.
 * @param hint [String] The placeholder hint used by the component. If this is set then it will be
 * displayed within the background of the component until it is removed based off the state of the
 * variable.
 * @param helperText [String] (Optional) This is the helper text that will be displayed under the
 * title of the container and above the content within. Providing text will show the text below the
 * title and above the content. Leaving this null will omit the section.
 * @param errorMessage [String] (Optional) This is the error message that will be displayed under
 * the container and content. Providing text will show the error message at the bottom of the layout.
 * Leaving this null will omit the section.
 * @param value [String] The current value of this input that has yet to be dirtied or saved. This is
 * the current value of the text field as provided by the [onValueChanged] handler.
 * @param required [Bool] (Optional) If this is true then an indication will be displayed to the user
 * that this input is required.
 * @param disabled [Boolean] (Optional) If this is set to true then the dropdown toggle icon cannot
 * be clicked. Defaults to false.
 * @param isHidden [Boolean] (Optional) If true then this component will not be shown.
 * @param showBorder [Boolean] (Optional) If true, then shows a border around the the inner
 * components of the input container. Default false.
 * @param isEditable [Boolean] (Optional) Allows for the user to edit the contents of the dropdown
 * selector. By default this is false, so that it can only be dismissed or selected.
 * @param initiallyExpanded [Boolean] (Optional) Sets the display state of the dropdown as initially
 * expanded if this is true. This is false by default.
 * @param focusRequester [FocusRequester] (Optional) Used to request focus for the selector control.
 * Defaults to a new focus requester.
 *
 * @param onValueChanged [(String) -> Unit] Handler used when the value is selected, if returnKey is
 * set to true then the key will be returned in place of the string value of the item selected.
 */
@Composable
fun DropdownFormInput(
    modifier: Modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
    title: String = "",
    items: List<String> = emptyList(),
    keys: List<String> = listOf(),
    returnKey: Boolean = true,
    color: Color = NorletixTheme.color.black,
    hint: String? = null,
    helperText: String? = null,
    errorMessage: String? = null,
    value: String? = null,
    required: Boolean = false,
    disabled: Boolean = false,
    isHidden: Boolean = false,
    showBorder: Boolean = false,
    isEditable: Boolean = false,
    initiallyExpanded: Boolean = false,
    focusRequester: FocusRequester = FocusRequester(),
    label: String? = null,
    helper: String? = null,
    options: List<String>? = null,
    optionValues: List<String>? = null,
    hasKeys: Boolean? = null,
    error: String? = null,
    onValueChange: ((String) -> Unit)? = null,
    onValueChanged: (String) -> Unit = {},
) {
    // label, helper, options, optionValues, hasKeys, error and onValueChange are other names for
    // title, helperText, items, keys, returnKey, errorMessage and onValueChanged.
    val title = label ?: title
    val helperText = helperText ?: helper
    val items = options ?: items
    val keys = optionValues ?: keys
    val returnKey = hasKeys ?: returnKey
    val errorMessage = errorMessage ?: error
    val onValueChanged = onValueChange ?: onValueChanged
    // Set the initial value of the dropdown selector, this will be based off of whether or not the
    // keys parameter contains the value.
    val initialValue = if (keys.contains(value)) {
        // A value found in keys is shown as the item at the same index, so items must be at least
        // as long as keys up to that index, or this lookup throws.
        val index = keys.indexOf(value)
        items[index]
    } else if (value.isNullOrEmpty().not()) {
        // Value is non-null and non-empty here. The elvis only satisfies the compiler, because
        // negating isNullOrEmpty loses the smart cast.
        value ?: ""
    } else {
        ""
    }
    // Remembered without keys, so the text is set only on first composition. Later changes to
    // value, keys or items do not change what is shown. Only a menu selection does.
    val localValue = remember { mutableStateOf(initialValue) }

    // Current expanded state of the dropdown
    val expanded = remember { mutableStateOf(initiallyExpanded) }

    // Image for the dropdown toggle button
    val toggleIcon = if (expanded.value) R.drawable.ic_chevron_up
    else R.drawable.ic_chevron_down

    // The context is captured here because the click lambda is not composable and cannot call
    // stringResource. It is also a remember key, so a new context rebuilds the handlers.
    val context = LocalContext.current

    // The text field is disabled and read-only, so its onValueChange never fires for typing.
    // Picking an item in the menu is the only path that updates localValue and calls
    // onValueChanged.
    FormInputContainer(
        modifier = modifier,
        title = title,
        color = color,
        description = helperText,
        error = errorMessage,
        required = required,
        isHidden = isHidden,
        showBorder = showBorder,
        isEditable = isEditable,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.TopStart),
                contentAlignment = Alignment.TopStart
            ) {
                // Displays the selector within the form input
                OutlinedTextField(
                    value = localValue.value,
                    onValueChange = { onValueChanged(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .testTag("DropdownFormInput_SELECTOR")
                        .instrumentClickableEnabled(
                            onClick = { expanded.value = true }
                        ),
                    enabled = false,
                    readOnly = true,
                    textStyle = NorletixTheme.typography.body1,
                    placeholder = {
                        Text(
                            text = hint ?: "",
                            color = NorletixTheme.color.gray.gray200
                        )
                    },
                    trailingIcon = {
                        Icon(
                            painter = painterResource(id = toggleIcon),
                            contentDescription = stringResource(R.string.cd_selector_toggle_icon),
                            modifier = Modifier
                                .testTag("DropdownFormInput_ICON")
                                .instrumentClickableEnabled(
                                    enabled = disabled.not(),
                                    onClick = { expanded.value = expanded.value.not() }
                                ),
                            tint = NorletixTheme.color.gray.gray600
                        )
                    },
                    isError = errorMessage.isNullOrEmpty().not(),
                    singleLine = true,
                    colors = getSelectorFormFieldColors()
                )

                // Displays the dropdown box
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false }
                ) {
                    // The handlers are remembered by position in this loop. The keys make each
                    // handler rebuild when its item, the lists or the callback change, so a
                    // handler never reports a stale key.
                    for (item in items) {
                        // Handler used to generate the handler associated with an item in the
                        // dropdown list.
                        val onClick = remember(
                            context,
                            item,
                            onValueChanged,
                            returnKey,
                            items,
                            keys
                        ) {
                            {
                                // The None entry is matched by its localized text. Any item whose
                                // text equals that string clears the field and reports an empty
                                // string, never a key.
                                val noneTitle = context.getString(R.string.none)

                                // If the item is equal to None then mark the local value state
                                // with a blank string.
                                localValue.value = if (item == noneTitle) "" else item

                                // Check whether or not it is possible to return a key value or not
                                val returnValue = if (
                                    (item != noneTitle) && returnKey && items.contains(item) &&
                                    items.indexOf(item) < keys.size
                                ) {
                                    // indexOf finds the first match, so duplicate item labels all
                                    // report the key of the first one. With items ["A", "B"] and
                                    // keys ["k1"], picking "A" returns "k1". Picking "B" fails the
                                    // index < keys.size check (1 < 1) and returns "B".
                                    keys[items.indexOf(item)]
                                } else {
                                    // This falls back to the shown text, which is "" for None. It
                                    // is also the result when returnKey is false or keys is
                                    // shorter than items.
                                    localValue.value
                                }

                                // Pass the new selected value
                                onValueChanged(returnValue)

                                // Set the expanded state to false
                                expanded.value = false
                            }
                        }

                        // The test tag is built from the item text, so duplicate items share a
                        // tag.
                        DropdownMenuItem(
                            onClick = onClick,
                            modifier = Modifier.testTag("DropdownFormInput_ITEM_$item")
                        ) {
                            Text(
                                text = item,
                                color = NorletixTheme.color.gray.gray900,
                                style = NorletixTheme.typography.body1
                            )
                        }
                    }
                }
            }
        }
    )
}

@Preview
@Composable
private fun Preview() {
    GoTheme {
        // Keys is empty here, so "ABC123" is shown as the raw value. Choosing it returns the item
        // text, because no key exists at its index.
        DropdownFormInput(
            title = "Query Keys",
            value = "ABC123",
            hint = "Please choose an option",
            helperText = "Some text",
            errorMessage = "Bad Value",
            items = listOf("ABC123"),
            onValueChanged = { },
            disabled = false,
            required = true,
        )
    }
}
