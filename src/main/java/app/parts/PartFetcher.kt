package app.parts

import com.norletix.fleetiomultiplatform.core.network.ApiResult
import com.norletix.fleetiomultiplatform.feature.parts.data.model.part.KPartDto

/**
 * An interface for fetching a part record.
 */
interface PartFetcher {

    /**
     * Looks up one part by id, passing params along as string pairs.
     */
    suspend fun fetchPart(id: Long, params: Map<String, String>): ApiResult<KPartDto>
}
