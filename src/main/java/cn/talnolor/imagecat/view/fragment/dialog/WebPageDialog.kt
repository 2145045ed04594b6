/*
 * Loads the url passed to newInstance() into a WebView and copies each page title into the toolbar
 * as it arrives. The back icon dismisses the dialog even when the page has history.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.talnolor.imagecat.databinding.FragmentDialogWebBinding
import com.qmuiteam.qmui.kotlin.onClick

/**
 * Shows a web page, with its title in the toolbar.
 */
class WebPageDialog : BaseFullScreenDialogFragment<FragmentDialogWebBinding>() {

    override fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?): FragmentDialogWebBinding {
        return FragmentDialogWebBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ofViewBinding().appbar.appbarIconBack.onClick { dismissAllowingStateLoss() }
        ofViewBinding().webview.apply {
            // Without a WebViewClient, the WebView hands link navigation to other apps; with the
            // default one, pages stay inside this view.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    // A null title clears the toolbar text.
                    ofViewBinding().appbar.appbarTitle.text = title
                }
            }
            // newInstance() always sets the bundle; a missing url becomes an empty string rather
            // than null.
            loadUrl(requireArguments().getString(KEY_URL).orEmpty())
        }
    }

    /**
     * Back goes back in the page's history first.
     */
    override fun backLogical(): Boolean {
        val webview = ofViewBinding().webview
        // Returns false when there is no page history, leaving the back press to the caller.
        if (!webview.canGoBack()) return false
        webview.goBack()
        return true
    }

    companion object {
        private const val KEY_URL = "url"

        fun newInstance(url: String) = WebPageDialog().apply {
            arguments = Bundle().apply { putString(KEY_URL, url) }
        }
    }
}
