/*
 * Maps a work order's custom field JSON object onto nullable string properties for
 * kotlinx.serialization, with @SerialName supplying keys that begin with digits or contain a
 * hyphen and so cannot be Kotlin property names. Every property defaults to null, so a key absent
 * from the input decodes as null rather than failing.
 */
package com.norletix.fleetiomultiplatform.feature.work_orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KCustomFieldsWorkOrderDto(
    @SerialName("01_test")
    val test1: String? = null,
    @SerialName("02_test")
    val test2: String? = null,
    @SerialName("03_test")
    val test3: String? = null,
    @SerialName("external_wo_number")
    val externalWoNumber: String? = null,
    @SerialName("gl_code")
    val glCode: String? = null,
    @SerialName("third-party_repair")
    val thirdPartyRepair: String? = null,
    @SerialName("work_order_facility")
    val workOrderFacility: String? = null,
    @SerialName("date_type")
    val dateType: String? = null,
    @SerialName("test_restricted_custom_fields")
    val testRestrictedCustomFields: String? = null,
    @SerialName("06_test")
    val test6: String? = null,
    @SerialName("04_test")
    val test4: String? = null,
    @SerialName("test_required_and_restricted_text")
    val testRequiredAndRestrictedText: String? = null
)
