// Stand-in for MVPArms' App: the Application implements it to hand out the AppComponent.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface App {

    @NonNull
    AppComponent getAppComponent();
}
