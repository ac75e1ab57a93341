/*
 * Launcher activity: onCreate points Global at the default server, sets Chinese, records screen
 * metrics, builds an App for the default id and starts the service. OnUpdateFinish opens the first
 * app page after two seconds, and this activity finishes once that page returns.
 */
package com.android.acehk.aceapp0000076;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import appstar.com.cn.service.StartService;

import netbc.BuildApkLib.App;
import netbc.BuildApkLib.AppPageActivity;
import netbc.BuildApkLib.Global;
import netbc.BuildApkLib.IApp;
import netbc.BuildApkLib.MultiLanguage;

public class main extends Activity implements IApp
{
    private App app;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.main);
        
        // Set before the App is constructed below.
        Global.serverAddr = DefaultConfig.ServerPath;
        Log.i("Main Server Path=",Global.serverAddr);
        
        ///////设定app当前语言
        MultiLanguage.setLanguage(MultiLanguage.Language.cn);
        
        GetScreenDensity();
        
        app = new App(this,DefaultConfig.AppGuid);
        
        StartService.startAppService(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
                
    /**
     * Stores pixel height, width and density scale of the default display in Global.
     */
    private void GetScreenDensity(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Global.setScreenHeight(dm.heightPixels);
        Global.setScreenWidth(dm.widthPixels);
        Global.setDensity(dm.density);
    }
                          
    public void OnCheckUpdateFinish(){
        // A false result only shows a long toast that app info could not be read.
        if (!app.GetApp()){
            Toast.makeText(this, "读取应用信息异常!", Toast.LENGTH_LONG).show();
        }
    }
    
    public void OnUpdateFinish(){
        // Delay is 2000 ms; the page opens with request code 1, matched in onActivityResult.
        new Handler().postDelayed(new Runnable(){
            public void run(){
                Intent intent=new Intent(main.this, AppPageActivity.class);
                Bundle bd=new Bundle();
                // Requires at least one page in the global list.
                String pagename=Global.getApp().getAppPages().get(0).getPageName();
                bd.putString("pagename", pagename); //第一个app page
                bd.putString("frompagename", "");
                intent.putExtras(bd);
                startActivityForResult(intent,1);
            }
        },2000);
    }
    
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        // Any result from request 1 closes this launcher too.
        switch(requestCode){
            case 1:
                finish();
                break;
            default:
                break;
        }
    }
    
    @Override 
    protected void onDestroy(){
        super.onDestroy();
        // Ends the process, discarding static Global state.
        System.exit(0);
    }
    
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed either way: off the normal state it reruns the check, otherwise
                // nothing happens.
                if (app.curState!=App.AppState.asNormal)
                    OnCheckUpdateFinish();
                break;
            default:
                return super.onKeyDown(keyCode,event);
        }
        return true;
    }
}
