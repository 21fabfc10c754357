/*
 * Plays one looping online video on a TextureView. A new MediaPlayer is built when the view's
 * surface becomes available, and again on each tap of the play image. MediaPlayer does not expose
 * its state, so playStatus shadows it, and start(), pause(), resume() and release() check it to
 * skip calls made in a state that does not allow them. prepareAsync() returns at once; later the
 * prepared listener records Prepared, hides the loading layout and starts playback if the page is
 * resumed.
 */
package com.ma.pretty.fg.desku

import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.view.View

import com.ma.base.bus.LogUtil
import com.ma.pretty.core.SuperFragment
import com.ma.pretty.databinding.FragmentCourseBySingleBinding
import com.ma.pretty.model.common.PlayStatus
import com.ma.pretty.model.desku.BaseLoadingImpl
import com.ma.pretty.utils.MyNetworkUtils
import com.ma.pretty.utils.MyToastUtil

/**
 * Fragment-视频课，通过PlayStatus记录MediaPlayer的状态流转，并据此决定开始、暂停、恢复与释放
 */
open class CourseFragmentBySingle() :
    SuperFragment<FragmentCourseBySingleBinding>(),
    TextureView.SurfaceTextureListener, View.OnClickListener,
    BaseLoadingImpl {

    /**
     * Lazy, so it is computed on the first player build, after any subclass override of isMerge is
     * in effect, and then reused for every later player.
     */
    private val videoURL: String by lazy {
        DeskUVideoPlayDialog.defaultVideoURL(isMerge)
    }
    protected open val isMerge = false
    private var mPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    /**
     * NONE until the first player is built. Each assignment that follows a player call runs only
     * if that call returned normally, so the value tracks the last successful transition.
     */
    private var playStatus: PlayStatus = PlayStatus.NONE
    /**
     * Returns an unprepared player; callers must still attach the surface, call prepareAsync() and
     * store the result in mPlayer.
     */
    private fun createNewMediaPlayer(): MediaPlayer {
        return MediaPlayer().apply {
            isLooping = true
            /**
             * 当使用默认构造函数创建MediaPlayer时，其状态为 重置（IDLE） 状态
             */
            playStatus = PlayStatus.Idel
            /**
             * 通过setDataSource设置要播放的媒体资源后，MediaPlayer 会从重置状态变为 初始化（Initialized） 状态
             */
            setDataSource(videoURL)
            playStatus = PlayStatus.Initialized
            // 设置音频流类型
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)// 播放媒体
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)// 类型是视频
                .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)// 强制可听
                .build()
            /**
             * 当MediaPlayer准备好时，将回调下面的监听器
             */
            setOnPreparedListener {// 设定准备资源结束回调监听器
                LogUtil.d(TAG, "资源准备完成，开始播放~")
                playStatus = PlayStatus.Prepared
                closeLoadingV()
                // Qualified on purpose: inside apply, an unqualified start() would call
                // MediaPlayer.start() and skip the state checks. This route is also how a
                // prepareAsync() made from the Stopped state comes back into playback.
                // A page paused while preparing keeps the player Prepared; resume() starts it.
                if (this@CourseFragmentBySingle.isResumed) this@CourseFragmentBySingle.start()
            }
            // Error makes start() a no-op and makes release() skip stop().
            setOnErrorListener { mediaPlayer, what, extra ->// 设定播放错误时的回调监听器
                LogUtil.d(TAG, "Player出错了，what=${what}")
                playStatus = PlayStatus.Error
                closeLoadingV()
                true// 用来指示该错误是否已经被处理；true -> 上层不回调onCompletion()方法；false -> 上层回调onCompletion()方法
            }
        }
    }

    private fun pause() {
        val player = mPlayer
        if (player == null || playStatus != PlayStatus.Started) return
        try {
            /**
             * 播放状态->Started，调用 pause() 方法时，状态变为Paused
             */
            player.pause()// 暂停播放音视频；暂停后，调用start()可重新开始播放
            playStatus = PlayStatus.Paused
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
    /**
     * stop() is called only from states that allow it. The finally block clears mPlayer even if
     * stop() or release() throws, so later calls see no player.
     */
    private fun release() {
        mPlayer?.apply {
            try {
                if (playStatus == PlayStatus.Paused
                    || playStatus == PlayStatus.Started
                    || playStatus == PlayStatus.PlaybackCompleted
                ) {
                    stop()// 停止播放
                    playStatus = PlayStatus.Stopped
                }
                // Inside apply this is MediaPlayer.release(), the receiver's member, so it does
                // not recurse into the fragment's release().
                release()// 释放占用的对象
                playStatus = PlayStatus.End
            }catch (e : Exception){
                e.printStackTrace()
            } finally {
                setNull()
            }
        }
    }
    private fun resume() {
        mPlayer?.apply {
            try {
                // Only a player that pause() moved to Paused, or that became Prepared while the
                // page was paused, is started. Inside apply this start() is MediaPlayer.start().
                if (playStatus == PlayStatus.Paused || playStatus == PlayStatus.Prepared){
                    start()// 开始或恢复播放
                    playStatus = PlayStatus.Started
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
    /**
     * Started returns early. Error, End, Idel and Initialized return because the player cannot
     * start from them. NONE matches no branch, so nothing happens.
     */
    private fun start() {
        LogUtil.d(TAG, "start() comming")
        if (playStatus == PlayStatus.Started) {
            // 播放状态->Started，调用 start() 方法时，声音和图像会继续播放，状态仍然为Started
            LogUtil.d(TAG, "start() isPlaying")
            return
        }
        if (playStatus == PlayStatus.Error
            || playStatus == PlayStatus.End
            || playStatus == PlayStatus.Idel
            || playStatus == PlayStatus.Initialized
            ) {return}
        mPlayer?.also {instance ->
            try {
                if (playStatus == PlayStatus.Prepared) {
                    instance.start()// 准备完成->Prepared，调用 start() 方法时，状态变为Started，开启播放音视频数据流
                    playStatus = PlayStatus.Started
                }
                /**
                 * 当停止后，重新播放需要重新准备，调用 prepareAsync()，准备完成后由监听器将状态变为Prepared
                 */
                else if (playStatus == PlayStatus.Stopped) {
                    // Status stays Stopped here; the prepared listener sets Prepared and calls
                    // start() again, which then takes the first branch.
                    instance.prepareAsync()
                }
                /**
                 * 当播放完成后状态会流转到PlaybackCompleted，调用start() 方法时，状态变为Started，但不会从头播放需要调用seekTo(0)
                 */
                else if (playStatus == PlayStatus.PlaybackCompleted) {
                    instance.seekTo(0)
                    instance.start()
                    playStatus = PlayStatus.Started
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    override fun initViews() {
        mBinding.deskUCourseVideoIv.setOnClickListener(this)
        mBinding.videoTextureV.setSurfaceTextureListener(this)
    }
    /**
     * For example, a tap with a surface and a network releases the current player, whatever its
     * state, and prepares a new one, so the video restarts from the beginning.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.deskUCourseVideoIv -> {
                // surface stays null until onSurfaceTextureAvailable has run.
                if (surface == null){
                    MyToastUtil.showInfoToast("视频组件准备中...")
                    return
                }
                if (MyNetworkUtils.isAvailable()){
                    showLoadingV()
                    // 先释放旧的播放器，避免多个播放器同时占用同一Surface
                    if (mPlayer != null) release()
                    (createNewMediaPlayer().also {
                        it.setSurface(surface)
                        it.prepareAsync()// 异步准备资源，播放视频时的网络配置与下载
                        /**
                         * 准备完成->Prepared，但该方法已经预定了在监听器内会将状态流转为Prepared
                         */
                    }).also {
                        mPlayer = it
                    }
                } else {
                    MyToastUtil.showFailToast("当前网络不畅通~")
                }
            }
        }
    }
    /**
     * release() does nothing when mPlayer is already null, so this is harmless after an earlier
     * release.
     */
    override fun onDestroy() {
        super.onDestroy()
        release()
    }
    override fun onPause() {
        super.onPause()
        pause()
    }
    override fun onResume() {
        super.onResume()
        resume()
    }
    /**
     * Playback begins here without any tap: once the surface exists a player is prepared, and the
     * prepared listener starts it if the page is resumed.
     */
    override fun onSurfaceTextureAvailable(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        if (mPlayer != null) release()
        // TextureView组件刷新，createNewMediaPlayer()创建new对象覆盖mPlayer
        mPlayer = createNewMediaPlayer()
        surface = Surface(surfaceTexture)
        mPlayer?.apply {
            showLoadingV()
            setSurface(surface)
            prepareAsync()// 异步准备资源，播放视频时的网络配置与下载
            /**
             * 准备完成->Prepared，但该方法已经预定了在监听器内会将状态流转为Prepared
             */
        }
    }
    override fun onSurfaceTextureSizeChanged(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ) {}
    /**
     * Returning true lets the TextureView release the SurfaceTexture itself; the player and the
     * surface field are left unchanged.
     */
    override fun onSurfaceTextureDestroyed(
        surfaceTexture: SurfaceTexture
    ): Boolean = true
    override fun onSurfaceTextureUpdated(
        surfaceTexture: SurfaceTexture
    ) {}

    override fun inflateViewBinding(): FragmentCourseBySingleBinding {
        return FragmentCourseBySingleBinding.inflate(layoutInflater)
    }

    private fun setNull(){
        mPlayer = null
    }
    /**
     * Both player listeners call this, so the loading layout is hidden whether preparation
     * succeeds or fails.
     */
    override fun closeLoadingV() {
        mBinding.loadingLayout.visibility = View.GONE
    }
    override fun showEmptyV() {
        super.showEmptyV()
    }
    override fun hideEmptyV() {
        super.hideEmptyV()
    }
    override fun showLoadingV() {
        mBinding.loadingLayout.visibility = View.VISIBLE
    }
}
