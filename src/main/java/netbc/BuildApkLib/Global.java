/*
 * Static holders shared by the library: the server base address used in App's JSON URL, the
 * current App instance, and screen metrics.
 */
package netbc.BuildApkLib;

public class Global {
    public static String serverAddr;
    static App app;
    private static int screenHeight;
    private static int screenWidth;
    private static float density;

    public static void setScreenHeight(int height) {
        screenHeight = height;
    }

    public static void setScreenWidth(int width) {
        screenWidth = width;
    }

    public static void setDensity(float value) {
        density = value;
    }

    public static App getApp() {
        return app;
    }
}
