package com.drarorel;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Initialises the shared ImageLoader once per process, before any screen calls displayImage.
 */
public class MyPhApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before any ImageLoader use. Application.onCreate runs before any activity
        // is created.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
