/*
 * Adds a barcode scan to a searchable refreshable list. The menu item starts
 * BarcodeScannerActivity through a result launcher registered when the fragment is constructed; a
 * result with code BARCODE_SCANNED is unpacked into a ScannedBarcode and passed to the subclass,
 * and any other result code is ignored. Subclasses supply the handler and the error dialog's title
 * and message.
 */
package com.norletix.go_app.features.vehicles.list

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import com.norletix.go_app.R
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norletix.go_app.views.list.refreshable.SearchableRefreshableListFragment

/**
 * A searchable list whose menu offers a barcode scan. The scanner's result reaches [handleBarcode];
 * a subclass that cannot use a scanned code calls [barcodeScanFailed] to tell the user.
 */
abstract class BarcodeListFragment<T> : SearchableRefreshableListFragment<T>() {

    /**
     * Called from the result callback with each scan that unpacked to a ScannedBarcode.
     */
    abstract fun handleBarcode(scannedBarcode: BarcodeScannerActivity.ScannedBarcode)

    @StringRes
    abstract fun getBarcodeErrorMessage(): Int

    @StringRes
    abstract fun getBarcodeErrorTitle(): Int

    // BarcodeScannerActivity answers with result code BARCODE_SCANNED and the code under this extra.
    private val barcodeScanner = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == BARCODE_SCANNED) {
            // Null data, a missing extra or an extra of another type all leave barcode null, which
            // ends in barcodeScanFailed().
            val barcode = result.data?.let {
                // The typed getParcelableExtra exists only from API 33; older releases use the
                // untyped call with a safe cast.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableExtra(EXTRA_BARCODE, BarcodeScannerActivity.ScannedBarcode::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<Parcelable>(EXTRA_BARCODE) as? BarcodeScannerActivity.ScannedBarcode
                }
            }
            if (barcode != null) handleBarcode(barcode) else barcodeScanFailed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflated before super, so the barcode item is added ahead of any items the superclass
        // adds.
        inflater.inflate(R.menu.menu_selectable_part, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_selectable_barcode) {
            scanBarcode()
            // True marks the item handled; any other item goes to the superclass.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    protected fun scanBarcode() {
        // requireContext() throws if the fragment is not attached, so this may only run while
        // attached.
        barcodeScanner.launch(Intent(requireContext(), BarcodeScannerActivity::class.java))
    }

    /**
     * Tells the user that the scanned code could not be used, with the subclass's title and message.
     */
    protected fun barcodeScanFailed() {
        // A detached fragment has no context, so no dialog is shown then.
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                .setTitle(getBarcodeErrorTitle())
                .setMessage(getBarcodeErrorMessage())
                .setPositiveButton(R.string.ok_plain_text, null)
                .show()
        }
    }

    private companion object {
        const val BARCODE_SCANNED = 8
        const val EXTRA_BARCODE = "com.norletix.go_app.barcode"
    }
}
