/*
 * Slides in from the right and shows the policy page in a WebView, loaded from the host in the
 * string resources with platform=android. Caching is turned off so each opening fetches the page
 * again. Navigation started from inside the page is cancelled, and a loading label is hidden once
 * the page finishes.
 */
package com.ralvozo.koolive.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;

public final class TermsAndPrivacyDialog extends BaseDialog {

    public TermsAndPrivacyDialog(@NonNull Context context) {
        super(context, R.layout.dialog_terms_and_privacy, true);

        // init UI
        setWindowAnimation(R.style.RightInAndOutDialogAnimation);

        // R var
        ImageView btnClose = findViewById(R.id.img_close_dialog_terms_and_privacy);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });

        // init web view
        WebSettings webSettings_1 = ((WebView) findViewById(R.id.web_terms_and_privacy)).getSettings();
        // Each settings call looks up the same WebView by id, so all four changes apply to the
        // settings of that one view.
        webSettings_1.setJavaScriptEnabled(true);

        WebSettings webSettings_2 = ((WebView) findViewById(R.id.web_terms_and_privacy)).getSettings();
        webSettings_2.setDomStorageEnabled(true);

        ((WebView) findViewById(R.id.web_terms_and_privacy)).getSettings().setAppCacheEnabled(false);

        WebSettings webSettings_3 = ((WebView) findViewById(R.id.web_terms_and_privacy)).getSettings();
        webSettings_3.setCacheMode(WebSettings.LOAD_NO_CACHE);

        ((WebView) findViewById(R.id.web_terms_and_privacy)).setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Returning true cancels every navigation the page starts, so the WebView stays on
                // the policy page.
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                // Hides the loading label. onPageFinished can fire more than once, and setting
                // GONE again changes nothing.
                View view = TermsAndPrivacyDialog.this.findViewById(R.id.text_loading_terms_and_privacy);
                view.setVisibility(View.GONE);
            }
        });

        ((WebView) findViewById(R.id.web_terms_and_privacy)).loadUrl("https://" + KooLive.Companion.getAppContext().getString(R.string.host) + "/policy?platform=android");
    }
}
