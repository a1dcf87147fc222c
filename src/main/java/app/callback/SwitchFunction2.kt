/*
 * Runs one of several two-argument callbacks, chosen by caseIndex, on the captured receiver. Cases
 * 0 to 3, and any index outside 0 to 6, draw a composable screen into the Composer passed as p1.
 * Case 4 is a fold step that checks coroutine context elements against a SafeCollector and returns
 * a running Int. Case 5 handles a Kakao login result, and case 6 sets one term's agreement flag in
 * the term view model's list. The receiver must have the type the chosen case casts it to, or
 * invoke throws ClassCastException.
 */
package app.callback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.LinearGradient
import com.kakao.sdk.auth.model.OAuthToken
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.authentication.LoginViewModel
import kr.co.valratec.activity.authentication.TermActivity
import kr.co.valratec.activity.authentication.TermViewModel
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.domain.model.TermModel
import kr.co.valratec.presentation.mvi.view.common.ValratecCommonLoadingScreen
import kr.co.valratec.presentation.mvi.view.eventbannerlist.BackPressHandler
import kr.co.valratec.presentation.mvi.view.eventbannerlist.EventBannerListScreen
import kr.co.valratec.presentation.mvi.view.home.ShimmerPlaceholders
import kr.co.valratec.presentation.mvi.view.myinfonav.WebViewDevModeScreen
import kr.co.valratec.presentation.mvi.viewmodel.EventBannerMviViewModel

/**
 * caseIndex is fixed when the instance is built, so one instance always takes the same branch.
 * receiver is stored untyped and cast again in each case.
 */
class SwitchFunction2(val receiver: Any?, val caseIndex: Int) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    // the leading Int is not used
    constructor(ignored: Int, caseIndex: Int, receiver: Any?) : this(receiver, caseIndex)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // p2 is ignored in all composable cases: each recomposes its screen with the
                // captured receiver in the given composer.
                val composer = p1 as Composer
                // The lambda is called through the (Composer, Int) function shape with 1 as the
                // Int, so the screen runs inside the caller's composition.
                val content: @Composable () -> Unit = { EventBannerListScreen(receiver as EventBannerMviViewModel) }
                (content as (Composer, Int) -> Unit)(composer, 1)
            }
            1 -> {
                val composer = p1 as Composer
                val content: @Composable () -> Unit = { BackPressHandler(receiver as () -> Unit) }
                (content as (Composer, Int) -> Unit)(composer, 1)
            }
            2 -> {
                val composer = p1 as Composer
                val content: @Composable () -> Unit = { ShimmerPlaceholders(receiver as LinearGradient) }
                (content as (Composer, Int) -> Unit)(composer, 1)
            }
            3 -> {
                val composer = p1 as Composer
                val content: @Composable () -> Unit = { WebViewDevModeScreen(receiver as ValratecBaseActivity) }
                (content as (Composer, Int) -> Unit)(composer, 1)
            }
            4 -> {
                // p1 is the running count and p2 is the next element. Returning the updated count
                // lets this case act as the operation of a fold over a context.
                var p1Int = p1 as Int
                val element = p2 as CoroutineContext.Element
                val safeCollector = receiver as SafeCollector<Any>
                val elementKey = element.key
                // existingElement is whatever safeCollector.i holds under the same key, or null if
                // it holds nothing there.
                val existingElement = safeCollector.i.get(elementKey)
                if (elementKey === Job.Key) {
                    var currentJob: Job? = element as Job
                    var existingJob = existingElement as Job?
                    var result: kotlinx.coroutines.Job? = null
                    // The loop starts from the element's Job and climbs through parents while it
                    // sees ScopeCoroutine layers. It stops at existingJob, at a Job that is not a
                    // ScopeCoroutine, or at null.
                    while (true) {
                        if (currentJob == null) {
                            result = null
                            break
                        }

                        if (currentJob === existingJob) {
                            result = currentJob
                            break
                        }

                        if (currentJob !is ScopeCoroutine<*>) {
                            result = currentJob
                            break
                        }
                        val coroutineScope = currentJob as ScopeCoroutine<*>
                        // The parent comes from the ChildHandle read through JobSupport.c. A null
                        // handle makes the next pass stop with a null result.
                        val childHandle = JobSupport.c.get(coroutineScope) as ChildHandle?
                        currentJob = childHandle?.getParent()
                    }

                    // For example, if existingJob is null and every Job in the chain is a
                    // ScopeCoroutine up to a null parent, the result is null. Nothing is thrown,
                    // and p1 comes back unchanged.
                    if (result !== existingJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $result, expected child of $existingJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'".toString())
                    }

                    if (existingJob != null) {
                        p1Int++
                    }
                    return p1Int
                } else if (element !== existingElement) {
                    p1Int = Integer.MIN_VALUE
                } else {
                    p1Int++
                }

                return p1Int
            }
            5 -> {
                val accessToken = p1 as OAuthToken?
                val error = p2 as Throwable?
                ValratecLog.logDebug("kakao login callback : ${accessToken != null}, $error")
                // The error is only logged. A token request is made only when both the token
                // object and its accessToken string are non-null.
                if (accessToken != null) {
                    val token = accessToken.accessToken
                    if (token != null) {
                        (receiver as LoginViewModel).requestAuthToken("KAKAO", token)
                    }
                }
            }
            6 -> {
                val term = p1 as TermModel.Term
                val isAgreed = p2 as Boolean
                val termActivity = receiver as TermActivity
                val termViewModel: TermViewModel = termActivity.getTermViewModel()
                val termsList = termViewModel.termList
                val currentTerms = termsList.value as List<*>?
                var termsToAdd: MutableList<Any?>? = null
                // If the current list is null, termsToAdd stays null and no list is built.
                if (currentTerms != null) {
                    val newList = ArrayList<Any?>(currentTerms.size)
                    termsToAdd = newList
                    for (oldTerm in currentTerms) {
                        // Only terms whose id equals the given term's id are replaced: each
                        // becomes a copy that keeps its first five components and takes isAgreed.
                        // All other entries are kept as the same objects.
                        val termToAdd = if ((oldTerm as TermModel.Term).id == term.id) {
                            (oldTerm as TermModel.Term).copy(
                                (oldTerm as TermModel.Term).component1(),
                                (oldTerm as TermModel.Term).component2(),
                                (oldTerm as TermModel.Term).component3(),
                                (oldTerm as TermModel.Term).component4(),
                                (oldTerm as TermModel.Term).component5(),
                                isAgreed
                            )
                        } else {
                            oldTerm
                        }
                        newList.add(termToAdd)
                    }
                }
                // The lists are compared with equals, so the state is written only when the
                // rebuilt list differs. When the current value is null, both sides are null and
                // nothing is written.
                if (termsToAdd != termsList.value) {
                    termsList.value = termsToAdd as List<TermModel.Term>?
                }
            }
            else -> {
                // Every caseIndex outside 0 to 6, negatives included, falls through to this
                // loading screen.
                val composer = p1 as Composer
                val content: @Composable () -> Unit = { ValratecCommonLoadingScreen(receiver as Modifier) }
                (content as (Composer, Int) -> Unit)(composer, 1)
            }
        }
        // Every branch except case 4 ends here and returns Unit.
        return Unit
    }
}
