/*
 * ValvoZaWeb's default UI maps these to a centred spinner and the activity title.
 */
package com.valvoza.shop.webcore.core.uicontroller;

/**
 * The page's surroundings the web agents drive: a loading indicator while a page loads, and the
 * page title.
 */
public interface UiController {
    void showLoading();

    void hideLoading();

    void setTitle(String title);
}
