/*
 * Plays one video in an ExoPlayer view, either from a URL passed in the launch bundle or from a
 * file id that the presenter turns into a playable address. initArgs stores the URL or fileId, and
 * initView builds the player and wires the controller's speed and fullscreen controls. initData
 * then calls loadVideo. When only a fileId is given, the presenter answers through onGetVideoPSign
 * and then onGetTcVideoData, which picks a URL and hands it to playUrl. The isFullscreen flag is
 * shared by the fullscreen methods and the controller visibility listener, and the lifecycle
 * callbacks pause, stop, re-prepare and release the player.
 */
package com.app.hongxinglin.ui.curriculum.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.app.hongxinglin.R
import com.app.hongxinglin.databinding.ActivityTcPlayerBinding
import com.app.hongxinglin.ui.base.BaseAppActivity
import com.app.hongxinglin.ui.model.LoadingMenu
import com.app.hongxinglin.ui.model.entity.TcVideoData
import com.app.hongxinglin.ui.model.entity.VideoPSignBean
import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.video.VideoSize
import app.api.page.CoursePlayView
import app.injection.component.DaggerActivityComponent
import app.adapter.ToastUtils
import com.jess.arms.utils.LogUtils
import com.jess.arms.di.component.AppComponent
import java.net.URLDecoder

/**
 * Implements CoursePlayView so the presenter can send back the sign and the video data that lead
 * to playback.
 */
class TcPlayerActivity : BaseAppActivity<ColumnSuggestPresenter>(), CoursePlayView {
    /**
     * Created once in initPlayer and released in onDestroy; every playback call goes through this
     * instance.
     */
    private lateinit var player: SimpleExoPlayer
    /**
     * Set only in playUrl; onStart checks it to decide whether there is anything to prepare again.
     */
    private var mediaItem: MediaItem? = null
    /**
     * Filled from onVideoSizeChanged; both stay 0 until the player reports the first video size.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    // ViewBinding
    private lateinit var binding: ActivityTcPlayerBinding

    // 原生视图访问
    private lateinit var headerLayout: FrameLayout
    /**
     * These three views live inside the player view's controller layout, so bindViews looks them
     * up through binding.playerView.
     */
    private lateinit var speedTextView: TextView
    private lateinit var speedMenu: ViewGroup
    private lateinit var fullscreenButton: View

    // 播放状态
    private var isFullscreen = false
    /**
     * Last chosen rate, pushed to the player as PlaybackParameters in setPlaybackSpeed.
     */
    private var playbackSpeed = 1.0f
    private var playUrl: String? = null
    /**
     * Keys must match the text of each child of speedMenu exactly, because onSpeedOptionClick
     * looks up the tapped label here, for example "1.25x" gives 1.25f.
     */
    private val speedOptions = mapOf(
        "0.7x" to 0.7f,
        "1.0x" to 1.0f,
        "1.25x" to 1.25f,
        "1.5x" to 1.5f,
        "2.0x" to 2.0f
    )


    override fun initView(bundle: Bundle?): Int {
        binding = ActivityTcPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keep screen on while playing
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return 0
    }

    /**
     * bindViews must run first, because both the visibility listener set in initPlayer and
     * bindClickListeners read the lateinit views it assigns.
     */
    override fun initView(root: View?) {
        super.initView(root)
        bindViews()
        initPlayer()
        bindClickListeners()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadVideo()
    }

    /**
     * A direct URL arrives URL-encoded and is decoded as UTF-8 (for example %2F becomes /); a
     * title from the bundle is shown until onGetTcVideoData may replace it.
     */
    override fun initArgs(bundle: Bundle?) {
        super.initArgs(bundle)
        if (bundle != null) {
            fileId = bundle.getString("fileId")
            if (bundle.containsKey("url")) {
                playUrl = URLDecoder.decode(bundle.getString("url"), "utf-8")
            }
            if (bundle.containsKey("title")) {
                setTitle(bundle.getString("title"))
            }
            LogUtils.debugInfo("TcPlayerActivity", "===================fileId: $fileId, url: $playUrl")
        }

    }

    private var fileId: String? = null

    private fun initPlayer() {
        player = SimpleExoPlayer.Builder(this).build()
        binding.playerView.player = player
        // Hide the speed menu and toggle the system bars together with the controller
        binding.playerView.setControllerVisibilityListener { visibility ->
            LogUtils.debugInfo("TcPlayerActivity", "Controller visibility changed: $visibility")
            if (visibility == View.GONE) speedMenu.visibility = View.GONE
            if (isFullscreen && visibility == View.GONE) hideSystemUi()
            if (isFullscreen && visibility == View.VISIBLE) showSystemUi()
        }

        player?.apply { repeatMode = Player.REPEAT_MODE_OFF }

        // With playWhenReady set, playback starts as soon as prepare has loaded enough of the
        // media.
        player?.playWhenReady = true

        player?.addListener(object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                videoWidth = videoSize.width
                videoHeight = videoSize.height

                if (isFullscreen) {
                    refreshVideoLayout()
                }

                LogUtils.debugInfo("TcPlayerActivity", "===================videoWidth: $videoWidth, videoHeight: $videoHeight")
            }
        })
    }

    private fun bindViews() {
        headerLayout = findViewById(R.id.header)
        fullscreenButton = binding.playerView.findViewById(R.id.exo_fullscreen)
        speedTextView = binding.playerView.findViewById(R.id.exo_speed)
        speedMenu = binding.playerView.findViewById(R.id.speed_menu)
    }

    private fun bindClickListeners() {
        fullscreenButton?.setOnClickListener { onFullscreenButtonClick(it) }
        speedTextView?.setOnClickListener { onSpeedTextClick(it) }

        // Collects every direct child of speedMenu; each child is cast to TextView on click, so
        // every child must be a TextView labelled with a speedOptions key.
        speedMenu?.let { menu -> (0 until menu.childCount).map { menu.getChildAt(it) } }?.forEach { option ->
            option.setOnClickListener { onSpeedOptionClick(option, it) }
        }
    }

    private fun onFullscreenButtonClick(v: View) {
        toggleFullscreen()
    }

    private fun onSpeedTextClick(v: View) {
        toggleSpeedMenu()
    }

    /**
     * view is the captured child and v is the clicked view, which are the same object here.
     */
    private fun onSpeedOptionClick(view: View, v: View) {
        val speedText = (view as TextView).text.toString()
        // A label missing from speedOptions falls back to normal speed, but that label is still
        // shown in speedTextView.
        val speed = speedOptions[speedText] ?: 1.0f
        setPlaybackSpeed(speed, speedText)
        speedMenu?.visibility = View.GONE
    }

    private fun refreshVideoLayout() {

    }

    private fun toggleSpeedMenu() {
        speedMenu?.visibility = if (speedMenu?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun toggleFullscreen() {
        if (isFullscreen) exitFullscreen() else enterFullscreen()
    }

    /**
     * The flag is set before showController so the visibility listener already treats the bars as
     * fullscreen.
     */
    private fun enterFullscreen() {
        isFullscreen = true
        headerLayout?.visibility = View.GONE
        hideSystemUi()
        refreshVideoLayout()
        // Force landscape
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Show the controller; the visibility listener handles the system bars
        binding.playerView.showController()
        // Auto-show lets the controller appear again when playback starts, pauses or ends.
        binding.playerView.setControllerAutoShow(true)
    }

    /**
     * The flag is cleared before showController, so the listener does not hide the bars that
     * showSystemUi just restored.
     */
    private fun exitFullscreen() {
        isFullscreen = false
        headerLayout?.visibility = View.VISIBLE
        showSystemUi()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding.playerView.setControllerAutoShow(true)
        binding.playerView.showController()
    }

    private fun hideSystemUi() {
        // API 30 and later use the window's insets controller; older versions use
        // systemUiVisibility flags, where IMMERSIVE_STICKY lets a swipe reveal the bars briefly
        // before they hide again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
            window.insetsController?.hide(WindowInsets.Type.navigationBars())
        } else {
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    private fun showSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(WindowInsets.Type.statusBars())
            window.insetsController?.show(WindowInsets.Type.navigationBars())
        } else {
            // The LAYOUT flags stay set so the content does not resize when the bars come back.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        }
    }

    private fun setPlaybackSpeed(speed: Float, label: String) {
        playbackSpeed = speed
        player?.playbackParameters = PlaybackParameters(playbackSpeed)
        speedTextView?.text = label
    }

    /**
     * Replaces any earlier item; playback then begins on its own because playWhenReady was set in
     * initPlayer.
     */
    private fun playUrl(url: String) {
        mediaItem = MediaItem.fromUri(url)
        player?.setMediaItem(mediaItem!!)
        player?.prepare()
    }

    private fun loadVideo() {
        // A bundle URL takes priority over fileId; if neither was given, nothing is loaded.
        if (playUrl != null) playUrl(playUrl!!) else if (fileId != null) mPresenter?.loadVideoPSign(fileId!!)
    }

    /**
     * pause() clears playWhenReady, so after returning, the re-prepared video stays paused until
     * the user plays it.
     */
    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onStart() {
        super.onStart()
        if (mediaItem != null) player?.prepare()
    }

    override fun onStop() {
        super.onStop()
        // Stopping drops loaded media; onStart prepares it again when returning from the background.
        player?.stop()
    }

    /**
     * In fullscreen, back only leaves fullscreen and restores portrait; a second press closes the
     * screen.
     */
    override fun onBackPressed() {
        if (isFullscreen) exitFullscreen() else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    override fun onErrorNet(menu: LoadingMenu?) {

    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerActivityComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun onError(throwable: Throwable?) {
    }

    /**
     * Second step of the fileId path: the sign's appID, fileID and psign are passed on to fetch
     * the video details.
     */
    override fun onGetVideoPSign(videoPSignBean: VideoPSignBean) {
        mPresenter?.loadTcVideoData(videoPSignBean.appID, videoPSignBean.fileID, videoPSignBean.psign)
    }

    /**
     * Picks the address in order: the first transcode entry, then the source video, and otherwise
     * a toast with no media set.
     */
    override fun onGetTcVideoData(data: TcVideoData) {

        val name = data.videoInfo?.basicInfo?.name
        if(!name.isNullOrBlank()){
            // The bundle title is kept unless the fetched name is non-blank.
            setTitle(data.videoInfo.basicInfo.name)
        }

        val list = data.videoInfo?.transcodeList

        // 优先取转码列表中的第一个 URL
        if (!list.isNullOrEmpty() == true) {
            // Only index 0 of the transcode list is used; the other entries are ignored.
            playUrl(data.videoInfo.transcodeList[0].url)
            return
        }

        val sourceVideoUrl = data.videoInfo?.sourceVideo?.url
        if (!sourceVideoUrl.isNullOrBlank()) {
            playUrl(sourceVideoUrl)
            return
        }

        // Reached only when both the transcode list and the source URL are empty, so the player
        // stays without a media item.
        ToastUtils.show(this, "暂无播放地址")
    }
}
