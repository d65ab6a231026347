/*
 * Names every update prompt the app may show: OS and app updates together, either alone, or none.
 */
package com.norletix.go_app.models.supported_go_versions

@Suppress("UNUSED")
enum class UpdatePromptType {
    OS_REQUIRED_APP_REQUIRED,
    OS_RECOMMENDED_APP_REQUIRED,
    OS_REQUIRED_APP_RECOMMENDED,
    OS_RECOMMENDED_APP_RECOMMENDED,
    APP_UPDATE_RECOMMENDED,
    APP_UPDATE_REQUIRED,
    OS_UPDATE_RECOMMENDED,
    OS_UPDATE_REQUIRED,
    NONE
}
