package com.norletix.go_app.features.vehicles.list.data.model

import O8.c

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields, and a missing field reads as null rather than zero or empty. Types are not uniform
 * across related fields: msrpCents, redlineRpm, passengerVolume and both wheel diameters are
 * String, while msrp and most measurements are Double. Callers must parse those strings themselves
 * before doing arithmetic. engineBore and wheelbase hold bare numbers with no unit attached, and
 * their unit appears only in the separate engineBoreWithUnits and wheelbaseWithUnits strings. As a
 * data class, equality and copy cover all of these properties, including createdAt and updatedAt.
 */
data class SpecsDto(
    @c("engine_bore_with_units") val engineBoreWithUnits: String? = null,
    @c("wheelbase_with_units") val wheelbaseWithUnits: String? = null,
    @c("id") val id: Int? = null,
    @c("vehicle_id") val vehicleId: Int? = null,
    @c("account_id") val accountId: Int? = null,
    @c("body_type") val bodyType: String? = null,
    @c("body_subtype") val bodySubtype: String? = null,
    @c("drive_type") val driveType: String? = null,
    @c("brake_system") val brakeSystem: String? = null,
    @c("msrp_cents") val msrpCents: String? = null,
    @c("fuel_tank_capacity") val fuelTankCapacity: Double? = null,
    @c("fuel_tank_2_capacity") val fuelTank2Capacity: Double? = null,
    @c("front_track_width") val frontTrackWidth: Double? = null,
    @c("ground_clearance") val groundClearance: Double? = null,
    @c("height") val height: Double? = null,
    @c("length") val length: Double? = null,
    @c("rear_track_width") val rearTrackWidth: Double? = null,
    @c("width") val width: Double? = null,
    @c("wheelbase") val wheelbase: Double? = null,
    @c("front_tire_psi") val frontTirePsi: Double? = null,
    @c("rear_tire_psi") val rearTirePsi: Double? = null,
    @c("base_towing_capacity") val baseTowingCapacity: Double? = null,
    @c("curb_weight") val curbWeight: Double? = null,
    @c("gross_vehicle_weight_rating") val grossVehicleWeightRating: Double? = null,
    @c("bed_length") val bedLength: Double? = null,
    @c("max_payload") val maxPayload: Double? = null,
    @c("rear_axle_type") val rearAxleType: String? = null,
    @c("front_tire_type") val frontTireType: String? = null,
    @c("front_wheel_diameter") val frontWheelDiameter: String? = null,
    @c("rear_tire_type") val rearTireType: String? = null,
    @c("rear_wheel_diameter") val rearWheelDiameter: String? = null,
    @c("epa_city") val epaCity: Double? = null,
    @c("epa_highway") val epaHighway: Double? = null,
    @c("epa_combined") val epaCombined: Double? = null,
    @c("engine_description") val engineDescription: String? = null,
    @c("engine_brand") val engineBrand: String? = null,
    @c("engine_aspiration") val engineAspiration: String? = null,
    @c("engine_block_type") val engineBlockType: String? = null,
    @c("engine_bore") val engineBore: Double? = null,
    @c("engine_cam_type") val engineCamType: String? = null,
    @c("engine_compression") val engineCompression: Double? = null,
    @c("engine_cylinders") val engineCylinders: Int? = null,
    @c("engine_displacement") val engineDisplacement: Double? = null,
    @c("fuel_induction") val fuelInduction: String? = null,
    @c("fuel_quality") val fuelQuality: String? = null,
    @c("max_hp") val maxHp: Int? = null,
    @c("max_torque") val maxTorque: Int? = null,
    @c("oil_capacity") val oilCapacity: Double? = null,
    @c("redline_rpm") val redlineRpm: String? = null,
    @c("engine_stroke") val engineStroke: Double? = null,
    @c("engine_valves") val engineValves: Int? = null,
    @c("transmission_description") val transmissionDescription: String? = null,
    @c("transmission_brand") val transmissionBrand: String? = null,
    @c("transmission_type") val transmissionType: String? = null,
    @c("transmission_gears") val transmissionGears: Int? = null,
    @c("cargo_volume") val cargoVolume: Double? = null,
    @c("interior_volume") val interiorVolume: Double? = null,
    @c("passenger_volume") val passengerVolume: String? = null,
    @c("created_at") val createdAt: String? = null,
    @c("updated_at") val updatedAt: String? = null,
    @c("duty_type") val dutyType: String? = null,
    @c("weight_class") val weightClass: String? = null,
    @c("msrp") val msrp: Double? = null,
)
