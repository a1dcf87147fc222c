/*
 * Shows a web page inside an Android WebView in a Compose layout, tinted with the footer model's
 * color. One shared client routes custom-scheme URIs and makes the view visible when a page
 * finishes loading. HomeFooter only forwards to HomeFooterContent, which creates the WebView once
 * and loads the model's URL into it.
 */
package kr.co.valratec.presentation.mvi.view.home

import android.net.Uri
import android.view.View
import android.webkit.WebView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.common.web.ValratecWebViewClient
import kr.co.valratec.controller.LoginController
import kr.co.valratec.domain.model.URLModel

/**
 * This is a top-level value, so one client instance and its listeners are shared by every WebView
 * the footer composable creates.
 */
val webViewClient = ValratecWebViewClient().apply {
    urlHandler = object : ValratecWebViewClient.ICustomUrlHandler {
        override fun handleUrl(uri: Uri) {
            // The URI goes to handleUri only when shouldRenewToken is false and the host is none
            // of the four listed hosts. Any of those hosts, or a pending renewal, sends it to
            // handleStartUrl instead.
            if (!LoginController.shouldRenewToken()
                && uri.host != "open_browser"
                && uri.host != "close_webview"
                && uri.host != "open_webview"
                && uri.host != "webview"
            ) {
                CustomUrlSchemeHandler.handleUri(uri)
            } else {
                // With no current activity, the elvis return leaves handleUrl and the URI goes
                // unhandled.
                CustomUrlSchemeHandler.handleStartUrl(
                    ValratecApplication.currentActivity ?: return,
                    uri
                )
            }
        }
    }

    pageFinishedListener = object : ValratecWebViewClient.IPageFinishedListener {
        override fun onPageLoaded(view: WebView, url: String) {
            view.visibility = View.VISIBLE
            view.requestLayout()
        }
    }

    clickHttpLinkListener = object : ValratecWebViewClient.IClickHttpLinkListener {}
}

@Composable
fun HomeFooter(data: URLModel.HomeFooterURLModel) {
    HomeFooterContent(data)
}

@Composable
fun HomeFooterContent(data: URLModel.HomeFooterURLModel) {
    // This is keyed on the color string, so a new string is parsed again. For example, "#FFFFFF"
    // becomes opaque white and null becomes Color.Unspecified, while parseColor throws on a
    // malformed string.
    val webViewBackgroundColor = remember(data.backgroundColor) {
        mutableStateOf(
            data.backgroundColor?.let { color ->
                Color(android.graphics.Color.parseColor(color))
            } ?: Color.Unspecified
        )
    }
    // It is remembered without a key and read only in the factory, so a later change to data.url
    // does not reload the page.
    val url = remember { mutableStateOf(data.url) }
    val webView = remember { mutableStateOf<WebView?>(null) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(webViewBackgroundColor.value, RectangleShape)
    ) {
        AndroidView(
            factory = { context ->
                val view = WebView(context)
                view.webViewClient = webViewClient
                webView.value = view
                url.value?.let { view.loadUrl(it) }
                view
            },
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)
                .background(webViewBackgroundColor.value, RectangleShape)
                .drawBehind { drawRect(webViewBackgroundColor.value) }
        )
    }
}
