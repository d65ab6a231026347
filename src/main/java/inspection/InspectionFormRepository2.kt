/*
 * Suspending contract for fetching one inspection form by id as an ApiResult.
 */
package inspection

import com.norletix.fleetiomultiplatform.feature.inspection_forms.InspectionFormDto
import com.norletix.fleetiomultiplatform.core.network.ApiResult

interface InspectionFormRepository2 {
    suspend fun getInspectionForm(id: Long): ApiResult<InspectionFormDto>
}
