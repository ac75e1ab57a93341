/*
 * Selects the language whose name App uses as the JSON file name.
 */
package netbc.BuildApkLib;

public class MultiLanguage {
    public enum Language { cn, en }

    static Language language = Language.cn;

    public static void setLanguage(Language lang) {
        language = lang;
    }
}
