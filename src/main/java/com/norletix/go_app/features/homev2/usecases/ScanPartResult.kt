/*
 * Pairs a scanned part with its optional location id.
 */
package com.norletix.go_app.features.homev2.usecases

import com.norletix.go_app.models.part.Part

data class ScanPartResult(val part: Part, val partLocationId: String? = null)
