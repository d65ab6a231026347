/*
 * Turns a contact and its custom fields into the ordered list of row models that a contact edit
 * form displays. buildForm calls one generator per property, grouping the rows into sections that
 * each start with a header model. Every row is keyed by a FormKey string, so edited values can be
 * matched back to the property they came from. Custom fields are appended last, keyed by an
 * identifier built from their own key and data type. The account is read only for the currency
 * symbol on the hourly labor rate row.
 */
package com.norletix.go_app.features.contacts.form

import android.content.Context
import android.view.inputmethod.EditorInfo
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatCurrency
import com.norletix.go.common.model.Account
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.extensions.formattedCustomFieldValue

/**
 * The account may be null; the hourly rate row then gets an empty symbol in its label and a null
 * currency symbol in its model.
 */
class ContactFormBuilder(
    private val account: Account?,
) : FormBuilder<Contact>() {

    // MARK: - Models Enum
    enum class FormKey(val key: String) {
        /**
         * Each string becomes the key of one row; CUSTOM_FIELD is never a row key by itself and
         * only prefixes custom-field identifiers.
         */
        BIRTH_DATE("birth_date"),
        CITY("city"),
        COUNTRY("country"),
        CUSTOM_FIELD("custom_field"),
        EMAIL("email"),
        EMPLOYEE("employee"),
        EMPLOYEE_NUMBER("employee_number"),
        FIRST_NAME("first_name"),
        GROUP("group"),
        HOME_PHONE_NUMBER("home_phone_number"),
        HOURLY_LABOR_RATE("hourly_labor_rate"),
        JOB_TITLE("job_title"),
        LEAVE_DATE("leave_date"),
        LICENSE_CLASS("license_class"),
        LICENSE_NUMBER("license_number"),
        LICENSE_STATE("license_state"),
        MIDDLE_NAME("middle_name"),
        MOBILE_PHONE_NUMBER("mobile_phone_number"),
        LAST_NAME("last_name"),
        OPERATOR("operator"),
        OTHER_PHONE_NUMBER("other_phone_number"),
        POSTAL_CODE("postal_code"),
        REGION("region"),
        START_DATE("start_date"),
        STREET_ADDRESS("street_address"),
        /**
         * The key string ends in "_2" rather than matching the constant name, so code that looks
         * rows up must use the string.
         */
        STREET_ADDRESS_LINE_TWO("street_address_line_2"),
        TECHNICIAN("technician"),
        WORK_PHONE_NUMBER("work_phone_number"),
    }

    /**
     * Passing an empty list makes the custom fields check below fail, so no custom field header or
     * rows are produced.
     */
    fun buildForm(obj: Contact?): ArrayList<ListData> {
        return buildForm(obj, ArrayList())
    }

    /**
     * A null contact still yields every fixed row, with null values and unchecked switches, which
     * suits a create form; the row order here is the order shown.
     */
    fun buildForm(obj: Contact?, customFields: List<CustomField>): ArrayList<ListData> {
        val formItems = ArrayList<ListData>()

        // Only first name and group are marked required in this section; the three switches close
        // it, and the last one hides its divider.
        val basicInfoSection = listOf(
            generateSectionHeaderModel(R.string.fragment_contact_form_basic_information),
            generateFirstNameModel(obj?.firstName),
            generateMiddleNameModel(obj?.middleName),
            generateLastNameModel(obj?.lastName),
            generateGroupModel(obj?.groupName),
            generateEmailModel(obj?.email),
            generateOperatorModel(obj?.operator),
            generateEmployeeModel(obj?.employee),
            generateTechnicianModel(obj?.technician),
        )
        formItems.addAll(basicInfoSection)

        // Country is the last row here and is built without a divider, marking the end of the
        // section.
        val contactInfoSection = listOf(
            generateSectionHeaderModel(R.string.fragment_contact_form_contact_information),
            generateStreetAddressModel(obj?.streetAddress),
            generateStreetAddressLine2Model(obj?.streetAddressLine2),
            generateCityModel(obj?.city),
            generateRegionModel(obj?.region),
            generatePostalCodeModel(obj?.postalCode),
            generateCountryModel(obj?.country),
        )
        formItems.addAll(contactInfoSection)

        // This section's header uses the resource named as an empty header, so the phone rows get
        // no titled heading of their own.
        val phoneSection = listOf(
            generateSectionHeaderModel(R.string.fragment_contact_form_empty_header),
            generateMobilePhoneNumberModel(obj?.mobilePhoneNumber),
            generateWorkPhoneNumberModel(obj?.workPhoneNumber),
            generateHomePhoneNumberModel(obj?.homePhoneNumber),
            generateOtherPhoneNumberModel(obj?.otherPhoneNumber),
        )
        formItems.addAll(phoneSection)

        // Dates and the hourly rate use inline models, while the other rows use plain form models;
        // the rate row ends the fixed sections.
        val personalInfoSection = listOf(
            generateSectionHeaderModel(R.string.fragment_contact_form_personal_information),
            generateJobTitleModel(obj?.jobTitle),
            generateBirthDateModel(obj?.birthDate),
            generateEmployeeNumberModel(obj?.employeeNumber),
            generateStartDateModel(obj?.startDate),
            generateLeaveDateModel(obj?.leaveDate),
            generateLicenseNumberModel(obj?.licenseNumber),
            generateLicenseClassModel(obj?.licenseClass),
            generateLicenseStateModel(obj?.licenseState),
            generateHourlyLaborRateModel(obj?.hourlyLaborRate),
        )
        formItems.addAll(personalInfoSection)

        // The header and rows are added together or not at all, so an empty list never leaves a
        // lone header; the header text reuses the issue form's resource.
        if (customFields.isNotEmpty()) {
            val customFieldsSection = listOf(
                generateSectionHeaderModel(R.string.fragment_issue_form_custom_fields),
            )
            formItems.addAll(customFieldsSection)
            // Custom field rows keep the order of the customFields list.
            formItems.addAll(generateCustomFieldsListItems(obj, customFields))
        }

        return formItems
    }

    // MARK: - Basic Information Generation
    fun generateFirstNameModel(firstName: String?): FormViewHolder.Model {
        // First name is the only name row marked required; middle and last name rely on the
        // model's default.
        return FormViewHolder.Model(
            key = FormKey.FIRST_NAME.key,
            title = UiText.StringResource(R.string.fragment_contact_form_first_name),
            required = true,
            value = firstName,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generateMiddleNameModel(middleName: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.MIDDLE_NAME.key,
            title = UiText.StringResource(R.string.fragment_contact_form_middle_name),
            value = middleName,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generateLastNameModel(lastName: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.LAST_NAME.key,
            title = UiText.StringResource(R.string.fragment_contact_form_last_name),
            value = lastName,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generateGroupModel(groupName: String?): FormViewHolder.Model {
        // The group row is a selector that holds the group name as its value and shows a search
        // hint, and a group is required.
        return FormViewHolder.Model(
            key = FormKey.GROUP.key,
            title = UiText.StringResource(R.string.fragment_contact_form_group),
            required = true,
            value = groupName,
            hintResourceId = R.string.fragment_contact_form_search,
            valueType = FormViewHolder.ValueType.SELECTOR,
        )
    }

    fun generateEmailModel(email: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.EMAIL.key,
            title = UiText.StringResource(R.string.fragment_contact_form_email),
            value = email,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generateOperatorModel(operator: Boolean?): FormSwitchViewHolder.Model {
        // A null flag is shown as unchecked, so an unknown value cannot be told apart from false;
        // employee and technician follow the same rule.
        return FormSwitchViewHolder.Model(
            key = FormKey.OPERATOR.key,
            title = UiText.StringResource(R.string.fragment_contact_form_operator),
            isChecked = operator ?: false,
        )
    }

    fun generateEmployeeModel(employee: Boolean?): FormSwitchViewHolder.Model {
        return FormSwitchViewHolder.Model(
            key = FormKey.EMPLOYEE.key,
            title = UiText.StringResource(R.string.fragment_contact_form_employee),
            isChecked = employee ?: false,
        )
    }

    fun generateTechnicianModel(technician: Boolean?): FormSwitchViewHolder.Model {
        // Hides the divider because this is the last row of the basic information section.
        return FormSwitchViewHolder.Model(
            key = FormKey.TECHNICIAN.key,
            title = UiText.StringResource(R.string.fragment_contact_form_technician),
            isChecked = technician ?: false,
            showDivider = false,
        )
    }

    // MARK: - Contact Information Generation
    fun generateStreetAddressModel(streetAddress: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.STREET_ADDRESS.key,
            title = UiText.StringResource(R.string.fragment_contact_form_street_address),
            value = streetAddress,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generateStreetAddressLine2Model(streetAddressLine2: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.STREET_ADDRESS_LINE_TWO.key,
            title = UiText.StringResource(R.string.fragment_contact_form_address_2),
            value = streetAddressLine2,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generateCityModel(city: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.CITY.key,
            title = UiText.StringResource(R.string.fragment_contact_form_city),
            value = city,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generateRegionModel(region: String?): FormViewHolder.Model {
        // One row covers state, province and region, as its title resource name shows.
        return FormViewHolder.Model(
            key = FormKey.REGION.key,
            title = UiText.StringResource(R.string.fragment_contact_form_state_province_region),
            value = region,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generatePostalCodeModel(postalCode: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.POSTAL_CODE.key,
            title = UiText.StringResource(R.string.fragment_contact_form_zip_postal_code),
            value = postalCode,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generateCountryModel(country: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.COUNTRY.key,
            title = UiText.StringResource(R.string.fragment_contact_form_country),
            value = country,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            showDivider = false,
        )
    }

    // MARK: - Phone Information Generation
    fun generateMobilePhoneNumberModel(mobilePhoneNumber: String?): FormViewHolder.Model {
        // Phone numbers use single-line text like the name rows, and the raw string is passed
        // through without formatting.
        return FormViewHolder.Model(
            key = FormKey.MOBILE_PHONE_NUMBER.key,
            title = UiText.StringResource(R.string.fragment_contact_form_mobile_phone_number),
            value = mobilePhoneNumber,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generateWorkPhoneNumberModel(workPhoneNumber: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.WORK_PHONE_NUMBER.key,
            title = UiText.StringResource(R.string.fragment_contact_form_work_phone_number),
            value = workPhoneNumber,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generateHomePhoneNumberModel(homePhoneNumber: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.HOME_PHONE_NUMBER.key,
            title = UiText.StringResource(R.string.fragment_contact_form_home_phone_number),
            value = homePhoneNumber,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generateOtherPhoneNumberModel(otherPhoneNumber: String?): FormViewHolder.Model {
        // The last phone row hides its divider to close the section.
        return FormViewHolder.Model(
            key = FormKey.OTHER_PHONE_NUMBER.key,
            title = UiText.StringResource(R.string.fragment_contact_form_other_phone_number),
            value = otherPhoneNumber,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            showDivider = false,
        )
    }

    // MARK: - Personal Information Generation
    fun generateJobTitleModel(jobTitle: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.JOB_TITLE.key,
            title = UiText.StringResource(R.string.fragment_contact_form_job_title),
            value = jobTitle,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generateBirthDateModel(birthDate: String?): FormInlineViewHolder.Model {
        // The stored date string goes straight into selectedValue with no parsing; the DATE value
        // type selects the date-style inline row.
        return FormInlineViewHolder.Model(
            key = FormKey.BIRTH_DATE.key,
            title = UiText.StringResource(R.string.fragment_contact_form_date_of_birth),
            selectedValue = birthDate,
            required = false,
            valueType = FormInlineViewHolder.ValueType.DATE,
        )
    }

    fun generateEmployeeNumberModel(employeeNumber: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.EMPLOYEE_NUMBER.key,
            title = UiText.StringResource(R.string.fragment_contact_form_employee_number),
            value = employeeNumber,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generateStartDateModel(startDate: String?): FormInlineViewHolder.Model {
        // Same pattern as the birth date row: the raw string becomes selectedValue and the row is
        // optional.
        return FormInlineViewHolder.Model(
            key = FormKey.START_DATE.key,
            title = UiText.StringResource(R.string.fragment_contact_form_start_date),
            selectedValue = startDate,
            required = false,
            valueType = FormInlineViewHolder.ValueType.DATE,
        )
    }

    fun generateLeaveDateModel(leaveDate: String?): FormInlineViewHolder.Model {
        // Same pattern for the leave date; no ordering against the start date is checked here.
        return FormInlineViewHolder.Model(
            key = FormKey.LEAVE_DATE.key,
            title = UiText.StringResource(R.string.fragment_contact_form_leave_date),
            selectedValue = leaveDate,
            required = false,
            valueType = FormInlineViewHolder.ValueType.DATE,
        )
    }

    fun generateLicenseNumberModel(licenseNumber: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.LICENSE_NUMBER.key,
            title = UiText.StringResource(R.string.fragment_contact_form_license_number),
            value = licenseNumber,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generateLicenseClassModel(licenseClass: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.LICENSE_CLASS.key,
            title = UiText.StringResource(R.string.fragment_contact_form_license_class),
            value = licenseClass,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generateLicenseStateModel(licenseState: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.LICENSE_STATE.key,
            title = UiText.StringResource(R.string.fragment_contact_form_license_state),
            value = licenseState,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )
    }

    fun generateHourlyLaborRateModel(hourlyLaborRate: Double?): FormInlineViewHolder.Model {
        // Reads the context from the application object because the builder holds none, so the
        // application must be set up before this is called.
        val context: Context = AlviVioApplication.applicationContext()
        // The currency symbol is a format argument of the title string; with no account it is
        // replaced by an empty string rather than left out.
        val label = context.getString(
            R.string.fragment_contact_form_hourly_labor_rate,
            account?.currencySymbol ?: "",
        )

        // The title is a finished string, not a resource, because the symbol has already been
        // applied.
        return FormInlineViewHolder.Model(
            key = FormKey.HOURLY_LABOR_RATE.key,
            title = UiText.DynamicString(label),
            selectedValue = hourlyLaborRate?.formatCurrency(account?.currencySymbol),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_CURRENCY,
            currencySymbol = account?.currencySymbol,
            showDivider = false,
        )
    }

    // MARK: - Custom Field
    fun generateCustomFieldsListItems(
        model: Contact?,
        customFields: List<CustomField>,
    ): ArrayList<BaseFormModel> {
        // Builds one model per custom field in input order; an empty list gives an empty result.
        val items = ArrayList<BaseFormModel>()
        for (customField in customFields) {
            items.add(generateCustomFieldModel(model, customField))
        }
        return items
    }

    fun generateCustomFieldModel(model: Contact?, customField: CustomField): BaseFormModel {
        // Null when there is no contact, which leaves every custom row empty or unchecked.
        val value = model?.formattedCustomFieldValue(customField)
        // Key and data type are combined so rows stay distinct per field and per type; a field
        // with key k and data type t gets "custom_field_k_t".
        val identifier = "${FormKey.CUSTOM_FIELD.key}_${customField.key}_${customField.dataType}"
        // Branches are tried in order, and any data type not matched falls through to the
        // single-line text row.
        return when {
            // The switch is on only when the value is "yes" in any letter case, so null, "no" or
            // any other text leaves it off; unlike the other branches, a null label gives a null
            // title instead of "--".
            customField.dataType == CustomField.DataType.CHECKBOX.type -> {
                FormSwitchViewHolder.Model(
                    key = identifier,
                    title = customField.label?.let { UiText.DynamicString(it) },
                    subtitle = customField.description,
                    isChecked = value?.lowercase() == "yes",
                    isEnabled = customField.canUpdate == true,
                )
            }

            // An updatable date field becomes a DATE row; otherwise it is shown read-only, and a
            // null canUpdate counts as read-only.
            customField.dataType == CustomField.DataType.DATE.type -> {
                val valueType = if (customField.canUpdate == true) {
                    FormInlineViewHolder.ValueType.DATE
                } else {
                    FormInlineViewHolder.ValueType.UNEDITABLE
                }
                FormInlineViewHolder.Model(
                    key = identifier,
                    title = UiText.DynamicString(customField.label ?: "--"),
                    subtitle = customField.description,
                    hintResourceId = R.string.fragment_fuel_entry_form_enter_date_hint,
                    selectedValue = value,
                    required = false,
                    valueType = valueType,
                )
            }

            // Dropdowns open a popover only when updatable; the value is the formatted text, not
            // an option index.
            customField.dataType == CustomField.DataType.DROPDOWN.type -> {
                val valueType = if (customField.canUpdate == true) {
                    FormViewHolder.ValueType.POPOVER
                } else {
                    FormViewHolder.ValueType.UNEDITABLE
                }
                FormViewHolder.Model(
                    key = identifier,
                    title = UiText.DynamicString(customField.label ?: "--"),
                    required = false,
                    value = value,
                    hintResourceId = R.string.fragment_fuel_entry_form_select_hint,
                    valueType = valueType,
                )
            }

            else -> {
                // Any other type is edited as free single-line text, read-only unless canUpdate is
                // true.
                val valueType = if (customField.canUpdate == true) {
                    FormViewHolder.ValueType.SINGLE_LINE_TEXT
                } else {
                    FormViewHolder.ValueType.UNEDITABLE
                }
                FormViewHolder.Model(
                    key = identifier,
                    title = UiText.DynamicString(customField.label ?: "--"),
                    required = false,
                    value = value,
                    valueType = valueType,
                    keyboardAction = EditorInfo.IME_ACTION_DONE,
                )
            }
        }
    }
}
