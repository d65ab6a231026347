/*
 * Builds the navigation requests for the app's global and shared destinations, each as an
 * androidx.navigation NavDirections value that a NavController can navigate with. Callers go
 * through the companion factory functions, which return a private data class holding the
 * arguments. When navigation reads `arguments`, that class copies its fields into a new Bundle
 * under fixed string keys. Those keys and value types must match what the receiving destination
 * reads. Factories with no arguments return a plain ActionOnlyNavDirections, which carries only
 * the action id.
 */
package com.norletix.go_app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData
import java.io.Serializable

/**
 * The private constructor means no instance of this outer class can be made, so it acts only as a
 * namespace for the companion factories. Each nested class is private as well, so callers only
 * ever hold the NavDirections interface and cannot reach the fields directly.
 */
class NavGraphDirections private constructor() {
    /**
     * Carries a LifeExpectancy value plus the fragment-result key the destination should use to
     * report back. Because it is a data class, two instances with equal fields compare equal and
     * hash alike.
     */
    private data class ActionGlobalAddLifeExpectancy(
        val lifeExpectancy: LifeExpectancy,
        val requestKey: String = "SelectItemFragment.REQUEST",
    ) : NavDirections {
        /**
         * Each nested class pairs one action id from R.id with its own Bundle layout, and the
         * navigation graph looks up the destination by that id. Changing the id here without
         * changing the graph makes navigate fail to find the action.
         */
        override val actionId: Int = R.id.action_global_add_life_expectancy

        /**
         * Kotlin cannot prove the casts below to Parcelable or Serializable will succeed, so its
         * cast warning is silenced here; the runtime check in each branch is what keeps the cast
         * valid.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // The getter runs on every read, so each access returns a fresh Bundle, and
                // changes a caller makes to one Bundle never reach the next one.
                val result = Bundle()
                // The check is made against the declared class, not the instance, so its result is
                // the same on every call and only one branch ever runs for a given build. The
                // Parcelable branch wins when a type is both Parcelable and Serializable.
                if (Parcelable::class.java.isAssignableFrom(LifeExpectancy::class.java)) {
                    result.putParcelable("lifeExpectancy", this.lifeExpectancy as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LifeExpectancy::class.java)) {
                    result.putSerializable("lifeExpectancy", this.lifeExpectancy as
                        Serializable)
                } else {
                    // This exception is raised when `arguments` is read, typically inside
                    // navigate, not when the directions object is built. An enum passes the
                    // Serializable branch above because every Java enum is Serializable, which is
                    // why the message mentions enums.
                    throw UnsupportedOperationException(LifeExpectancy::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Defaults to "SelectItemFragment.REQUEST", the same default used by the
                // tread-depth and select-list actions, so a caller that opens several of these
                // with default keys gets results on one shared key.
                result.putString("requestKey", this.requestKey)
                return result
            }
    }

    /**
     * Same layout as the life-expectancy action, but the value goes under "treadDepths". Both this
     * path and the one above throw if the value type is neither Parcelable nor Serializable.
     */
    private data class ActionGlobalAddTreadDepths(
        val treadDepths: TreadDepthsData,
        val requestKey: String = "SelectItemFragment.REQUEST",
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_add_tread_depths

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TreadDepthsData::class.java)) {
                    result.putParcelable("treadDepths", this.treadDepths as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TreadDepthsData::class.java)) {
                    result.putSerializable("treadDepths", this.treadDepths as
                        Serializable)
                } else {
                    throw UnsupportedOperationException(TreadDepthsData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("requestKey", this.requestKey)
                return result
            }
    }

    /**
     * Sends a vehicle id with optional name, VIN-or-serial text and a save flag. The
     * update-equipment-serial and update-VIN actions write the same four keys, so one destination
     * layout could read all three, but each has its own action id.
     */
    private data class ActionGlobalAddVehicle(
        val vehicleId: Int,
        val vehicleName: String? = null,
        val vehicleVinOrSn: String? = null,
        val saveOnInit: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_add_vehicle

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Keys here are snake_case while some other actions use camelCase; the receiving
                // destination reads by exact key, so a spelling change on one side silently yields
                // a missing argument.
                result.putInt("vehicle_id", this.vehicleId)
                // A null name is still stored under the key, so the destination sees the key
                // present with a null value.
                result.putString("vehicle_name", this.vehicleName)
                result.putString("vehicle_vin_or_sn", this.vehicleVinOrSn)
                result.putBoolean("save_on_init", this.saveOnInit)
                return result
            }
    }

    /**
     * navigationSourceKey has no default and may be null; webAppUrl defaults to an empty string,
     * so the "web_app_url" key is always present.
     */
    private data class ActionGlobalAppFeedback(
        val navigationSourceKey: String?,
        val webAppUrl: String = "",
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_app_feedback

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("navigation_source_key", this.navigationSourceKey)
                result.putString("web_app_url", this.webAppUrl)
                return result
            }
    }

    /**
     * Both fields are optional. With the factory defaults the Bundle holds a null "part" and
     * partLocationId -1.
     */
    private data class ActionGlobalPartsGraph(
        val part: Part? = null,
        val partLocationId: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_parts_graph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Unlike the life-expectancy action there is no final else here, so if Part were
                // neither Parcelable nor Serializable nothing would be stored under "part" and no
                // exception is thrown. A null part passes the nullable cast and is stored as null.
                if (Parcelable::class.java.isAssignableFrom(Part::class.java)) {
                    result.putParcelable("part", this.part as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Part::class.java)) {
                    result.putSerializable("part", this.part as Serializable?)
                }
                result.putInt("partLocationId", this.partLocationId)
                return result
            }
    }

    /**
     * Stores the shop id under "shop_id" and the optional name under "shop_name"; the shop-details
     * action reuses "shop_id", but the bottom sheet and pickup dialog use "shopId".
     */
    private data class ActionGlobalRateShop(
        val shopId: Int,
        val shopName: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_rateShop

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("shop_id", this.shopId)
                result.putString("shop_name", this.shopName)
                return result
            }
    }

    /**
     * Opens a selection list. `selected` defaults to -1 and the title to "Select Item", and
     * results go back on requestKey, which defaults to "SelectItemFragment.REQUEST".
     */
    private data class ActionGlobalSelectListItem(
        val items: Array<SelectItemFragment.Selectable>,
        val selected: Int = -1,
        val requestKey: String = "SelectItemFragment.REQUEST",
        val title: String = "Select Item",
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_selectListItem

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The array is stored as a Parcelable array. At run time the cast checks the
                // array's own class, so it only holds when Selectable is a Parcelable subtype;
                // otherwise reading `arguments` throws ClassCastException.
                result.putParcelableArray("items", this.items as Array<Parcelable>)
                result.putInt("selected", this.selected)
                result.putString("requestKey", this.requestKey)
                result.putString("title", this.title)
                return result
            }
    }

    /**
     * Carries only a shop id, stored under the camelCase key "shopId".
     */
    private data class ActionGlobalShopInstructionsBottomSheet(
        val shopId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_shopInstructionsBottomSheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("shopId", this.shopId)
                return result
            }
    }

    /**
     * vehicleId defaults to -1, so calling the factory without arguments still puts "vehicle_id"
     * in the Bundle, with the value -1.
     */
    private data class ActionGlobalShowShopServiceInstructionsFragment(
        val vehicleId: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_showShopServiceInstructionsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("vehicle_id", this.vehicleId)
                return result
            }
    }

    /**
     * Same single "shopId" key as the instructions bottom sheet, but aimed at a different action
     * id.
     */
    private data class ActionGlobalShowVehiclePickupDialogFragment(
        val shopId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_showVehiclePickupDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("shopId", this.shopId)
                return result
            }
    }

    /**
     * Identical fields, defaults and keys to the add-vehicle action; only the action id differs.
     */
    private data class ActionGlobalUpdateEquipmentSerialNumber(
        val vehicleId: Int,
        val vehicleName: String? = null,
        val vehicleVinOrSn: String? = null,
        val saveOnInit: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_updateEquipmentSerialNumber

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("vehicle_id", this.vehicleId)
                result.putString("vehicle_name", this.vehicleName)
                result.putString("vehicle_vin_or_sn", this.vehicleVinOrSn)
                result.putBoolean("save_on_init", this.saveOnInit)
                return result
            }
    }

    /**
     * Third action with the add-vehicle key layout. Calling the factory with just 7 yields
     * vehicle_id=7, vehicle_name=null, vehicle_vin_or_sn=null, save_on_init=false.
     */
    private data class ActionGlobalUpdateVehicleVin(
        val vehicleId: Int,
        val vehicleName: String? = null,
        val vehicleVinOrSn: String? = null,
        val saveOnInit: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_updateVehicleVin

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("vehicle_id", this.vehicleId)
                result.putString("vehicle_name", this.vehicleName)
                result.putString("vehicle_vin_or_sn", this.vehicleVinOrSn)
                result.putBoolean("save_on_init", this.saveOnInit)
                return result
            }
    }

    /**
     * id and name are required positionally, though name may be null. Both flags default to false
     * and are always written, so the destination never sees those keys missing.
     */
    private data class ActionGlobalViewContactDetails(
        val id: Int,
        val name: String?,
        val viewComments: Boolean = false,
        val viewDetails: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewContactDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id", this.id)
                result.putString("name", this.name)
                result.putBoolean("viewComments", this.viewComments)
                result.putBoolean("viewDetails", this.viewDetails)
                return result
            }
    }

    /**
     * Same four keys as the contact-details action and as ActionViewContacts below; only the
     * target action differs.
     */
    private data class ActionGlobalViewContactOverview(
        val id: Int,
        val name: String?,
        val viewComments: Boolean = false,
        val viewDetails: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewContactOverview

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id", this.id)
                result.putString("name", this.name)
                result.putBoolean("viewComments", this.viewComments)
                result.putBoolean("viewDetails", this.viewDetails)
                return result
            }
    }

    /**
     * Either or both values may be null, since each defaults to null, and a null is stored under
     * its key like any other value.
     */
    private data class ActionGlobalViewDocument(
        val document: Document? = null,
        val aiInvoiceDoc: FlFile? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewDocument

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Each of the two values is checked and stored on its own, so one can take the
                // Parcelable path while the other takes the Serializable path. With no final else,
                // a type that is neither would leave its key out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putParcelable("document", this.document as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putSerializable("document", this.document as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(FlFile::class.java)) {
                    result.putParcelable("ai_invoice_doc", this.aiInvoiceDoc as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FlFile::class.java)) {
                    result.putSerializable("ai_invoice_doc", this.aiInvoiceDoc as Serializable?)
                }
                return result
            }
    }

    /**
     * With the default, "id" is written as -1.
     */
    private data class ActionGlobalViewEquipment(
        val id: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewEquipment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id", this.id)
                return result
            }
    }

    /**
     * Like the vehicle overview action, it writes id, name and viewComments, but it targets the
     * equipment-detail action.
     */
    private data class ActionGlobalViewEquipmentDetail(
        val id: Int,
        val name: String?,
        val viewComments: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewEquipmentDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id", this.id)
                result.putString("name", this.name)
                result.putBoolean("viewComments", this.viewComments)
                return result
            }
    }

    /**
     * featureImage, backgroundResId and detailsResId are plain Ints written with putInt, so the
     * destination gets numbers and must resolve them itself. detailsResId defaults to -1 and
     * continueText to null.
     */
    private data class ActionGlobalViewFeatureAlert(
        val featureImage: Int,
        val title: String,
        val details: String,
        val backgroundResId: Int,
        val detailsResId: Int = -1,
        val continueText: String? = null,
        val action: FeatureAlertActions = FeatureAlertActions.None,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewFeatureAlert

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The order of the put calls has no effect on the result, since Bundle lookups are
                // by key; here detailsResId is written before backgroundResId, unlike the
                // constructor order.
                result.putInt("featureImage", this.featureImage)
                result.putString("title", this.title)
                result.putString("details", this.details)
                result.putInt("detailsResId", this.detailsResId)
                result.putString("continueText", this.continueText)
                result.putInt("backgroundResId", this.backgroundResId)
                // The action defaults to FeatureAlertActions.None. With no else branch, a type
                // that is neither Parcelable nor Serializable would leave "action" out instead of
                // throwing.
                if (Parcelable::class.java.isAssignableFrom(FeatureAlertActions::class.java)) {
                    result.putParcelable("action", this.action as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FeatureAlertActions::class.java)) {
                    result.putSerializable("action", this.action as Serializable)
                }
                return result
            }
    }

    /**
     * Every field has a default, so the factory can be called with no arguments; that gives
     * fuel_entry_id=-1, fuel_entry_date=null and viewComments=false.
     */
    private data class ActionGlobalViewFuelEntryDetail(
        val fuelEntryId: Int = -1,
        val fuelEntryDate: String? = null,
        val viewComments: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewFuelEntryDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("fuel_entry_id", this.fuelEntryId)
                result.putString("fuel_entry_date", this.fuelEntryDate)
                result.putBoolean("viewComments", this.viewComments)
                return result
            }
    }

    /**
     * Image is non-null and has the throwing else branch, so an unsupported Image type fails when
     * the Bundle is built rather than dropping the key.
     */
    private data class ActionGlobalViewImage(
        val image: Image,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewImage

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Image::class.java)) {
                    result.putParcelable("image", this.image as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Image::class.java)) {
                    result.putSerializable("image", this.image as Serializable)
                } else {
                    throw UnsupportedOperationException(Image::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Both ids are required and written as ints under snake_case keys.
     */
    private data class ActionGlobalViewInspectionsOverview(
        val inspectionFormId: Int,
        val vehicleId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewInspectionsOverview

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("inspection_form_id", this.inspectionFormId)
                result.putInt("vehicle_id", this.vehicleId)
                return result
            }
    }

    /**
     * Only issueName and issueNumber lack defaults, and both may be null. Note the mixed defaults:
     * assetName defaults to null but name and assetType to empty strings, and assetClickable
     * defaults to true.
     */
    private data class ActionGlobalViewIssue(
        val issueName: String?,
        val issueNumber: String?,
        val id: Int = -1,
        val issueId: Int = -1,
        val assetName: String? = null,
        val assetClickable: Boolean = true,
        val viewComments: Boolean = false,
        val commentableId: Int = -1,
        val create: Boolean = false,
        val name: String? = "",
        val assetId: Int = -1,
        val assetType: String? = "",
        val watchers: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_view_issue

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Writes all thirteen fields. The list-level keys from "commentableId" onward
                // match the issues-list action below, so a destination reading both sets finds
                // them under the same names.
                result.putInt("id", this.id)
                result.putInt("issue_id", this.issueId)
                result.putString("issue_name", this.issueName)
                result.putString("issue_number", this.issueNumber)
                result.putString("asset_name", this.assetName)
                result.putBoolean("asset_clickable", this.assetClickable)
                result.putBoolean("viewComments", this.viewComments)
                result.putInt("commentableId", this.commentableId)
                result.putBoolean("create", this.create)
                result.putString("name", this.name)
                result.putInt("asset_id", this.assetId)
                result.putString("asset_type", this.assetType)
                result.putBoolean("watchers", this.watchers)
                return result
            }
    }

    /**
     * Every field is optional. Unlike the single-issue action, assetName defaults to an empty
     * string here, so the default Bundle has "asset_name" set to "" rather than null.
     */
    private data class ActionGlobalViewIssues(
        val id: Int = -1,
        val commentableId: Int = -1,
        val create: Boolean = false,
        val name: String? = "",
        val assetId: Int = -1,
        val assetName: String? = "",
        val assetType: String? = "",
        val watchers: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewIssues

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id", this.id)
                result.putInt("commentableId", this.commentableId)
                result.putBoolean("create", this.create)
                result.putString("name", this.name)
                result.putInt("asset_id", this.assetId)
                result.putString("asset_name", this.assetName)
                result.putString("asset_type", this.assetType)
                result.putBoolean("watchers", this.watchers)
                return result
            }
    }

    /**
     * state defaults to AttachmentViewModel.State.LOCAL, while the two remote actions below
     * default to REMOTE, so the defaults alone pick the mode when a caller omits state.
     */
    private data class ActionGlobalViewLocalPhotos(
        val canCreate: Boolean,
        val canDelete: Boolean,
        val showProfileOption: Boolean,
        val state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewLocalPhotos

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("can_create", this.canCreate)
                result.putBoolean("can_delete", this.canDelete)
                result.putBoolean("show_profile_option", this.showProfileOption)
                // With no final else, if State were neither Parcelable nor Serializable the
                // "state" key would be absent. An enum State would go through the Serializable
                // branch.
                if (Parcelable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
                    result.putParcelable("state", this.state as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
                    result.putSerializable("state", this.state as Serializable)
                }
                return result
            }
    }

    /**
     * All fields default, so a no-argument call sends commentableId -1, empty strings for the
     * three text fields, and false for all three flags.
     */
    private data class ActionGlobalViewMentionComments(
        val commentableId: Long = -1,
        val commentableType: String = "",
        val localMode: Boolean = false,
        val localCanCreate: Boolean = false,
        val localModeAssetName: String = "",
        val localModeAssetId: Int = -1,
        val localModeAssetType: String = "",
        val focusKeyboard: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewMentionComments

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // commentableId is a Long and is written with putLong; a destination reading it as
                // an int would not get this value.
                result.putLong("commentableId", this.commentableId)
                result.putString("commentableType", this.commentableType)
                result.putBoolean("localMode", this.localMode)
                result.putBoolean("localCanCreate", this.localCanCreate)
                result.putString("localModeAssetName", this.localModeAssetName)
                result.putInt("localModeAssetId", this.localModeAssetId)
                result.putString("localModeAssetType", this.localModeAssetType)
                result.putBoolean("focusKeyboard", this.focusKeyboard)
                return result
            }
    }

    /**
     * Sends the update flag and a state defaulting to REMOTE under the same "state" key the photo
     * actions use.
     */
    private data class ActionGlobalViewRemoteDocuments(
        val canUpdate: Boolean,
        val state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewRemoteDocuments

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("can_update", this.canUpdate)
                if (Parcelable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
                    result.putParcelable("state", this.state as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
                    result.putSerializable("state", this.state as Serializable)
                }
                return result
            }
    }

    /**
     * Same layout as the local-photos action, including the can_create, can_delete and
     * show_profile_option keys, but the state defaults to REMOTE and the action id differs.
     */
    private data class ActionGlobalViewRemotePhotos(
        val canCreate: Boolean,
        val canDelete: Boolean,
        val showProfileOption: Boolean,
        val state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewRemotePhotos

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("can_create", this.canCreate)
                result.putBoolean("can_delete", this.canDelete)
                result.putBoolean("show_profile_option", this.showProfileOption)
                if (Parcelable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
                    result.putParcelable("state", this.state as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
                    result.putSerializable("state", this.state as Serializable)
                }
                return result
            }
    }

    /**
     * serviceEntryId is required; vehicleId defaults to -1 and viewComments to false, and all
     * three are always written.
     */
    private data class ActionGlobalViewServiceEntryDetail(
        val serviceEntryId: Int,
        val vehicleId: Int = -1,
        val viewComments: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewServiceEntryDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("service_entry_id", this.serviceEntryId)
                result.putInt("vehicle_id", this.vehicleId)
                result.putBoolean("viewComments", this.viewComments)
                return result
            }
    }

    /**
     * Writes the reminder id plus optional vehicle context; vehicle_name stays null unless the
     * caller provides it.
     */
    private data class ActionGlobalViewServiceReminderDetail(
        val serviceReminderId: Int,
        val viewComments: Boolean = false,
        val vehicleId: Int = -1,
        val vehicleName: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewServiceReminderDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("service_reminder_id", this.serviceReminderId)
                result.putBoolean("viewComments", this.viewComments)
                result.putInt("vehicle_id", this.vehicleId)
                result.putString("vehicle_name", this.vehicleName)
                return result
            }
    }

    /**
     * A single required shop id under "shop_id", the same key the rate-shop action uses.
     */
    private data class ActionGlobalViewShopDetails(
        val shopId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewShopDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("shop_id", this.shopId)
                return result
            }
    }

    /**
     * is_local defaults to false, so the destination receives false unless the caller sets it.
     */
    private data class ActionGlobalViewSubmittedInspectionDetail(
        val id: Int,
        val isLocal: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewSubmittedInspectionDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id", this.id)
                result.putBoolean("is_local", this.isLocal)
                return result
            }
    }

    /**
     * This is the one detail action here whose viewComments defaults to true; the others default
     * to false.
     */
    private data class ActionGlobalViewVehicleAssignmentDetail(
        val vehicleAssignmentId: Int,
        val vehicleId: Int,
        val vehicleName: String?,
        val viewComments: Boolean = true,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewVehicleAssignmentDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("vehicle_assignment_id", this.vehicleAssignmentId)
                result.putInt("vehicle_id", this.vehicleId)
                result.putString("vehicle_name", this.vehicleName)
                result.putBoolean("viewComments", this.viewComments)
                return result
            }
    }

    /**
     * Same three keys as the equipment-detail action, aimed at the vehicle overview.
     */
    private data class ActionGlobalViewVehicleOverview(
        val id: Int,
        val name: String?,
        val viewComments: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewVehicleOverview

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id", this.id)
                result.putString("name", this.name)
                result.putBoolean("viewComments", this.viewComments)
                return result
            }
    }

    /**
     * Writes the renewal-reminder id and the comments flag only.
     */
    private data class ActionGlobalViewVehicleRenewalReminderDetail(
        val vehicleRenewalReminderId: Int,
        val viewComments: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewVehicleRenewalReminderDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("vehicle_renewal_reminder_id", this.vehicleRenewalReminderId)
                result.putBoolean("viewComments", this.viewComments)
                return result
            }
    }

    /**
     * workOrderNumber is nullable and is written even when null.
     */
    private data class ActionGlobalViewWorkOrderDetail(
        val workOrderId: Int,
        val workOrderNumber: String?,
        val viewComments: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_viewWorkOrderDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("work_order_id", this.workOrderId)
                result.putString("work_order_number", this.workOrderNumber)
                result.putBoolean("viewComments", this.viewComments)
                return result
            }
    }

    /**
     * url and token are non-null Strings, while title may be null; all three go into the Bundle as
     * plain strings.
     */
    private data class ActionGlobalWebAppView(
        val url: String,
        val token: String,
        val title: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_web_app_view

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("token", this.token)
                result.putString("title", this.title)
                return result
            }
    }

    /**
     * Like the web-app action but without a token, so only "url" and "title" are written.
     */
    private data class ActionGlobalWebViewFragment(
        val url: String,
        val title: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_webViewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                return result
            }
    }

    /**
     * Same key set and defaults as the contact actions, but every field is optional, and its
     * action id lacks the "global" prefix used everywhere else in this class.
     */
    private data class ActionViewContacts(
        val id: Int = -1,
        val name: String? = "",
        val viewComments: Boolean = false,
        val viewDetails: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_view_contacts

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id", this.id)
                result.putString("name", this.name)
                result.putBoolean("viewComments", this.viewComments)
                result.putBoolean("viewDetails", this.viewDetails)
                return result
            }
    }

    /**
     * The factories mirror the nested constructors parameter for parameter and repeat their
     * defaults. A default changed in only one place would still apply whenever the other is called
     * directly, so the two copies have to be kept in step.
     */
    companion object {
        /**
         * Returns the private data class typed as NavDirections, so the caller passes it straight
         * to navigate.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST",
        ): NavDirections = ActionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST",
        ): NavDirections = ActionGlobalAddTreadDepths(treadDepths, requestKey)

        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = ActionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn,
                saveOnInit)

        /**
         * navigationSourceKey must be passed explicitly even though it may be null; only webAppUrl
         * can be omitted.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?,
                webAppUrl: String = ""): NavDirections =
                ActionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * For these argument-free actions, ActionOnlyNavDirections supplies the action id and an
         * empty argument Bundle, so no nested class is needed.
         */
        fun actionGlobalBrowse(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_browse)

        fun actionGlobalHomeV2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_HomeV2)

        fun actionGlobalNotificationsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_notificationsFragment)

        /**
         * Both parameters are optional, so a bare call opens the parts graph with a null part and
         * location -1.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
                ActionGlobalPartsGraph(part, partLocationId)

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
                ActionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_selectInspectionForm)

        /**
         * The array goes straight into the directions object without being copied, so later
         * changes the caller makes to its elements are still seen when `arguments` is next read.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item",
        ): NavDirections = ActionGlobalSelectListItem(items, selected, requestKey, title)

        fun actionGlobalShopInstructions(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_shop_instructions)

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
                ActionGlobalShopInstructionsBottomSheet(shopId)

        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
                ActionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
                ActionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = ActionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
                vehicleVinOrSn,
                saveOnInit)

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = ActionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn,
                saveOnInit)

        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = ActionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = ActionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * Named arguments let a caller pass only aiInvoiceDoc and leave document null, or the
         * other way round.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
                NavDirections = ActionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
                ActionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections = ActionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * The four leading parameters are required. A call like (img, "New", "Text", bg) sends
         * detailsResId -1, continueText null and action None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None,
        ): NavDirections = ActionGlobalViewFeatureAlert(featureImage, title, details,
                backgroundResId, detailsResId, continueText, action)

        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ): NavDirections = ActionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate,
                viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections = ActionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
                NavDirections = ActionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * Parameter order here is issueName, issueNumber, id, issueId, and so on, which differs
         * from the order the Bundle is written; named arguments avoid mixing up the several Int
         * and String parameters.
         */
        fun actionGlobalViewIssue(
            issueName: String?,
            issueNumber: String?,
            id: Int = -1,
            issueId: Int = -1,
            assetName: String? = null,
            assetClickable: Boolean = true,
            viewComments: Boolean = false,
            commentableId: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetType: String? = "",
            watchers: Boolean = false,
        ): NavDirections = ActionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName,
                assetClickable, viewComments, commentableId, create, name, assetId, assetType,
                watchers)

        fun actionGlobalViewIssues(
            id: Int = -1,
            commentableId: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false,
        ): NavDirections = ActionGlobalViewIssues(id, commentableId, create, name, assetId,
                assetName, assetType, watchers)

        /**
         * Three required flags; state falls back to LOCAL.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections = ActionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * The commentableId default of -1 is widened to a Long, which matches the putLong call in
         * the nested class.
         */
        fun actionGlobalViewMentionComments(
            commentableId: Long = -1,
            commentableType: String = "",
            localMode: Boolean = false,
            localCanCreate: Boolean = false,
            localModeAssetName: String = "",
            localModeAssetId: Int = -1,
            localModeAssetType: String = "",
            focusKeyboard: Boolean = false,
        ): NavDirections = ActionGlobalViewMentionComments(commentableId, commentableType, localMode,
                localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType,
                focusKeyboard)

        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections = ActionGlobalViewRemoteDocuments(canUpdate, state)

        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections = ActionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption,
                state)

        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ): NavDirections = ActionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId,
                viewComments)

        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ): NavDirections = ActionGlobalViewServiceReminderDetail(serviceReminderId, viewComments,
                vehicleId, vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
                ActionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_viewShopDirectory)

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
                NavDirections = ActionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * vehicleName is required but nullable, and viewComments defaults to true, unlike the
         * other detail factories.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true,
        ): NavDirections = ActionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId,
                vehicleName, viewComments)

        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections = ActionGlobalViewVehicleOverview(id, name, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false,
        ): NavDirections = ActionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
                viewComments)

        fun actionGlobalViewVehicles(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_viewVehicles)

        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false,
        ): NavDirections = ActionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber,
                viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_viewWorkOrders)

        /**
         * All three values are passed to the destination unchanged through the Bundle.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
                ActionGlobalWebAppView(url, token, title)

        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
                ActionGlobalWebViewFragment(url, title)

        /**
         * Every parameter has a default, so calling with no arguments sends id -1, name "", and
         * both flags false.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = ActionViewContacts(id, name, viewComments, viewDetails)
    }
}
