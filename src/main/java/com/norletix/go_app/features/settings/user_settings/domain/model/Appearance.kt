/*
 * Three appearance modes a user can pick: follow the system, light or dark.
 */
package com.norletix.go_app.features.settings.user_settings.domain.model

enum class Appearance {
    SYSTEM, LIGHT, DARK
}
