/*
 * Decides whether a live session or a course content item may be opened, and opens course, content
 * and live screens. canEnterLive and canEnterContent run their checks in a fixed order, toast the
 * first one that fails and return false. They open nothing, so a caller checks first and then
 * calls an open method. openLive sends live type 3 to a native room through LiveRouter, using a
 * LiveParams built from the bean and the saved user, unless liveChannel is 1; other cases go to
 * LiveWebActivity with a parameter map. The other open methods build an Intent with extras and
 * start it through ArmsUtils.startActivity.
 */
package app.api.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.app.hongxinglin.R
import com.app.hongxinglin.ui.curriculum.activity.CurriculumDetailActivity
import com.app.hongxinglin.ui.curriculum.activity.ImgTxtContentActivity
import com.app.hongxinglin.ui.curriculum.activity.SystemClassDetailActivity
import com.app.hongxinglin.ui.curriculum.activity.VideoContentActivity
import com.app.hongxinglin.ui.live.LiveWebActivity
import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean
import app.adapter.AppPrefs
import app.adapter.PlayIdGenerator
import app.adapter.ToastUtils
import com.jess.arms.utils.ArmsUtils
import java.util.HashMap

object CourseNavigator{
    /**
     * The navigator itself, for Java callers (CourseNavigator.navigator.openX(...)).
     */
    @JvmField
    val navigator = this

    // 判断是否可以点进直播
    fun canEnterLive(bean: LiveInfoStatusBean?, context: Context, isLive: Boolean): Boolean {
        // Checks run top to bottom and the first match wins. For example, a bean with validStatus
        // 2 and showStatus 5 gets the expiry toast, not the not-started one.
        if (bean == null) {
            ArmsUtils.makeText( context, "参数错误")
            return false
        }
        //有效状态（1-有效，2-过期）
        if (bean.validStatus == 2) {
            ArmsUtils.makeText( context, "课程内容已到期，去学习其他课程吧")
            return false
        }
        //展示状态（1-正常展示，2-隐藏）
        if (bean.isShow == 2) {
            // A hidden bean (isShow 2) shows the same text as validStatus 2.
            ArmsUtils.makeText( context, "课程内容已到期，去学习其他课程吧")
            return false
        }

        // 回放 7：已生成可被观看，10：已生成可被观看
        //  (showStatus==7||showStatus==10)&&isPermanent==1
        if ((bean.showStatus == 7 || bean.showStatus == 10) && bean.isPermanent == 1) {
            // A playback state (7 or 10) is refused only when isPermanent is 1; with any other
            // isPermanent value it falls through to the later checks.
            ArmsUtils.makeText( context, "课程内容已到期，去学习其他课程吧")
            return false
        }
        //直播 5：已排课未播出 8：已生成可被观看，但仅在线回放
        if (bean.showStatus == 5) {
            // Statuses 5 and 8 each get their own text, but both are tested after the expiry
            // checks, so expiry wins.
            ArmsUtils.makeText( context, "直播未开始，开始后可进入")
            return false
        } else if (bean.showStatus == 8) {
            ArmsUtils.makeText( context, "当前直播未生成回放，去学习其他课程吧")
            return false
        }

        //直播没开始不让进
        if (bean.isJoinLive != 1 && isLive) {
            // isJoinLive is checked only when entering live; with isLive false, a replay skips
            // this test.
            ArmsUtils.makeText( context, "当前直播不可用，去学习其他课程吧")
            return false
        }

        //回放 且没有reviewToken 未生成回放
        if (bean.isReview == 1 && TextUtils.isEmpty(bean.reviewToken)) {
            // TextUtils.isEmpty treats null as empty, so a review with a missing or empty
            // reviewToken is refused.
            ArmsUtils.makeText( context, "回放暂未生成，稍后再来观看吧")
            return false
        }

        if (bean.isReview == 1) {
        }
        return true
    }

    // 判断是否可以点进内容
    fun canEnterContent(
        context: Context, curriculumData: CurriculumInfosBean,
        contentData: CurriculumContentsBean
    ): Boolean {
        //有效状态（1-有效，2-过期）
        if (contentData.validStatus == 2) {
            // validStatus 2 is tested before contentType, so content that is both expired and of
            // type 2 shows the expiry tip.
            ArmsUtils.makeText( context, context.getString(R.string.tip_course_expire))
            return false
        } else if (contentData.contentType == 2) {
            ArmsUtils.makeText( context, context.getString(R.string.tip_course_offline))
            return false
        }
        // Without purchase (isSign not 1), only trial content passes. Toasts exist only for
        // content types 1, 4 and 3, so any other type, e.g. 5, returns false silently.
        if (curriculumData.isSign != 1 && contentData.isTry != 1) {
            //提示购买课程
            if (contentData.contentType == 4 || contentData.contentType == 1) {
                ArmsUtils.makeText( context, context.getString(R.string.tip_course_buy))
            }
            //直播/回放提示购买课程
            if (contentData.contentType == 3) {
                ArmsUtils.makeText( context, context.getString(R.string.tip_live_buy))
            }
            return false
        } else if (curriculumData.isSign == 1) {
            //课程已经购买
            if (curriculumData.showStatus != 4 && contentData.isTry != 1) {
                // For a purchased course, non-trial content needs curriculum showStatus 4. Trial
                // content skips that test but still stops at isLock 1.
                ArmsUtils.makeText( context, context.getString(R.string.tip_course_continue))
                return false
            } else if (contentData.isLock == 1) {
                ArmsUtils.makeText( context, context.getString(R.string.tip_course_unlock))
                return false
            }
        }
        // Unpurchased trial content also reaches this line without meeting the showStatus or lock
        // checks: isSign 0 with isTry 1 returns true.
        return true
    }

    //关于课程
    fun openCurriculumDetail(context: Context, currCode: String, curriculumType: Int) {
        // Does nothing for an empty currCode or a curriculumType below 1; the code is sent under
        // the extra key id.
        if (!TextUtils.isEmpty(currCode) && curriculumType >= 1) {
            val intent = Intent()
            intent.putExtra("id", currCode)

            //默认进入课程详情页面，3 进入系统课详情页面
            var destination: Class<*>? = CurriculumDetailActivity::class.java
            // Types 1 and 2 open CurriculumDetailActivity and 3 opens SystemClassDetailActivity.
            // Any other type of 1 or more, e.g. 4, keeps the default CurriculumDetailActivity.
            when(curriculumType){
                1,2->{
                    destination = CurriculumDetailActivity::class.java
                }
                3->{
                    destination = SystemClassDetailActivity::class.java
                }
            }
            intent.setClass(context, destination)
            ArmsUtils.startActivity(intent)
        }
    }

    /**
     * openLiveRoom hands JoinLiveCallback to launchLive and ReviewLiveCallback to launchReview;
     * both implement the empty RouteCallback interface.
     */
    class ReviewLiveCallback(bean: LiveInfoStatusBean?) : LiveRouter.RouteCallback {}
    class JoinLiveCallback(bean: LiveInfoStatusBean?) : LiveRouter.RouteCallback {}

    private fun openLiveRoom(context: Context, bean: LiveInfoStatusBean, isLive: Boolean?) {
        val playId: String = PlayIdGenerator.getCurrentTime2()

        // The room, content and curriculum codes come from the bean, and the name, avatar and puid
        // come from the saved user in AppPrefs. A null sign becomes an empty string.
        val params = LiveParams()
        //房间号
        params.liveId = bean.liveId.toLong()
        //用户昵称
        params.nickName = AppPrefs.getInstance().userInfo.nickName
        //用户头像
        params.headUrl = AppPrefs.getInstance().userInfo.headUrl
        //用户的ID
        params.userId = AppPrefs.getInstance().userInfo.puid.toString()

        //内容和文章Code
        params.contentCode = bean.contentCode
        params.curriculumCode = bean.curriculumCode
        //回看的token
        params.reviewToken = bean.reviewToken
        //直播的加入凭证
        params.sign = bean.sign ?: ""

        // origin is hxl only when liveChannel is 2. openLive never calls this method with channel
        // 1, so every other channel gets an empty origin.
        params.origin = if (AppPrefs.getInstance().liveChannel == 2) "hxl" else "";

        // isLive is nullable here: only true joins the live room, while false or null opens the
        // replay.
        if (isLive == true) {
            LiveRouter.launchLive(context, params, JoinLiveCallback(bean));
        } else {
            LiveRouter.launchReview(context, params, ReviewLiveCallback(bean));
        }


    }

    private fun openLiveWeb(context: Context, bean: LiveInfoStatusBean, isLive: Boolean) {
        val playId: String = PlayIdGenerator.getCurrentTime2()
        // The map goes into the Intent as a Serializable extra under param, so every value put in
        // it must be serializable.
        val param = HashMap<String, Any?>()
        param["room_id"] = bean.liveId
        // sign is added only for live and token (the reviewToken) only for replay, so the map
        // carries exactly one of the two.
        if(isLive){
            param["sign"] = bean.sign
        }
        param["userOrigin"] = "app"
        param["isLive"] = isLive
        param["contentName"] = bean.contentName
        param["curriculumCode"] = bean.curriculumCode
        param["contentCode"] = bean.contentCode
        param["userToken"] = AppPrefs.getInstance().token
        if(!isLive){
            param["token"] = bean.reviewToken
        }

        val intent = Intent(context, LiveWebActivity::class.java)
        intent.putExtra("param", param)
        ArmsUtils.startActivity(intent)
    }

    //打开图文内容
    fun openImgTxtContent(context: Context, contentCode: String, curriculumCode: String) {
        val intent =
            Intent(context, ImgTxtContentActivity::class.java)
                .putExtra("contentCode", contentCode)
                .putExtra("curriculumCode", curriculumCode)
        ArmsUtils.startActivity(intent)
    }

    fun openLive(
        context: Context,
        liveInfo: LiveInfoStatusBean,
        isLive: Boolean,
        bean: CurriculumContentsBean?
    ) {
        // When a content bean is given, its liveId is overwritten with the session's, which
        // changes the caller's object.
        if (bean != null) {
            bean.liveId = liveInfo.liveId
        }
        /**
         * 2-互动部分（暂不支持），3-直播部分
         * */
        if (liveInfo.liveType == 2) {
            // Live type 2 only shows a toast and opens nothing.
            ToastUtils.show(context, "展示互动暂不支持")
        } else if (liveInfo.liveType == 3) {
            // Type 3 uses the native room unless liveChannel is 1. Every type other than 2 and 3
            // goes to the web page, e.g. type 1 with any channel.
            if (AppPrefs.getInstance().liveChannel != 1){
                openLiveRoom(context, liveInfo, isLive);
            } else{
                openLiveWeb( context, liveInfo, isLive);
            }
        } else {
            openLiveWeb( context, liveInfo, isLive);
        }
    }

    //打开视频回放
    fun openVideoContent(
        context: Context,
        contentCode: String,
        curriculumCode: String,
        isTry: Boolean
    ) {
        val intent: Intent = Intent(context, VideoContentActivity::class.java)
            .putExtra("contentCode", contentCode)
            .putExtra("curriculumCode", curriculumCode)
            .putExtra("isTry", isTry)
        ArmsUtils.startActivity(intent)
    }

}
