/*
 * Handles taps on the review screen: action 0 submits the form and any other action closes the
 * activity. Submission uses the activity's reviewType and reviewMode to choose one of three
 * endpoints and shows the loading dialog. It then passes the response to TechshopReviewCallback
 * with the error and success steps for that path, and that callback dismisses the dialog.
 */
package app.bridge

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import kr.co.valratec.activity.techshop.TechshopReviewActivity
import kr.co.valratec.net.ValratecRetrofit

class TechshopReviewClickListener(
    private val activity: TechshopReviewActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> { // 등록
                with(activity) {
                    // The shop type is checked before reviewMode, so a shop-type screen always
                    // posts a new shop review, whatever the mode is.
                    if(reviewType == "TECHSHOP_REVIEW_TYPE_SHOP") {
                        showLoadingDialog(true)

                        // The good/bad radio pair becomes a binary score sent as a string: good
                        // checked gives "1", anything else gives "0".
                        val score = if(binding.goodRadioBtn.isChecked) "1" else "0"
                        val params : HashMap<String, String> = HashMap()
                        params["oid"] = orderId
                        params["mt_user_key"] = mtUserKey
                        params["score"] = score
                        params["desc"] = binding.reviewContentEdit.text.toString().trim()

                        // Network work runs on the io scheduler and the callback runs on the main
                        // thread because it touches dialogs and views. doOnError shows the error,
                        // and the empty onError lambda keeps RxJava from raising
                        // OnErrorNotImplementedException; the subscription is added to the
                        // activity's disposables.
                        disposables.add(
                                ValratecRetrofit.api.postShopReview(params)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnError(TechshopReviewCallback(this, 0)::invoke)
                                        .subscribe(TechshopReviewCallback(this, 1)::invoke, { })
                        )
                    } else if(reviewMode == "TECHSHOP_REVIEW_MODE_CREATE") {
                        showLoadingDialog(true)

                        // toInt truncates the rating bar value, so 3.5 stars is sent as 3.
                        val score = binding.reviewGradeRatingbar.rating.toInt()
                        val params : HashMap<String, Any> = HashMap()
                        params["oid"] = orderId
                        params["ratings"] = score
                        params["review"] = binding.reviewContentEdit.text.toString().trim()

                        disposables.add(
                                ValratecRetrofit.api.postProductReview(params)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnError(TechshopReviewCallback(this, 6)::invoke)
                                        .subscribe(TechshopReviewCallback(this, 7)::invoke, { })
                        )
                    } else {
                        showLoadingDialog(true)

                        val score = binding.reviewGradeRatingbar.rating.toInt()
                        val params : HashMap<String, String> = HashMap()
                        // The update path passes orderId as a separate argument, sends every value
                        // as a string and fixes action to modify.
                        params["action"] = "modify"
                        params["ratings"] = score.toString()
                        params["review"] = binding.reviewContentEdit.text.toString().trim()

                        disposables.add(
                                ValratecRetrofit.api.updateProductReview(orderId, params)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnError(TechshopReviewCallback(this, 2)::invoke)
                                        .subscribe(TechshopReviewCallback(this, 3)::invoke, { })
                        )
                    }
                }
            }
            else -> {
                with(activity) {
                    finish()
                }
            }
        }
    }
}
