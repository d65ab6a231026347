/*
 * Runs a create-or-edit form for one contact and publishes each stage as a ContactFormState
 * through a Compose state holder. On construction it reads "id" from the saved state and loads the
 * contact-type custom field definitions. For an existing contact it also fetches the contact and a
 * signed image URL, then builds the field map with ContactFormBuilder. Saving copies the entered
 * values onto a copy of the held contact and sends it to the repository, then publishes either
 * SaveSuccess or the form again with API errors attached. The contact and customFields properties
 * are shared across load, buildFieldMap and save, and the map builder reads whichever contact is
 * held when it runs.
 */
package com.norletix.go_app.features.contacts.presentation.form

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.features.contacts.ContactKey
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.repositories.contact.ContactRepository
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.services.FileService
import com.norletix.go_app.views.compose.form.CountryDropdownFieldModel
import com.norletix.go_app.views.compose.form.DateFieldModel
import com.norletix.go_app.views.compose.form.DropdownFieldModel
import com.norletix.go_app.views.compose.form.FieldModel
import com.norletix.go_app.views.compose.form.FormData
import com.norletix.go_app.views.compose.form.SelectorFieldModel
import com.norletix.go_app.views.compose.form.SelectorFieldTypes
import com.norletix.go_app.views.compose.form.SwitchFieldModel
import com.norletix.go_app.views.compose.form.TextFieldModel
import com.norletix.go_app.views.utils.forms.CustomFieldModelUtils
import com.norletix.go_app.views.utils.forms.FormFieldApiErrorMapper
import okhttp3.ResponseBody
import retrofit2.HttpException
import javax.inject.Inject

class ContactFormViewModel @Inject constructor(
    val contactRepository: ContactRepository,
    val customFieldRepository: CustomFieldRepository,
    val sessionService: SessionService,
    val fileService: FileService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Starts as Loading, so the screen shows progress until the first load finishes. After that,
     * only the work and onError blocks of load and save replace it.
     */
    val state = mutableStateOf<ContactFormState>(ContactFormState.Loading)

    /**
     * True only when "id" is present and equal to 0. An id of 5 gives false, and a missing id also
     * gives false.
     */
    private val isNew: Boolean

    /**
     * Written by load and read by save for the empty custom-field fallback and for error mapping.
     * Until a load succeeds it is an empty list.
     */
    var customFields: List<CustomField> = listOf()
    /**
     * Begins with only the saved-state id set. Load replaces it with the fetched contact, and save
     * replaces it with the form result before the request is sent.
     */
    private var contact: Contact

    init {
        // Example: id 0 gives true and the create path, id 12 gives false and the fetch path, and
        // no id gives false.
        isNew = savedStateHandle.get<Int>("id")?.let { id -> id == 0 } ?: false
        contact = Contact(
            id = savedStateHandle["id"],
        )

        // Called from init, so the state leaves Loading without the screen having to send a Reload
        // event.
        load()
    }

    /**
     * Reload re-runs the same load path, which lets a LoadError screen retry.
     */
    fun onEvent(event: ContactFormEvent) = when (event) {
        is ContactFormEvent.Reload -> load()
        is ContactFormEvent.Save -> save(event.form)
    }

    private fun load() {
        // The new-contact path never fetches a contact, so buildFieldMap reads the held contact,
        // which carries only the saved-state id.
        if (isNew) {
            viewModelScope.run {
                work {
                    customFields = customFieldRepository.getCustomFields(CustomField.Type.CONTACT)
                    val formMap = buildFieldMap(customFields)
                    // The published contact is a fresh Contact(), not the held one, so its id is
                    // not set by this code.
                    state.value = ContactFormState.Form(
                        isNew = true,
                        formData = FormData(map = formMap),
                        contact = Contact()
                    )
                }
                onError {
                    state.value = ContactFormState.LoadError
                }
            }
        } else {
            // If isNew is false and the id is null, no work starts and the state stays Loading.
            contact.id?.let { contactId ->
                viewModelScope.run {
                    work {
                        customFields = customFieldRepository.getCustomFields(CustomField.Type.CONTACT)
                        state.value = ContactFormState.Loading
                        // The contact has to be replaced before buildFieldMap runs, because the
                        // builder fills the fields from the held contact.
                        contact = contactRepository.getContact(contactId)
                        val customFields = customFieldRepository.getCustomFields(CustomField.Type.CONTACT)
                        val formMap = buildFieldMap(customFields)
                        // The signed URL is applied only to the copy that is published. The held
                        // contact keeps the stored URL, and that stored URL is what a later save
                        // sends.
                        val signedImageUrl = contact.defaultImageUrl?.let { imageUrl ->
                            fileService.getSignedFileUrl(imageUrl)
                        }
                        val updatedContact = contact.copy(defaultImageUrl = signedImageUrl)
                        state.value = ContactFormState.Form(
                            formData = FormData(map = formMap),
                            contact = updatedContact
                        )
                    }
                    onError {
                        state.value = ContactFormState.LoadError
                    }
                }
            }
        }
    }

    /**
     * Creates a new builder for each call with the current session account, and reads the contact
     * property as it is at call time.
     */
    private fun buildFieldMap(customFields: List<CustomField>) =
        ContactFormBuilder(sessionService.getAccount()).buildFormMap(contact, customFields)

    /**
     * Produces a copy of the held contact and overwrites its fields by matching each entry on
     * model type first and then key. An entry that matches no branch leaves the copy unchanged.
     */
    private fun formToContact(formData: Map<String, FieldModel>): Contact {
        val updatedContact = contact.copy()

        formData.forEach {
            when (it.value) {
                is TextFieldModel -> {
                    // A value that is neither null nor a String makes this cast throw. During
                    // save, that exception is handled by onError.
                    val value = it.value.value as String?
                    when (it.key) {
                        ContactKey.FIRST_NAME.key -> updatedContact.firstName = value
                        ContactKey.MIDDLE_NAME.key -> updatedContact.middleName = value
                        ContactKey.LAST_NAME.key -> updatedContact.lastName = value
                        ContactKey.EMAIL.key -> updatedContact.email = value
                        ContactKey.STREET_ADDRESS.key -> updatedContact.streetAddress = value
                        ContactKey.STREET_ADDRESS_LINE_TWO.key -> updatedContact.streetAddressLine2 = value
                        ContactKey.CITY.key -> updatedContact.city = value
                        ContactKey.REGION.key -> updatedContact.region = value
                        ContactKey.POSTAL_CODE.key -> updatedContact.postalCode = value
                        ContactKey.MOBILE_PHONE_NUMBER.key -> updatedContact.mobilePhoneNumber = value
                        ContactKey.WORK_PHONE_NUMBER.key -> updatedContact.workPhoneNumber = value
                        ContactKey.HOME_PHONE_NUMBER.key -> updatedContact.homePhoneNumber = value
                        ContactKey.OTHER_PHONE_NUMBER.key -> updatedContact.otherPhoneNumber = value
                        ContactKey.JOB_TITLE.key -> updatedContact.jobTitle = value
                        ContactKey.EMPLOYEE_NUMBER.key -> updatedContact.employeeNumber = value
                        ContactKey.LICENSE_NUMBER.key -> updatedContact.licenseNumber = value
                        ContactKey.LICENSE_CLASS.key -> updatedContact.licenseClass = value
                        ContactKey.LICENSE_STATE.key -> updatedContact.licenseState = value
                        ContactKey.HOURLY_LABOR_RATE.key -> {
                            // Example: "2550" becomes 2550.0 and is stored as 25.5. A null or
                            // non-numeric value leaves the copied rate unchanged.
                            value?.toDoubleOrNull()?.let {
                                // The form holds the rate multiplied by 100
                                updatedContact.hourlyLaborRate = it / 100
                            }
                        }
                        else -> {
                            // A custom field entry is recognised when its key contains the
                            // CUSTOM_FIELD key. The parsed original key is then the one stored in
                            // the contact's map.
                            if (it.key.contains(ContactKey.CUSTOM_FIELD.key)) {
                                val originalCustomFieldKey: String = CustomFieldModelUtils.parseOriginalCustomFieldKey(it.key)
                                // The safe call means nothing is stored when the contact has no
                                // customFields map.
                                updatedContact.customFields?.put(originalCustomFieldKey, value)
                            }
                        }
                    }
                }
                is DateFieldModel -> {
                    val value = it.value.value as String?
                    when (it.key) {
                        ContactKey.BIRTH_DATE.key -> updatedContact.birthDate = value
                        ContactKey.START_DATE.key -> updatedContact.startDate = value
                        ContactKey.LEAVE_DATE.key -> updatedContact.leaveDate = value
                        else -> {
                            if (it.key.contains(ContactKey.CUSTOM_FIELD.key)) {
                                val originalCustomFieldKey: String = CustomFieldModelUtils.parseOriginalCustomFieldKey(it.key)
                                updatedContact.customFields?.put(originalCustomFieldKey, value)
                            }
                        }
                    }
                }
                is SwitchFieldModel -> {
                    val value = it.value.value as Boolean?
                    when (it.key) {
                        ContactKey.OPERATOR.key -> updatedContact.operator = value
                        ContactKey.EMPLOYEE.key -> updatedContact.employee = value
                        ContactKey.TECHNICIAN.key -> updatedContact.technician = value
                        else -> {
                            if (it.key.contains(ContactKey.CUSTOM_FIELD.key)) {
                                val originalCustomFieldKey: String = CustomFieldModelUtils.parseOriginalCustomFieldKey(it.key)
                                updatedContact.customFields?.put(originalCustomFieldKey, value)
                            }
                        }
                    }
                }
                is SelectorFieldModel -> {
                    val selectorField = it.value as SelectorFieldModel
                    // Only Group selectors keyed as GROUP are applied. A null selection clears
                    // both groupId and groupName.
                    if (selectorField.selectionType == SelectorFieldTypes.Group) {
                        if (selectorField.key == ContactKey.GROUP.key) {
                            val value = selectorField.value as Group?
                            updatedContact.groupId = value?.id
                            updatedContact.groupName = value?.name
                        }
                    }
                }
                is DropdownFieldModel -> {
                    if (it.key.contains(ContactKey.CUSTOM_FIELD.key)) {
                        val originalCustomFieldKey: String = CustomFieldModelUtils.parseOriginalCustomFieldKey(it.key)
                        updatedContact.customFields?.put(originalCustomFieldKey, it.value.value)
                    }
                }
                is CountryDropdownFieldModel -> {
                    // Matching uses contains rather than equality, so any key that includes the
                    // COUNTRY key sets the country.
                    if (it.key.contains(ContactKey.COUNTRY.key)) {
                        updatedContact.country = it.value.value as String?
                    }
                }
                else -> {
                    // Any other model type is still stored as a custom field, using its raw value
                    // unconverted.
                    if (it.key.contains(ContactKey.CUSTOM_FIELD.key)) {
                        val originalCustomFieldKey: String = CustomFieldModelUtils.parseOriginalCustomFieldKey(it.key)
                        updatedContact.customFields?.put(originalCustomFieldKey, it.value.value)
                    }
                }
            }
        }

        return updatedContact
    }

    private fun save(fieldMap: Map<String, FieldModel>) {
        // Built from the contact held before this save, and passed to the error mapper as the full
        // field set.
        val formMap = buildFieldMap(customFields)
        fieldMap.forEach { entry ->
            entry.value.apply {
                // This changes the models the caller passed in, in place.
                error = null // Clear errors mapped from previous save attempts
            }
        }

        viewModelScope.run {
            work {
                state.value = ContactFormState.Loading

                // The held contact is replaced before the request is sent, so after a failed save
                // it already contains the entered values.
                contact = formToContact(fieldMap)

                // Send every known custom field key with an empty value when none were entered
                if (contact.customFields.isNullOrEmpty()) {
                    customFields.forEach {
                        // The fallback only takes effect when the map exists but is empty, because
                        // on a null map the safe call skips put. A definition with a null key is
                        // stored under "".
                        contact.customFields?.put(it.key ?: "", null)
                    }
                }

                // isNew decides whether the repository treats the contact as a new entry or as an
                // update.
                val savedContact = contactRepository.saveContact(isNewEntry = isNew, contact = contact)

                // successful is always true here, and a saved contact without an id is reported as
                // 0.
                state.value = ContactFormState.SaveSuccess(
                    successful = true,
                    updatedName = contact.displayName(),
                    updateId = savedContact.id ?: 0,
                )
            }
            // Republishes the form with the entered contact, its signed image URL and field
            // errors. isNew is passed through, so the screen keeps the same create-or-edit mode.
            onError {
                val signedImageUrl = contact.defaultImageUrl?.let { imageUrl ->
                    fileService.getSignedFileUrl(imageUrl)
                }
                val updatedContact = contact.copy(defaultImageUrl = signedImageUrl)
                // Only an HttpException yields an error body. Any other failure passes null, and
                // the mapper then works without API error details.
                val errorBody = (it as? HttpException)?.response()?.errorBody()
                val formData = mapErrors(
                    customFields = customFields,
                    allFields = formMap,
                    enteredFields = fieldMap,
                    apiErrorBody = errorBody
                )
                state.value = ContactFormState.Form(
                    isNew = isNew,
                    formData = formData,
                    contact = updatedContact,
                )
            }
        }
    }

    /**
     * Delegates to a new FormFieldApiErrorMapper on each call. It passes both the full field map
     * and the entered fields, so the mapper can attach errors to the fields the user submitted.
     */
    private fun mapErrors(
        customFields: List<CustomField>,
        allFields: Map<String, FieldModel>,
        enteredFields: Map<String, FieldModel>,
        apiErrorBody: ResponseBody?,
    ) = FormFieldApiErrorMapper().mapErrors(
        customFields = customFields,
        allFields = allFields,
        enteredFields = enteredFields,
        errorBody = apiErrorBody,
    )
}
