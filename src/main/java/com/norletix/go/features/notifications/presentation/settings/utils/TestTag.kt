/*
 * Declares TestTag as an object with no members, so it defines no tags itself.
 */
package com.norletix.go.features.notifications.presentation.settings.utils

object TestTag
