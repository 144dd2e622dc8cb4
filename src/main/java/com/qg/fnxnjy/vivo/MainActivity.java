/*
 * Launcher activity that puts up the consent overlay and then starts the ad layer in onCreate, and
 * passes resume, pause and destroy on to the ad layer after the framework's own step for each.
 */
package com.qg.fnxnjy.vivo;

import android.app.Activity;
import android.os.Bundle;

import com.vivo.utils.VivoAdApi;
import com.vivo.utils.XieYiUtils;

/**
 * The launcher activity: shows the consent overlay and sets up the ad layer.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XieYiUtils.initView(this);
        VivoAdApi.onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VivoAdApi.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VivoAdApi.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VivoAdApi.onDestroy();
    }
}
