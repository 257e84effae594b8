package com.xq.qyad;

import android.app.Application;

import app.data.RuntimeData;
import app.device.CrashHandler;

/** Sets up the app-wide data and the crash handler before any page starts. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process, before any activity's onCreate.
        RuntimeData.getInstance().init(this);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }
}
