/*
 * Builds the ordered map of field models behind a contact form, one entry per key, from an
 * optional contact, a list of custom field definitions and the account given to the constructor.
 * buildFormMap adds entries in display order. It starts with the name fields and the group and
 * classification section. It then adds the contact-info, personal-info and custom-field sections
 * only when the contact's or the account's read permissions allow them. Each private generator
 * turns one nullable contact property into a model with its key, label and input type, so a null
 * contact still yields the name, group and switch fields, with null values and switches off.
 */
package com.norletix.go_app.features.contacts.presentation.form

import androidx.compose.ui.text.input.ImeAction
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactKey
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.views.compose.form.CountryDropdownFieldModel
import com.norletix.go_app.views.compose.form.DateFieldModel
import com.norletix.go_app.views.compose.form.FieldModel
import com.norletix.go_app.views.compose.form.FormSpacer
import com.norletix.go_app.views.compose.form.SectionHeaderModel
import com.norletix.go_app.views.compose.form.SelectorFieldModel
import com.norletix.go_app.views.compose.form.SelectorFieldTypes
import com.norletix.go_app.views.compose.form.SelectorFieldUpdateableType
import com.norletix.go_app.views.compose.form.SwitchFieldModel
import com.norletix.go_app.views.compose.form.TextFieldModel
import com.norletix.go_app.views.compose.form.TextFieldTypes
import com.norletix.go_app.views.utils.forms.CustomFieldModelUtils
import kotlin.math.roundToInt

/**
 * A null account makes the group field optional and leaves the custom-field section to the
 * contact's own permission alone.
 */
class ContactFormBuilder(private val account: Account?) {
    /**
     * Builds a fresh map on each call; the default empty custom field list skips the custom-field
     * section entirely.
     */
    fun buildFormMap(obj: Contact?, customFields: List<CustomField> = ArrayList()): Map<String, FieldModel> {
        // LinkedHashMap keeps insertion order, so the sequence of addToMap calls below sets the
        // order in which the map iterates its fields.
        val map = LinkedHashMap<String, FieldModel>()

        // Keys each entry by the model's own key; a repeated key replaces the earlier model but
        // keeps its first position, so a custom field sharing a built-in key would replace that
        // field.
        fun addToMap(map: LinkedHashMap<String, FieldModel>, field: FieldModel) {
            map[field.key] = field
        }

        // With a null contact every obj?. read gives null, so these fields start empty.
        addToMap(map, generateFirstNameModel(obj?.firstName))
        addToMap(map, generateMiddleNameModel(obj?.middleName))
        addToMap(map, generateLastNameModel(obj?.lastName))

        // Headers and spacers are map entries too, so their keys must stay distinct from field
        // keys or they would overwrite one another.
        addToMap(map, SectionHeaderModel(key = "group_header", titleResourceId = R.string.groups_and_classifications))
        addToMap(map, generateGroupModel(obj?.group()))
        addToMap(map, generateOperatorModel(obj?.operator))
        addToMap(map, generateEmployeeModel(obj?.employee))
        addToMap(map, generateTechnicianModel(obj?.technician))

        // Comparing with == true turns a null contact or a denied permission into false, so a null
        // contact never gets the contact-info or personal-info sections.
        val canReadContactBasicInfo = obj?.canRead(PermissionTypes.CONTACT_BASIC_INFO) == true
        val canReadContactPersonalInfo = obj?.canRead(PermissionTypes.CONTACT_AND_PERSONAL_INFO) == true

        // Either permission shows the header, email and spacer, and phone and address fields also
        // need personal info. Example: basic info alone yields contact_info_header, email and
        // email_spacer, and nothing more from this block.
        if ((canReadContactBasicInfo || canReadContactPersonalInfo)) {
            addToMap(map, SectionHeaderModel(key = "contact_info_header", titleResourceId = R.string.contact_information))
            addToMap(map, generateEmailModel(obj?.email))
            addToMap(map, FormSpacer(key = "email_spacer", height = 32))
            if (canReadContactPersonalInfo) {
                addToMap(map, generateMobilePhoneNumberModel(obj?.mobilePhoneNumber))
                addToMap(map, generateWorkPhoneNumberModel(obj?.workPhoneNumber))
                addToMap(map, generateHomePhoneNumberModel(obj?.homePhoneNumber))
                addToMap(map, generateOtherPhoneNumberModel(obj?.otherPhoneNumber))
                addToMap(map, FormSpacer(key = "address_spacer", height = 32))
                addToMap(map, generateStreetAddressModel(obj?.streetAddress))
                addToMap(map, generateStreetAddressLine2Model(obj?.streetAddressLine2))
                addToMap(map, generateCityModel(obj?.city))
                addToMap(map, generateRegionModel(obj?.region))
                addToMap(map, generatePostalCodeModel(obj?.postalCode))
                addToMap(map, generateCountryModel(obj?.country))
            }
        }

        // The same personal-info permission gates this whole section, so it appears together with
        // the phone and address fields or not at all.
        if (canReadContactPersonalInfo) {
            addToMap(map, SectionHeaderModel(key = "personal_info_header", titleResourceId = R.string.personal_detail_plain_text))
            addToMap(map, generateJobTitleModel(obj?.jobTitle))
            addToMap(map, generateBirthDateModel(obj?.birthDate))
            addToMap(map, generateEmployeeNumberModel(obj?.employeeNumber))
            addToMap(map, generateStartDateModel(obj?.startDate))
            addToMap(map, generateLeaveDateModel(obj?.leaveDate))
            addToMap(map, generateLicenseNumberModel(obj?.licenseNumber))
            addToMap(map, generateLicenseClassModel(obj?.licenseClass))
            addToMap(map, generateLicenseStateModel(obj?.licenseState))
            addToMap(map, generateHourlyLaborRateModel(obj?.hourlyLaborRate))
        }

        // Shown when the contact grants CUSTOM_FIELDS or the account grants
        // CONTACTS_CUSTOM_FIELDS, and only if definitions exist; with a null contact only the
        // account's permission counts, and an empty list adds no header even with permission.
        if ((obj?.canRead(PermissionTypes.CUSTOM_FIELDS) == true || account?.canRead(PermissionTypes.CONTACTS_CUSTOM_FIELDS) == true) && customFields.isNotEmpty()) {
            addToMap(map, SectionHeaderModel(key = "custom_fields_header", titleResourceId = R.string.custom_fields_plain_text))
            for (field in customFields) {
                // Builds one model per definition in list order, and the contact, possibly null,
                // is passed through unchanged.
                val generatedField = CustomFieldModelUtils.generateCustomFieldModel(obj, field)
                addToMap(map, generatedField)
            }
        }
        // Returned through the read-only Map type, though the object is still the LinkedHashMap
        // built here, with its order.
        return map
    }

    /** Start Personal Info Fields **/
    private fun generateJobTitleModel(jobTitle: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.JOB_TITLE.key,
        titleResourceId = R.string.job_title_plain_text,
        value = jobTitle,
        type = TextFieldTypes.SingleLine
    )

    /**
     * The only date field here that passes required = false explicitly; the start and leave dates
     * rely on DateFieldModel's default.
     */
    private fun generateBirthDateModel(birthDate: String?): DateFieldModel = DateFieldModel(
        key = ContactKey.BIRTH_DATE.key,
        titleResourceId = R.string.date_of_birth,
        required = false,
        value = birthDate
    )

    /**
     * Typed as single-line text, like the other free-form personal details.
     */
    private fun generateEmployeeNumberModel(employeeNumber: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.EMPLOYEE_NUMBER.key,
        titleResourceId = R.string.employee_number,
        value = employeeNumber,
        type = TextFieldTypes.SingleLine
    )

    /**
     * Passes no required flag, so whether this date is required comes from DateFieldModel's
     * default.
     */
    private fun generateStartDateModel(startDate: String?): DateFieldModel = DateFieldModel(
        key = ContactKey.START_DATE.key,
        titleResourceId = R.string.start_date_plain_text,
        value = startDate
    )

    /**
     * Built the same way as the start date, and nothing here checks that the leave date falls
     * after the start date.
     */
    private fun generateLeaveDateModel(leaveDate: String?): DateFieldModel = DateFieldModel(
        key = ContactKey.LEAVE_DATE.key,
        titleResourceId = R.string.leave_date_plain_text,
        value = leaveDate
    )

    /**
     * License number, class and state are three separate single-line fields, each under its own
     * ContactKey.
     */
    private fun generateLicenseNumberModel(licenseNumber: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.LICENSE_NUMBER.key,
        titleResourceId = R.string.license_number_plain_text,
        value = licenseNumber,
        type = TextFieldTypes.SingleLine
    )

    private fun generateLicenseClassModel(licenseClass: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.LICENSE_CLASS.key,
        titleResourceId = R.string.license_class_plain_text,
        value = licenseClass,
        type = TextFieldTypes.SingleLine
    )

    /**
     * Uses the license state label, which is distinct from the state label that the address region
     * field uses.
     */
    private fun generateLicenseStateModel(licenseState: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.LICENSE_STATE.key,
        titleResourceId = R.string.license_state_plain_text,
        value = licenseState,
        type = TextFieldTypes.SingleLine
    )

    /**
     * The label carries the account currency symbol, or an empty one without an account. Null
     * shows "0". Conversion rounds to the nearest cent: 12.34 gives "1234".
     */
    private fun generateHourlyLaborRateModel(hourlyLaborRate: Double?): TextFieldModel = TextFieldModel(
        key = ContactKey.HOURLY_LABOR_RATE.key,
        title = UiText.StringResource(R.string.hourly_labor_rate_plain_text, account?.currencySymbol ?: ""),
        // Stored in cents
        value = hourlyLaborRate?.let { (it * 100).roundToInt().toString() } ?: "0",
        type = TextFieldTypes.Currency(),
        imeAction = ImeAction.Done
    )
    /** End Personal Info Fields **/

    /** Start Contact Info Fields **/
    private fun generateMobilePhoneNumberModel(phone: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.MOBILE_PHONE_NUMBER.key,
        titleResourceId = R.string.fragment_contact_form_mobile_phone_number,
        value = phone,
        type = TextFieldTypes.Phone
    )

    /**
     * Work, home and other numbers share the Phone input type with mobile and differ only in key
     * and label.
     */
    private fun generateWorkPhoneNumberModel(phone: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.WORK_PHONE_NUMBER.key,
        titleResourceId = R.string.fragment_contact_form_work_phone_number,
        value = phone,
        type = TextFieldTypes.Phone
    )

    private fun generateHomePhoneNumberModel(phone: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.HOME_PHONE_NUMBER.key,
        titleResourceId = R.string.fragment_contact_form_home_phone_number,
        value = phone,
        type = TextFieldTypes.Phone
    )

    private fun generateOtherPhoneNumberModel(phone: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.OTHER_PHONE_NUMBER.key,
        titleResourceId = R.string.fragment_contact_form_other_phone_number,
        value = phone,
        type = TextFieldTypes.Phone
    )

    /**
     * Street address lines one and two are separate entries under separate keys.
     */
    private fun generateStreetAddressModel(streetAddress: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.STREET_ADDRESS.key,
        titleResourceId = R.string.fragment_contact_form_street_address,
        value = streetAddress,
        type = TextFieldTypes.SingleLine
    )

    private fun generateStreetAddressLine2Model(streetAddressLine2: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.STREET_ADDRESS_LINE_TWO.key,
        titleResourceId = R.string.fragment_contact_form_address_2,
        value = streetAddressLine2,
        type = TextFieldTypes.SingleLine
    )

    private fun generateCityModel(city: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.CITY.key,
        titleResourceId = R.string.city_plain_text,
        value = city,
        type = TextFieldTypes.SingleLine
    )

    /**
     * Region is labelled with the state_plain_text resource, while its key comes from
     * ContactKey.REGION.
     */
    private fun generateRegionModel(region: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.REGION.key,
        titleResourceId = R.string.state_plain_text,
        value = region,
        type = TextFieldTypes.SingleLine
    )

    /**
     * Kept as a string in a single-line field rather than a numeric type.
     */
    private fun generatePostalCodeModel(postalCode: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.POSTAL_CODE.key,
        titleResourceId = R.string.zip_postal_code_plain_text,
        value = postalCode,
        type = TextFieldTypes.SingleLine
    )

    /**
     * Country uses a dropdown model instead of free text, and the contact's country string is
     * passed in as its value unchanged.
     */
    private fun generateCountryModel(country: String?): CountryDropdownFieldModel = CountryDropdownFieldModel(
        key = ContactKey.COUNTRY.key,
        titleResourceId = R.string.country_plain_text,
        value = country
    )

    /**
     * Email gets the Email input type, and it is the only contact field that basic-info permission
     * alone shows.
     */
    private fun generateEmailModel(email: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.EMAIL.key,
        titleResourceId = R.string.email_plain_text,
        value = email,
        type = TextFieldTypes.Email
    )

    /** End Contact Info Fields **/

    /** Start Base Contact Form Fields **/
    private fun generateFirstNameModel(firstName: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.FIRST_NAME.key,
        titleResourceId = R.string.first_name_plain_text,
        value = firstName,
        required = true
    )

    /**
     * Middle and last names are single-line and, unlike the first name, pass no required flag.
     */
    private fun generateMiddleNameModel(middleName: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.MIDDLE_NAME.key,
        titleResourceId = R.string.fragment_contact_form_middle_name,
        value = middleName,
        type = TextFieldTypes.SingleLine
    )

    private fun generateLastNameModel(lastName: String?): TextFieldModel = TextFieldModel(
        key = ContactKey.LAST_NAME.key,
        titleResourceId = R.string.last_name_plain_text,
        value = lastName,
        type = TextFieldTypes.SingleLine
    )
    /** End Base Contact Form Fields **/

    /** Start Contact Form Group Fields **/
    private fun generateGroupModel(group: Group?): SelectorFieldModel = SelectorFieldModel(
        key = ContactKey.GROUP.key,
        titleResourceId = R.string.group_plain_text,
        required = account?.requireGroup == true,
        value = group,
        selectionType = SelectorFieldTypes.Group,
        updatableType = SelectorFieldUpdateableType.Contact,
        hintResourceId = R.string.search_plain_text
    )

    /**
     * A null flag becomes an unchecked switch, and this first of the three switches also draws a
     * bottom divider.
     */
    private fun generateOperatorModel(operator: Boolean?): SwitchFieldModel = SwitchFieldModel(
        key = ContactKey.OPERATOR.key,
        titleResourceId = R.string.operator_plain_text,
        value = operator == true,
        showBottomDivider = true,
        required = true
    )

    /**
     * Marked required, although the value is always true or false because null maps to off.
     */
    private fun generateEmployeeModel(employee: Boolean?): SwitchFieldModel = SwitchFieldModel(
        key = ContactKey.EMPLOYEE.key,
        titleResourceId = R.string.employee_plain_text,
        value = employee == true,
        required = true
    )

    /**
     * Same shape as the employee switch, with null shown as off.
     */
    private fun generateTechnicianModel(technician: Boolean?): SwitchFieldModel = SwitchFieldModel(
        key = ContactKey.TECHNICIAN.key,
        titleResourceId = R.string.technician_plain_text,
        value = technician == true,
        required = true
    )
}
