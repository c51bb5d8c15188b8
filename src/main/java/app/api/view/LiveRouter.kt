package app.api.view

import android.content.Context
import app.adapter.AnalyticsHolder

class LiveRouter {

    companion object Launcher {

        /**
         * Both calls forward to AnalyticsHolder unchanged, so the callback may be null
         * and is passed through as is.
         */
        fun launchLive(context: Context, param: LiveParams, callback: RouteCallback?) {
            AnalyticsHolder.validateRoomId(context, param, callback)
        }

        fun launchReview(context: Context, param: LiveParams, callback: RouteCallback?) {
            AnalyticsHolder.checkRoomParam(context, param, callback)
        }

    }

    /**
     * Has no members, so an implementation only marks which kind of launch it came from.
     */
    interface RouteCallback {

    }
}
