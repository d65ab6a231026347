/*
 * Paging factory for meter entries that gives the same query map to each new MeterEntryDataSource
 * it creates.
 */
package com.norletix.go_app.data_source.meter_entry

import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.meter_entry.MeterEntry

class MeterEntryDataSourceFactory(private val queryMap: Map<String, String>):
    BaseDataSourceFactory<MeterEntry>() {

    override fun dataSource(): BaseDataSource<MeterEntry> {
        return MeterEntryDataSource(queryMap)
    }
}
