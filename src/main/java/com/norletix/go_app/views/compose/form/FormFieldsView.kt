/*
 * Renders a form as a vertically scrolling column of inputs built from a map of field models.
 * FormFieldsView walks the map either in its own order or grouped under section headers, and hands
 * each entry to FormField, which picks the input composable from the model's subtype. For each
 * field the shown value comes from dirtyFields under the same key when that value has the expected
 * type, otherwise from the model itself. Edits are not stored here: each input reports a copy of
 * its model with the new value through onUpdated, and the change appears only once the caller
 * passes it back in through fields or dirtyFields.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.format
import com.norletix.go_app.R
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.toUiText
import com.norletix.go_app.features.issues.domain.IssuePriority
import com.norletix.go_app.features.meter_entries.utils.MeterEntryValidator
import com.norletix.go_app.features.meter_entries.utils.MeterEntryValue
import com.norletix.go_app.features.selectors.contacts.Contact
import com.norletix.go_app.features.selectors.labels.Label
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.ActionableSectionCard
import com.norletix.go_app.views.compose.elements.FLRadioButton
import com.norletix.go_app.views.compose.elements.MarkedAsVoid
import com.norletix.go_app.views.compose.transformation.CurrencyTransformation
import com.norletix.go_app.views.compose.transformations.DecimalFormatter
import com.norletix.go_app.views.compose.transformations.DecimalInputVisualTransformation
import com.norletix.go_app.views.compose.transformations.SuffixVisualTransformation

/**
 * Draws one form entry, choosing the input by the runtime subtype of entry.value. entry.key is the
 * lookup key into dirtyFields, so a pending edit stored under a different key is not seen. When
 * isGrouped is true the caller has already drawn the section title, so section headers render
 * nothing.
 */
@Composable
private fun FormField(
    entry: Map.Entry<String, FieldModel>,
    dirtyFields: Map<String, FieldModel>,
    isGrouped: Boolean = false,
    onUpdated: (FieldModel) -> Unit,
) {
    val data = entry.value

    // A string resource id wins over the UiText title. With neither, the label is an empty string
    // rather than null. The helper line follows the same rule.
    val title = data.titleResourceId?.let { stringResource(it) } ?: data.title?.asString().orEmpty()
    val helper = data.descriptionResourceId?.let { stringResource(it) } ?: data.description?.asString().orEmpty()

    // Any FieldModel subtype without a branch here falls to the empty else and is not drawn.
    when (data) {
        is SectionHeaderModel -> { if (!isGrouped) FormSectionHeader(titleResourceId = data.titleResourceId) }
        is FormSpacer -> Spacer(Modifier.size(data.height.dp))
        is DateFieldModel -> {
            // The pending value is used only if it is a String. A non-String dirty value or a null
            // falls back to the model value, then to an empty string.
            DateFormInput(
                label = title,
                helper = helper,
                hint = data.hint?.asString(),
                value = dirtyFields[entry.key]?.value as? String ?: data.value ?: "",
                error = data.error?.asString(),
                promptForTime = data.promptForTime,
                required = data.required,
                onValueChanged = { onUpdated(data.copy(value = it)) }
            )
        }
        is DropdownFieldModel -> {
            // A localized "none" entry is put ahead of the model's values, so option indexes shift
            // by one. With values Cat, Dog, Frog and Turtle the list has five entries, and Cat
            // sits at index 1.
            val options = listOf(stringResource(R.string.none)) + data.values
            DropdownFormInput(
                label = title,
                helper = helper,
                options = options,
                value = dirtyFields[entry.key]?.value as? String ?: data.value,
                hasKeys = data.keys.isNotEmpty(),
                required = data.required,
                hint = data.hint?.asString(),
                error = data.error?.asString(),
                onValueChange = { onUpdated(data.copy(value = it)) }
            )
        }
        is CountryDropdownFieldModel -> {
            // Names and codes come from two parallel resource arrays: the name at an index pairs
            // with the code at the same index, so both arrays must keep the same length and order.
            val names = stringArrayResource(R.array.country_names_array).toList()
            val codes = stringArrayResource(R.array.country_codes_array).toList()
            DropdownFormInput(
                label = title,
                helper = helper,
                value = dirtyFields[entry.key]?.value as? String ?: data.value,
                options = names,
                optionValues = codes,
                error = data.error?.asString(),
                required = data.required,
                onValueChange = { onUpdated(data.copy(value = it)) }
            )
        }
        is SelectorFieldModel -> {
            // The pending value is passed without a type check, since a selector's value can be
            // any object, such as the Group in the preview. The hint prefers UiText over a
            // resource id, the reverse of the title rule.
            SelectorFormInput(
                label = title,
                selectionType = data.selectionType,
                value = dirtyFields[entry.key]?.value ?: data.value,
                hint = data.hint?.asString() ?: data.hintResourceId?.let { stringResource(it) },
                error = data.error?.asString(),
                updateableType = data.updatableType,
                required = data.required,
                onValueChanged = { onUpdated(data.copy(value = it)) }
            )
        }
        is SwitchFieldModel -> {
            // A pending value counts only when it is a Boolean; otherwise the switch shows the
            // model's value.
            SwitchFormInput(
                label = title,
                helper = helper,
                value = dirtyFields[entry.key]?.value as? Boolean ?: data.value,
                error = data.error?.asString(),
                required = data.required,
                showTopDivider = data.showTopDivider,
                showBottomDivider = data.showBottomDivider,
                restricted = data.restricted,
                onValueChanged = { onUpdated(data.copy(value = it)) }
            )
        }
        is TextFieldModel -> {
            // The when is used as an expression with no else, so it must cover every
            // TextFieldTypes case, and a new type needs a branch here. Decimal and integer types
            // share the same decimal transformation. Plain, email, phone and prefix types show the
            // text unchanged.
            val transformation = when (data.type) {
                is TextFieldTypes.SingleLine, is TextFieldTypes.MultiLine,
                is TextFieldTypes.Email, is TextFieldTypes.Phone, is TextFieldTypes.Prefix,
                -> VisualTransformation.None
                is TextFieldTypes.NumberDecimal -> DecimalInputVisualTransformation(
                    DecimalFormatter()
                )
                is TextFieldTypes.NumberInteger -> DecimalInputVisualTransformation(
                    DecimalFormatter()
                )
                is TextFieldTypes.Password -> PasswordVisualTransformation()
                is TextFieldTypes.Currency -> CurrencyTransformation(data.type.locale)
                is TextFieldTypes.Suffix -> SuffixVisualTransformation(data.type.suffix)
            }

            // Only the SingleLine type is forced to one line, and maxLines is set only for
            // MultiLine. For other types both are passed as false or null.
            TextFormInput(
                label = title,
                helper = helper,
                hint = data.hint?.asString(),
                value = dirtyFields[entry.key]?.value as? String ?: data.value ?: "",
                error = data.error?.asString(),
                required = data.required,
                transformation = transformation,
                keyboardOptions = if (data.type is TextFieldTypes.Currency) {
                    // Currency input asks for the NumberPassword keyboard type, a numeric keypad.
                    KeyboardOptions.Default.copy(keyboardType = KeyboardType.NumberPassword, imeAction = data.imeAction)
                } else {
                    KeyboardOptions.Default.copy(imeAction = data.imeAction)
                },
                singleLine = data.type is TextFieldTypes.SingleLine,
                maxLines = (data.type as? TextFieldTypes.MultiLine)?.maxLines,
                readonly = data.readonly,
                disabled = data.disabled,
                restricted = data.restricted,
                onValueChange = {
                    if (data.type is TextFieldTypes.Currency) {
                        // Currency text is stored as a whole-number string. "1234" stays "1234",
                        // while an empty field, a decimal such as "12.5", any non-digit text, or a
                        // number above Int.MAX_VALUE all become "0".
                        val value = it.toIntOrNull()
                        onUpdated(data.copy(value = (value?.toString() ?: "0")))
                    } else {
                        onUpdated(data.copy(value = it))
                    }
                }
            )
        }
        is MeterEntryFieldModel -> {
            // A pending MeterEntryValue overrides the model's. The onValueChange below copies this
            // same value, so its void flag survives while typing, and builds a fresh
            // MeterEntryValue only when there is none. Only the copy path trims the text before
            // parsing.
            val meterEntryValue = dirtyFields[entry.key]?.value as? MeterEntryValue ?: data.value
            // A missing validity counts as VALID for the MeterEntryValidator.isError checks below.
            val meterEntryValidityType = data.validity?.type ?: MeterEntry.MeterEntryValidityType.VALID
            // The helper line shows the latest-reading text instead of the description used by the
            // other fields.
            val latest = data.latest?.asString()

            // The numeric value is formatted with the "0.##" pattern for display. The field is
            // empty when the value or its number is null.
            TextFormInput(
                label = title,
                helper = latest,
                hint = data.hint?.asString(),
                value = meterEntryValue?.value?.format("0.##") ?: "",
                error = data.error?.asString(),
                required = data.required,
                transformation = DecimalInputVisualTransformation(DecimalFormatter()),
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = data.keyboardType, imeAction = data.imeAction),
                supportingContent = {
                    val errorMessage = data.error?.asString()
                    if (!errorMessage.isNullOrEmpty() && MeterEntryValidator.isError(meterEntryValidityType)) {
                        // The acknowledgement row appears only when an error message is present
                        // and the validator classes the validity type as an error. Both conditions
                        // must hold.
                        Spacer(Modifier.size(12.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = (16).dp, vertical = (4).dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            FLRadioButton(
                                checked = meterEntryValue?.void ?: false,
                                onClick = {
                                    meterEntryValue?.let {
                                        // Toggling flips void on the current value and reports the
                                        // copy. When no value exists yet, the click does nothing.
                                        val newValue = it.copy(void = !it.void)
                                        onUpdated(data.copy(value = newValue))
                                    }
                                },
                                checkedIcon = R.drawable.ic_check_square_fill,
                                uncheckedIcon = R.drawable.ic_unchecked_box,
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = NorletixTheme.color.gray.gray900,
                                    unselectedColor = NorletixTheme.color.gray.gray600
                                )
                            )
                            Spacer(Modifier.size(20.dp))
                            Column(verticalArrangement = Arrangement.Top) {
                                Text(
                                    color = NorletixTheme.color.gray.gray900,
                                    text = stringResource(id = R.string.acknowledge_voided_meter),
                                    style = NorletixTheme.typography.body1
                                )
                                Text(
                                    text = data.validity?.message?.asString().orEmpty(),
                                    color = NorletixTheme.color.gray.gray600,
                                    style = NorletixTheme.typography.body2
                                )
                            }
                        }
                    }
                    if (meterEntryValue?.void == true && MeterEntryValidator.isError(meterEntryValidityType)) {
                        // The void marker needs both the void flag and an error-type validity. A
                        // voided entry whose validity is not an error shows no marker.
                        Spacer(modifier = Modifier.height(4.dp))
                        MarkedAsVoid()
                    }
                },
                restricted = data.restricted,
                disabled = data.disabled,
                onValueChange = {
                    val meterValue = meterEntryValue?.copy(value = it.trim().parseNumber())
                        ?: MeterEntryValue(value = it.parseNumber())
                    onUpdated(data.copy(value = meterValue))
                }
            )
        }
        is ContactFieldModel -> {
            // The pending value is read as a list and filtered to Contact elements, so any other
            // elements are dropped. A non-list or missing value falls back to the model's
            // contacts.
            ContactFormInput(
                label = title,
                helper = helper,
                subTitle = data.subTitleResourceId?.let { stringResource(it) } ?: data.subTitle?.asString(),
                multiselect = data.multiselect,
                value = (dirtyFields[entry.key]?.value as? List<Any>)?.filterIsInstance<Contact>() ?: data.value,
                hint = data.hint?.asString() ?: data.hintResourceId?.let { stringResource(it) },
                error = data.error?.asString(),
                required = data.required,
                onValueChanged = { onUpdated(data.copy(value = it)) }
            )
        }
        is LabelFieldModel -> {
            // As with contacts, the pending list is filtered, here keeping only Label elements,
            // and a non-list or missing value falls back to the model's labels.
            LabelFormInput(
                label = title,
                helper = helper,
                subTitle = data.subTitleResourceId?.let { stringResource(it) } ?: data.subTitle?.asString(),
                multiselect = data.multiselect,
                value = (dirtyFields[entry.key]?.value as? List<Any>)?.filterIsInstance<Label>() ?: data.value,
                hint = data.hint?.asString() ?: data.hintResourceId?.let { stringResource(it) },
                error = data.error?.asString(),
                required = data.required,
                onValueChanged = { onUpdated(data.copy(value = it)) }
            )
        }
        is PriorityFieldModel -> {
            // A pending value counts only when it is an IssuePriority.
            PriorityFormInput(
                label = title,
                helper = helper,
                subTitle = data.subTitleResourceId?.let { stringResource(it) } ?: data.subTitle?.asString(),
                value = dirtyFields[entry.key]?.value as? IssuePriority ?: data.value,
                hint = data.hint?.asString() ?: data.hintResourceId?.let { stringResource(it) },
                error = data.error?.asString(),
                required = data.required,
                onValueChanged = { onUpdated(data.copy(value = it)) }
            )
        }
        else -> {}
    }
}

/**
 * Lays out topContent, then the fields, then bottomContent in one scrolling column on the theme's
 * clipboard color. With showSections false, the map's own iteration order decides the layout. With
 * it true, only fields attached to a section header are drawn.
 */
@Composable
fun FormFieldsView(
    fields: Map<String, FieldModel>,
    dirtyFields: Map<String, FieldModel>,
    topContent: @Composable () -> Unit = {},
    bottomContent: @Composable () -> Unit = {},
    showSections: Boolean = false,
    onUpdated: (FieldModel) -> Unit,
) {
    val scrollState = rememberScrollState()
    var disableClicksWhileScrolling by remember { mutableStateOf(false) }

    LaunchedEffect(scrollState) {
        disableClicksWhileScrolling = scrollState.isScrollInProgress
    }

    Column(
        modifier = Modifier
            .background(NorletixTheme.color.clipboard)
            .verticalScroll(scrollState),
    ) {
        topContent()

        if (!showSections) {
            // Flat mode draws every entry ungrouped, so section headers appear inline through
            // FormSectionHeader.
            fields.forEach { entry ->
                FormField(entry, dirtyFields, onUpdated = onUpdated)
            }
        } else {
            // Sectioned rendering: map each section header's key to the fields that belong to it.
            val sectioned = mutableMapOf<String, Map<String, FieldModel>>()
            // Grouping runs again on every recomposition. The result map keeps insertion order, so
            // sections appear in the order their headers appear in fields. Each header costs a
            // full pass over fields, so the work grows with headers times fields.
            fields.forEach { sectionEntry ->
                if (sectionEntry.value is SectionHeaderModel) {
                    // Children are matched against the header's map key. The result, though, is
                    // stored under the header model's own key and later looked up in fields by it.
                    // This works only when each header is stored under its own key, as the preview
                    // does with fields[it.key] = it. A field whose sectionKey is null or matches
                    // no header is not drawn in this mode.
                    val sectionKey = sectionEntry.value.key
                    sectioned[sectionKey] = fields.filter { childEntry ->
                        childEntry.value.sectionKey == sectionEntry.key
                    }
                }
            }

            // If a stored key has no entry in fields, the let skips that whole section.
            sectioned.forEach { (sectionKey, sectionFields) ->
                fields[sectionKey]?.let { sectionData ->
                    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                        // The title uses the same resource-first rule as FormField. An absent or
                        // empty title yields a section with no heading.
                        val sectionTitle = sectionData.titleResourceId?.let { stringResource(it) }
                            ?: sectionData.title?.asString()
                        val hasSection = !sectionTitle.isNullOrEmpty()

                        // With a heading, 36dp above and 10dp below separate it from the previous
                        // card. Without one, a plain 24dp gap is used instead.
                        if (hasSection) {
                            Spacer(Modifier.size(36.dp))
                            Text(
                                color = NorletixTheme.color.gray.gray900,
                                text = sectionTitle.orEmpty(),
                                style = NorletixTheme.typography.headline1,
                            )
                            Spacer(Modifier.size(10.dp))
                        }

                        if (!hasSection) {
                            Spacer(Modifier.size(24.dp))
                        }

                        // The card gets no padding and square corners. The 8dp spacers inside give
                        // its first and last fields their vertical margin.
                        ActionableSectionCard(
                            modifier = Modifier.padding(0.dp),
                            cornerRadius = 0.dp
                        ) {
                            Spacer(Modifier.size(8.dp))
                            // Every child is drawn with isGrouped true, so any SectionHeaderModel
                            // among the children renders nothing inside the card.
                            sectionFields.forEach { fieldEntry ->
                                FormField(fieldEntry, dirtyFields, true, onUpdated)
                            }
                            Spacer(Modifier.size(8.dp))
                        }
                    }
                }
            }
        }

        // bottomContent is drawn after the fields in both modes, inside the same scroll.
        bottomContent()
    }
}

/**
 * Builds one sample each of several field types and renders them unsectioned. The map is filled in
 * insertion order, which becomes the on-screen order.
 */
@Preview(showBackground = true)
@Composable
fun FormFieldsViewPreview() {
    val fields = mutableMapOf<String, FieldModel>()

    TextFieldModel(
        key = "single",
        title = "Single Line Input".toUiText(),
        required = true,
        value = "Hello World",
    ).also { fields[it.key] = it }

    TextFieldModel(
        key = "multi",
        title = "Multi-Line Input TODO".toUiText(),
        value =
        "Hello World.\n" +
            "I am multiple lines.\n" +
            "I will display up to 5 lines :)\n" +
            "Here's the fourth\n" +
            "And here's the fifth.",
        type = TextFieldTypes.MultiLine(maxLines = 5),
    ).also { fields[it.key] = it }

    TextFieldModel(
        key = "readonly",
        title = "Readonly Input".toUiText(),
        value = "Hello World. You can't touch me!",
        readonly = true,
    ).also { fields[it.key] = it }

    TextFieldModel(
        key = "disabled",
        title = "Disabled Input".toUiText(),
        value = "Hello World. This input is disabled.",
        disabled = true,
    ).also { fields[it.key] = it }

    TextFieldModel(
        key = "password",
        title = "Password Input".toUiText(),
        value = "Top secret password",
        type = TextFieldTypes.Password,
    ).also { fields[it.key] = it }

    // The currency value is kept as a digit string, matching what the currency onValueChange
    // stores.
    TextFieldModel(
        key = "currency",
        title = "Currency Input".toUiText(),
        value = "1234",
        type = TextFieldTypes.Currency(),
    ).also { fields[it.key] = it }

    TextFieldModel(
        key = "suffix",
        title = "Suffix Input".toUiText(),
        value = "54321.01",
        type = TextFieldTypes.Suffix(suffix = "mi"),
    ).also { fields[it.key] = it }

    DateFieldModel(
        key = "date",
        title = "Date Input".toUiText(),
        value = "2022-04-01",
    ).also { fields[it.key] = it }

    SwitchFieldModel(
        key = "switch",
        title = "I'm a switch".toUiText(),
        value = true,
    ).also { fields[it.key] = it }

    DropdownFieldModel(
        key = "dropdown",
        title = "Birth Date".toUiText(),
        required = false,
        value = "Frog",
        values = listOf("Cat", "Dog", "Frog", "Turtle"),
    ).also { fields[it.key] = it }

    SelectorFieldModel(
        key = "group",
        title = "Group".toUiText(),
        required = false,
        selectionType = SelectorFieldTypes.Group,
        updatableType = SelectorFieldUpdateableType.Vehicle,
        value = Group(name = "Home"),
    ).also { fields[it.key] = it }

    // No error is set, so the acknowledgement row and void marker stay hidden for this field.
    MeterEntryFieldModel(
        key = "meter",
        title = "Meter Entry".toUiText(),
        latest = "Primary meter".toUiText(),
        value = MeterEntryValue(50000),
        units = "mi",
    ).also { fields[it.key] = it }

    // An empty dirtyFields map means every input shows its model's own value. The no-op onUpdated
    // leaves edits unapplied.
    FormFieldsView(fields = fields, dirtyFields = mapOf(), topContent = {}, onUpdated = {})
}
