/*
 * Turns a part's tire config into one size string: width/aspect ratio, then construction code, rim
 * diameter, a space, load index and speed rating. It returns null when no piece is set.
 */
package com.norletix.go_app.view_models.parts

import com.norletix.go.common.extensions.format
import com.norletix.go_app.models.part.Part

fun Part.toTireSize(placeholder: String = "\u2013"): String? {
    val width = tireConfig?.width?.toString()
    val aspectRatio = tireConfig?.aspectRatio?.toString()
    val constructionCode = tireConfig?.construction?.code
    val rimDiameter = tireConfig?.rimDiameter?.format("0.#")
    val loadIndex = tireConfig?.loadIndex?.toString()
    val speedRating = tireConfig?.speedRating
    // A piece counts as empty when it is null or blank.
    val allEmpty = listOf(width, aspectRatio, constructionCode, rimDiameter, loadIndex, speedRating).all { it.isNullOrBlank() }

    return if (!allEmpty) {
        "${width ?: placeholder}/${aspectRatio ?: placeholder}${constructionCode ?: placeholder}${rimDiameter ?: placeholder} ${loadIndex ?: placeholder}${speedRating ?: placeholder}"
    } else {
        null
    }
}
