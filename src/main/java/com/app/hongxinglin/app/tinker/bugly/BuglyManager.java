/*
 * A single static switch that marks or unmarks this device as a development device for crash
 * reports, using the delegate's application context, so it needs attach to have run first.
 */
package com.app.hongxinglin.app.tinker.bugly;

import com.app.hongxinglin.app.tinker.HxlApplicationDelegate;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * The app's crash reporting (Bugly) switches.
 */
public final class BuglyManager {

    /**
     * On: this device's crash reports are filed as a development device's, apart from the users'.
     */
    public static void toggleDebugBuglyReport(boolean debug) {
        CrashReport.setIsDevelopmentDevice(HxlApplicationDelegate.get().getAppContext(), debug);
    }
}
