package com.norletix.go_app.features.parts.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norletix.go_app.databinding.FragmentScannableListBinding
import com.norletix.go_app.features.vehicles.list.BarcodeListFragment

/**
 * A searchable, refreshable list on fragment_scannable_list: the searchable list is included in
 * it, with a floating button that opens the barcode scanner. The scan result reaches
 * [handleBarcode], as in [BarcodeListFragment].
 */
abstract class ScannableListFragment<T> : BarcodeListFragment<T>() {

    protected lateinit var scannableListBinding: FragmentScannableListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        scannableListBinding = FragmentScannableListBinding.inflate(inflater, container, false)
        // The base bindings point into the included searchable list, so every base-class member
        // drives the views inside this layout.
        searchableBinding = scannableListBinding.fragmentScannableListViewList
        binding = searchableBinding.fragmentRefreshableList

        val searchView = searchableBinding.fragmentSearchableRefreshableListSv
        searchView.setOnQueryTextListener(this)
        searchView.queryHint = getSearchViewHint()

        // The list's own FAB adds items (setupRefreshableListView), so this layout's add button
        // stays hidden; its scan button opens the scanner.
        scannableListBinding.fragmentVehicleListFabAddVehicle.visibility = View.GONE
        scannableListBinding.fragmentVehicleListScanBarcodeFab.setOnClickListener { scanBarcode() }

        return scannableListBinding.root
    }
}
