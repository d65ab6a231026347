/*
 * On every lifecycle stop, checks the log_monitoring feature flag and, if enabled, launches
 * sendLogs in the view model's own scope, so onStop returns without waiting for the send to
 * finish.
 */
package app.monitoring

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.LogMonitoringViewModel
import app.config.FeatureConfig
import app.features.isFeatureEnabled
import kotlinx.coroutines.launch

class LogMonitoringObserver(
    @JvmField val viewModel: LogMonitoringViewModel
) : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Logs are only sent when the "log_monitoring" feature is enabled
        if (isFeatureEnabled(FeatureConfig.getInstance(), "log_monitoring")) {
            viewModel.scope.launch {
                viewModel.sendLogs()
            }
        }
    }
}
