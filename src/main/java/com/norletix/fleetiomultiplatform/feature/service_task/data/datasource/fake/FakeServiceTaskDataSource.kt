/*
 * Builds service tasks in memory by paging over a fixed range of 26 letters. It creates one task
 * for each item in the requested page and takes the ids from each item's position.
 */
package com.norletix.fleetiomultiplatform.feature.service_task.data.datasource.fake

import com.norletix.fleetiomultiplatform.core.domain.util.KException
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.service_task.data.model.KServiceTaskDto
import com.norletix.fleetiomultiplatform.feature.service_task.domain.datasource.ServiceTaskDataSource

class FakeServiceTaskDataSource : ServiceTaskDataSource {

    override suspend fun getServiceTasks(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KServiceTaskDto>> {

        // A page or size below 1 is reported as a 500 error rather than as an empty page.
        if (page < 1 || loadSize < 1) {
            return KResource.Error(
                KException(
                    500,
                    "Invalid page number or load size"
                )
            )
        }

        // The letters only fix the total at 26 items; their values are never read.
        val list = ('a'..'z').toList()

        val serviceTasks = mutableListOf<KServiceTaskDto>()

        val fromIndex = (page - 1) * loadSize
        // The end is clamped so the last page comes out short: page 3 with size 10 covers indexes
        // 20 up to 26, which gives six tasks.
        val toIndex = if (page * loadSize < list.size) page * loadSize else list.size

        // A page that starts past the end, such as page 4 with size 10, returns Success with an
        // empty list.
        if (fromIndex < list.size) {
            // Ids are zero-based absolute positions, so page 2 with size 10 yields ids 10 to 19.
            list.subList(fromIndex, toIndex).forEachIndexed { index, _ ->
                serviceTasks.add(
                    KServiceTaskDto(
                        id = fromIndex + index,
                        name = "Service Task: ${fromIndex + index}"
                    )
                )
            }
        }

        return KResource.Success(serviceTasks)

    }

}
