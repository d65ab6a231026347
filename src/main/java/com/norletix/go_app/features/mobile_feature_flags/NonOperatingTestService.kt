/*
 * Supplies a fixed status of type NONE with a sample error message. Each read of operationalStatus
 * builds a new ServiceOperationalStatus with the same name, type and text.
 */
package com.norletix.go_app.features.mobile_feature_flags

import com.norletix.go.common.featureflag.services.OperationalStatusType
import com.norletix.go.common.featureflag.services.ServiceOperationalStatus
import com.norletix.go.common.featureflag.services.StatusableService

internal class NonOperatingTestService: StatusableService {
    override val operationalStatus: ServiceOperationalStatus
        get() = ServiceOperationalStatus(
            "Not Operating Service",
            OperationalStatusType.NONE,
            "This status is not operational. The service is degraded because of the following Error \"ERROR: Some error message\""
        )
}
