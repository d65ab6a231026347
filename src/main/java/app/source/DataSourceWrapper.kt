/*
 * Holds a VehicleService privately; the class exposes no members of its own.
 */
package app.source

import vehicle.VehicleService

class DataSourceWrapper(private val dataSource: VehicleService)
