/*
 * Shows a read-only form field holding the name of a selected group, and opens a group-picking
 * dialog when the field or its arrow button is tapped. SelectorFormInput settles its alias
 * parameters, takes the display text from the current value, and sends both taps to
 * selectorAction. selectorAction turns the updateable type into a query string and calls
 * selectGroup, which shows SelectGroupDialogFragment with the current group already selected. When
 * the user picks a group, the callback writes its name into the remembered displayName state and
 * hands the group to onValueChanged.
 */
package com.norletix.go_app.views.compose.form

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.extensions.findActivity
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.group.SelectGroupDialogFragment

/**
 * Renders with a null value, so displayName keeps its starting empty string and the field shows no
 * text.
 */
@Preview
@Composable
fun GroupSelectorFormInputPreview() {
    GoTheme {
        SelectorFormInput(
            title = "title here",
            selectionType = SelectorFieldTypes.Group,
            updateableType = SelectorFieldUpdateableType.Vehicle,
            value = null,
            onValueChanged = {},
        )
    }
}

@Composable
fun SelectorFormInput(
    modifier: Modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
    title: String = "",
    color: Color = NorletixTheme.color.black,
    selectionType: SelectorFieldTypes,
    updateableType: SelectorFieldUpdateableType,
    value: Any?,
    hint: String? = null,
    helperText: String? = null,
    errorMessage: String? = null,
    isRequired: Boolean = false,
    isHighlighted: Boolean = false,
    isDisabled: Boolean = false,
    focusRequester: FocusRequester = FocusRequester(),
    label: String? = null,
    error: String? = null,
    required: Boolean? = null,
    onValueChanged: (Any?) -> Unit,
) {
    // label, error and required are other names for title, errorMessage and isRequired.
    val title = label ?: title
    // The order of precedence differs between the pairs: label overrides title, but errorMessage
    // overrides error and required overrides isRequired.
    val errorMessage = errorMessage ?: error
    val isRequired = required ?: isRequired
    // Remembered without keys, so a name written by the dialog callback lasts across
    // recompositions. It only becomes null when a Group's name is null, and then the field falls
    // back to the search_plain_text string.
    val displayName = remember { mutableStateOf<String?>("") }
    val context = LocalContext.current

    // Runs on every recomposition and overwrites the text only when value is a Group. A null or
    // non-Group value leaves the earlier text in place.
    when (selectionType) {
        SelectorFieldTypes.Group -> {
            (value as? Group)?.let {
                displayName.value = it.name
            }
        }
    }

    FormInputContainer(
        modifier = modifier,
        title = title,
        color = color,
        description = helperText,
        error = errorMessage,
        required = isRequired,
        isDisabled = isDisabled,
    ) {
        // The field is disabled and read-only, so it never takes typed input. Taps reach the
        // clickable modifier instead, and onValueChange does nothing.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester = focusRequester)
                .clickable(
                    enabled = !isDisabled,
                    onClick = remember(updateableType, selectionType, context, value, onValueChanged) {{
                        // The remember keys rebuild this lambda whenever value or the other inputs
                        // change, so the dialog always opens with the current selection.
                        // displayName is the same state object on every recomposition, so it is
                        // not a key.
                        selectorAction(
                            updateableType = updateableType,
                            selectionType = selectionType,
                            context = context,
                            value = value,
                            onValueChanged = onValueChanged,
                            title = displayName,
                        )
                    }}
                ),
            isError = !errorMessage.isNullOrEmpty(),
            value = displayName.value ?: stringResource(R.string.search_plain_text),
            textStyle = NorletixTheme.typography.body1,
            colors = getSelectorFormFieldColors(),
            onValueChange = {},
            enabled = false,
            readOnly = true,
            placeholder = {
                Text(
                    text = hint ?: "",
                    color = NorletixTheme.color.gray.gray200,
                )
            },
            trailingIcon = {
                IconButton(
                    onClick = remember(updateableType, selectionType, context, value, onValueChanged) {{
                        // Runs the same action as a tap on the field, so the arrow button and the
                        // field behave the same way.
                        selectorAction(
                            updateableType = updateableType,
                            selectionType = selectionType,
                            context = context,
                            value = value,
                            onValueChanged = onValueChanged,
                            title = displayName,
                        )
                    }},
                    enabled = !isDisabled,
                ) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowRight,
                        contentDescription = null,
                    )
                }
            },
        )
    }
}

private fun selectorAction(
    updateableType: SelectorFieldUpdateableType,
    selectionType: SelectorFieldTypes,
    context: Context,
    value: Any?,
    onValueChanged: (Any?) -> Unit,
    title: MutableState<String?>,
) {
    // The result is sent as the UPDATABLE_TYPE query. For example, Vehicle becomes "Vehicle".
    // Contact is matched with an is check, so every Contact instance maps to "Contact".
    val updatableTypeString = when (updateableType) {
        SelectorFieldUpdateableType.Equipment -> "Equipment"
        SelectorFieldUpdateableType.Vehicle -> "Vehicle"
        is SelectorFieldUpdateableType.Contact -> "Contact"
    }

    when (selectionType) {
        SelectorFieldTypes.Group -> {
            // A null or non-Group value becomes null, which opens the dialog with nothing
            // preselected.
            val selected = value as? Group
            selectGroup(
                context = context,
                selected = selected,
                updatableTypeString = updatableTypeString,
            ) { group ->
                title.value = group.name ?: ""
                // The name is written before the callback, so the field shows the pick even if the
                // caller never passes the new value back in. A null group name is stored as "".
                onValueChanged(group)
            }
        }
    }
}

private fun selectGroup(
    context: Context,
    selected: Group?,
    updatableTypeString: String,
    onGroupSelected: (Group) -> Unit,
) {
    // Asks for results sorted by name and filtered by the updatable type string, searchable by
    // name, and preselects the current group if there is one.
    SelectGroupDialogFragment.newInstance(
        R.string.fragment_vehicle_overview_update_group,
        "",
        mutableListOf<Selectable>().apply {
            // The preselection list holds at most one item, the current group.
            selected?.let { add(it) }
        },
        Searchable.Query.SEARCHABLE_BY_NAME,
        false,
        listOf(
            Searchable.QueryMap(Searchable.Query.SORT, "name"),
            Searchable.QueryMap(Searchable.Query.UPDATABLE_TYPE, updatableTypeString)
        ),
        object : SingleSelectableItemListener {
            // A null selection or one that is not a Group is dropped, so onGroupSelected only ever
            // receives a Group.
            override fun onItemSelected(key: String, selectedItem: Selectable?) {
                (selectedItem as? Group)?.let(onGroupSelected)
            }
        }
    ).show(context.findActivity().supportFragmentManager, "SelectedGroupDialog")
}
