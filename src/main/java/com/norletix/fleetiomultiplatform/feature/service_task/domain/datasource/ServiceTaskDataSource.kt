package com.norletix.fleetiomultiplatform.feature.service_task.domain.datasource

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.service_task.data.model.KServiceTaskDto

/**
 * Abstraction over where service tasks are loaded from.
 */
interface ServiceTaskDataSource {

    /**
     * Fetching ServiceTask list
     */
    suspend fun getServiceTasks(params: Map<String, String>, page: Int, loadSize: Int): KResource<List<KServiceTaskDto>>

}
