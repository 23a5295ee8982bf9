/*
 * Shows one web page: onCreate reads the title, id and url extras from the launching intent, then
 * init puts the title in the toolbar and loads the url in the WebView. Back and the toolbar back
 * icon both leave the screen.
 */
package com.drarorel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.utility.SessionManager;

/**
 * Shows one pH article: PHInformationActivity passes its "title", "id" and "url".
 */
public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Extra keys the launching screen must use; the values are read once in onCreate.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_URL = "url";

    ImageView ivBack;
    TextView tvTitle;
    Toolbar toolbar;
    WebView webView;

    SessionManager session;

    String title, id, url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        session = new SessionManager(getApplicationContext());

        Intent intent = getIntent();
        title = intent.getStringExtra(EXTRA_TITLE);
        id = intent.getStringExtra(EXTRA_ID);
        url = intent.getStringExtra(EXTRA_URL);

        mappingWidgets();
        addListeners();
        init();
    }

    private void mappingWidgets() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);

        webView = (WebView) findViewById(R.id.webView);
    }

    private void addListeners() {
        ivBack.setOnClickListener(this);
    }

    void init() {
        // The toolbar shows the title passed in, not the page's own title.
        tvTitle.setText(title);
        // Keeps the article's links inside this screen instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
