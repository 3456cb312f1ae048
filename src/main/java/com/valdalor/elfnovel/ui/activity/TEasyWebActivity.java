/*
 * Shows a web page in a WebView below a toolbar whose back arrow acts like the Back key. The
 * toolbar title and the page address come from intent extras whose keys StringDecoder supplies.
 * The page's script can run, keep DOM storage, and reach a JsBridge that holds this activity.
 */
package com.valdalor.elfnovel.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valdalor.elfnovel.R;
import com.gyf.immersionbar.ImmersionBar;

import app.base.JsBridge;
import app.util.StringDecoder;

/**
 * Web page for payments and campaigns: shows the given url under the given title, with the page
 * script able to call back into the app through JsBridge (which closes this page when done).
 */
public class TEasyWebActivity extends AppCompatActivity {
  Toolbar toolbar;

  @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_t_web_view);
    ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
    toolbar = (Toolbar) findViewById(R.id.mToolbar);
    setSupportActionBar(toolbar);
    // getSupportActionBar() has an action bar to return here because setSupportActionBar was
    // called just above; these calls would fail if that line moved below them.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
    toolbar.setNavigationOnClickListener(view -> onBackPressed());
    Intent intent = getIntent();
    getSupportActionBar().setTitle(intent.getStringExtra(StringDecoder.decode("", "")));
    WebView webView = (WebView) findViewById(R.id.webView);
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    // Setting any WebViewClient, even the default one, makes link navigation load inside this
    // WebView rather than handing the address to another app.
    webView.setWebViewClient(new WebViewClient());
    // The page's script reaches the bridge only because JavaScript was enabled above; the bridge
    // is exposed under a name from StringDecoder, and the page script must use that name.
    webView.addJavascriptInterface(new JsBridge(null, this), StringDecoder.decode("", ""));
    webView.loadUrl(intent.getStringExtra(StringDecoder.decode("", "")));
  }
}
