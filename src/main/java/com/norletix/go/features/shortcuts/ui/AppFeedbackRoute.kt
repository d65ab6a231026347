/*
 * Serializable route with no arguments, declared as a single data object.
 */
package com.norletix.go.features.shortcuts.ui

import kotlinx.serialization.Serializable

@Serializable
data object AppFeedbackRoute
