package com.norletix.go_app.features.signature_pad

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts SignaturePadFragment full screen. A saved signature comes back to the caller with result
 * code 4 and its location in the "com.norletix.go_app.signature" extra; leaving without saving
 * returns the default cancelled result.
 */
@AndroidEntryPoint
class SignaturePadActivity : Hilt_SignaturePadActivity(), SignaturePadListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment reads its options from this activity's intent.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SignaturePadFragment.newInstance())
                .commit()
        }
    }

    override fun saveSignature(signature: String?) {
        setResult(RESULT_SIGNATURE_SAVED, Intent().putExtra(EXTRA_SIGNATURE, signature))
        finish()
    }

    companion object {
        const val RESULT_SIGNATURE_SAVED = 4
        const val EXTRA_SIGNATURE = "com.norletix.go_app.signature"
        private const val EXTRA_OFFLINE = "com.norletix.go_app.offline"
        private const val EXTRA_SHOW_SAVE_TOGGLE = "com.norletix.go_app.show_save_toggle"

        /**
         * showSaveToggle offers "save as my signature"; offline keeps the signature as a local file
         * instead of uploading it.
         */
        fun newIntent(context: Context, showSaveToggle: Boolean, offline: Boolean): Intent =
            Intent(context, SignaturePadActivity::class.java)
                .putExtra(EXTRA_SHOW_SAVE_TOGGLE, showSaveToggle)
                .putExtra(EXTRA_OFFLINE, offline)
    }
}
