/*
 * Builds the ordered list of rows for the equipment edit form from one Equipment, its custom
 * fields and the optional account. Each generate method turns one value into a row model tagged
 * with a Key string, a title resource, a required flag and a value type (single-line text or
 * selector). buildForm calls them in display order: photo, name, brand, model, serial number,
 * type, group, status and linked vehicle. It then adds custom-field rows when they are permitted
 * and present, and finally attachment rows. The account decides whether group is required and
 * supplies icon preferences for the vehicle row. A null account makes group optional and leaves
 * those preferences empty.
 */
package com.norletix.go_app.features.equipment.form

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormProfilePhotoViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

class EquipmentFormBuilder(private val account: Account?) :
    FormBuilder<Equipment>() {

    /**
     * Each string becomes the key of exactly one row built below, so all nine base rows carry
     * distinct keys.
     */
    enum class Key(val key: String) {
        PHOTO("photo"),
        NAME("name"),
        BRAND("brand"),
        MODEL("model"),
        SERIAL_NUMBER("serial_number"),
        TYPE("type"),
        GROUP("group"),
        STATUS("status"),
        VEHICLE("vehicle")
    }

    /**
     * Returns the nine base rows, then custom-field rows if allowed, then attachments. For
     * example, with a null account, an equipment lacking custom-field read permission and three
     * custom fields, the result is the nine base rows plus attachments, and the three fields are
     * ignored.
     */
    fun buildForm(
        equipment: Equipment,
        customFields: List<CustomField>,
    ): ArrayList<ListData> {
        val list: ArrayList<ListData> = arrayListOf()

        // With no account there are no preferences, so the linked-vehicle row gets an empty list.
        val preferences: List<Preference<String>> = account?.let { getPreferences(it) } ?: emptyList()

        val profile = generateProfilePhoto(equipment.defaultImageUrl)
        val name = generateName(equipment.name)
        val brand = generateBrand(equipment.brand)
        val model = generateModel(equipment.model)
        val serialNumber = generateSerialNumber(equipment.serialNumber)
        val type = generateType(equipment.typeName)
        val group = generateGroup(equipment.groupName)
        val status = generateStatus(equipment.statusName)
        val linkedVehicle = generateLinkedVehicle(equipment.linkedVehicle?.name, preferences)

        // The row order on screen follows the order of this listOf.
        list += listOf(profile, name, brand, model, serialNumber, type, group, status, linkedVehicle)

        // Without custom field access, only attachments follow the base fields
        if (
            !equipment.canRead(PermissionTypes.CUSTOM_FIELDS)
            && account?.canRead(PermissionTypes.EQUIPMENTS_CUSTOM_FIELDS) != true
        ) {
            // Either permission is enough to show custom fields. A null account counts as a denial
            // here, because the comparison is against true.
            list.addAll(generateAttachments(equipment))
            return list
        }

        // An empty customFields list adds no rows, but attachments are still appended below.
        if (customFields.isNotEmpty()) {
            list += generateCustomFieldsListItems(equipment, customFields)
        }

        list += generateAttachments(equipment)

        return list
    }

    /**
     * The photo row has a key and a URL only, with no title or required flag. A null URL is passed
     * through unchanged.
     */
    fun generateProfilePhoto(profileImageUrl: String?) = FormProfilePhotoViewHolder.Model(
        key = Key.PHOTO.key,
        profileUrl = profileImageUrl,
    )

    /**
     * Name is the only required text row; brand, model and serial number are optional.
     */
    fun generateName(name: String?) = FormViewHolder.Model(
        key = Key.NAME.key,
        title = UiText.StringResource(R.string.name_plain_text),
        required = true,
        value = name,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
    )

    fun generateBrand(brand: String?) = FormViewHolder.Model(
        key = Key.BRAND.key,
        title = UiText.StringResource(R.string.fragment_equipment_form_brand),
        required = false,
        value = brand,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
    )

    fun generateModel(model: String?) = FormViewHolder.Model(
        key = Key.MODEL.key,
        title = UiText.StringResource(R.string.fragment_equipment_form_model),
        required = false,
        value = model,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
    )

    fun generateSerialNumber(serialNumber: String?) = FormViewHolder.Model(
        key = Key.SERIAL_NUMBER.key,
        title = UiText.StringResource(R.string.fragment_equipment_form_serial_number),
        required = false,
        value = serialNumber,
        valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
    )

    /**
     * Type and status are always required selectors.
     */
    fun generateType(type: String?) = FormViewHolder.Model(
        key = Key.TYPE.key,
        title = UiText.StringResource(R.string.fragment_equipment_form_type),
        value = type,
        required = true,
        valueType = FormViewHolder.ValueType.SELECTOR,
    )

    /**
     * Required only when an account is present and its requireGroup is true; otherwise the group
     * is optional.
     */
    fun generateGroup(group: String?) = FormViewHolder.Model(
        key = Key.GROUP.key,
        title = UiText.StringResource(R.string.group_plain_text),
        value = group,
        required = account?.requireGroup == true,
        valueType = FormViewHolder.ValueType.SELECTOR,
    )

    fun generateStatus(statusName: String?) = FormViewHolder.Model(
        key = Key.STATUS.key,
        title = UiText.StringResource(R.string.status_plain_text),
        value = statusName,
        required = true,
        valueType = FormViewHolder.ValueType.SELECTOR,
    )

    /**
     * Optional selector whose icon preferences come straight from the account, or are empty when
     * there is no account.
     */
    fun generateLinkedVehicle(vehicleName: String?, preferences: List<Preference<String>>) = FormViewHolder.Model(
        key = Key.VEHICLE.key,
        title = UiText.StringResource(R.string.fragment_equipment_form_linked_vehicle),
        value = vehicleName,
        required = false,
        valueType = FormViewHolder.ValueType.SELECTOR,
        iconPreference = preferences,
    )
}
