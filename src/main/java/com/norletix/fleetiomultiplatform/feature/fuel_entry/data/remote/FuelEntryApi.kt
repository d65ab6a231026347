/*
 * Declares typed Ktor resource routes for reading fuel entries.
 */
package com.norletix.fleetiomultiplatform.feature.fuel_entry.data.remote

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

class FuelEntryApi {
    @Serializable
    @Resource("api/v1/fuel_entries/{id}")
    data class Get(val id: Long)

    /**
     * Page and per have no path placeholder, so they become query parameters.
     */
    @Serializable
    @Resource("api/v1/fuel_entries")
    data class List(val page: Int, val per: Int)
}
