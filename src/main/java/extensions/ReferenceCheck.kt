/*
 * True when the error info names a class, method, file or non-empty target list.
 */
package extensions

import telemetry.TelemetryErrorInfo

val TelemetryErrorInfo.hasAnyTarget: Boolean get() = targetClass != null ||
        targetMethod != null ||
        targetFile != null ||
        targetList.isNotEmpty()
