/*
 * Lists the app events that SprigService.track can send. Each key is the exact event name placed
 * in the EventPayload, so changing a key changes the name Sprig receives while the constant keeps
 * its old name.
 */
package com.norletix.go.common.services

enum class SprigEventType(
    val key: String,
) {
    OPENED_SCREEN("App Opened"),
    INSPECTION_COMPLETED("Inspection Completed"),
    INSPECTION_COMPLETED_WITH_FAIL("Inspection Failed"),
    ISSUE_CREATED("Issue Created"),
    ISSUE_RESOLVED("Issue Resolved"),
    VEHICLE_CREATED("Vehicle Created"),
    EQUIPMENT_CREATED("Equipment Created"),
    VEHICLE_ASSIGNMENT_CHANGED("Vehicle Assignment Changed"),
    SHOP_LISTING_SAVED_AS_FAVORITE("Shop Listing Saved As Favorite"),
    OPENED_SHOP_INSTRUCTIONS("Opened Shop Instructions"),
    SHOP_DIRECTIONS_CLICKED("Shop Directions Clicked"),
    CALL_SHOP_CLICKED("Call Shop Clicked"),
    VISIT_SHOP_LISTING("Visit Shop Listing"),
    VISIT_SHOP_DIRECTORY("Visit Shop Directory"),
    UGC_COMMENT_TRANSLATIONS("UGC Comments See Translation Tapped"),
    JOIN_NORLETIX_FEEDBACK_GROUP("Join Acme Feedback Group"),
}
