/*
 * Holds one vehicle record as decoded from JSON by Gson, with every key mapped onto a Kotlin
 * property through its serialized name. Flat scalars sit beside counts of related records, loan
 * details, and nested objects decoded by their own DTO types (labels, driver, specs, external ids,
 * resale price, current location entry). Dates and timestamps stay as raw strings, and the two
 * per-day meter usage values are strings too, so any parsing or unit handling has to happen in
 * whatever code reads this model.
 */
package com.norletix.go_app.features.vehicles.list.data.model

import com.google.gson.annotations.SerializedName

data class VehicleDto(
    @field:SerializedName("id")
    val id: Int? = null,
    @field:SerializedName("account_id")
    val accountId: Int? = null,
    @field:SerializedName("fuel_type_id")
    val fuelTypeId: Int? = null,
    @field:SerializedName("fuel_type_name")
    val fuelTypeName: String? = null,
    @field:SerializedName("fuel_volume_units")
    val fuelVolumeUnits: String? = null,
    @field:SerializedName("group_id")
    val groupId: Int? = null,
    @field:SerializedName("group_name")
    val groupName: String? = null,
    @field:SerializedName("meter_unit")
    val meterUnit: String? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("ownership")
    val ownership: String? = null,
    @field:SerializedName("secondary_meter")
    val secondaryMeter: Boolean? = null,
    @field:SerializedName("secondary_meter_unit")
    val secondaryMeterUnit: String? = null,
    @field:SerializedName("system_of_measurement")
    val systemOfMeasurement: String? = null,
    @field:SerializedName("vehicle_status_id")
    val vehicleStatusId: Int? = null,
    @field:SerializedName("vehicle_status_name")
    val vehicleStatusName: String? = null,
    @field:SerializedName("vehicle_status_color")
    val vehicleStatusColor: String? = null,
    @field:SerializedName("vehicle_type_id")
    val vehicleTypeId: Int? = null,
    @field:SerializedName("vehicle_type_name")
    val vehicleTypeName: String? = null,
    @field:SerializedName("fuel_entries_count")
    val fuelEntriesCount: Int? = null,
    @field:SerializedName("service_entries_count")
    val serviceEntriesCount: Int? = null,
    @field:SerializedName("service_reminders_count")
    val serviceRemindersCount: Int? = null,
    @field:SerializedName("vehicle_renewal_reminders_count")
    val vehicleRenewalRemindersCount: Int? = null,
    @field:SerializedName("comments_count")
    val commentsCount: Int? = null,
    @field:SerializedName("documents_count")
    val documentsCount: Int? = null,
    @field:SerializedName("images_count")
    val imagesCount: Int? = null,
    @field:SerializedName("current_location_entry_id")
    val currentLocationEntryId: Int? = null,
    @field:SerializedName("is_sample")
    val isSample: Boolean? = null,
    @field:SerializedName("in_service_date")
    val inServiceDate: String? = null,
    @field:SerializedName("in_service_meter")
    val inServiceMeter: Double? = null,
    @field:SerializedName("estimated_service_months")
    val estimatedServiceMonths: Int? = null,
    @field:SerializedName("estimated_replacement_mileage")
    val estimatedReplacementMileage: Double? = null,
    @field:SerializedName("estimated_resale_price")
    val estimatedResalePrice: EstimatedResalePriceDto? = null,
    @field:SerializedName("out_of_service_date")
    val outOfServiceDate: String? = null,
    @field:SerializedName("out_of_service_meter")
    val outOfServiceMeter: Double? = null,
    @field:SerializedName("meter_name")
    val meterName: String? = null,
    @field:SerializedName("secondary_meter_name")
    val secondaryMeterName: String? = null,
    @field:SerializedName("primary_meter_usage_per_day")
    val primaryMeterUsagePerDay: String? = null,
    @field:SerializedName("secondary_meter_usage_per_day")
    val secondaryMeterUsagePerDay: String? = null,
    @field:SerializedName("created_at")
    val createdAt: String? = null,
    @field:SerializedName("updated_at")
    val updatedAt: String? = null,
    @field:SerializedName("labels")
    val labels: List<LabelDto>? = null,
    @field:SerializedName("current_meter_value")
    val currentMeterValue: Double? = null,
    @field:SerializedName("current_meter_date")
    val currentMeterDate: String? = null,
    @field:SerializedName("secondary_meter_value")
    val secondaryMeterValue: Double? = null,
    @field:SerializedName("secondary_meter_date")
    val secondaryMeterDate: String? = null,
    @field:SerializedName("group_ancestry")
    val groupAncestry: String? = null,
    @field:SerializedName("color")
    val color: String? = null,
    @field:SerializedName("license_plate")
    val licensePlate: String? = null,
    @field:SerializedName("make")
    val make: String? = null,
    @field:SerializedName("model")
    val model: String? = null,
    @field:SerializedName("registration_expiration_month")
    val registrationExpirationMonth: Int? = null,
    @field:SerializedName("registration_state")
    val registrationState: String? = null,
    @field:SerializedName("trim")
    val trim: String? = null,
    @field:SerializedName("vin")
    val vin: String? = null,
    @field:SerializedName("year")
    val year: Int? = null,
    @field:SerializedName("loan_account_number")
    val loanAccountNumber: String? = null,
    @field:SerializedName("loan_ended_at")
    val loanEndedAt: String? = null,
    @field:SerializedName("loan_interest_rate")
    val loanInterestRate: Double? = null,
    @field:SerializedName("loan_notes")
    val loanNotes: String? = null,
    @field:SerializedName("loan_started_at")
    val loanStartedAt: String? = null,
    @field:SerializedName("loan_vendor_id")
    val loanVendorId: Int? = null,
    @field:SerializedName("loan_vendor_name")
    val loanVendorName: String? = null,
    @field:SerializedName("custom_fields")
    val customFields: HashMap<String, Any>? = HashMap(),
    @field:SerializedName("inspection_schedules_count")
    val inspectionSchedulesCount: Int? = null,
    @field:SerializedName("issues_count")
    val issuesCount: Int? = null,
    @field:SerializedName("work_orders_count")
    val workOrdersCount: Int? = null,
    @field:SerializedName("type_name")
    val typeName: String? = null,
    @field:SerializedName("default_image_url")
    val defaultImageUrl: String? = null,
    @field:SerializedName("default_image_url_medium")
    val defaultImageUrlMedium: String? = null,
    @field:SerializedName("default_image_url_small")
    val defaultImageUrlSmall: String? = null,
    @field:SerializedName("default_image_url_large")
    val defaultImageUrlLarge: String? = null,
    @field:SerializedName("driver")
    val driver: DriverDto? = null,
    @field:SerializedName("specs")
    val specs: SpecsDto? = null,
    @field:SerializedName("external_ids")
    val externalIds: ExternalIdsDto? = null,
    @field:SerializedName("ai_enabled")
    val aiEnabled: Boolean? = null,
    @field:SerializedName("assetable_type")
    val assetableType: String? = null,
    @field:SerializedName("current_location_entry")
    val currentLocationEntry: CurrentLocationEntryDto? = null,
    @field:SerializedName("loan_amount")
    val loanAmount: Double? = null,
    @field:SerializedName("loan_payment")
    val loanPayment: Double? = null,
    @field:SerializedName("residual_value")
    val residualValue: Double? = null
)
