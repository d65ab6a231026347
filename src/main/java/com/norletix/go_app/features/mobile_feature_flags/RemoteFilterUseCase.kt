/*
 * Returns the remote boolean flags whose key, title string or description string contains the
 * search text, sorted by key. An empty query matches every remote boolean flag.
 */
package com.norletix.go_app.features.mobile_feature_flags

import android.content.Context
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.types.BooleanFlag

class RemoteFilterUseCase(
    val context: Context,
    val featureFlags: FeatureFlags,
) {
    operator fun invoke(searchText: String): List<BooleanFlag> {
        return featureFlags.all()
            .filter { flag ->
                val matchesSearchText = flag.config.key.lowercase().contains(searchText)
                    || flag.config.titleResId?.let {
                        context.getString(it).lowercase().contains(searchText) } ?: false
                    || flag.config.descriptionResId?.let {
                        context.getString(it).lowercase().contains(searchText) } ?: false
                flag.originalIsRemote && matchesSearchText
            }
            .filterIsInstance<BooleanFlag>()
            .sortedBy { it.config.key }
    }
}
