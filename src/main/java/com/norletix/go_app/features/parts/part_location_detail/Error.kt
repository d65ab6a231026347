/*
 * Wraps one UiText message as this feature's error value.
 */
package com.norletix.go_app.features.parts.part_location_detail

import com.norletix.go.common.ui.views.UiText

data class Error(val message: UiText)
