package com.norletix.fleetiomultiplatform.feature.service_task.domain.use_case

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.service_task.data.model.KServiceTaskDto
import com.norletix.fleetiomultiplatform.feature.service_task.domain.datasource.ServiceTaskDataSource

/**
 * Adds no logic: arguments and the KResource result pass between caller and data source unchanged.
 */
class GetServiceTasks(private val dataSource: ServiceTaskDataSource) {

    /**
     * Operator form lets the use case be called like a function,
     * e.g. getServiceTasks(params, page, loadSize).
     */
    suspend operator fun invoke(params: Map<String, String>, page: Int, loadSize: Int): KResource<List<KServiceTaskDto>> {
        return dataSource.getServiceTasks(params, page, loadSize)
    }
}
