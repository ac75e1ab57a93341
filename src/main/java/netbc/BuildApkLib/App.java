/*
 * Downloads an app definition as JSON on a background thread and turns it into a list of named
 * pages. The URL is built from Global.serverAddr, the guid and the current MultiLanguage name. The
 * constructor stores itself in Global.app before the read starts. Once the read ends,
 * IApp.OnCheckUpdateFinish is posted to the main thread, whether or not it succeeded. GetApp then
 * parses the pages and sets curState, which starts as asUpdating.
 */
package netbc.BuildApkLib;

import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/** The app's definition, read from Global.serverAddr + guid + "/" + language + ".json". */
public class App {
    public enum AppState { asUpdating, asError, asNormal }

    public static class AppPage {
        private final String pageName;
        private final String url;

        AppPage(String pageName, String url) {
            this.pageName = pageName;
            this.url = url;
        }

        public String getPageName() {
            return pageName;
        }

        public String getUrl() {
            return url;
        }
    }

    public AppState curState = AppState.asUpdating;
    private final IApp iApp;
    private final List<AppPage> appPages = new ArrayList<AppPage>();
    private String appInfo;

    public App(final IApp iApp, final String appGuid) {
        this.iApp = iApp;
        Global.app = this;
        new Thread() {
            public void run() {
                try {
                    // With serverAddr "file:/s/", guid "g" and language cn, the URL is
                    // "file:/s/g/cn.json".
                    Scanner in = new Scanner(new URL(Global.serverAddr + appGuid + "/" + MultiLanguage.language + ".json").openStream(), "UTF-8");
                    // The "\A" delimiter makes the whole stream one token. An empty stream makes
                    // next() throw, so appInfo stays null.
                    appInfo = in.useDelimiter("\\A").next();
                    in.close();
                } catch (Exception e) {
                    // nothing read: GetApp reports the error
                }
                // The callback runs on the UI thread, even after a failed read.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        iApp.OnCheckUpdateFinish();
                    }
                });
            }
        }.start();
    }

    /** Builds the page list from what was read; false where nothing was read or it does not parse. */
    public boolean GetApp() {
        try {
            // Expects {"pages":[{"name":...,"url":...}]}. A null appInfo throws here, so the
            // method returns false.
            JSONArray pages = new JSONObject(appInfo).getJSONArray("pages");
            for (int i = 0; i < pages.length(); i++)
                appPages.add(new AppPage(pages.getJSONObject(i).getString("name"), pages.getJSONObject(i).getString("url")));
        } catch (Exception e) {
            // Entries parsed before a bad one stay in appPages. Each call appends without clearing
            // the list.
            curState = AppState.asError;
            return false;
        }
        curState = AppState.asNormal;
        // OnUpdateFinish is only reached once all pages have parsed.
        iApp.OnUpdateFinish();
        return true;
    }

    public List<AppPage> getAppPages() {
        return appPages;
    }
}
