/*
 * Shows a read-only form field listing the names of the selected contacts, and opens a contact
 * picker in a dialog when the field or its chevron is tapped. Three remembered states work
 * together. A boolean flag controls whether the dialog is shown. A display string holds the joined
 * names. A one-shot flag seeds that string from the incoming value. When the picker submits, it
 * closes the dialog, rebuilds the display string and reports the new list through onValueChanged.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

import com.norletix.go_app.R
import com.norletix.go_app.extensions.joinWithComma
import com.norletix.go_app.extensions.joinWithCommaAndFinalString
import com.norletix.go_app.features.selectors.assignments.AssignmentSelectorScreen
import com.norletix.go_app.features.selectors.contacts.Contact
import com.norletix.go_app.theme.NorletixTheme

/**
 * The caller owns the contact list. This composable keeps only the text shown for it.
 */
@Composable
fun ContactFormInput(
  modifier: Modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
  title: String = "",
  subTitle: String? = null,
  color: Color = NorletixTheme.color.black,
  multiselect: Boolean = false,
  value: List<Contact> = emptyList(),
  hint: String? = null,
  label: String? = null,
  errorMessage: String? = null,
  isRequired: Boolean = false,
  isDisabled: Boolean = false,
  focusRequester: FocusRequester = FocusRequester(),
  helper: String? = null,
  error: String? = null,
  required: Boolean? = null,
  onValueChanged: (List<Contact>) -> Unit,
) {
  // Called with only a label, the label is the title and helper its description; called with a
  // title, label is the description. error and required are other names for errorMessage and
  // isRequired.
  val titleGiven = title.isNotEmpty()
  // For example, an empty title with label "Owner" and helper "Pick one" gives title "Owner" and
  // description "Pick one".
  val title = if (titleGiven) title else label ?: ""
  val label = if (titleGiven) label ?: helper else helper
  // If both are given, errorMessage takes precedence over error.
  val errorMessage = errorMessage ?: error
  // A non-null required overrides isRequired, so required = false with isRequired = true yields
  // false.
  val isRequired = required ?: isRequired

  // The display text is filled from the initial value only once.
  val hasPopulatedNames = remember { mutableStateOf(false) }
  val displayName = remember { mutableStateOf("") }
  // After the first non-empty value is seen, later changes to value leave the text alone; only a
  // submit from the picker rewrites it.
  if (!hasPopulatedNames.value && value.isNotEmpty()) {
    // Each contact's name is used, falling back to fullName, for both sorting and display.
    // Contacts with neither become an empty entry.
    val names = value.sortedBy { it.name ?: it.fullName }.map { it.name ?: it.fullName ?: "" }
    displayName.value = names.joinWithComma()
    hasPopulatedNames.value = true
  }

  val showContactSelector = remember { mutableStateOf(false) }
  if (showContactSelector.value) {
    Dialog(
      onDismissRequest = { showContactSelector.value = false },
      properties =
        DialogProperties(
          usePlatformDefaultWidth = false,
          decorFitsSystemWindows = true
        )
    ) {
      // The dialog view's parent is cast to reach its window, and the dim amount is set to zero so
      // the screen behind is not darkened.
      val dialogWindow = (LocalView.current.parent as DialogWindowProvider)
      dialogWindow.window.setDimAmount(0f)
      // The current list is passed as the preselected contacts. Dismissing or navigating back only
      // hides the dialog and does not call onValueChanged.
      AssignmentSelectorScreen(
        title = title,
        subTitle = subTitle,
        multiselect = multiselect,
        assignedContacts = value,
        navigateBack =
          {
            showContactSelector.value = false
          },
        onSubmit = { contacts ->
          showContactSelector.value = false
          val names = contacts.sortedBy { it.name ?: it.fullName }.map { it.name ?: it.fullName ?: "" }
          displayName.value = names.joinWithCommaAndFinalString("")
          onValueChanged(contacts)
        }
      )
    }
  }

  FormInputContainer(
    modifier = modifier,
    title = title,
    titleColor = color,
    description = label,
    error = errorMessage,
    required = isRequired
  ) {

    // The field is disabled and its onValueChange is empty, so it never takes typed input. Taps
    // reach the clickable modifier instead, which is gated by isDisabled.
    OutlinedTextField(
      value = displayName.value,
      onValueChange = {},
      modifier =
      Modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)
        .clickable(
          enabled = !isDisabled,
          onClick = {
            showContactSelector.value = true
          }),
      enabled = false,
      readOnly = true,
      placeholder = {
        Text(
          text = hint ?: "",
          color = NorletixTheme.color.gray.gray200
        )
      },
      trailingIcon = {
        IconButton(enabled = !isDisabled, onClick = {
          showContactSelector.value = true
        }) {
          // The chevron is decorative, so it has no content description.
          Icon(
            painter = painterResource(
              id = R.drawable.norletix_icons_chevron_right
            ),
            contentDescription = null,
            tint = NorletixTheme.color.black
          )
        }
      },
      isError = !errorMessage.isNullOrEmpty(),
      textStyle = NorletixTheme.typography.body1,
      colors = getSelectorFormFieldColors()
    )
  }
}
