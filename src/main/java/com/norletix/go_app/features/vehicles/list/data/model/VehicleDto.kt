package com.norletix.go_app.features.vehicles.list.data.model

import O8.c

data class VehicleDto(
    @field:c("id")
    val id: Int? = null,
    @field:c("account_id")
    val accountId: Int? = null,
    @field:c("fuel_type_id")
    val fuelTypeId: Int? = null,
    @field:c("fuel_type_name")
    val fuelTypeName: String? = null,
    @field:c("fuel_volume_units")
    val fuelVolumeUnits: String? = null,
    @field:c("group_id")
    val groupId: Int? = null,
    @field:c("group_name")
    val groupName: String? = null,
    @field:c("meter_unit")
    val meterUnit: String? = null,
    @field:c("name")
    val name: String? = null,
    @field:c("ownership")
    val ownership: String? = null,
    @field:c("secondary_meter")
    val secondaryMeter: Boolean? = null,
    @field:c("secondary_meter_unit")
    val secondaryMeterUnit: String? = null,
    @field:c("system_of_measurement")
    val systemOfMeasurement: String? = null,
    @field:c("vehicle_status_id")
    val vehicleStatusId: Int? = null,
    @field:c("vehicle_status_name")
    val vehicleStatusName: String? = null,
    @field:c("vehicle_status_color")
    val vehicleStatusColor: String? = null,
    @field:c("vehicle_type_id")
    val vehicleTypeId: Int? = null,
    @field:c("vehicle_type_name")
    val vehicleTypeName: String? = null,
    @field:c("fuel_entries_count")
    val fuelEntriesCount: Int? = null,
    @field:c("service_entries_count")
    val serviceEntriesCount: Int? = null,
    @field:c("service_reminders_count")
    val serviceRemindersCount: Int? = null,
    @field:c("vehicle_renewal_reminders_count")
    val vehicleRenewalRemindersCount: Int? = null,
    @field:c("comments_count")
    val commentsCount: Int? = null,
    @field:c("documents_count")
    val documentsCount: Int? = null,
    @field:c("images_count")
    val imagesCount: Int? = null,
    @field:c("current_location_entry_id")
    val currentLocationEntryId: Int? = null,
    @field:c("is_sample")
    val isSample: Boolean? = null,
    @field:c("in_service_date")
    val inServiceDate: String? = null,
    @field:c("in_service_meter")
    val inServiceMeter: Double? = null,
    @field:c("estimated_service_months")
    val estimatedServiceMonths: Int? = null,
    @field:c("estimated_replacement_mileage")
    val estimatedReplacementMileage: Double? = null,
    @field:c("estimated_resale_price")
    val estimatedResalePrice: EstimatedResalePriceDto? = null,
    @field:c("out_of_service_date")
    val outOfServiceDate: String? = null,
    @field:c("out_of_service_meter")
    val outOfServiceMeter: Double? = null,
    @field:c("meter_name")
    val meterName: String? = null,
    @field:c("secondary_meter_name")
    val secondaryMeterName: String? = null,
    @field:c("primary_meter_usage_per_day")
    val primaryMeterUsagePerDay: String? = null,
    @field:c("secondary_meter_usage_per_day")
    val secondaryMeterUsagePerDay: String? = null,
    @field:c("created_at")
    val createdAt: String? = null,
    @field:c("updated_at")
    val updatedAt: String? = null,
    @field:c("labels")
    val labels: List<LabelDto>? = null,
    @field:c("current_meter_value")
    val currentMeterValue: Double? = null,
    @field:c("current_meter_date")
    val currentMeterDate: String? = null,
    @field:c("secondary_meter_value")
    val secondaryMeterValue: Double? = null,
    @field:c("secondary_meter_date")
    val secondaryMeterDate: String? = null,
    @field:c("group_ancestry")
    val groupAncestry: String? = null,
    @field:c("color")
    val color: String? = null,
    @field:c("license_plate")
    val licensePlate: String? = null,
    @field:c("make")
    val make: String? = null,
    @field:c("model")
    val model: String? = null,
    @field:c("registration_expiration_month")
    val registrationExpirationMonth: Int? = null,
    @field:c("registration_state")
    val registrationState: String? = null,
    @field:c("trim")
    val trim: String? = null,
    @field:c("vin")
    val vin: String? = null,
    @field:c("year")
    val year: Int? = null,
    @field:c("loan_account_number")
    val loanAccountNumber: String? = null,
    @field:c("loan_ended_at")
    val loanEndedAt: String? = null,
    @field:c("loan_interest_rate")
    val loanInterestRate: Double? = null,
    @field:c("loan_notes")
    val loanNotes: String? = null,
    @field:c("loan_started_at")
    val loanStartedAt: String? = null,
    @field:c("loan_vendor_id")
    val loanVendorId: Int? = null,
    @field:c("loan_vendor_name")
    val loanVendorName: String? = null,
    @field:c("custom_fields")
    val customFields: HashMap<String, Any>? = HashMap(),
    @field:c("inspection_schedules_count")
    val inspectionSchedulesCount: Int? = null,
    @field:c("issues_count")
    val issuesCount: Int? = null,
    @field:c("work_orders_count")
    val workOrdersCount: Int? = null,
    @field:c("type_name")
    val typeName: String? = null,
    @field:c("default_image_url")
    val defaultImageUrl: String? = null,
    @field:c("default_image_url_medium")
    val defaultImageUrlMedium: String? = null,
    @field:c("default_image_url_small")
    val defaultImageUrlSmall: String? = null,
    @field:c("default_image_url_large")
    val defaultImageUrlLarge: String? = null,
    @field:c("driver")
    val driver: DriverDto? = null,
    @field:c("specs")
    val specs: SpecsDto? = null,
    @field:c("external_ids")
    val externalIds: ExternalIdsDto? = null,
    @field:c("ai_enabled")
    val aiEnabled: Boolean? = null,
    @field:c("assetable_type")
    val assetableType: String? = null,
    @field:c("current_location_entry")
    val currentLocationEntry: CurrentLocationEntryDto? = null,
    @field:c("loan_amount")
    val loanAmount: Double? = null,
    @field:c("loan_payment")
    val loanPayment: Double? = null,
    @field:c("residual_value")
    val residualValue: Double? = null
)
