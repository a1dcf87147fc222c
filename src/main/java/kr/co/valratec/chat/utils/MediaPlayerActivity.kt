/*
 * Plays the video named by the "url" intent extra on a SurfaceView, but only after three separate
 * events have happened: the player is prepared, the video size is reported, and the container has
 * been laid out. Each event sets its own flag and calls startPlaybackIfReady, so the order in
 * which they arrive does not matter. The player is created when the surface is created and
 * released in onDestroy, and onPause saves the position so the next start seeks back to it. The
 * surface is scaled to keep the video's aspect ratio inside the container, and the activity closes
 * when playback completes or setup throws.
 */
package kr.co.valratec.chat.utils

import android.app.Activity
import android.content.res.Configuration
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaPlayer.OnBufferingUpdateListener
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnPreparedListener
import android.media.MediaPlayer.OnVideoSizeChangedListener
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import kr.co.valratec.R

class MediaPlayerActivity : Activity(), OnBufferingUpdateListener, OnCompletionListener,
	OnPreparedListener, OnVideoSizeChangedListener, SurfaceHolder.Callback {

	private var mediaPlayer: MediaPlayer? = null
	private var surfaceView: SurfaceView? = null
	private var surfaceHolder: SurfaceHolder? = null
	private var videoUrl: String? = null
	private var progressBar: ProgressBar? = null
	private var container: View? = null

	private var videoWidth = 0
	private var videoHeight = 0
	private var isPrepared = false
	private var isVideoSizeKnown = false
	private var isLayoutReady = false
	private var shouldSeekOnStart = false
	/**
	 * -1 means no position has been saved. It is only read while shouldSeekOnStart is true, and
	 * onPause sets that flag together with a real position.
	 */
	private var savedPosition = -1

	/**
	 * Gate shared by onPrepared, onVideoSizeChanged and the layout listeners; it does nothing
	 * until all three flags are true, and the isPlaying check keeps a repeated call from
	 * restarting or re-seeking a running video.
	 */
	private fun startPlaybackIfReady() {
		if (isPrepared && isVideoSizeKnown && isLayoutReady) {
			progressBar!!.visibility = View.INVISIBLE
			if (!mediaPlayer!!.isPlaying) {
				// The buffer is fixed to the reported video size, while adjustSurfaceSize scales
				// the view itself to fit the container.
				surfaceHolder!!.setFixedSize(videoWidth, videoHeight)
				adjustSurfaceSize()
				// Cleared after one seek, so later starts play on from wherever the player is.
				if (shouldSeekOnStart) {
					mediaPlayer!!.seekTo(savedPosition)
					shouldSeekOnStart = false
				}
				mediaPlayer!!.start()
			}
		}
	}

	override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {

	}

	override fun onCompletion(mp: MediaPlayer) {
		finish()
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		val adjustSurface = true // 영상의 너비와 높이 실제크기로 변경하여 비율 유지
		// After a configuration change the container gets new bounds, so this one-shot listener
		// waits for the next layout pass and refits the surface to them instead of starting
		// playback.
		container!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				container!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
				isLayoutReady = true
				if (adjustSurface) {
					adjustSurfaceSize()
				} else {
					startPlaybackIfReady()
				}
			}
	    })
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_media_player)
		surfaceView = findViewById<View>(R.id.surface) as SurfaceView
		progressBar = findViewById<View>(R.id.progress_bar) as ProgressBar
		surfaceHolder = surfaceView!!.holder
		surfaceHolder!!.addCallback(this)
		surfaceHolder!!.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
		intent.extras!!.run {
			videoUrl = getString("url")
			getString("name")
		}
		progressBar!!.visibility = View.VISIBLE
		container = findViewById(R.id.layout_media_player)
		val adjustSurface = false
		// The first layout pass is what sets isLayoutReady, because the container's width and
		// height are zero before it and adjustSurfaceSize needs them; the listener removes itself
		// so later layouts do not run it again.
		container!!.viewTreeObserver.addOnGlobalLayoutListener(object :
			ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				container!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
				isLayoutReady = true
				if (adjustSurface) {
					adjustSurfaceSize()
				} else {
					startPlaybackIfReady()
				}
			}
		})
	}

	override fun onDestroy() {
		super.onDestroy()
		mediaPlayer?.run {
			release()
			mediaPlayer = null
		}
		videoWidth = 0
		videoHeight = 0
		isPrepared = false
		isVideoSizeKnown = false
	}

	override fun onPause() {
		super.onPause()
		// The position is saved only when the video was playing, and startPlaybackIfReady seeks to
		// it on the next start.
		mediaPlayer!!.run {
			if (isPlaying) {
				pause()
				savedPosition = currentPosition // 영상재생 상태 저장
				shouldSeekOnStart = true
			}
		}
	}

	override fun onPrepared(mediaplayer: MediaPlayer) {
		isPrepared = true
		startPlaybackIfReady()
	}

	override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
		// A 0x0 size means the dimensions are not known yet, so it is ignored and the gate stays
		// closed.
		if (width != 0 && height != 0) {
			videoWidth = width
			videoHeight = height
			isVideoSizeKnown = true
			startPlaybackIfReady()
		}
	}

	override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
	}

	/**
	 * A new surface means a new player: the flags are reset so the gate waits for fresh prepare
	 * and size events, and any previous player is released first.
	 */
	override fun surfaceCreated(holder: SurfaceHolder) {
		progressBar!!.visibility = View.VISIBLE
		videoWidth = 0
		videoHeight = 0
		isPrepared = false
		isVideoSizeKnown = false
		try {
			mediaPlayer?.release()
			mediaPlayer = MediaPlayer()
			mediaPlayer!!.apply {
				setDataSource(videoUrl)
				setDisplay(surfaceHolder)
				prepareAsync()
				setOnBufferingUpdateListener(this@MediaPlayerActivity)
				setOnCompletionListener(this@MediaPlayerActivity)
				setOnPreparedListener(this@MediaPlayerActivity)
				setOnVideoSizeChangedListener(this@MediaPlayerActivity)
				setAudioStreamType(AudioManager.STREAM_MUSIC)
			}
		} catch (e: Exception) {
			e.printStackTrace()
			progressBar!!.visibility = View.INVISIBLE
			finish()
		}
	}

	override fun surfaceDestroyed(holder: SurfaceHolder) {
	}

	/**
	 * Fits the video inside the container by comparing aspect ratios and filling whichever
	 * dimension binds. For example, a 1920x1080 video (ratio 1.78) in a 1080x1920 container (ratio
	 * 0.5625) is the wider one, so the width becomes 1080 and the height 1080 / 1.78 = 607.
	 */
	private fun adjustSurfaceSize() {
		try {
			// 영상의 실제 너비와 높이
			val videoWidth = mediaPlayer!!.videoWidth
			val videoHeight = mediaPlayer!!.videoHeight
			val videoRatio = videoWidth.toFloat() / videoHeight

			// 레이아웃의 너비와 높이
			val surfaceViewWidth = container!!.width
			val surfaceViewHeight = container!!.height
			val layoutParams = surfaceView!!.layoutParams

			// 새로운 너비와 높이를 계산
			if (videoRatio > surfaceViewWidth.toFloat() / surfaceViewHeight) {
				// 비디오가 더 넓은 경우, 너비에 맞춤
				layoutParams.width = surfaceViewWidth
				layoutParams.height = (surfaceViewWidth / videoRatio).toInt()
			} else {
				// 비디오가 더 높은 경우, 높이에 맞춤
				layoutParams.height = surfaceViewHeight
				layoutParams.width = (videoRatio * surfaceViewHeight).toInt()
			}
			surfaceView!!.layoutParams = layoutParams
	    } catch (e: Exception) {
		    e.printStackTrace()
		}
	}
}
