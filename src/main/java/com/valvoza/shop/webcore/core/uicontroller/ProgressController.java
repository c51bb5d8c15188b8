/*
 * The system chrome agent feeds it the web view's raw progress values.
 */
package com.valvoza.shop.webcore.core.uicontroller;

/**
 * The load progress bar of a page (0..100); it hides itself once the page is loaded.
 */
public interface ProgressController {
    void setProgress(int progress);
}
