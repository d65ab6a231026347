/*
 * Serializable link holding form and data strings and the app_view object, which is decoded into
 * AppViewDto.
 */
package com.norletix.fleetiomultiplatform.deeplinking.scannable.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppViewLinkDto(
    val form: String,

    val data: String,

    @SerialName(value = "app_view")
    val appView: AppViewDto,
)
