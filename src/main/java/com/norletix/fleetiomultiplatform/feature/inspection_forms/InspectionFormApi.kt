/*
 * Nests Ktor typed resources for inspection forms inside a plain holder class.
 */
package com.norletix.fleetiomultiplatform.feature.inspection_forms

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

class InspectionFormApi {
    /**
     * The id property fills the {id} path segment.
     */
    @Resource("api/v3/inspection_forms/{id}")
    @Serializable
    data class Get(val id: Long) {

    }
}
