/*
 * Builds the flat list of row models for the equipment detail screen in a fixed order: a header, a
 * Details section, an optional Custom fields section and a Menu section. Each detail and menu row
 * carries a key string that tells rows apart. Permissions reported by the equipment decide whether
 * the custom field rows and most menu rows appear, while the header and the four detail rows are
 * always added. The builder keeps no state, so each call returns a new list.
 */
package com.norletix.go_app.features.equipment.detail

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.User
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.features.issues_old.detail.IssueDetailsBuilder
import com.norletix.go_app.models.Text
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.BoldedSectionHeaderViewHolder
import com.norletix.go_app.views.list.details.DetailCustomFieldViewHolder
import com.norletix.go_app.views.list.details.DetailViewHolder
import com.norletix.go_app.views.list.details.StatusIconDetailViewHolder
import com.norletix.go_app.views.list.details.icon.DetailSingleIconViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class EquipmentDetailsBuilder @Inject constructor() {

    /**
     * Key strings given to the row models; the documents and comments menu rows take their keys
     * from IssueDetailsBuilder.Keys instead of this enum.
     */
    enum class Keys(val key: String) {
        HEADER("header"),
        STATUS("status"),
        GROUP("group"),
        ASSIGNED_TO("assigned_to"),
        VEHICLE("vehicle"),
        SERIAL_NUMBER("serial_number"),
        WATCHERS("watchers"),
        CUSTOM_FIELD("custom_field"),
        ISSUES("issues"),
        LAST_KNOWN_LOCATION("last_known_location"),
        PHOTOS("photos"),
        DOCUMENTS("documents"),
        COMMENTS("comments"),
    }

    /**
     * With custom field read permission, two custom fields and every menu permission, the result
     * has 15 rows: header, section header, 4 detail rows, section header, 2 custom fields, menu
     * header, 4 permission rows and comments.
     */
    fun buildDetails(
        equipment: Equipment,
        user: User?,
        group: Group?,
        customFields: List<CustomField>,
        preferences: List<Preference<String>>,
    ): List<ListData> {
        val list = mutableListOf<ListData>()

        // Header
        list.add(
            EquipmentHeaderViewHolder.Model(
                imageUrl = equipment.defaultImageUrl,
                name = equipment.name,
                description = equipment.description(),
                type = equipment.typeName,
                statusEditable = equipment.canUpdate(PermissionTypes.STATUS),
                statusName = equipment.statusName,
                statusColor = equipment.statusColor,
                groupEditable = equipment.canUpdate(PermissionTypes.EQUIPMENT),
                groupName = group?.name,
                groupSummary = group?.subtitle(),
                isWatched = equipment.isWatched == true,
                // Without a user the contact id is compared against false, which never matches
                isAssignedToCurrentUser = equipment.assignedContact?.id == (user?.contactId ?: false),
                hasAssignment = equipment.hasAssignment(),
                canAssignEquipment = equipment.canUpdate(PermissionTypes.ASSIGNMENTS),
                canDeleteEquipment = equipment.canDestroy(PermissionTypes.EQUIPMENT),
            )
        )

        // details and section header
        list.add(generateSectionHeaderModel(R.string.details_plain_text))
        // These four rows are added even when their values are null; each row then carries its
        // fallback string or a count of 0.
        list.add(generateAssignedContact(equipment.assignedContact))
        list.add(generateLinkedVehicle(equipment.linkedVehicle, preferences))
        list.add(generateSerialNumber(equipment.serialNumber))
        list.add(generateWatchers(equipment.watchersCount))

        // Both checks must pass, so the section header is never added without at least one custom
        // field under it.
        if (equipment.canRead(PermissionTypes.CUSTOM_FIELDS) && customFields.isNotEmpty()) {
            list.add(generateSectionHeaderModel(R.string.custom_fields_plain_text))
            list.addAll(generateCustomFieldsModel(customFields, equipment))
        }

        // The menu always comes last and always contains at least its header and the comments row.
        list.addAll(generateMenu(equipment))

        return list
    }

    /**
     * Section headers get an empty key, unlike the keyed detail and menu rows.
     */
    private fun generateSectionHeaderModel(@StringRes header: Int?) =
        BoldedSectionHeaderViewHolder.Model("", header)

    /**
     * The contact's display name is null when nothing is assigned, and the unassigned string is
     * passed beside it; this row always gets true as its last flag.
     */
    private fun generateAssignedContact(assignedContact: Contact?) =
        DetailSingleIconViewHolder.Model(
            Keys.ASSIGNED_TO.key,
            R.string.assigned_to_plain_text,
            Text(Text.Action.VALUE_FIRST, R.string.fragment_equipment_detail_unassigned, assignedContact?.displayName()),
            assignedContact?.defaultImageUrl,
            R.drawable.all_avatarplaceholder,
            true
        )

    /**
     * Keyed VEHICLE, which the detail view model opens the linked vehicle for. The row is only
     * active when the linked vehicle has an id.
     */
    private fun generateLinkedVehicle(vehicle: Vehicle?, vehicleFormWidgets: List<Preference<String>>) =
        DetailSingleIconViewHolder.Model(
            Keys.VEHICLE.key,
            R.string.fragment_equipment_assignment_history_linked_vehicle,
            Text(Text.Action.VALUE_FIRST, R.string.fragment_equipment_assignment_history_not_set, vehicle?.name),
            vehicle?.defaultImageUrl,
            R.drawable.ic_vehicle_placeholder,
            vehicle?.id != null,
            preferences = vehicleFormWidgets
        )

    /**
     * The row stays clickable even when the serial number is null and the not available string is
     * passed instead.
     */
    private fun generateSerialNumber(serialNumber: String?) =
        DetailViewHolder.Model(
            key = Keys.SERIAL_NUMBER.key,
            header = R.string.fragment_equipment_detail_serial_number,
            detail = Text(Text.Action.VALUE_FIRST, R.string.fragment_equipment_detail_not_available, serialNumber),
            detailColor = R.color.fl_gray_900,
            info = null, footerText = null,
            clickable = true
        )

    /**
     * A null count is shown as "0"; for example null gives "0" and 3 gives "3".
     */
    private fun generateWatchers(watchersCount: Int?) =
        StatusIconDetailViewHolder.Model(
            Keys.WATCHERS.key,
            R.drawable.ic_notification,
            R.color.fl_gray_900,
            null,
            Text(Text.Action.RESOURCE_FIRST, R.string.watchers_plain_text),
            (watchersCount ?: 0).toString(),
            true,
            false
        )

    /**
     * Orders fields by position before emitting rows; sortedBy is stable, so fields with equal
     * positions keep their input order.
     */
    private fun generateCustomFieldsModel(
        customFieldDefinitions: List<CustomField>,
        equipment: Equipment?
    ): ArrayList<ListData> {
        val items = ArrayList<ListData>()

        val customFields = customFieldDefinitions.sortedBy { customField -> customField.position }
        // The third flag is true for every row except the last; three fields give true, true,
        // false, and an empty list gives no rows.
        customFields.forEachIndexed { index, customField ->
            items += DetailCustomFieldViewHolder.Model(
                customField.label,
                equipment?.formattedCustomFieldValue(customField),
                index != customFields.lastIndex
            )
        }

        return items
    }

    /**
     * Every row here except the header and comments depends on a permission check on the
     * equipment.
     */
    private fun generateMenu(equipment: Equipment): List<ListData> {
        val listData = ArrayList<ListData>()
        listData.add(generateSectionHeaderModel(R.string.fragment_equipment_detail_menu))

        // Shows the issue count, or "0" when the count is null.
        if (equipment.canRead(PermissionTypes.ISSUES)) {
            listData.add(
                StatusIconDetailViewHolder.Model(
                    Keys.ISSUES.key,
                    R.drawable.ic_line_alert,
                    R.color.fl_gray_900,
                    null,
                    Text(Text.Action.RESOURCE_FIRST, R.string.issues_title),
                    equipment.issuesCount?.toString() ?: "0",
                    true
                ),
            )
        }

        // This row passes null where the other menu rows pass a count.
        if (equipment.canRead(PermissionTypes.LOCATION_ENTRIES)) {
            listData.add(
                StatusIconDetailViewHolder.Model(
                    Keys.LAST_KNOWN_LOCATION.key,
                    R.drawable.ic_location,
                    R.color.fl_gray_900,
                    null,
                    Text(Text.Action.RESOURCE_FIRST, R.string.fragment_equipment_detail_last_known_location),
                    null,
                    true
                ),
            )
        }

        // Photos and documents are checked with canReadAttachment, while issues and locations use
        // canRead.
        if (equipment.canReadAttachment(PermissionTypes.IMAGES)) {
            listData.add(
                StatusIconDetailViewHolder.Model(
                    Keys.PHOTOS.key,
                    R.drawable.ic_line_images,
                    R.color.fl_gray_900,
                    null,
                    Text(Text.Action.RESOURCE_FIRST, R.string.photos_plain_text),
                    equipment.imagesCount?.toString() ?: "0",
                    true
                ),
            )
        }

        if (equipment.canReadAttachment(PermissionTypes.DOCUMENTS)) {
            listData.add(
                StatusIconDetailViewHolder.Model(
                    IssueDetailsBuilder.Keys.DOCUMENTS.key,
                    R.drawable.ic_page_content,
                    R.color.fl_gray_900,
                    null,
                    Text(Text.Action.RESOURCE_FIRST, R.string.document_plain_text),
                    equipment.documentsCount?.toString() ?: "0",
                    true
                ),
            )
        }

        // Added without any permission check, and like the watchers row it passes a trailing false
        // that the other menu rows omit.
        listData.add(
            StatusIconDetailViewHolder.Model(
                IssueDetailsBuilder.Keys.COMMENTS.key,
                R.drawable.ic_line_comment,
                R.color.fl_gray_900,
                null,
                Text(Text.Action.RESOURCE_FIRST, R.string.comments_plain_text),
                equipment.commentsCount?.toString() ?: "0",
                true,
                false
            ),
        )

        return listData
    }
}
