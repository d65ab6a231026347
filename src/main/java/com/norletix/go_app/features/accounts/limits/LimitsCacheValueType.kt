/*
 * Gson type token for the cached limits shape: a timestamped value holding nested string-to-long
 * maps.
 */
package com.norletix.go_app.features.accounts.limits

import com.norletix.go_app.core.data.repository.CacheRepository
import com.google.gson.reflect.TypeToken
import java.util.HashMap

class LimitsCacheValueType : TypeToken<CacheRepository.CacheValue<HashMap<String, HashMap<String, Long>>>>()
