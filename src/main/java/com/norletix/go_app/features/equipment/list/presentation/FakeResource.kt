/*
 * Builds one domain Equipment from fixed lists of brands, statuses and types plus random numbers.
 * createRandomEquipment is the only public entry and keeps no state between calls.
 */
package com.norletix.go_app.features.equipment.list.presentation

import com.norletix.go_app.features.equipment.list.domain.model.Equipment
import kotlin.random.Random

/**
 * Sample equipment for Compose previews: every call draws new random values, so a preview can
 * differ between renders. The id is the given number.
 */
object FakeResource {
    private val brands = listOf("Honda", "Stihl", "Makita", "DeWalt")
    private val statuses = listOf("Active" to "green", "In Shop" to "orange", "Out of Service" to "red")
    private val types = listOf("Generator", "Chainsaw", "Compressor", "Trailer")

    fun createRandomEquipment(id: Int): Equipment {
        // Status name and color are drawn as one pair, so "In Shop" always comes with "orange".
        val (statusName, statusColor) = statuses.random()
        // Random upper bounds are exclusive, so the month digit runs 1 to 9 after a leading zero
        // and the day runs 10 to 19; createdAt and updatedAt share this one value.
        val date = "2024-0${Random.nextInt(1, 10)}-1${Random.nextInt(0, 10)}T10:00:00Z"
        // With exclusive bounds, the name number runs 100–999, the model 10–99, the serial
        // 10000–99999 and each id field 1–9; the image URL is left empty.
        return Equipment(
            id = id,
            defaultImageUrl = "",
            statusColor = statusColor,
            name = "Equipment ${Random.nextInt(100, 1000)}",
            brand = brands.random(),
            model = "M-${Random.nextInt(10, 100)}",
            statusName = statusName,
            typeName = types.random(),
            groupName = "Group ${Random.nextInt(1, 10)}",
            hasAssignment = Random.nextBoolean(),
            groupId = Random.nextInt(1, 10),
            statusId = Random.nextInt(1, 10),
            typeId = Random.nextInt(1, 10),
            watcherId = Random.nextInt(1, 10),
            serialNumber = "SN${Random.nextInt(10000, 100000)}",
            createdAt = date,
            updatedAt = date,
        )
    }
}
