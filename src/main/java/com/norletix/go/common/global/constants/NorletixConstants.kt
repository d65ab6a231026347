/*
 * Gathers the app's shared literal values in one place: string keys that screens use to pass data
 * through Intent extras and Bundles, integer request and result codes, HTTP status codes, help
 * URLs, notification and work tags, and UI limits. Callers only read these values, so the one rule
 * between two sides of an exchange is that both use the same constant rather than a retyped string
 * or number. Keys mix a package-style prefix with bare words, and a bare key can clash with any
 * other extra stored under that exact string in the same Bundle.
 */
package com.norletix.go.common.global.constants

import android.content.res.Configuration

/**
 * Every value lives in the companion object, so callers write NorletixConstants.NAME without
 * creating an instance. const entries are copied into each caller at compile time, while the
 * non-const screen sizes further down are read at run time.
 */
class NorletixConstants {
    companion object {
        /**
         * Both concurrency values are Long, so they pass to Long parameters without conversion;
         * LOW at 1 allows one upload at a time, HIGH allows four.
         */
        const val FILESTACK_UPLOAD_CONCURRENCY_HIGH = 4L
        const val FILESTACK_UPLOAD_CONCURRENCY_LOW = 1L
        /**
         * This limit is an Int, so compare it against a width times height product computed as
         * Long, since an Int product of two large sides can overflow before the check runs.
         */
        const val FILE_STACK_UPLOAD_PIXEL_LIMIT = 100000000 // 100 megapixels
        const val FILESTACK_PART_SIZE_WITH_MULTIPLIER = 6553600L

        /**
         * Page length is an Int here, while FIRST_PAGE further down is a String.
         */
        const val PAGE_SIZE = 10
        const val ROUNDED_CORNER_MARGIN = 0
        const val ROUNDED_CORNER_RADIUS = 8
        const val NORLETIX = "Acme"
        /**
         * Intent and Bundle keys are matched by exact string, so the sender's putExtra and the
         * receiver's get call must use the same constant. Changing a value breaks any extra sent
         * or saved under the old key, including state restored from a saved instance.
         */
        const val EXTRA_METER_ENTRY = "com.norletix.go_app.meter_entry"
        const val EXTRA_BARCODE = "com.norletix.go_app.barcode"
        const val EXTRA_SERVICE_ENTRY = "com.norletix.go_app.service_entry"
        const val EXTRA_SELECTED_VALUE = "com.norletix.go_app.selected_value"
        const val EXTRA_SELECTED_SERVICE_TASK = "com.norletix.go_app.selected_service_task"
        const val EXTRA_QUERY = "com.norletix.go_app.query"
        const val EXTRA_QUERY_KEY = "com.norletix.go_app.query_key"
        const val EXTRA_NONEABLE = "com.norletix.go_app.noneable"
        const val EXTRA_NONE_DISPLAY_TITLE = "com.norletix.go_app.none_display_title"
        const val EXTRA_PLACEHOLDER_TEXT = "com.norletix.go_app.placeholder_text"
        const val EXTRA_ENABLE_NOTIFICATIONS = "com.norletix.go_app.enable_notifications"
        const val EXTRA_ADD = "com.norletix.go_app.add"
        const val EXTRA_COMPLETED = "com.norletix.go_app.completed"
        const val EXTRA_WORK_ORDER_INVENTORY_SET = "com.norletix.go_app.work_order_inventory_set"
        const val EXTRA_WORK_ORDER = "com.norletix.go_app.work_order"
        const val EXTRA_WORK_ORDER_STATUS = "com.norletix.go_app.work_order_status"
        /**
         * From here on many keys drop the package prefix, so plain words like is_local and is_new
         * can collide with another extra of the same name in one Bundle.
         */
        const val EXTRA_IS_LOCAL = "is_local"
        const val EXTRA_IS_NEW = "is_new"
        const val EXTRA_LINE_ITEM = "com.norletix.go_app.line_item"
        const val EXTRA_PART = "com.norletix.go_app.part"
        const val EXTRA_PART_LOCATION = "com.norletix.go_app.part_location"
        const val EXTRA_TYPE = "com.norletix.go_app.type"

        const val EXTRA_LIST = "com.norletix.go_app.list"
        const val EXTRA_SHOW_PROFILE_OPTION = "show_profile_option"
        const val EXTRA_INSPECTION_FORM_ID = "inspection_form_id"
        const val EXTRA_VEHICLE_NAME = "vehicle_name"
        const val EXTRA_VEHICLE_ID = "vehicle_id"
        const val EXTRA_VEHICLE_VIN_SN = "vehicle_vin_or_sn"
        const val EXTRA_ISSUE_NAME = "issue_name"
        const val EXTRA_ISSUE_ID = "issue_id"
        const val EXTRA_SERVICE_REMINDER_ID = "service_reminder_id"
        const val EXTRA_SERVICE_REMINDER_IDS = "service_reminder_ids"
        const val EXTRA_SELECT_SERVICE_REMINDER_CONTEXT = "select_service_reminder_context"
        const val EXTRA_FUEL_ENTRY_ID = "fuel_entry_id"
        const val EXTRA_METER_ENTRY_ID = "meter_entry_id"
        const val EXTRA_SERVICE_ENTRY_ID = "service_entry_id"
        const val EXTRA_TIRE_ID = "tire_id"
        const val EXTRA_TIRE_POSITIONS = "tire_positions"
        const val EXTRA_TIRE_POSITION_IDS = "tire_position_ids"
        const val EXTRA_INSTRUCTIONS = "instructions"
        const val EXTRA_INSPECTION_ITEM_ID = "inspection_item_id"
        const val EXTRA_VEHICLE_RENEWAL_REMINDER_ID = "vehicle_renewal_reminder_id"
        const val EXTRA_WATCHABLE_ID = "watchable_id"
        const val EXTRA_WATCHABLE_NUMBER = "watchable_number"
        const val EXTRA_ASSET_ID = "asset_id"
        const val EXTRA_ISSUE_NUMBER = "issue_number"
        const val EXTRA_IS_CLOCKING_OUT = "is_clocking_out"
        const val EXTRA_WORK_ORDER_NUMBER = "work_order_number"
        const val EXTRA_WORK_ORDER_ID = "work_order_id"
        const val EXTRA_SHOP_ID = "shop_id"
        const val EXTRA_VEHICLE_ASSIGNMENT_ID = "vehicle_assignment_id"
        const val EXTRA_SERVICE_TASKS = "com.norletix.go_app.service_tasks"
        const val EXTRA_VIEW_ASSETS = "com.norletix.go_app.view_assets"
        const val EXTRA_ASSET_NAME = "com.norletix.go_app.asset_name"
        const val EXTRA_ASSET_CLICKABLE = "asset_clickable"
        const val EXTRA_IS_INSTALLING_TIRES = "is_installing_tires"
        const val EXTRA_INSPECTION_ITEM_ISSUE_ID = "com.norletix.go_app.inspection_item_issue_id"
        const val EXTRA_SERIAL_NUMBER = "com.norletix.go_app.serial_number"
        const val EXTRA_AI_INVOICE_DOC = "ai_invoice_doc"
        const val EXTRA_IMAGE = "image"
        const val EXTRA_SHOP = "shop"
        const val EXTRA_LABEL = "label"
        const val EXTRA_USAGE_QUERY = "com.norletix.go_app.usage_query"
        const val EXTRA_SELECTED_IDS = "com.norletix.go_app.selected_ids"
        const val EXTRA_PART_UPC = "com.norletix.go_app.part_upc"
        const val EXTRA_VEHICLE_RENEWAL_REMINDER = "com.norletix.go_app.vehicle_renewal_reminder"
        const val EXTRA_MARKED_AS_FAILURE = "com.norletix.go_app.marked_as_failure"
        const val EXTRA_HAS_OPEN_ISSUES = "com.norletix.go_app.has_open_issues"
        const val EXTRA_KEY = "com.norletix.go_app.key"
        const val EXTRA_DOCUMENT_DATA = "document_data"
        const val EXTRA_INSPECTION_ITEM = "com.norletix.go_app.inspection_item"
        const val EXTRA_CLASSIFICATION = "com.norletix.go_app.classification"
        const val EXTRA_OFFLINE = "com.norletix.go_app.offline"
        const val EXTRA_SELECT_AXLE_COUNT_IF_REQUIRED = "com.norletix.go_app.select_axle_count_if_required"
        const val EXTRA_AXLE_CONFIGURATION = "com.norletix.go_app.axle_configuration"
        const val EXTRA_AXLE_CONFIGURATION_ID = "com.norletix.go_app.axle_configuration_id"
        const val EXTRA_AXLE_CONFIGURATION_AXLE_COUNT = "com.norletix.go_app.axle_configuration_axle_count"
        const val EXTRA_IS_WATCHED = "is_watched"
        const val EXTRA_ISSUE = "issue"
        const val EXTRA_WORK_ORDER_COPY = "work_order_copy"
        const val EXTRA_FROM_LOG_IN = "from_log_in"
        const val EXTRA_SAVE_ON_INIT = "save_on_init"
        const val EXTRA_REASON_FOR_REPAIR_REQUIRED = "reason_for_repair_required"
        const val EXTRA_SYSTEM_GROUP_REQUIRED = "system_group_required"
        const val EXTRA_FILTER = "filter"
        const val EXTRA_TOOLBAR_TITLE = "com.norletix.go_app.toolbar_title"
        const val EXTRA_CAN_EDIT_LINKED_SERVICE = "can_edit_linked_service"
        const val EXTRA_CAN_EDIT = "can_edit"
        const val EXTRA_CAN_CREATE = "can_create"
        const val EXTRA_CAN_DELETE = "can_delete"
        const val EXTRA_CAN_UPDATE = "can_update"
        const val EXTRA_DOCUMENT = "document"
        const val EXTRA_EVENT_NAMESPACE = "event_namespace"
        const val EXTRA_FUEL_ENTRY = "fuel_entry_obj"
        const val EXTRA_CARD_ID = "card_id"
        const val EXTRA_SERVICE_REMINDER = "com.norletix.go_app.service_reminder"
        const val EXTRA_VEHICLE = "vehicle"
        const val EXTRA_WORK_ORDER_SUB_LINE_ITEM = "com.norletix.go_app.work_order_sub_line_item"
        const val EXTRA_WORK_ORDER_SUB_LINE_ITEM_FORM_RESULT = "work_order_sub_line_item_form_result"
        const val EXTRA_SIGNATURE = "com.norletix.go_app.signature"
        const val EXTRA_LAUNCH_CAMERA = "com.norletix.go_app.launch_camera"
        const val EXTRA_LAUNCH_GALLERY = "com.norletix.go_app.launch_gallery"
        const val EXTRA_CONTACT_FULL_NAME = "contact_full_name"
        const val EXTRA_SHOW_SAVE_TOGGLE = "com.norletix.go_app.show_save_toggle"
        const val EXTRA_SUBMITTED_INSPECTION_FORM = "submitted_inspection_form"
        const val EXTRA_SUBMITTED_INSPECTION_FORM_ID = "com.norletix.go_app.submitted_inspection_form_id"
        const val EXTRA_ALLOW_MULTI_SELECT = "allow_multi_select"
        /**
         * The stored string lacks the word asset, so any lookup by literal must use
         * clear_on_dismiss.
         */
        const val EXTRA_CLEAR_ASSET_ON_DISMISS = "clear_on_dismiss"
        /**
         * CamelCase values such as viewComments and partId differ from the snake_case keys around
         * them and must be matched exactly as written.
         */
        const val EXTRA_VIEW_COMMENTS = "viewComments"
        const val EXTRA_HIDE_SCAN_BUTTON = "com.norletix.go_app.hide_scan_button"
        const val EXTRA_IMAGE_URL_MEDIUM = "image_url_medium"
        const val EXTRA_SELECTED_SYSTEM = "selected_system"
        const val EXTRA_SELECTED_COMPONENT = "selected_component"
        const val EXTRA_SELECTED_ASSEMBLY = "selected_assembly"
        const val EXTRA_SELECTED_SERVICE_TASK_ID = "com.norletix.go_app.selected_service_task_id"
        const val EXTRA_SELECTED_SYSTEM_GROUP = "selected_system_group"
        const val EXTRA_SELECTED_REASON_FOR_REPAIR = "selected_reason_for_repair"
        const val EXTRA_PART_ID = "partId"
        const val EXTRA_PART_LOCATION_ID = "partLocationId"
        const val EXTRA_ATTACHABLE = "com.norletix.go_app.attachable"
        const val EXTRA_REQUIRE_LIVE_PHOTO = "com.norletix.go_app.require_live_photo"
        const val EXTRA_NAME = "name"
        const val EXTRA_SELECTED_STATUS_ID = "selected_status_id"
        const val EXTRA_SELECTED_STATUS = "selected_status"
        const val EXTRA_STATE = "state"
        const val EXTRA_VEHICLE_ASSIGNMENT = "com.norletix.go_app.vehicle_assignment"
        const val EXTRA_ACTION = "action"
        const val EXTRA_ITEM_ID = "item_id"
        const val EXTRA_ITEM_METADATA = "metadata"
        const val EXTRA_LOCAL_ONLY = "local_only"
        const val EXTRA_SHOULD_RELOAD = "should_reload"
        const val NAVIGATION_SOURCE_KEY = "navigation_source_key"
        const val WEBAPP_VIEW_URL = "web_app_url"
        const val EXTRA_REQUEST_KEY_CATEGORIZATION = "request_key_categorization"
        const val EXTRA_CATEGORIZATION_START = "categorization_start"
        const val EXTRA_REQUEST_KEY_WORK_ORDER_SUB_LINE_ITEM_FORM_RESULT =
            "request_key_work_order_sub_line_item_form_result"
        const val EXTRA_REQUEST_KEY_WORK_ORDER_STATUS = "request_key_work_order_status"
        const val EXTRA_SESSION = "SESSION"
        const val SESSION_END = "END"
        const val EXTRA_FUEL_ENTRY_DATE = "fuel_entry_date"
        const val EXTRA_METER_ENTRY_DATE = "meter_entry_date"

        // region status constants
        const val NOT_FOUND = 404
        /**
         * These match standard HTTP status codes. 408 is a client request timeout and 504 a
         * gateway timeout, 503 means service unavailable, and 401 and 403 separate missing
         * credentials from denied access.
         */
        const val REQUEST_TIMEOUT = 408
        const val UNAUTHORIZED = 401
        const val FORBIDDEN = 403
        const val GATEWAY_TIMEOUT = 504
        const val SERVICE_UNAVAILABLE = 503

        // endregion

        const val RESULT_SHOP_REVIEW_ADDED = "com.norletix.go_app.result.shopReviewAdded"

        const val NORLETIX_WEBSITE = "https://www.acme.example/ai"

        const val NORLETIX_SHOP_SUPPORT = "https://www.acme.example/shop-support"
        /**
         * The string holds one %s placeholder, so it needs format with exactly one argument before
         * use. For example, format("abc") puts abc between the host and /service_integrations,
         * while using it raw leaves a literal %s in the path.
         */
        const val NORLETIX_SHOP_SERVICE_INTEGRATIONS_URL =
            "https://secure.acme.example/%s/service_integrations"
        const val NORLETIX_SHOP_STATUS_VERIFICATION_ARTICLE_URL =
            "https://help.acme.example/help/s/article/Navigate-the-Shop-Directory#shop-status"
        const val NORLETIX_LOCATION_ENTRIES_ARTICLE_URL =
            "https://help.acme.example/s/article/Log-Location-Entries-Using-Acme-Go"
        const val NORLETIX_VEHICLE_LOCATION_HISTORY_ARTICLE_URL =
            "https://help.acme.example/s/article/Vehicle-Location-History"
        /**
         * Despite its name, this holds a key name, not an address.
         */
        const val FULL_STORY_SESSION_URL = "full_story_session_url"

        /**
         * The value begins with a slash, so appending it to a base that ends in a slash yields a
         * double slash. The same holds for NORLETIX_PHOTOS_DIR.
         */
        const val NORLETIX_VIEW_CARD_PATH = "/acme_pay/view_card"

        const val NORLETIX_PHOTOS_DIR = "/photos"
        const val NORLETIX_IMAGE_UPLOAD_RESOLUTION_LENGTH = 1350

        const val NORLETIX_FEEDBACK_EMAIL = "feedback@acme.example"
        const val NORLETIX_HELP_EMAIL = "help@acme.example"

        // region Intent strings

        const val EXTRA_SERVICE_TASK_NAME = "service_task_name"
        /**
         * The bare keys id and is_required are generic enough that any other extra with the same
         * name in the same Intent overwrites or is overwritten by these.
         */
        const val EXTRA_ID = "id"
        const val EXTRA_IS_REQUIRED = "is_required"

        // endregion

        // region Tire units

        const val TIRE_UNIT_PSI = "PSI"
        /**
         * This is a unit suffix shown after the number, so a tread depth of 12 reads as 12/32 in.
         */
        const val TIRE_UNIT_TREAD = "/32 in"
        const val TIRE_VALUE_LIMIT = 300.0

        // endregion

        // region Service Entry

        const val FIRST_PAGE = "1"

        // endregion

        const val INSPECTIONS_UPLOAD_NOTIFICATION_ID = 10001

        // region FORM

        const val WORK_REQUEST_ARG_INSPECTION_FORM_ID = "WORK_REQUEST_ARG_INSPECTION_FORM_ID"
        /**
         * Each key's value equals its own name, and input written under one of them must be read
         * back with the same constant. The tag below has the same string as
         * WorkManagerUploaderConstants.TAG_INSPECTION_UPLOAD, so work tagged through either
         * constant is found by queries using the other. Changing one without the other splits
         * them.
         */
        const val WORK_REQUEST_ARG_INSPECTION_ITEM_ID = "WORK_REQUEST_ARG_INSPECTION_ITEM_ID"

        // Work manager tag
        const val TAG_INSPECTION_UPLOAD = "TAG_INSPECTION_UPLOAD"

        // endregion

        // region INSPECTIONS

        const val RESULT_VIEW_INSPECTION = 9
        /**
         * These are plain Int codes compared against what a result callback receives, so the
         * receiver must test the same constant the sender used.
         */
        const val RESULT_EDIT_INSPECTION = 10

        const val SIGNATURE_PAD_SAVED = 4

        // endregion

        // region RESULTS

        const val PHOTOS_COMPONENT_FINISHED = 3
        const val BARCODE_SCANNED = 8

        // endregion

        // region TIRE_IR_ID

        const val TIRE_INSPECTION_ITEM_RESULT_ID_PREFIX = "tire_id_"
        /**
         * These prefixes build string result ids: appending tire id 7 would give tire_id_7, and
         * position 2 would give position_2. Parsing such an id back must strip the same prefix.
         */
        const val TIRE_INSPECTION_ITEM_RESULT_ID_POSITION_PREFIX = "position_"

        //endregion

        const val DATABASE_NAME = "norletix-database"
        const val SOURCE_MOBILE_SHOP_DIRECTORY = "mobile_shop_directory"

        // region Filters

        const val DEFAULT_NUM_OF_CHIPS_TO_SHOW = 6

        // endregion

        // region Shop Directory

        const val DEFAULT_NUM_OF_SHOP_DISCOUNTS_TO_SHOW = 5

        // endregion

        // region CHANNELS

        const val NOTIFICATIONS_CHANNEL = "notifications"

        // endregion

        // region Restrictions

        val NORMAL_SCREEN_SIZE = Configuration.SCREENLAYOUT_SIZE_NORMAL

        /**
         * Both hold Android's Configuration screen-layout size values. Comparing them with a
         * device's screenLayout needs masking with Configuration.SCREENLAYOUT_SIZE_MASK first,
         * because screenLayout also carries other bits.
         */
        val SMALL_SCREEN_SIZE = Configuration.SCREENLAYOUT_SIZE_SMALL

        // endregion

        // region Inventory set

        const val INVENTORY_SET_STARTING_OFFSET = 10000

        // endregion

        // region REPAIR ORDERS

        const val REPAIR_ORDER_NOTIFICATION_MAX_HOURS_AFTER_COMPLETION = 24

        // endregion

        const val RELEASE_BUILD_BRANCH_PREFIX = "release"

        // region Permission request ids
        const val REQUEST_CAMERA_PERMISSION = 10
        /**
         * Request codes come back in onActivityResult or onRequestPermissionsResult and identify
         * which request finished. Codes launched through AndroidX fragments must fit in the lower
         * 16 bits, and every value in this region does.
         */
        const val REQUEST_LOCATION_PERMISSION = 79
        const val REQUEST_GALLERY_PERMISSION = 14
        const val SAML_AUTH = 12
        const val REQUEST_TOKENIZE_CARD = 15
        const val REQUEST_IN_APP_UPDATE = 16
        const val LAUNCH_SCAN_BARCODE = 11
        const val REQUEST_SETTINGS = 18

        /**
         * The result callback tells camera, gallery and file picker apart only by these numbers.
         */
        const val LAUNCH_GALLERY = 5
        const val LAUNCH_CAMERA = 4
        const val LAUNCH_FILE_PICKER = 6
        const val REQUEST_NOTIFICATION_PERMISSION = 33

        // endregion

        // region Closing soon

        const val CLOSING_SOON_HOURS_WINDOW = 1L

        // endregion

        // region Repair announcement

        const val HAS_SEEN_REPAIR_ANNOUNCEMENT_DISPLAY_DELAY_MILLIS = 3000L

        // endregion

        const val MAX_REQUEST_ATTEMPTS = 3
    }

}
