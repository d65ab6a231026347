package com.norletix.go.features.shortcuts.ui

import app.deeplink.DeepLinkRoute
import com.norletix.fleetiomultiplatform.deeplinking.records.VehicleRecord
import com.norletix.go.common.ui.views.UiText

// Function forms of the route extensions in ShortcutMapper.kt (icon, title, secondaryText,
// assetRecord), for the screens that call them as functions.

fun DeepLinkRoute.getIcon(): Int = icon

@JvmName("titleOf")
fun DeepLinkRoute.getTitle(): UiText = title

fun DeepLinkRoute.getSecondaryText(): UiText? = secondaryText

fun getTitle(appRoute: DeepLinkRoute): UiText = appRoute.title

fun getAssetRecord(appRoute: DeepLinkRoute): VehicleRecord? = appRoute.assetRecord
