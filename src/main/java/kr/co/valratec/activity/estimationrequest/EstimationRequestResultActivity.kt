/*
 * Shows a three-second progress animation after an estimation request, then opens that request's
 * detail screen. initView reads the request id from the intent extras into requestId, or sends the
 * user to the main screen's my-requests tab when the id is absent. loadInitialData starts the
 * animation. Its end listener checks requestId again, opens the detail screen or shows an error
 * toast, and then finishes the activity.
 */
package kr.co.valratec.activity.estimationrequest

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.home.ValratecMainActivity

class EstimationRequestResultActivity : ValratecBaseActivity() {
    var requestId: String? = null

    fun startAnimation() {
        requestId?.let {
            // A blank id leaves the progress bar still and the activity open, because finish is
            // called only when the animation ends.
            if (it.isBlank()) return

            val progressBar = findViewById<ProgressBar>(R.id.rcm_progressBar)
            // Animates the bar's progress property from 0 to 100 at an even rate over 3000 ms.
            val anim = ObjectAnimator.ofInt(progressBar, "progress", 0, 100)
            anim.duration = 3000
            anim.interpolator = LinearInterpolator()
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    val id = requestId
                    if (id != null && id.isNotBlank()) {
                        ValratecActivityManager.openRequestDetail(this@EstimationRequestResultActivity, id, null, null)
                    } else {
                        (ValratecApplication.currentActivity as ValratecBaseActivity).showToast(R.string.error_occured)
                    }
                    // Finishing in both branches takes this screen off the back stack.
                    finish()
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            anim.start()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_estimation_request_result)
        try {
            intent?.extras?.getString("KEY_REQID")?.let {
                requestId = it
            } ?: ValratecActivityManager.goToMain(this, ValratecMainActivity.NavIndex.MY_REQUESTS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadInitialData() {
        startAnimation()
    }

    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

    }
}
