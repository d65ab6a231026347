/*
 * Drives a contact edit form by keeping a private working copy of the contact and reporting to the
 * view through LiveData. The secondary constructor copies the given contact (or a blank one),
 * builds the full row list with ContactFormBuilder and then asks the base view model for custom
 * field definitions. Each later edit arrives through valueUpdated, which writes the value into the
 * copy, rebuilds only that row and posts a RefreshItem with the row's list position. cancelContact
 * compares the copy with the untouched original, and saveContact sends the copy to the repository,
 * reporting progress on networkState.
 */
package com.norletix.go_app.view_models.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norletix.go_app.extensions.formatToYearMonthDay
import com.norletix.go_app.extensions.parseCurrency
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.features.contacts.form.ContactFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go.common.model.Account
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.repositories.contact.ContactRepository
import com.norletix.go_app.view_models.BaseViewModel
import com.norletix.go_app.view_models.appRepositories
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.ListData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Holds a working contact for the form, turns field edits into row refreshes and saves through
 * ContactRepository.
 */
class ContactFormViewModel() : BaseViewModel(appRepositories().customFieldApi) {
    /**
     * Receives Loading when a save starts, then either Success with the contact the repository
     * returned or Error, which holds the HTTP error body or null for any other failure.
     */
    var networkState: MutableLiveData<NetworkState<Contact>> = MutableLiveData()
    /**
     * Values are posted with postValue, so they reach observers later on the main thread, and
     * several posts made before delivery can collapse into the last one.
     */
    var viewActions: MutableLiveData<ViewAction> = MutableLiveData()

    /**
     * Set directly with value rather than posted, so popoverInputSelected must be called on the
     * main thread.
     */
    private val _showCustomFieldAlert = MutableLiveData<CustomFieldAlert?>()
    val showCustomFieldAlert: LiveData<CustomFieldAlert?> = _showCustomFieldAlert

    private val contactRepository: ContactRepository = appRepositories().contactRepository
    private var account: Account? = null
    /**
     * Kept unmodified as the baseline for cancelContact; null when the form creates a new contact.
     */
    private var originalContact: Contact? = null
    /**
     * Every edit mutates this copy. It is non-null once the secondary constructor has run; with
     * only the no-argument constructor it stays null and the safe calls in valueUpdated change
     * nothing.
     */
    private var editingContact: Contact? = null
    /**
     * Passed unchanged to the repository's saveContact.
     */
    var isNewEntry: Boolean = true
    val contact get(): Contact? = editingContact

    override val customFieldType: CustomField.Type = CustomField.Type.CONTACT

    constructor(contact: Contact?, account: Account?) : this() {
        isNewEntry = (contact == null)
        this.account = account
        this.originalContact = contact
        // Only customFields is copied into a new HashMap; without that, putting a custom value
        // would also change the original's map and cancelContact would miss the edit. Example: the
        // original holds {a=1}, the copy is edited to {a=2}, and the original still holds {a=1}.
        this.editingContact = contact?.copy(customFields = contact.customFields?.let { HashMap(it) }) ?: Contact()
        loadForm()
    }

    override fun reloadForm() {
        // Rebuilds every row from the current copy and the definitions as they now stand,
        // replacing formData before the view receives it.
        val modelList = ContactFormBuilder(account).buildForm(editingContact, customFieldDefinitions)
        formData = modelList
        viewActions.postValue(ViewAction.LoadForm(formData))
    }

    fun cancelContact() {
        // Equality is the data class comparison of the copy with the original. For a new entry the
        // original is null and the copy is a Contact(), so this always reports false.
        viewActions.postValue(ViewAction.CanCancel(editingContact == originalContact))
    }

    /**
     * The form key is mapped to a definition index. No alert is shown when the index falls outside
     * the list (such as -1) or when the definition has no values list.
     */
    fun popoverInputSelected(formKey: String) {
        val definitionIndex = getCustomFieldIndex(formKey)
        if (definitionIndex in 0 until customFieldDefinitions.size) {
            val customFieldDefinition = customFieldDefinitions[definitionIndex]
            customFieldDefinition.values?.let { nnValues ->
                _showCustomFieldAlert.value = CustomFieldAlert(
                    key = formKey,
                    title = customFieldDefinition.description ?: "",
                    values = nnValues
                )
            }
        }
    }

    /**
     * Does nothing if there is no working copy. Loading is posted before the coroutine starts, so
     * the view learns of it before the request runs.
     */
    fun saveContact() {
        editingContact?.let { nnContact ->
            networkState.postValue(NetworkState.Loading())
            // The request runs in viewModelScope; a failed save posts the server's error body.
            viewModelScope.launch {
                try {
                    val responseContact = contactRepository.saveContact(isNewEntry, nnContact)
                    networkState.postValue(NetworkState.Success(responseContact))
                    viewActions.postValue(ViewAction.ContactSaved(responseContact))
                } catch (exception: HttpException) {
                    // Even for an HTTP failure the error body can be null.
                    networkState.postValue(NetworkState.Error(exception.response()?.errorBody()))
                } catch (exception: Exception) {
                    // Coroutine cancellation, such as when the view model is cleared, is rethrown
                    // so it ends the coroutine instead of being shown as a failed save.
                    if (exception is CancellationException) throw exception
                    networkState.postValue(NetworkState.Error(null))
                }
            }
        }


    }

    /**
     * Each branch casts value with as? to the type its field expects, so a value of the wrong type
     * stores null. The row is rebuilt from the stored value, not from the raw input, so it shows
     * what was kept. shouldReload becomes the RefreshItem's notifyItemChanged flag.
     */
    fun valueUpdated(formKey: String, value: Any?, shouldReload: Boolean = true) {
        var newBaseFormModel: ListData? = null
        val modelBuilder = ContactFormBuilder(account)

        if (formKey == ContactFormBuilder.FormKey.FIRST_NAME.key) {
            editingContact?.firstName = value as? String
            newBaseFormModel = modelBuilder.generateFirstNameModel(editingContact?.firstName)
        } else if (formKey == ContactFormBuilder.FormKey.MIDDLE_NAME.key) {
            editingContact?.middleName = value as? String
            newBaseFormModel = modelBuilder.generateMiddleNameModel(editingContact?.middleName)
        } else if (formKey == ContactFormBuilder.FormKey.LAST_NAME.key) {
            editingContact?.lastName = value as? String
            newBaseFormModel = modelBuilder.generateLastNameModel(editingContact?.lastName)
        } else if (formKey == ContactFormBuilder.FormKey.GROUP.key) {
            // A Group sets both the id and the name, and a null or non-Group value clears both.
            val group = value as? Group
            editingContact?.groupId = group?.id
            editingContact?.groupName = group?.name
            newBaseFormModel = modelBuilder.generateGroupModel(editingContact?.groupName)
        } else if (formKey == ContactFormBuilder.FormKey.EMAIL.key) {
            editingContact?.email = value as? String
            newBaseFormModel = modelBuilder.generateEmailModel(editingContact?.email)
        } else if (formKey == ContactFormBuilder.FormKey.OPERATOR.key) {
            editingContact?.operator = value as? Boolean
            newBaseFormModel = modelBuilder.generateOperatorModel(editingContact?.operator)
        } else if (formKey == ContactFormBuilder.FormKey.EMPLOYEE.key) {
            editingContact?.employee = value as? Boolean
            newBaseFormModel = modelBuilder.generateEmployeeModel(editingContact?.employee)
        } else if (formKey == ContactFormBuilder.FormKey.TECHNICIAN.key) {
            editingContact?.technician = value as? Boolean
            newBaseFormModel = modelBuilder.generateTechnicianModel(editingContact?.technician)
        } else if (formKey == ContactFormBuilder.FormKey.STREET_ADDRESS.key) {
            editingContact?.streetAddress = value as? String
            newBaseFormModel = modelBuilder.generateStreetAddressModel(editingContact?.streetAddress)
        } else if (formKey == ContactFormBuilder.FormKey.STREET_ADDRESS_LINE_TWO.key) {
            editingContact?.streetAddressLine2 = value as? String
            newBaseFormModel = modelBuilder.generateStreetAddressLine2Model(editingContact?.streetAddressLine2)
        } else if (formKey == ContactFormBuilder.FormKey.CITY.key) {
            editingContact?.city = value as? String
            newBaseFormModel = modelBuilder.generateCityModel(editingContact?.city)
        } else if (formKey == ContactFormBuilder.FormKey.REGION.key) {
            editingContact?.region = value as? String
            newBaseFormModel = modelBuilder.generateRegionModel(editingContact?.region)
        } else if (formKey == ContactFormBuilder.FormKey.POSTAL_CODE.key) {
            editingContact?.postalCode = value as? String
            newBaseFormModel = modelBuilder.generatePostalCodeModel(editingContact?.postalCode)
        } else if (formKey == ContactFormBuilder.FormKey.COUNTRY.key) {
            editingContact?.country = value as? String
            newBaseFormModel = modelBuilder.generateCountryModel(editingContact?.country)
        } else if (formKey == ContactFormBuilder.FormKey.MOBILE_PHONE_NUMBER.key) {
            editingContact?.mobilePhoneNumber = value as? String
            newBaseFormModel = modelBuilder.generateMobilePhoneNumberModel(editingContact?.mobilePhoneNumber)
        } else if (formKey == ContactFormBuilder.FormKey.WORK_PHONE_NUMBER.key) {
            editingContact?.workPhoneNumber = value as? String
            newBaseFormModel = modelBuilder.generateWorkPhoneNumberModel(editingContact?.workPhoneNumber)
        } else if (formKey == ContactFormBuilder.FormKey.HOME_PHONE_NUMBER.key) {
            editingContact?.homePhoneNumber = value as? String
            newBaseFormModel = modelBuilder.generateHomePhoneNumberModel(editingContact?.homePhoneNumber)
        } else if (formKey == ContactFormBuilder.FormKey.OTHER_PHONE_NUMBER.key) {
            editingContact?.otherPhoneNumber = value as? String
            newBaseFormModel = modelBuilder.generateOtherPhoneNumberModel(editingContact?.otherPhoneNumber)
        } else if (formKey == ContactFormBuilder.FormKey.JOB_TITLE.key) {
            editingContact?.jobTitle = value as? String
            newBaseFormModel = modelBuilder.generateJobTitleModel(editingContact?.jobTitle)
        } else if (formKey == ContactFormBuilder.FormKey.BIRTH_DATE.key) {
            // The input is parsed as a timestamp and stored in year-month-day form. Text that does
            // not parse is stored as null, and the row then shows that null.
            editingContact?.birthDate = (value as? String)?.let { oValue ->
                oValue.parseTimeStamp()?.formatToYearMonthDay()
            }
            newBaseFormModel = modelBuilder.generateBirthDateModel(editingContact?.birthDate)
        } else if (formKey == ContactFormBuilder.FormKey.EMPLOYEE_NUMBER.key) {
            editingContact?.employeeNumber = value as? String
            newBaseFormModel = modelBuilder.generateEmployeeNumberModel(editingContact?.employeeNumber)
        } else if (formKey == ContactFormBuilder.FormKey.START_DATE.key) {
            editingContact?.startDate = (value as? String)?.let { oValue ->
                oValue.parseTimeStamp()?.formatToYearMonthDay()
            }
            newBaseFormModel = modelBuilder.generateStartDateModel(editingContact?.startDate)
        } else if (formKey == ContactFormBuilder.FormKey.LEAVE_DATE.key) {
            editingContact?.leaveDate = (value as? String)?.let { oValue ->
                oValue.parseTimeStamp()?.formatToYearMonthDay()
            }
            newBaseFormModel = modelBuilder.generateLeaveDateModel(editingContact?.leaveDate)
        } else if (formKey == ContactFormBuilder.FormKey.LICENSE_NUMBER.key) {
            editingContact?.licenseNumber = value as? String
            newBaseFormModel = modelBuilder.generateLicenseNumberModel(editingContact?.licenseNumber)
        } else if (formKey == ContactFormBuilder.FormKey.LICENSE_CLASS.key) {
            editingContact?.licenseClass = value as? String
            newBaseFormModel = modelBuilder.generateLicenseClassModel(editingContact?.licenseClass)
        } else if (formKey == ContactFormBuilder.FormKey.LICENSE_STATE.key) {
            editingContact?.licenseState = value as? String
            newBaseFormModel = modelBuilder.generateLicenseStateModel(editingContact?.licenseState)
        } else if (formKey == ContactFormBuilder.FormKey.HOURLY_LABOR_RATE.key) {
            // The amount is parsed with the account's currency symbol; without an account the
            // symbol passed is null.
            editingContact?.hourlyLaborRate = (value as? String)?.let { nnValue -> nnValue.parseCurrency(account?.currencySymbol) }
            newBaseFormModel = modelBuilder.generateHourlyLaborRateModel(editingContact?.hourlyLaborRate)
        } else if (formKey.contains(ContactFormBuilder.FormKey.CUSTOM_FIELD.key)) {
            customFieldUpdated(formKey, value as? String ?: (value as? Boolean)?.toString().orEmpty())
        }

        // When no branch set a row model, nothing is posted.
        newBaseFormModel?.let { nnFormModel ->
            reloadSection(formKey, nnFormModel, shouldReload)
        }
    }

    /**
     * Creates the map on first use. The value is stored under the definition's own key, not under
     * the form key, and a definition without a key leaves the contact unchanged.
     */
    private fun customFieldUpdated(key: String, value: String) {
        if(editingContact?.customFields == null) {
            editingContact?.customFields = hashMapOf()
        }
        val definitionIndex = getCustomFieldIndex(key)
        if (definitionIndex in 0 until customFieldDefinitions.size) {
            val customFieldDefinition = customFieldDefinitions[definitionIndex]
            customFieldDefinition.key?.let { nnKey ->
                editingContact?.customFields?.put(nnKey, value)
                val newBaseFormModel = ContactFormBuilder(account).generateCustomFieldModel(editingContact, customFieldDefinition)
                reloadSection(key, newBaseFormModel, true)
            }
        }
    }

    /**
     * The first build uses whatever definitions are already present. The fetch runs afterwards, so
     * custom field rows can appear only on a later rebuild.
     */
    private fun loadForm() {
        val modelList = ContactFormBuilder(account).buildForm(editingContact, customFieldDefinitions)
        formData = modelList
        viewActions.postValue(ViewAction.LoadForm(formData))
        getCustomFieldDefinitions(false)
    }

    private fun reloadSection(formKey: String, baseFormModel: ListData, shouldRefreshAfterUpdate: Boolean) {
        // The index is -1 when no row carries this key, and it is posted as it is.
        val index = formData.indexOfFirst {  listData -> listData is BaseFormModel && listData.key == formKey }

        viewActions.postValue(ViewAction.RefreshItem(index, baseFormModel, shouldRefreshAfterUpdate))
    }

    override fun reloadDetails() {
        // Do nothing
    }

    sealed class ViewAction {
        class LoadForm(val formData: List<ListData>) : ViewAction()
        /**
         * The position is the index from reloadSection and can be -1.
         */
        class RefreshItem(val position: Int, val listData: ListData, val notifyItemChanged: Boolean) : ViewAction()
        class CanCancel(val value: Boolean) : ViewAction()
        class ContactSaved(val value: Contact) : ViewAction()
    }

    /**
     * key is the form key of the row that opened the alert, and values is the definition's list of
     * choices.
     */
    data class CustomFieldAlert(val key: String, val title: String, val values: List<String>)
}
