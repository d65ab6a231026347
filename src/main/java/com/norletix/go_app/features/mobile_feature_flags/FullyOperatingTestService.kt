package com.norletix.go_app.features.mobile_feature_flags

import com.norletix.go.common.featureflag.services.OperationalStatusType
import com.norletix.go.common.featureflag.services.ServiceOperationalStatus
import com.norletix.go.common.featureflag.services.StatusableService

/**
 * A testing implementation of [StatusableService]. It does not communicate with any remote server;
 * the status it reports is fixed and fake.
 */
internal class FullyOperatingTestService : StatusableService {
  /**
   * Every call builds a new status with FULL status and fixed text, so the result never changes.
   */
  override val operationalStatus get() = ServiceOperationalStatus(
    serviceName = "Fully Operating Service",
    type = OperationalStatusType.FULL,
    message = "This status is fully armed and operational",
  )
}
