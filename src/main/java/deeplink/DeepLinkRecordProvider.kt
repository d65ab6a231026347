/*
 * A record kind and id become a typed record in two private steps: fetch sends the GET and keeps
 * only successful responses, then record decodes the body into the type the caller asks for. Nine
 * getters are single calls to record with their own path segment. getMeterEntry instead reads the
 * JSON tree by hand through the JsonObject helpers at the end. Every failure ends as the same
 * null, so callers cannot tell a missing record from a dropped connection.
 */
package deeplink

import app.meter.MeterEntryRecord
import com.norletix.fleetiomultiplatform.core.di.HttpGetModuleName
import com.norletix.fleetiomultiplatform.deeplinking.records.ContactRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.EquipmentRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.FuelEntryRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.InspectionFormRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.IssueRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.PartRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.ServiceTaskRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.VehicleRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.WorkOrderRecord
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * Fetches deep-link records from the API (`api/v1/<records>/<id>`) with the app's GET client. A
 * negative id names no record and is not fetched; any failure answers null.
 */
class DeepLinkRecordProvider(
    httpClient: HttpClient? = null,
) : DeepLinkRecordSource, KoinComponent {
    /**
     * Koin's inject is lazy, so this lookup under the HttpGetModuleName qualifier runs only if the
     * fallback below reaches it. That never happens when a client is passed to the constructor.
     */
    private val injectedClient: HttpClient by inject(named(HttpGetModuleName))
    private val client: HttpClient by lazy { httpClient ?: injectedClient }

    private suspend fun fetch(path: String, id: Long, params: Map<String, String> = emptyMap()): HttpResponse? {
        if (id < 0) return null
        // A request that throws gives null. So does any status outside 200..299, such as a 404 or
        // a 304.
        return runCatching {
            // The URL is relative, and each params entry becomes a query parameter. For example,
            // getVehicle(42, true) asks for api/v1/vehicles/42?include=permissions.
            client.get("api/v1/$path/$id") { params.forEach { (k, v) -> parameter(k, v) } }
        }.getOrNull()?.takeIf { it.status.value in 200..299 }
    }

    /**
     * The type parameter is reified so body<T>() decodes with the serializer of the requested
     * type. A body that does not match T gives null instead of an exception.
     */
    private suspend inline fun <reified T> record(path: String, id: Long, params: Map<String, String> = emptyMap()): T? =
        fetch(path, id, params)?.let { response -> runCatching { response.body<T>() }.getOrNull() }

    override suspend fun getVehicle(id: Long, withPermissions: Boolean): VehicleRecord? =
        record("vehicles", id, if (withPermissions) mapOf("include" to "permissions") else emptyMap())

    override suspend fun getContact(id: Long): ContactRecord? = record("contacts", id)

    override suspend fun getEquipment(id: Long): EquipmentRecord? = record("equipments", id)

    override suspend fun getFuelEntry(id: Long): FuelEntryRecord? = record("fuel_entries", id)

    override suspend fun getWorkOrder(id: Long): WorkOrderRecord? = record("work_orders", id)

    override suspend fun getPart(id: Long): PartRecord? = record("parts", id)

    override suspend fun getIssue(id: Long): IssueRecord? = record("issues", id)

    override suspend fun getServiceTask(id: Long): ServiceTaskRecord? = record("service_tasks", id)

    override suspend fun getInspectionForm(id: Long): InspectionFormRecord? = record("inspection_forms", id)

    /** MeterEntryRecord is a plain class, so it is read field by field from the JSON. */
    override suspend fun getMeterEntry(id: Long): MeterEntryRecord? {
        val response = fetch("meter_entries", id) ?: return null
        return runCatching {
            // A top-level value that is not an object makes jsonObject throw, and runCatching
            // turns that into null.
            val json = Json.parseToJsonElement(response.bodyAsText()).jsonObject
            // The requested id fills in when the body has no numeric id. Other fields stay null
            // when their key is missing or holds a primitive of another kind. An object or array
            // under a key makes jsonPrimitive throw, and the whole record becomes null.
            MeterEntryRecord(
                id = json.long("id") ?: id,
                vehicleId = json.int("vehicle_id"),
                date = json.string("date"),
                autoVoidedAt = json.string("auto_voided_at"),
                gpsProvider = json.string("gps_provider"),
                meterType = json.string("meter_type"),
                meterableId = json.int("meterable_id"),
                meterableType = json.string("meterable_type"),
                type = json.string("type"),
                value = json["value"]?.jsonPrimitive?.doubleOrNull,
                voided = json["void"]?.jsonPrimitive?.booleanOrNull,
            )
        }.getOrNull()
    }

    /**
     * Only string primitives count, so a number such as 5 or a JSON null gives null instead of its
     * text.
     */
    private fun JsonObject.string(key: String): String? =
        this[key]?.jsonPrimitive?.takeIf { it.isString }?.content

    /**
     * intOrNull parses the primitive's content, so a quoted "7" gives 7, while 3000000000 or 7.5
     * gives null.
     */
    private fun JsonObject.int(key: String): Int? = this[key]?.jsonPrimitive?.intOrNull

    /**
     * This follows the same rule with the Long range, so a value of 3000000000 is kept here where
     * int would drop it.
     */
    private fun JsonObject.long(key: String): Long? = this[key]?.jsonPrimitive?.longOrNull
}
