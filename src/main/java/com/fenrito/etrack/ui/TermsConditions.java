/*
 * Displays the terms page bundled as an app asset in a WebView, with a SpotsDialog spinner shown
 * while it loads. Both the back button and the on-screen control finish the activity with a
 * slide-right transition.
 */
package com.fenrito.etrack.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.fenrito.etrack.R;

import dmax.dialog.SpotsDialog;

public class TermsConditions extends Activity {

	/**
	 * Created on the first resource load and never reset, so the spinner appears only while the
	 * first page loads.
	 */
	AlertDialog dialog;
	private Context mContext;
	Button home;

	WebView webview;

	/* Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.termswebview);

		mContext = this;

		webview = findViewById(R.id.webView1);

		webview.setVisibility(View.VISIBLE);
		webview.setFocusable(true);
		webview.requestFocus();
		// Called after webview is assigned, because startWebView attaches its client to that
		// field.
		startWebView("file:///android_asset/SideMenuTermsandCond.html");

		home = findViewById(R.id.back);

		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);

			}
		});

	}

	private void startWebView(String url) {

		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Every link opens in this same WebView. Returning true tells the WebView the app
				// has handled the navigation itself.
				view.loadUrl(url);

				return true;
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				// The null check stops each later resource load of the page from creating and
				// stacking another dialog.
				if (dialog == null) {
					dialog = new SpotsDialog(mContext,
							R.style.Custom);
					dialog.show();
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// The catch also covers a page that finished without any resource load, when
				// dialog is still null.
				try {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}

		});

		// The client is set before loading, so its callbacks already see this first load.
		webview.loadUrl(url);
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

}
