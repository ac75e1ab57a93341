/*
 * Static defaults; the launcher activity reads the server address and app id.
 */
package com.android.acehk.aceapp0000076;

public class DefaultConfig {
    public static String ServerPath = "http://www.appserver.example/app/";
    public static String Ver = "1.01";//默认版本号
    public static String AppGuid = "aceapp0000076";//默认APP guid
}
