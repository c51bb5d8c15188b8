// Stand-in for MVPArms' IPresenter: the presenter side of a screen.
package com.jess.arms.mvp;

public interface IPresenter {

    void onStart();

    void onDestroy();
}
