/*
 * ROUTE_MAIN joins the parameter names with slashes in a fixed order, giving
 * "comments/commentableId/commentableType/localMode/localModeCanCreate/localModeAssetName/localModeAssetId/localModeAssetType/focusKeyboard";
 * changing any constant changes that route string.
 */
package com.norletix.go_app.features.comments

/**
 * Constants for the comments navigation route and its parameters.
 */
object CommentsNavParams {

    const val COMMENTS = "comments"
    const val COMMENTABLE_ID = "commentableId"
    const val COMMENTABLE_TYPE = "commentableType"
    const val LOCAL_MODE = "localMode"
    const val LOCAL_MODE_CAN_CREATE = "localModeCanCreate"
    const val LOCAL_MODE_ASSET_NAME = "localModeAssetName"
    const val LOCAL_MODE_ASSET_ID = "localModeAssetId"
    const val LOCAL_MODE_ASSET_TYPE = "localModeAssetType"
    const val FOCUS_KEYBOARD = "focusKeyboard"

    const val ROUTE_MAIN = "$COMMENTS/$COMMENTABLE_ID/$COMMENTABLE_TYPE/$LOCAL_MODE/$LOCAL_MODE_CAN_CREATE/$LOCAL_MODE_ASSET_NAME/$LOCAL_MODE_ASSET_ID/$LOCAL_MODE_ASSET_TYPE/$FOCUS_KEYBOARD"
}
