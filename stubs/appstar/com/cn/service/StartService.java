package appstar.com.cn.service;

import android.content.Context;

/** Stand-in for the appstar platform's service starter, which can't be had here: there is nothing to start. */
public class StartService {
    public static void startAppService(Context context) {
    }
}
