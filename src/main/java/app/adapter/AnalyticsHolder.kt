/*
 * Holds room-parameter checks for live routing; validateRoomId shows a fixed toast when the live
 * ID is unusable.
 */
package app.adapter

import android.content.Context
import app.api.view.LiveParams
import app.api.view.LiveRouter

object AnalyticsHolder {

    /**
     * The outside live SDK needs no set-up here.
     */
    fun init() {}

    fun validateRoomId(context: Context, param: LiveParams, callback: LiveRouter.RouteCallback?) {
        // Both null and 0L count as invalid, and any other value passes without a message.
        if (param.liveId != null && param.liveId != 0L) {
            // Valid Room ID
        } else {
            ToastUtils.show(context, "房间ID有误")
        }
    }

    fun checkRoomParam(context: Context, param: LiveParams, callback: LiveRouter.RouteCallback?) {}

    fun checkAuthorization(authorization: String) {}

    fun checkFilePath(filePath: String) {}

    fun checkHuid(huid: String) {}

    fun setEnabled(enabled: Boolean) {}

    fun clear() {}
}
