/*
 * Carries one vehicle's specification record as parsed from JSON by Gson, where each
 * @SerializedName annotation ties a snake_case JSON key to a camelCase Kotlin property. The JSON
 * key, not the property name, decides which value lands in each field, so renaming a property is
 * harmless but changing an annotation string breaks the mapping. Every field is nullable and
 * defaults to null, so a payload can leave out any subset of keys and still parse. Consumers must
 * null-check each value before use, since no field is guaranteed to be present.
 */
package com.norletix.go_app.features.vehicles.list.data.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin on the JVM also emits a no-argument
 * constructor, so Gson can build the object and a key missing from the JSON reads as null. The
 * declared types follow the JSON, not a common scheme: msrpCents, redlineRpm and passengerVolume
 * are String while msrp and most measures are Double. Gson's String adapter also accepts a JSON
 * number and keeps it as text, so a numeric msrpCents still parses. The "_with_units" fields are
 * separate strings beside their plain Double twins, for example engineBoreWithUnits next to
 * engineBore. Equality and copy() compare all fields.
 */
data class SpecsDto(
    @SerializedName("engine_bore_with_units") val engineBoreWithUnits: String? = null,
    @SerializedName("wheelbase_with_units") val wheelbaseWithUnits: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("vehicle_id") val vehicleId: Int? = null,
    @SerializedName("account_id") val accountId: Int? = null,
    @SerializedName("body_type") val bodyType: String? = null,
    @SerializedName("body_subtype") val bodySubtype: String? = null,
    @SerializedName("drive_type") val driveType: String? = null,
    @SerializedName("brake_system") val brakeSystem: String? = null,
    @SerializedName("msrp_cents") val msrpCents: String? = null,
    @SerializedName("fuel_tank_capacity") val fuelTankCapacity: Double? = null,
    @SerializedName("fuel_tank_2_capacity") val fuelTank2Capacity: Double? = null,
    @SerializedName("front_track_width") val frontTrackWidth: Double? = null,
    @SerializedName("ground_clearance") val groundClearance: Double? = null,
    @SerializedName("height") val height: Double? = null,
    @SerializedName("length") val length: Double? = null,
    @SerializedName("rear_track_width") val rearTrackWidth: Double? = null,
    @SerializedName("width") val width: Double? = null,
    @SerializedName("wheelbase") val wheelbase: Double? = null,
    @SerializedName("front_tire_psi") val frontTirePsi: Double? = null,
    @SerializedName("rear_tire_psi") val rearTirePsi: Double? = null,
    @SerializedName("base_towing_capacity") val baseTowingCapacity: Double? = null,
    @SerializedName("curb_weight") val curbWeight: Double? = null,
    @SerializedName("gross_vehicle_weight_rating") val grossVehicleWeightRating: Double? = null,
    @SerializedName("bed_length") val bedLength: Double? = null,
    @SerializedName("max_payload") val maxPayload: Double? = null,
    @SerializedName("rear_axle_type") val rearAxleType: String? = null,
    @SerializedName("front_tire_type") val frontTireType: String? = null,
    @SerializedName("front_wheel_diameter") val frontWheelDiameter: String? = null,
    @SerializedName("rear_tire_type") val rearTireType: String? = null,
    @SerializedName("rear_wheel_diameter") val rearWheelDiameter: String? = null,
    @SerializedName("epa_city") val epaCity: Double? = null,
    @SerializedName("epa_highway") val epaHighway: Double? = null,
    @SerializedName("epa_combined") val epaCombined: Double? = null,
    @SerializedName("engine_description") val engineDescription: String? = null,
    @SerializedName("engine_brand") val engineBrand: String? = null,
    @SerializedName("engine_aspiration") val engineAspiration: String? = null,
    @SerializedName("engine_block_type") val engineBlockType: String? = null,
    @SerializedName("engine_bore") val engineBore: Double? = null,
    @SerializedName("engine_cam_type") val engineCamType: String? = null,
    @SerializedName("engine_compression") val engineCompression: Double? = null,
    @SerializedName("engine_cylinders") val engineCylinders: Int? = null,
    @SerializedName("engine_displacement") val engineDisplacement: Double? = null,
    @SerializedName("fuel_induction") val fuelInduction: String? = null,
    @SerializedName("fuel_quality") val fuelQuality: String? = null,
    @SerializedName("max_hp") val maxHp: Int? = null,
    @SerializedName("max_torque") val maxTorque: Int? = null,
    @SerializedName("oil_capacity") val oilCapacity: Double? = null,
    @SerializedName("redline_rpm") val redlineRpm: String? = null,
    @SerializedName("engine_stroke") val engineStroke: Double? = null,
    @SerializedName("engine_valves") val engineValves: Int? = null,
    @SerializedName("transmission_description") val transmissionDescription: String? = null,
    @SerializedName("transmission_brand") val transmissionBrand: String? = null,
    @SerializedName("transmission_type") val transmissionType: String? = null,
    @SerializedName("transmission_gears") val transmissionGears: Int? = null,
    @SerializedName("cargo_volume") val cargoVolume: Double? = null,
    @SerializedName("interior_volume") val interiorVolume: Double? = null,
    @SerializedName("passenger_volume") val passengerVolume: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("duty_type") val dutyType: String? = null,
    @SerializedName("weight_class") val weightClass: String? = null,
    @SerializedName("msrp") val msrp: Double? = null,
)
