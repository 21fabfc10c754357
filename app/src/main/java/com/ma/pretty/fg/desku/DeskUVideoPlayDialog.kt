/*
 * Plays a looping video inside a dialog, drawing it on a TextureView with a MediaPlayer and
 * tracking the player's lifecycle in a PlayStatus field that guards every player call. When the
 * texture's surface becomes available, a new player is built, bound to a Surface and prepared
 * asynchronously. The prepared callback hides the loading view and starts playback, while an error
 * shows an empty view whose retry button rebuilds the player. Fragment pause and resume pause and
 * resume playback, and onPause also closes the dialog once playback has begun. A VideoCloseEvent
 * is posted on close, with 1 from the close button or 0 from onDestroyView when no click already
 * sent one.
 */
package com.ma.pretty.fg.desku

import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ma.base.bus.LogUtil
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogVideoPlayDeskUBinding
import com.ma.pretty.event.common.VideoCloseEvent
import com.ma.pretty.model.common.PlayStatus
import com.ma.pretty.utils.BusUtil
import com.ma.pretty.utils.CourseHelper
import com.ma.pretty.utils.MyNetworkUtils
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.MyToastUtil
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * A SuperDialog bound to its generated view binding that also listens to its own TextureView's
 * surface lifecycle.
 */
class DeskUVideoPlayDialog : SuperDialog<DialogVideoPlayDeskUBinding>(),
    TextureView.SurfaceTextureListener {

    //＜视频播放器相关属性＞
    private var mPlayer: MediaPlayer? = null
    /**
     * Wraps the current SurfaceTexture and is shared between onSurfaceTextureAvailable and the
     * retry button, which reuses it for the rebuilt player.
     */
    private var surface: Surface? = null
    private val fromStr by lazy {
        this.arguments?.getString("from")
    }
    /**
     * Read once from the "video_url" argument, falling back to defaultVideoURL() when that
     * argument is null or empty.
     */
    private val videoURL by lazy {
        val str = this.arguments?.getString("video_url")
        if (null == str || str.isEmpty()) {
            defaultVideoURL()
        } else {
            str
        }
    }

    /**
     * Set before dismissing so that a surface arriving during the close does not build a new
     * player.
     */
    private val isClosing = AtomicBoolean(false)
    /**
     * Counts posted close events: the close button increments it, so onDestroyView posts code 0
     * only while it is still 0.
     */
    private val sendFlag = AtomicInteger(0)

    /**
     * Mirrors the MediaPlayer state, which the player does not expose, so each method calls only
     * what is valid in the current state.
     */
    private var ps: PlayStatus = PlayStatus.NONE

    /**
     * Returns an unprepared player with ps at Initialized, and callers must set the surface and
     * call prepareAsync themselves.
     */
    private fun createNewMediaPlayer(): MediaPlayer {
        val player = MediaPlayer()
        player.run {
            isLooping = true
            ps = PlayStatus.Idel
            setDataSource(videoURL)
            ps = PlayStatus.Initialized
            setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                    .build()
            )
            // Runs after prepareAsync completes and moves ps to Prepared first, so the dialog's
            // start() takes its Prepared branch.
            setOnPreparedListener {
                LogUtil.d(TAG, "资源准备完成，开始播放~")
                ps = PlayStatus.Prepared
                closeLoadingViewSelf()
                mBinding.dialogEmptyView.visibility = View.GONE
                // Qualified: inside player.run an unqualified start() is MediaPlayer.start().
                this@DeskUVideoPlayDialog.start()
            }
            // Records Error so start() refuses to run, and shows the empty view with its retry
            // button.
            setOnErrorListener { mp, what, extra ->
                LogUtil.d(TAG, "Player出错了，what=$what")
                /**
                 * MEDIA_ERROR_UNKNOWN = 1, MEDIA_ERROR_SERVER_DIED = 100
                 * MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200
                 * MEDIA_ERROR_IO = -1004, MEDIA_ERROR_MALFORMED = -1007
                 * MEDIA_ERROR_UNSUPPORTED = -1010, MEDIA_ERROR_TIMED_OUT = -110
                 */

                ps = PlayStatus.Error
                closeLoadingViewSelf()
                mBinding.dialogEmptyView.visibility = View.VISIBLE

                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // an OnCompletionListener.
                return@setOnErrorListener true
            }
        }
        return player
    }

    /**
     * Pauses only from Started, since MediaPlayer throws IllegalStateException when paused in most
     * other states.
     */
    private fun pause() {
        mPlayer?.let {
            if (ps == PlayStatus.Started) {
                try {
                    it.pause()
                    ps = PlayStatus.Paused
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Stops only from the states where stop() is legal, then releases, and the finally block drops
     * the reference even when a call throws.
     */
    private fun release() {
        mPlayer?.run {
            try {
                if (this@DeskUVideoPlayDialog.ps == PlayStatus.Paused || this@DeskUVideoPlayDialog.ps == PlayStatus.Started ||
                    this@DeskUVideoPlayDialog.ps == PlayStatus.PlaybackCompleted
                ) {
                    stop()
                    this@DeskUVideoPlayDialog.ps = PlayStatus.Stopped
                }
                release()
                this@DeskUVideoPlayDialog.ps = PlayStatus.End
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                setNull()
            }
        }
    }

    /**
     * Resumes only a player that pause() left in Paused, so onResume does nothing before
     * preparation completes.
     */
    private fun resume() {
        mPlayer?.let {
            try {
                if (ps == PlayStatus.Paused) {
                    it.start()
                    ps = PlayStatus.Started
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does nothing while already Started or before preparation, and otherwise picks its step from
     * ps: Prepared starts, Stopped calls prepareAsync so the prepared listener calls start again,
     * and PlaybackCompleted seeks to 0 and starts.
     */
    private fun start() {
        LogUtil.d(TAG, "start() comming")
        if (ps == PlayStatus.Started) {
            LogUtil.d(TAG, "start() isPlaying")
            return
        }
        if (ps == PlayStatus.Error || ps == PlayStatus.End || ps == PlayStatus.Idel ||
            ps == PlayStatus.Initialized
        ) {
            return
        }
        mPlayer?.let { mp ->
            try {
                if (ps == PlayStatus.Prepared) {
                    mp.start()
                    ps = PlayStatus.Started
                } else if (ps == PlayStatus.Stopped) {
                    mp.prepareAsync()
                } else if (ps == PlayStatus.PlaybackCompleted) {
                    mp.seekTo(0)
                    mp.start()
                    ps = PlayStatus.Started
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtil.i(TAG, "onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Releases the player before the Surface it draws to, then posts code 0 unless the close
     * button already posted an event.
     */
    override fun onDestroyView() {
        LogUtil.i(TAG, "onDestroyView()")
        super.onDestroyView()
        closeLoadingViewSelf()
        this.release()
        surface?.release()
        surface = null
        if (sendFlag.get() == 0) {
            sendFlag.incrementAndGet()
            BusUtil.get().postEvent(VideoCloseEvent(0))
        }
    }


    /**
     * pause() turns Started into Paused, so the check below is true whenever playback had begun,
     * and the dialog then closes through the close button's own handler.
     */
    override fun onPause() {
        super.onPause()
        this.pause()
        if (ps == PlayStatus.Started || ps == PlayStatus.Paused) {
            this.isClosing.set(true)
            mBinding.dialogBtnClose.performClick()
        }

    }

    override fun onResume() {
        super.onResume()
        this.resume()
    }

    override fun getHeight(): Int = -1

    private fun setNull() {
        mPlayer = null
    }

    /**
     * Can run again when the texture is recreated, so any existing player and Surface are released
     * before new ones are made.
     */
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        if (isClosing.get()) {
            LogUtil.i(
                TAG, "onSurfaceTextureAvailable()," + "正在关闭中..."
            )
            return
        }
        LogUtil.i(
            TAG, "onSurfaceTextureAvailable()"
        )
        if (null != mPlayer) {
            this.release()
        }
        mPlayer = createNewMediaPlayer()

        surface?.release()
        surface = Surface(surfaceTexture)
        mPlayer?.run {
            showLoadingViewSelf()
            setSurface(surface)
            prepareAsync()
        }


    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        LogUtil.i(
            TAG, "onSurfaceTextureSizeChanged()," + "width=$width," + "height=$height"
        )
    }

    /**
     * Returning true leaves the TextureView to release the SurfaceTexture itself, while the
     * Surface wrapper is released in onDestroyView.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        LogUtil.i(
            TAG, "onSurfaceTextureDestroyed()"
        )
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }


    private fun closeLoadingViewSelf() {
        mBinding.dialogLoading.visibility = View.GONE
    }

    private fun showLoadingViewSelf() {
        mBinding.dialogLoading.visibility = View.VISIBLE
    }

    /**
     * Shows the empty view at once when no network is available, but still registers the surface
     * listener, so a player is created anyway.
     */
    override fun initViews() {
        if (!MyNetworkUtils.isAvailable()) {
            closeLoadingViewSelf()
            mBinding.dialogEmptyView.visibility = View.VISIBLE
        }
        mBinding.dialogTextureView.setSurfaceTextureListener(this)
        MySharePrefUtil.setDeskUVideoShowState()
        mBinding.dialogBtnClose.setOnClickListener {
            // isClosing is set before dismiss() so a pending surface callback does not start a
            // player during the close.
            this.isClosing.set(true)
            dismiss()
            sendFlag.incrementAndGet()
            BusUtil.get().postEvent(VideoCloseEvent(1))
        }
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            // Inside run, release() resolves to MediaPlayer.release() and not the dialog's
            // release(), so ps stays unchanged until createNewMediaPlayer resets it.
            mPlayer?.run {
                try {
                    release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (MyNetworkUtils.isAvailable()) {
                mBinding.dialogEmptyView.visibility = View.GONE
                showLoadingViewSelf()
                mPlayer = createNewMediaPlayer().apply {
                    // Reuses the Surface kept from onSurfaceTextureAvailable instead of waiting
                    // for a new surface callback.
                    setSurface(surface)
                    prepareAsync()
                }
            } else {
                MyToastUtil.showFailToast("当前网络不畅通~")
            }
        }
    }

    override fun inflateViewBinding(): DialogVideoPlayDeskUBinding {
        return DialogVideoPlayDeskUBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Builds the dialog with its FragmentManager and puts both strings into the arguments
         * bundle, which the lazy fields read later.
         */
        fun create(
            manager: FragmentManager, from: String, videoUrl: String = defaultVideoURL()
        ): DeskUVideoPlayDialog {
            val dialog = DeskUVideoPlayDialog()
            dialog.setFm(manager)
            val bundle = Bundle()
            bundle.putString("from", from)
            bundle.putString("video_url", videoUrl)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * Maps the flag to an index for CourseHelper.loadVideoOnLineUrl: isMerge true passes 2,
         * and the default false passes 1.
         */
        fun defaultVideoURL(isMerge: Boolean = false): String {
            var i = if (isMerge) {
                2
            } else {
                1
            }
            return CourseHelper.loadVideoOnLineUrl(i)
        }
    }

}
