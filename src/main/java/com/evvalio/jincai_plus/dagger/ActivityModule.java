package com.evvalio.jincai_plus.dagger;

import android.app.Activity;

import dagger.Module;

/**
 * Module of ActivityComponent. It provides nothing: every binding of the subcomponent comes from
 * the application component.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }
}
