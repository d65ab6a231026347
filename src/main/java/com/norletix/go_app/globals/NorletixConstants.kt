/*
 * Collects the app's shared constants in one companion object. They include HTTP status codes,
 * request and result codes for activity, permission and auth callbacks, and the string keys used
 * to pass values between screens and background work. They also hold upload limits and URL
 * templates. Nearly all are compile-time constants, so their values are copied into each call
 * site, and a change takes effect only when the code that uses them is rebuilt. There are no
 * methods, no mutable state and no required order of use: callers read values as
 * NorletixConstants.NAME.
 */
package com.norletix.go_app.globals

import android.content.res.Configuration

/**
 * The class has no members of its own; everything sits in the companion so it can be read without
 * creating an instance.
 */
class NorletixConstants {
    companion object {
        const val NORLETIX_HELP_EMAIL = "help@vendor.example"
        const val NORLETIX_PHONE_NUMBER = "18005550100"
        const val NORLETIX_HOTLINE_NUMBER = "1-800-555-0199"
        const val NORLETIX = "Acme"
        /**
         * These are standard HTTP status codes; callers compare them with a response's numeric
         * code rather than with message text.
         */
        const val UNAUTHORIZED = 401
        const val FORBIDDEN = 403
        const val NOT_FOUND = 404
        const val REQUEST_TIMEOUT = 408
        const val GATEWAY_TIMEOUT = 504
        const val SERVICE_UNAVAILABLE = 503
        /**
         * Held as a String rather than an Int, so it can be passed wherever a page value is
         * expected as text without converting it.
         */
        const val FIRST_PAGE = "1"
        /**
         * Default limits on how many items are shown before the rest are hidden; both are counts,
         * so zero would show nothing.
         */
        const val DEFAULT_NUM_OF_CHIPS_TO_SHOW = 6
        const val DEFAULT_NUM_OF_SHOP_DISCOUNTS_TO_SHOW = 5
        const val DATABASE_NAME = "norletix-database"
        /**
         * These two are plain vals, not const, so Kotlin reads them through the companion's getter
         * at run time instead of copying them into each call site.
         */
        val SMALL_SCREEN_SIZE = Configuration.SCREENLAYOUT_SIZE_SMALL
        val NORMAL_SCREEN_SIZE = Configuration.SCREENLAYOUT_SIZE_NORMAL
        /**
         * Integer codes passed to Android result and permission callbacks come back unchanged, so
         * each receiver tells one request from another only by comparing these numbers.
         */
        const val PHOTOS_COMPONENT_FINISHED = 3
        const val SIGNATURE_PAD_SAVED = 4
        const val LAUNCH_CAMERA = 4
        const val LAUNCH_GALLERY = 5
        /**
         * Android hands this code back to onRequestPermissionsResult, so the caller that asked for
         * a permission matches on it to know which grant or denial arrived.
         */
        const val REQUEST_CAMERA_PERMISSION = 10
        const val REQUEST_LOCATION_PERMISSION = 79
        const val REQUEST_NOTIFICATION_PERMISSION = 33
        const val REQUEST_GALLERY_PERMISSION = 14
        const val REQUEST_IN_APP_UPDATE = 15
        const val REQUEST_TOKENIZE_CARD = 15
        const val LAUNCH_FILE_PICKER = 6
        /**
         * A plain string tag naming where an action started; it is compared as text, so its
         * spelling must match wherever it is read.
         */
        const val SOURCE_MOBILE_SHOP_DIRECTORY = "mobile_shop_directory"
        /**
         * Codes for sign-in flows whose results come back through the same callback as other
         * request codes, where they are distinguished only by these numbers.
         */
        const val GOOGLE_AUTH = 13
        const val SAML_AUTH = 12
        const val BARCODE_SCANNED = 8
        const val LAUNCH_SCAN_BARCODE = 11
        /**
         * If this counts items per page, then 35 items fill pages 1 to 3 with 10 each and page 4
         * holds the last 5.
         */
        const val PAGE_SIZE = 10
        /**
         * Sizes without units; what they mean depends on how each caller converts them for
         * display.
         */
        const val ROUNDED_CORNER_RADIUS = 8
        const val ROUNDED_CORNER_MARGIN = 0

        /**
         * Each key's value equals its own name, so the code that puts input data into background
         * work and the code that reads it must use the very same constant, or the read finds
         * nothing.
         */
        const val WORK_REQUEST_ARG_INSPECTION_ITEM_ID = "WORK_REQUEST_ARG_INSPECTION_ITEM_ID"
        const val WORK_REQUEST_ARG_INSPECTION_FORM_ID = "WORK_REQUEST_ARG_INSPECTION_FORM_ID"
        const val TAG_INSPECTION_UPLOAD = "TAG_INSPECTION_UPLOAD"

        /**
         * Keys for values carried in Intent extras and Bundles. The side that puts a value and the
         * side that gets it must use the same key. Renaming a value also stops older saved Bundles
         * from being read back under the new key.
         */
        const val EXTRA_ACTION = "action"
        const val EXTRA_LOCAL_ONLY = "local_only"
        const val EXTRA_ID = "id"
        const val EXTRA_NAME = "name"
        const val EXTRA_SHOP = "shop"
        const val EXTRA_VEHICLE = "vehicle"
        const val EXTRA_STATE = "state"
        const val EXTRA_VEHICLE_ID = "vehicle_id"
        const val EXTRA_CONTACT_FULL_NAME = "contact_full_name"
        const val EXTRA_SERVICE_TASK_NAME = "service_task_name"
        const val EXTRA_ISSUE_NAME = "issue_name"
        const val EXTRA_VIEW_COMMENTS = "viewComments"
        const val EXTRA_IS_WATCHED = "is_watched"
        const val EXTRA_WATCHABLE_ID = "watchable_id"
        const val EXTRA_WATCHABLE_NUMBER = "watchable_number"
        const val EXTRA_SHOP_ID = "shop_id"
        const val EXTRA_ISSUE_NUMBER = "issue_number"
        const val EXTRA_WORK_ORDER_NUMBER = "work_order_number"
        /**
         * Some keys carry the app's package name as a prefix and others do not; a key is matched
         * only by its exact string, so the two styles never collide unless the strings are equal.
         */
        const val EXTRA_TYPE = "com.norletix.go_app.type"
        const val EXTRA_FUEL_ENTRY = "fuel_entry_obj"
        const val EXTRA_SELECTED_ASSEMBLY = "selected_assembly"
        const val EXTRA_SELECTED_COMPONENT = "selected_component"
        const val EXTRA_SELECTED_SYSTEM = "selected_system"
        const val EXTRA_SELECTED_SYSTEM_GROUP = "selected_system_group"
        const val EXTRA_VEHICLE_VIN_SN = "vehicle_vin_or_sn"
        const val EXTRA_SELECTED_REASON_FOR_REPAIR = "selected_reason_for_repair"
        const val EXTRA_REASON_FOR_REPAIR_REQUIRED = "reason_for_repair_required"
        const val EXTRA_SYSTEM_GROUP_REQUIRED = "system_group_required"
        const val EXTRA_ASSET_ID = "asset_id"
        const val EXTRA_IMAGE_URL_MEDIUM = "image_url_medium"
        const val EXTRA_WORK_ORDER = "com.norletix.go_app.work_order"
        const val EXTRA_SELECTED_SERVICE_TASK = "com.norletix.go_app.selected_service_task"
        const val EXTRA_SELECTED_SERVICE_TASK_ID = "com.norletix.go_app.selected_service_task_id"
        const val EXTRA_HAS_OPEN_ISSUES = "com.norletix.go_app.has_open_issues"
        const val EXTRA_INSPECTION_FORM_ID = "inspection_form_id"
        const val EXTRA_KEY = "com.norletix.go_app.key"
        const val EXTRA_INSPECTION_ITEM = "com.norletix.go_app.inspection_item"
        const val EXTRA_INSPECTION_ITEM_ID = "com.norletix.go_app.inspection_item_id"
        const val EXTRA_MARKED_AS_FAILURE = "com.norletix.go_app.marked_as_failure"
        const val EXTRA_SUBMITTED_INSPECTION_FORM = "submitted_inspection_form"
        const val EXTRA_SUBMITTED_INSPECTION_FORM_ID =
            "com.norletix.go_app.submitted_inspection_form_id"
        const val EXTRA_NONEABLE = "com.norletix.go_app.noneable"
        const val EXTRA_CLASSIFICATION = "com.norletix.go_app.classification"
        const val EXTRA_ENABLE_NOTIFICATIONS = "com.norletix.go_app.enable_notifications"
        const val EXTRA_METER_ENTRY = "com.norletix.go_app.meter_entry"
        const val EXTRA_WORK_ORDER_SUB_LINE_ITEM = "com.norletix.go_app.work_order_sub_line_item"
        /**
         * This request key and the result key after it form a pair. The first names the exchange
         * and the second names the entry inside the returned Bundle, so both must match between
         * sender and listener.
         */
        const val EXTRA_REQUEST_KEY_WORK_ORDER_SUB_LINE_ITEM_FORM_RESULT =
            "request_key_work_order_sub_line_item_form_result"
        const val EXTRA_WORK_ORDER_SUB_LINE_ITEM_FORM_RESULT =
            "work_order_sub_line_item_form_result"
        const val EXTRA_LINE_ITEM = "com.norletix.go_app.line_item"
        const val EXTRA_SHOW_PROFILE_OPTION = "show_profile_option"
        const val EXTRA_VEHICLE_ASSIGNMENT = "com.norletix.go_app.vehicle_assignment"
        const val EXTRA_LABEL = "label"
        const val EXTRA_IMAGE = "image"
        const val EXTRA_CAN_EDIT = "can_edit"
        const val EXTRA_CAN_CREATE = "can_create"
        const val EXTRA_CAN_DELETE = "can_delete"
        const val EXTRA_SIGNATURE = "com.norletix.go_app.signature"
        const val EXTRA_WORK_ORDER_INVENTORY_SET = "com.norletix.go_app.work_order_inventory_set"
        const val EXTRA_FILTER = "filter"
        const val EXTRA_NONE_DISPLAY_TITLE = "com.norletix.go_app.none_display_title"
        const val EXTRA_SELECTED_VALUE = "com.norletix.go_app.selected_value"
        const val EXTRA_USAGE_QUERY = "com.norletix.go_app.usage_query"
        const val EXTRA_QUERY = "com.norletix.go_app.query"
        const val EXTRA_QUERY_KEY = "com.norletix.go_app.query_key"
        const val EXTRA_SHOW_SAVE_TOGGLE = "com.norletix.go_app.show_save_toggle"
        const val EXTRA_SERVICE_REMINDER_IDS = "service_reminder_ids"
        const val EXTRA_SERVICE_REMINDER = "com.norletix.go_app.service_reminder"
        const val EXTRA_REQUIRE_LIVE_PHOTO = "com.norletix.go_app.require_live_photo"
        const val EXTRA_SERVICE_TASKS = "com.norletix.go_app.service_tasks"
        const val EXTRA_ITEM_ID = "item_id"
        const val EXTRA_VEHICLE_ASSIGNMENT_ID = "vehicle_assignment_id"
        const val EXTRA_ITEM_METADATA = "metadata"
        const val EXTRA_SELECT_SERVICE_REMINDER_CONTEXT = "select_service_reminder_context"
        const val EXTRA_EVENT_NAMESPACE = "event_namespace"
        const val EXTRA_ASSET_NAME = "com.norletix.go_app.asset_name"
        const val EXTRA_ASSET_CLICKABLE = "asset_clickable"
        const val EXTRA_PART_ID = "partId"
        const val EXTRA_PART_LOCATION_ID = "partLocationId"
        const val EXTRA_LIST = "com.norletix.go_app.list"
        const val EXTRA_PART_LOCATION = "com.norletix.go_app.part_location"
        const val EXTRA_HIDE_SCAN_BUTTON = "com.norletix.go_app.hide_scan_button"
        const val EXTRA_OFFLINE = "com.norletix.go_app.offline"
        const val EXTRA_TOOLBAR_TITLE = "com.norletix.go_app.toolbar_title"
        const val EXTRA_PLACEHOLDER_TEXT = "com.norletix.go_app.placeholder_text"
        const val EXTRA_FUEL_ENTRY_ID = "fuel_entry_id"
        const val EXTRA_WORK_ORDER_ID = "work_order_id"
        const val EXTRA_ISSUE_ID = "issue_id"
        const val EXTRA_VEHICLE_RENEWAL_REMINDER = "com.norletix.go_app.vehicle_renewal_reminder"
        const val EXTRA_VEHICLE_RENEWAL_REMINDER_ID = "vehicle_renewal_reminder_id"
        const val EXTRA_SERVICE_REMINDER_ID = "service_reminder_id"
        const val EXTRA_SERVICE_ENTRY_ID = "service_entry_id"
        const val EXTRA_METER_ENTRY_ID = "meter_entry_id"
        const val EXTRA_ADD = "com.norletix.go_app.add"
        const val EXTRA_ATTACHABLE = "com.norletix.go_app.attachable"
        const val EXTRA_SERVICE_ENTRY = "com.norletix.go_app.service_entry"
        const val EXTRA_LAUNCH_CAMERA = "com.norletix.go_app.launch_camera"
        const val EXTRA_LAUNCH_GALLERY = "com.norletix.go_app.launch_gallery"
        /**
         * This is another pair of request key and value key, used the same way as the work order
         * line item form pair above.
         */
        const val EXTRA_REQUEST_KEY_WORK_ORDER_STATUS = "request_key_work_order_status"
        const val EXTRA_WORK_ORDER_STATUS = "com.norletix.go_app.work_order_status"
        const val EXTRA_CAN_UPDATE = "can_update"
        const val EXTRA_SELECTED_STATUS_ID = "selected_status_id"
        const val EXTRA_DOCUMENT = "document"
        const val EXTRA_DOCUMENT_DATA = "document_data"
        const val EXTRA_ISSUE = "issue"
        const val EXTRA_CAN_EDIT_LINKED_SERVICE = "can_edit_linked_service"
        const val EXTRA_COMPLETED = "com.norletix.go_app.completed"
        /**
         * Unlike most keys here, this one is upper case; string matching is case sensitive, so
         * "session" would be a different key.
         */
        const val EXTRA_SESSION = "SESSION"
        const val EXTRA_REQUEST_KEY_CATEGORIZATION = "request_key_categorization"
        const val EXTRA_INSPECTION_ITEM_ISSUE_ID = "com.norletix.go_app.inspection_item_issue_id"
        const val EXTRA_VEHICLE_NAME = "vehicle_name"
        const val EXTRA_PART_UPC = "com.norletix.go_app.part_upc"
        const val EXTRA_CLEAR_ASSET_ON_DISMISS = "clear_on_dismiss"
        const val EXTRA_BARCODE = "com.norletix.go_app.barcode"
        const val EXTRA_PART = "com.norletix.go_app.part"
        const val EXTRA_SERIAL_NUMBER = "com.norletix.go_app.serial_number"
        const val EXTRA_IS_LOCAL = "is_local"
        const val EXTRA_IS_NEW = "is_new"
        const val EXTRA_CARD_ID = "card_id"
        const val EXTRA_VIEW_ASSETS = "com.norletix.go_app.view_assets"
        const val EXTRA_SAVE_ON_INIT = "save_on_init"
        const val EXTRA_SELECTED_IDS = "com.norletix.go_app.selected_ids"
        const val EXTRA_ALLOW_MULTI_SELECT = "allow_multi_select"
        const val EXTRA_INSTRUCTIONS = "instructions"

        const val EXTRA_SHOULD_RELOAD = "should_reload"
        const val EXTRA_SELECTED_STATUS = "selected_status"
        const val EXTRA_CATEGORIZATION_START = "categorization_start"
        const val EXTRA_AI_INVOICE_DOC = "ai_invoice_doc"

        const val EXTRA_METER_ENTRY_DATE = "meter_entry_date"

        const val NORLETIX_IMAGE_UPLOAD_RESOLUTION_LENGTH = 1350
        /**
         * If the first try counts as an attempt, a value of 3 allows at most two retries after a
         * failure.
         */
        const val MAX_REQUEST_ATTEMPTS = 3
        const val INVENTORY_SET_STARTING_OFFSET = 10000
        /**
         * Android finds a notification channel by this id. Posting with the same notification id
         * below replaces the notification already shown rather than adding a second one.
         */
        const val NOTIFICATIONS_CHANNEL = "notifications"
        const val INSPECTIONS_UPLOAD_NOTIFICATION_ID = 10001
        /**
         * A relative path beginning with a slash, meant to be joined to a base address rather than
         * used alone.
         */
        const val NORLETIX_VIEW_CARD_PATH = "/msi/norletix_pay/view_card"

        /**
         * Filestack upload part size in bytes (25 * 256 KiB).
         */
        const val FILESTACK_PART_SIZE_WITH_MULTIPLIER = 25 * 256 * 1024L

        /**
         * Higher concurrency setting for Filestack uploads.
         */
        const val FILESTACK_UPLOAD_CONCURRENCY_HIGH = 4L

        /**
         * Lower concurrency setting for Filestack uploads.
         */
        const val FILESTACK_UPLOAD_CONCURRENCY_LOW = 1L

        /**
         * Pixel count limit (10000 x 10000) for images to upload.
         */
        const val FILE_STACK_UPLOAD_PIXEL_LIMIT = 10000 * 10000

        /**
         * A plain marker string; readers compare against it by exact text.
         */
        const val SESSION_END = "END"
        const val FULL_STORY_SESSION_URL = "full_story_session_url"
        /**
         * A result key with the package name as a prefix, so it is distinct from the shorter
         * unprefixed keys above.
         */
        const val RESULT_SHOP_REVIEW_ADDED = "com.norletix.go_app.result.shopReviewAdded"

        const val NORLETIX_SHOP_SUPPORT = "https://www.vendor.example/shop-support"
        const val NORLETIX_WEBSITE = "https://www.vendor.example/ai"
        /**
         * The %s placeholder is filled by String.format with exactly one argument, which becomes
         * the first path segment; calling format without an argument throws an exception.
         */
        const val NORLETIX_SHOP_SERVICE_INTEGRATIONS_URL = "https://secure.vendor.example/%s/service_integrations"
        const val NORLETIX_LOCATION_ENTRIES_ARTICLE_URL = "https://help.vendor.example/hc/en-us/articles/360053356271"
        const val NORLETIX_VEHICLE_LOCATION_HISTORY_ARTICLE_URL = "https://help.vendor.example/hc/en-us/articles/360019526051"
        const val NORLETIX_FEEDBACK_EMAIL = "feedback@vendor.example"

        /**
         * Stored as a Long so it can go straight into time arithmetic on Long values without
         * conversion; its unit, going by the name, is hours.
         */
        const val CLOSING_SOON_HOURS_WINDOW = 1L
    }
}
