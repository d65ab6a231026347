/*
 * Maps host names to sets of tracing header types and resolves a URL by exact host first, then
 * parent-domain suffix, then a "*" wildcard. Keys are lowercased both at construction and when
 * rules are added. Adding rules replaces the whole map with a merged copy rather than mutating it.
 */
package app.headers

import com.datadog.android.trace.TracingHeaderType
import java.util.Locale
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class HostHeaderRules(
    hosts: Map<String, Set<TracingHeaderType>>,
    ) : HeaderRules {

    private var hostHeaderTypes: Map<String, Set<TracingHeaderType>> =
        hosts.entries.associate { (k, v) ->
            k.lowercase(Locale.US) to v
        }

    override fun headerTypesFor(url: HttpUrl): Set<TracingHeaderType> {
        val host = url.host
        // An exact host match wins over any suffix rule, even if a suffix rule appears earlier.
        hostHeaderTypes[host]?.let { return it }

        // The suffix must sit on a dot boundary: "api.example.com" matches rule "example.com" but
        // "badexample.com" does not. The first match in map order wins.
        hostHeaderTypes.entries.firstOrNull { (ruleHost, _) ->
            host.endsWith(".$ruleHost")
        }?.let { return it.value }

        // "*" is only a fallback here; with no wildcard rule, an unmatched host gets an empty set.
        return hostHeaderTypes["*"] ?: emptySet()
    }

    override fun matchesUrl(url: String): Boolean {
        val httpUrl = url.toHttpUrlOrNull() ?: return false
        return matchesHost(httpUrl)
    }

    /**
     * Whether this host matches any rule.
     */
    override fun matchesHost(url: HttpUrl): Boolean {
        val host = url.host
        // Unlike headerTypesFor, a "*" rule alone makes every host match.
        return hostHeaderTypes.keys.any { ruleHost ->
            ruleHost == "*" || host == ruleHost || host.endsWith(".$ruleHost")
        }
    }

    override fun allHeaderTypes(): Set<TracingHeaderType> = hostHeaderTypes.values.flatten().toSet()

    fun addHostHeaderTypes(hostsWithHeaderTypes: Map<String, Set<TracingHeaderType>>) {
        // Map plus keeps the right-hand value, so a re-added host replaces its earlier header
        // types instead of merging them.
        val updated = hostHeaderTypes + hostsWithHeaderTypes.entries.associate { (k, v) ->
            k.lowercase(Locale.US) to v
        }

        hostHeaderTypes = updated
    }

    override fun isEmpty(): Boolean = hostHeaderTypes.isEmpty()
}
