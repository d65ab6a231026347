/*
 * Carries a list of images, and added stays false unless set.
 */
package com.norletix.go_app.features.attachments

import com.norletix.go.common.model.Image

data class LocalPhotosEvent(
    val list: List<Image>,
    val added: Boolean = false,
)
