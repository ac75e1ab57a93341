/*
 * Finds the page whose name equals the "pagename" extra among Global.getApp()'s pages and loads
 * its URL into a new WebView.
 */
package netbc.BuildApkLib;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows the page named by the "pagename" extra in a WebView. */
public class AppPageActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String pagename = getIntent().getStringExtra("pagename");
        // Needs an App already in Global.app. With no match, the view stays blank.
        for (App.AppPage page : Global.getApp().getAppPages()) {
            if (page.getPageName().equals(pagename))
                webView.loadUrl(page.getUrl());
        }
    }
}
