/*
 * Plain constants with no fields; the container decides what each state shows.
 */
package com.app.hongxinglin.ui.model;

/**
 * The states of a LodingFrameLayout: loading, loaded (content shown), load error, network error,
 * and a tip.
 */
public enum LoadingMenu {
    STATUS_LOADING,
    STATUS_LOADED,
    STATUS_LOADERROR,
    STATUS_NETERROR,
    STATUS_TIP
}
