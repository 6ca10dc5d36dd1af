/*
 * Loads the page named by the web_url string resource and keeps WebViewService running while this
 * activity lives, stopping it in onDestroy.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebViewClient;

import com.example.peyaaramithu.earnmoney.R;

// Earn with web: shows a web page while WebViewService counts the browsing time.
public class WebView extends AppCompatActivity {
    /**
     * Fully qualified because this activity's own class is named WebView.
     */
    android.webkit.WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = (android.webkit.WebView) findViewById(R.id.web_page);
        // A plain WebViewClient keeps followed links inside this view instead of passing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getString(R.string.web_url));
        startService(new Intent(this, WebViewService.class));
    }

    @Override
    protected void onDestroy() {
        stopService(new Intent(this, WebViewService.class));
        super.onDestroy();
    }
}
