/*
 * Contract that turns an object of type T, a vehicle and custom fields into details list rows; the
 * object and the vehicle may be null.
 */
package com.norletix.go_app.views.list.details

import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.form.ListData

abstract class VehicleDetailsBuilder<T> {
    abstract fun buildDetails(obj: T?, vehicle: Vehicle?, customFields: List<CustomField>): ArrayList<ListData>
}
