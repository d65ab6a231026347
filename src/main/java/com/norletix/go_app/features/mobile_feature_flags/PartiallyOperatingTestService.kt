/*
 * Supplies a fixed status of type PARTIAL whose message lists working features and a sample error.
 * Each read of operationalStatus builds a new ServiceOperationalStatus with identical values.
 */
package com.norletix.go_app.features.mobile_feature_flags

import com.norletix.go.common.featureflag.services.OperationalStatusType
import com.norletix.go.common.featureflag.services.ServiceOperationalStatus
import com.norletix.go.common.featureflag.services.StatusableService

internal class PartiallyOperatingTestService: StatusableService {
    override val operationalStatus: ServiceOperationalStatus
        get() = ServiceOperationalStatus(
            "Partially Operating Service",
            OperationalStatusType.PARTIAL,
            "This status is partially operational. Features a, b, and c are working. Feature D is reporting the following Error \"ERROR: Some error message\""
        )
}
