/*
 * Describes a deep-link destination as a value. Record routes name a RecordType, an id and
 * optionally a record already loaded; screen routes name a screen alone. Both branches are sealed,
 * so an exhaustive when over DeepLinkRoute or either branch covers every subclass here, and a new
 * route must be handled wherever such a when exists. Every route is a data class or data object:
 * two routes with the same fields are equal, and copy can change one field, such as the account
 * token. Every field has a default, so a caller fills in only what it knows.
 */
package app.deeplink

import app.deeplinking.validators.PermissionFailure
import app.meter.MeterEntryRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.ContactRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.EquipmentRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.FuelEntryRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.InspectionFormRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.IssueRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.PartRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.ServiceTaskRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.VehicleRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.WorkOrderRecord
import kotlin.reflect.KClass

/**
 * Where a deep link, a notification or a shortcut leads: a record of some type (with the action to
 * take on it) or a plain screen. Every route carries the account token it was built for; an id of
 * -1 means no record.
 */
sealed class DeepLinkRoute {
    /**
     * Nullable on every route. UnknownRoute always answers null.
     */
    abstract val accountToken: String?

    /** Screen routes carry no action, so they answer Default. */
    open val action: RecordAction
        get() = RecordAction.Default

    /**
     * True when this route is an instance of any given class. A sealed parent matches all its
     * subclasses, so isOfType(RecordRoute::class) is true for every record route. A call with no
     * classes is always false.
     */
    fun isOfType(vararg types: KClass<out DeepLinkRoute>): Boolean = types.any { it.isInstance(this) }

    /**
     * recordType is a constructor argument of this parent, not a property of the data subclasses.
     * It therefore takes no part in their equals, hashCode, toString or copy; each subclass fixes
     * it.
     */
    sealed class RecordRoute(val recordType: RecordType) : DeepLinkRoute() {
        /**
         * Defaults to -1, the no-record value, in every subclass.
         */
        abstract val id: Long
        /**
         * Free text carried with the route; nothing here reads it or checks its form.
         */
        abstract val metadata: String?

        data class FuelEntryRoute(
            override val id: Long = -1L,
            val assetId: Long = -1L,
            val assetRecord: VehicleRecord? = null,
            override val accountToken: String? = null,
            override val metadata: String? = null,
            override val action: RecordAction = RecordAction.Default,
            val record: FuelEntryRecord? = null,
        ) : RecordRoute(RecordType.FuelEntry)

        /**
         * Like FuelEntryRoute: assetId and assetRecord (typed VehicleRecord) sit beside the id,
         * and record holds a MeterEntryRecord when one is already loaded.
         */
        data class MeterEntryRoute(
            override val id: Long = -1L,
            val assetId: Long = -1L,
            val assetRecord: VehicleRecord? = null,
            override val accountToken: String? = null,
            override val metadata: String? = null,
            override val action: RecordAction = RecordAction.Default,
            val record: MeterEntryRecord? = null,
        ) : RecordRoute(RecordType.MeterEntry)

        /**
         * Uses RecordType.InspectionForm, the same type as InspectionReminderRoute, so the two are
         * told apart by class, not by recordType.
         */
        data class InspectionRoute(
            override val id: Long = -1L,
            val assetId: Long = -1L,
            val assetRecord: VehicleRecord? = null,
            override val accountToken: String? = null,
            override val metadata: String? = null,
            override val action: RecordAction = RecordAction.Default,
            val record: InspectionFormRecord? = null,
        ) : RecordRoute(RecordType.InspectionForm)

        /**
         * Carries assetId and assetRecord like the fuel and meter routes; record is a
         * WorkOrderRecord.
         */
        data class WorkOrderRoute(
            override val id: Long = -1L,
            val assetId: Long = -1L,
            val assetRecord: VehicleRecord? = null,
            override val accountToken: String? = null,
            override val metadata: String? = null,
            override val action: RecordAction = RecordAction.Default,
            val record: WorkOrderRecord? = null,
        ) : RecordRoute(RecordType.WorkOrder)

        /**
         * Same shape as WorkOrderRoute, with an IssueRecord.
         */
        data class IssueRoute(
            override val id: Long = -1L,
            val assetId: Long = -1L,
            val assetRecord: VehicleRecord? = null,
            override val accountToken: String? = null,
            override val metadata: String? = null,
            override val action: RecordAction = RecordAction.Default,
            val record: IssueRecord? = null,
        ) : RecordRoute(RecordType.Issue)

        /**
         * Has no assetId or assetRecord; the id and an optional VehicleRecord are its only fields
         * naming a vehicle.
         */
        data class VehicleRoute(
            override val id: Long = -1L,
            override val accountToken: String? = null,
            override val metadata: String? = null,
            override val action: RecordAction = RecordAction.Default,
            val record: VehicleRecord? = null,
        ) : RecordRoute(RecordType.Vehicle)

        /**
         * Like VehicleRoute, with an EquipmentRecord.
         */
        data class EquipmentRoute(
            override val id: Long = -1L,
            override val accountToken: String? = null,
            override val metadata: String? = null,
            override val action: RecordAction = RecordAction.Default,
            val record: EquipmentRecord? = null,
        ) : RecordRoute(RecordType.Equipment)

        /**
         * This route and the part and service task routes below have the four common route fields
         * plus an optional record, and no asset fields.
         */
        data class ContactRoute(
            override val id: Long = -1L,
            override val accountToken: String? = null,
            override val metadata: String? = null,
            override val action: RecordAction = RecordAction.Default,
            val record: ContactRecord? = null,
        ) : RecordRoute(RecordType.Contact)

        data class PartRoute(
            override val id: Long = -1L,
            override val accountToken: String? = null,
            override val metadata: String? = null,
            override val action: RecordAction = RecordAction.Default,
            val record: PartRecord? = null,
        ) : RecordRoute(RecordType.Part)

        data class ServiceTaskRoute(
            override val id: Long = -1L,
            override val accountToken: String? = null,
            override val metadata: String? = null,
            override val action: RecordAction = RecordAction.Default,
            val record: ServiceTaskRecord? = null,
        ) : RecordRoute(RecordType.ServiceTask)

        /** assetId: the vehicle the reminder belongs to, 0 or -1 when not known. */
        data class ServiceReminderRoute(
            override val id: Long = -1L,
            val assetId: Long = -1L,
            override val accountToken: String? = null,
            override val metadata: String? = null,
            override val action: RecordAction = RecordAction.Default,
        ) : RecordRoute(RecordType.ServiceReminder)

        /**
         * Holds an id and an assetId only. There is no record field, so the route never carries a
         * loaded entry.
         */
        data class ServiceEntryRoute(
            override val id: Long = -1L,
            val assetId: Long = -1L,
            override val accountToken: String? = null,
            override val metadata: String? = null,
            override val action: RecordAction = RecordAction.Default,
        ) : RecordRoute(RecordType.ServiceEntry)

        /**
         * Same fields as ServiceEntryRoute, with no loaded record.
         */
        data class VehicleRenewalReminderRoute(
            override val id: Long = -1L,
            val assetId: Long = -1L,
            override val accountToken: String? = null,
            override val metadata: String? = null,
            override val action: RecordAction = RecordAction.Default,
        ) : RecordRoute(RecordType.VehicleRenewalReminder)

        /**
         * Same fields as ServiceEntryRoute, with no loaded record.
         */
        data class VehicleAssignmentRoute(
            override val id: Long = -1L,
            val assetId: Long = -1L,
            override val accountToken: String? = null,
            override val metadata: String? = null,
            override val action: RecordAction = RecordAction.Default,
        ) : RecordRoute(RecordType.VehicleAssignment)

        /**
         * Holds only the id, with neither an asset id nor a record.
         */
        data class SubmittedInspectionRoute(
            override val id: Long = -1L,
            override val accountToken: String? = null,
            override val metadata: String? = null,
            override val action: RecordAction = RecordAction.Default,
        ) : RecordRoute(RecordType.SubmittedInspection)

        /**
         * Shares RecordType.InspectionForm with InspectionRoute but has no asset or record fields.
         */
        data class InspectionReminderRoute(
            override val id: Long = -1L,
            override val accountToken: String? = null,
            override val metadata: String? = null,
            override val action: RecordAction = RecordAction.Default,
        ) : RecordRoute(RecordType.InspectionForm)
    }

    /**
     * Screen routes add only the account token, plus a url on WebRoute and a permission failure on
     * UnauthorizedRoute. They keep the base action, Default.
     */
    sealed class ScreenRoute : DeepLinkRoute() {
        data class ScanRoute(override val accountToken: String? = null) : ScreenRoute()
        data class ShopInstructionsRoute(override val accountToken: String? = null) : ScreenRoute()
        data class ShopDirectoryRoute(override val accountToken: String? = null) : ScreenRoute()
        data class NotificationsRoute(override val accountToken: String? = null) : ScreenRoute()
        data class AccountsRoute(override val accountToken: String? = null) : ScreenRoute()
        data class SettingsRoute(override val accountToken: String? = null) : ScreenRoute()
        data class BrowseRoute(override val accountToken: String? = null) : ScreenRoute()
        /**
         * The url is stored exactly as passed; no check of its form is made here.
         */
        data class WebRoute(val url: String = "", override val accountToken: String? = null) : ScreenRoute()
        data class NotFoundRoute(override val accountToken: String? = null) : ScreenRoute()
        data class InvalidRoute(override val accountToken: String? = null) : ScreenRoute()

        /** Access was refused; permissionFailure says what was missing, when known. */
        data class UnauthorizedRoute(
            val permissionFailure: PermissionFailure? = null,
            override val accountToken: String? = null,
        ) : ScreenRoute()

        /**
         * A single instance: as a data object it equals only itself and prints as its name. Its
         * account token is fixed at null, so it cannot carry an account.
         */
        data object UnknownRoute : ScreenRoute() {
            override val accountToken: String? = null
        }
    }
}
