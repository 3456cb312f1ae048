package com.valdalor.elfnovel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valdalor.elfnovel.R;
import com.gyf.immersionbar.ImmersionBar;

import app.util.StringDecoder;

public class TWebViewActivity extends AppCompatActivity {
  Toolbar toolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_t_web_view);
    ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
    toolbar = (Toolbar) findViewById(R.id.mToolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setElevation(0);
    toolbar.setElevation(0);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
    getSupportActionBar().setHomeButtonEnabled(true);
    toolbar.setNavigationOnClickListener(this::onNavigateBack);
    Intent intent = getIntent();
    getSupportActionBar().setTitle(intent.getStringExtra(StringDecoder.decode("","")));
    WebView webView = (WebView)findViewById(R.id.webView);
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    webView.loadUrl(intent.getStringExtra(StringDecoder.decode("","")));

  }

  private void onNavigateBack(View view) {
    onBackPressed();
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {

  }
}
