package com.norletix.go_app.api

import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Part locations: the list the part location picker asks the server for. */
class PartLocationApiTest {
    @Test
    fun theListCanBeAskedForWithoutFiltersOrPaging() {
        val api = Retrofit.Builder().baseUrl("https://fleet.test/").addConverterFactory(GsonConverterFactory.create()).build()
            .create(PartLocationApi::class.java)
        assertEquals("https://fleet.test/api/v1/part_locations", api.index().request().url.toString())
    }
}
