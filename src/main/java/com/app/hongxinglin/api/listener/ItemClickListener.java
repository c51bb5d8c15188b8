package com.app.hongxinglin.api.listener;

import app.listener.PlayerView2;

/**
 * A row tap listener of the tool screens: a tap by position, or with the row's item and positions.
 * The same callbacks as PlayerView2, so row adapters take either.
 */
public interface ItemClickListener extends PlayerView2 {
}
