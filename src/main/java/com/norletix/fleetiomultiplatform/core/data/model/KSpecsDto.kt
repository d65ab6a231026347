/*
 * Holds one vehicle-specification record as it arrives in JSON, with each snake_case key bound to
 * a camelCase property through its SerialName. The class has no methods or shared state:
 * kotlinx.serialization builds it from a decoded object, and callers then read its fields
 * directly. Every property is nullable and defaults to null, so a key missing from the payload
 * decodes to null instead of failing. Nothing in the class links related fields such as msrpCents
 * and msrp, or wheelbase and wheelbaseWithUnits, so each one is read on its own.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The declared types decide what decoding accepts. The Int fields need whole JSON numbers, so a
 * value such as 12.5 for engineCylinders fails to decode. The Double fields also take whole
 * numbers. Fields such as redlineRpm, passengerVolume, the wheel diameters and the *WithUnits
 * values are Strings and keep the payload's text as it is, so callers must parse them before doing
 * any arithmetic. The createdAt and updatedAt values also stay as raw strings.
 */
@Serializable
data class KSpecsDto(
    @SerialName("engine_bore_with_units")
    val engineBoreWithUnits: String? = null,
    @SerialName("wheelbase_with_units")
    val wheelbaseWithUnits: String? = null,
    @SerialName("id")
    val id: Int? = null,
    @SerialName("vehicle_id")
    val vehicleId: Int? = null,
    @SerialName("account_id")
    val accountId: Int? = null,
    @SerialName("body_type")
    val bodyType: String? = null,
    @SerialName("body_subtype")
    val bodySubtype: String? = null,
    @SerialName("drive_type")
    val driveType: String? = null,
    @SerialName("brake_system")
    val brakeSystem: String? = null,
    @SerialName("msrp_cents")
    val msrpCents: Int? = null,
    @SerialName("fuel_tank_capacity")
    val fuelTankCapacity: Double? = null,
    @SerialName("fuel_tank_2_capacity")
    val fuelTank2Capacity: Double? = null,
    @SerialName("front_track_width")
    val frontTrackWidth: Double? = null,
    @SerialName("ground_clearance")
    val groundClearance: Double? = null,
    @SerialName("height")
    val height: Double? = null,
    @SerialName("length")
    val length: Double? = null,
    @SerialName("rear_track_width")
    val rearTrackWidth: Double? = null,
    @SerialName("width")
    val width: Double? = null,
    @SerialName("wheelbase")
    val wheelbase: Double? = null,
    @SerialName("curb_weight")
    val curbWeight: Double? = null,
    @SerialName("bed_length")
    val bedLength: Double? = null,
    @SerialName("rear_axle_type")
    val rearAxleType: String? = null,
    @SerialName("front_tire_type")
    val frontTireType: String? = null,
    @SerialName("front_wheel_diameter")
    val frontWheelDiameter: String? = null,
    @SerialName("rear_tire_type")
    val rearTireType: String? = null,
    @SerialName("rear_wheel_diameter")
    val rearWheelDiameter: String? = null,
    @SerialName("epa_combined")
    val epaCombined: Double? = null,
    @SerialName("engine_description")
    val engineDescription: String? = null,
    @SerialName("engine_brand")
    val engineBrand: String? = null,
    @SerialName("engine_aspiration")
    val engineAspiration: String? = null,
    @SerialName("engine_block_type")
    val engineBlockType: String? = null,
    @SerialName("engine_bore")
    val engineBore: Double? = null,
    @SerialName("engine_cam_type")
    val engineCamType: String? = null,
    @SerialName("engine_compression")
    val engineCompression: Double? = null,
    @SerialName("engine_cylinders")
    val engineCylinders: Int? = null,
    @SerialName("engine_displacement")
    val engineDisplacement: Double? = null,
    @SerialName("fuel_induction")
    val fuelInduction: String? = null,
    @SerialName("fuel_quality")
    val fuelQuality: String? = null,
    @SerialName("max_hp")
    val maxHp: Int? = null,
    @SerialName("max_torque")
    val maxTorque: Int? = null,
    @SerialName("oil_capacity")
    val oilCapacity: Double? = null,
    @SerialName("redline_rpm")
    val redlineRpm: String? = null,
    @SerialName("engine_stroke")
    val engineStroke: Double? = null,
    @SerialName("engine_valves")
    val engineValves: Int? = null,
    @SerialName("transmission_description")
    val transmissionDescription: String? = null,
    @SerialName("transmission_brand")
    val transmissionBrand: String? = null,
    @SerialName("transmission_type")
    val transmissionType: String? = null,
    @SerialName("transmission_gears")
    val transmissionGears: Int? = null,
    @SerialName("cargo_volume")
    val cargoVolume: Double? = null,
    @SerialName("passenger_volume")
    val passengerVolume: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null,
    @SerialName("duty_type")
    val dutyType: String? = null,
    @SerialName("weight_class")
    val weightClass: String? = null,
    @SerialName("msrp")
    val msrp: Double? = null,
)
