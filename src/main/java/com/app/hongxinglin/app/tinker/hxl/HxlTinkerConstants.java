package com.app.hongxinglin.app.tinker.hxl;

/**
 * Hot-patch build facts shown on the developer settings screen.
 */
public final class HxlTinkerConstants {

    /**
     * The patch this build runs: "base" is the installed build without a patch.
     */
    public static final String tag = "base";
}
