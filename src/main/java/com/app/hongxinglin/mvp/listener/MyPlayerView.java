/*
 * Lets a detail screen receive row taps in two forms; implementers override only the form they
 * use.
 */
package com.app.hongxinglin.mvp.listener;

/**
 * Taps in a medical-case detail row: a plain tap by position, or a tap that carries the row's item
 * and positions; both do nothing unless overridden.
 */
public interface MyPlayerView {

    default void onItemClick(int position) {
    }

    default void onItemClick(Object item, int position, int type) {
    }
}
