/*
 * Shows a web page in a WebView, using the URL and optional title passed as navigation arguments.
 * onCreateView sets the action bar title and installs, through FS, a client that hides the
 * progress bar once a page finishes loading. It then enables JavaScript and DOM storage, registers
 * the view with FS.trackWebView and loads the URL.
 */
package com.norletix.go_app.features

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.navArgs

import com.norletix.go_app.databinding.FragmentWebViewBinding
import com.fullstory.FS

class WebViewFragment : Hilt_WebViewFragment() {

    private val args: WebViewFragmentArgs by navArgs()

    /**
     * Does nothing when the host is not an AppCompatActivity or has no support action bar.
     */
    private fun setTitle(title: String) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentWebViewBinding.inflate(inflater, container, false)
        args.title?.let { setTitle(it) }

        binding.fragmentWebViewWv.apply {
            // The client is set before loadUrl, so onPageFinished also fires for the first load.
            FS.setWebViewClient(this, object: WebViewClient() {
                // Hides the progress bar once the page has finished loading.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.fragmentWebViewPb.visibility = View.GONE
                }
            })
            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                domStorageEnabled = true
            }
            val url = args.url
            FS.trackWebView(this)
            loadUrl(url)
        }

        return binding.root
    }
}
