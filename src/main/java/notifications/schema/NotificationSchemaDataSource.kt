package notifications.schema

import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationSchemaDto
import com.norletix.fleetiomultiplatform.core.network.ApiResult

/**
 * Interface for retrieving the notification settings schema from a data source.
 */
public interface NotificationSchemaDataSource {

    /**
     * Gets the notification settings schema.
     * @return An API result containing the notification schema DTO or an error.
     */
    public suspend fun get(): ApiResult<NotificationSchemaDto>
}
