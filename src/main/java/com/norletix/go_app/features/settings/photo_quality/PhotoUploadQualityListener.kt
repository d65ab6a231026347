/*
 * Callback through which the quality sheet reports the photo upload quality the user picked.
 */
package com.norletix.go_app.features.settings.photo_quality

import com.norletix.go_app.services.UserPreferencesService

interface PhotoUploadQualityListener {
    fun setPhotoUploadQuality(photoUploadQuality: UserPreferencesService.PhotoUploadQuality)
}
