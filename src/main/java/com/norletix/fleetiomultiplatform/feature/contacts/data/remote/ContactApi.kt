/*
 * Describes the contacts endpoint, whose page and per fields Ktor sends as query parameters.
 */
package com.norletix.fleetiomultiplatform.feature.contacts.data.remote

import io.ktor.resources.Resource

import kotlinx.serialization.Serializable

@Resource("api/v2/contacts")
@Serializable
data class ContactApi(val page: Int, val per: Int)
