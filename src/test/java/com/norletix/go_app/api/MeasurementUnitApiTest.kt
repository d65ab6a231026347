package com.norletix.go_app.api

import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Measurement units: the list the part form's unit picker asks the server for. */
class MeasurementUnitApiTest {
    @Test
    fun theListCanBeAskedForWithoutFiltersOrPaging() {
        val api = Retrofit.Builder().baseUrl("https://fleet.test/").addConverterFactory(GsonConverterFactory.create()).build()
            .create(MeasurementUnitApi::class.java)
        assertEquals("https://fleet.test/api/v1/measurement_units", api.index().request().url.toString())
    }
}
