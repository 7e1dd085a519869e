/*
 * Application subclass that stores itself in a static field for global Context access and
 * initialises Firebase after the base setup.
 */
package com.example.bidmanagement;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import app.di.BaseHiltApplication;

/**
 * The application: builds the app's components through BaseHiltApplication and gives the rest of
 * the app its Context.
 */
public class MainApplication extends BaseHiltApplication {
    private static MainApplication instance;

    public static Context getContext() {
        return instance;
    }

    public static Context applicationContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so code run during the base setup can already call
        // getContext. Before onCreate both getters return null.
        instance = this;
        super.onCreate();
        // Firebase from the project settings in res/values (google_services.xml), as its init provider does
        FirebaseApp.initializeApp(this);
    }
}
