/*
 * Entry point that returns a new AppComponentBuilder each time builder() is called.
 */
package com.pelrafen.an4.utils;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerAppComponent {
    public static AppComponent.Builder builder() {
        return new AppComponentBuilder();
    }
}
