/*
 * Keeps a per-device instance id in preferences and registers the saved push token with the server
 * under it. fetchDeviceInstanceId builds the id once, off the main thread, from the Android id and
 * the advertising id, then saves it; later calls reuse the saved value. checkAndUpdateRemoteUser
 * first notes whether an id already existed, then fetches one, then calls updateRemoteUser if a
 * push token is saved. Results come back through delegate interfaces, and the asynchronous ones
 * arrive on the main thread.
 */
package kr.co.valratec.controller

import android.provider.Settings
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import java.util.UUID
import kr.co.valratec.ValratecApplication
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.valratec.data.api.PushService
import kr.co.valratec.data.datasource.remote.PushDataSourceImpl
import kr.co.valratec.data.di.NetworkModule
import kr.co.valratec.data.repository.PushRepositoryImpl
import kr.co.valratec.di.modules.OkHttpClientModule
import kr.co.valratec.domain.util.ValratecRenewalResultWrapper
import kr.co.valratec.model.vo.impl.UserVO
import kr.co.valratec.valratec_utils.communicator.EventBus

object UserController {

    /**
     * Must be assigned before a fetch runs with no saved id, because building the id reads its
     * content resolver.
     */
    lateinit var application: ValratecApplication
    interface getDeviceInstanceIDDelegate {
        fun onComplete()
    }

    @JvmStatic
    fun getSavedValue(): String? {
        // Casts whatever the preference holds to String?.
        return PreferenceUtil.getValueOrDefault(Preference.deviceInstanceId) as String?
    }

    /** The device instance id built by fetchDeviceInstanceId (the saved value). */
    @JvmStatic
    fun getDeviceInstanceID(): String? = getSavedValue()

    /** The key the server knows this user by: a logged-in user's legacy key, else the device instance id. */
    @JvmStatic
    fun getUserKey(): String? = LoginController.getLoginUserInfo()?.userInfo?.legacyUserkey ?: getSavedValue()

    fun fetchDeviceInstanceId(delegate: getDeviceInstanceIDDelegate?) {

        // Only a non-empty saved value skips the build; the delegate is then called at once, on
        // the caller's thread.
        getSavedValue()?.let {
            if (it.isNotEmpty()) {
                //이미 값이 저장되어 있는 경우
                Optional.ofNullable(delegate).ifPresent { target -> target.onComplete() }
                return
            }
        }

        /**
         * android id 와 adid 조합으로 instance id 생성함
         */
        Single.create<String> { emitter ->

            val androidId: String? = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
            ValratecLog.logVerbose("##### androidId: $androidId")

            var uniqueNum: String? = ""
            try {
                // The inner Single has no scheduler, so blockingGet runs it on this io thread. If
                // getAdID throws or returns null, the !! throw is swallowed and uniqueNum keeps
                // its initial value.
                uniqueNum = Single.create<String> { adIdEmitter ->
                    adIdEmitter.onSuccess(AdIDController.getAdID()!!)
                }.blockingGet()
            } catch (e: Throwable) {
            }

            ValratecLog.logVerbose("##### uniqueNum: $uniqueNum")

            // Each Int hash is widened to Long with sign extension, so hashes 5 and 7 give
            // 00000000-0000-0005-0000-000000000007, while -1 fills the first half with
            // ffffffff-ffff-ffff. A null androidId hashes to 0, and the same inputs always give
            // the same id.
            emitter.onSuccess(UUID(androidId.hashCode().toLong(), uniqueNum.hashCode().toLong()).toString())

        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {

                    // The id is saved before the delegate runs, so onComplete and
                    // getDeviceInstanceID see the new id.
                    PreferenceUtil.putValue(Preference.deviceInstanceId, it)

                    Optional.ofNullable(delegate).ifPresent { target -> target.onComplete() }
                }.doOnError {
                    // Errors are only printed, so the delegate is never called.
                    it.printStackTrace()
                }.subscribe()
    }

    // used by GCMController
    interface UpdateRemoteUserDelegate {
        fun onSuccess(userInfo: UserVO)
        fun onFailure()
    }

    /** Registers this device's saved push token on the server under the device instance id (push-tokens/register). */
    @JvmStatic
    fun updateRemoteUser(delegate: UpdateRemoteUserDelegate) {
        val deviceId = getDeviceInstanceID()
        val pushToken = PreferenceUtil.getValueOrDefault(Preference.fcmPushToken)
        // If either value is missing, the call fails at once on the caller's thread and nothing is
        // sent to the network.
        if (deviceId.isNullOrEmpty() || pushToken.isNullOrEmpty()) {
            delegate.onFailure()
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            val pushService = NetworkModule.createRetrofit(OkHttpClientModule.provideOkHttpClient()).create(PushService::class.java)
            val pushRepository = PushRepositoryImpl(EventBus(), PushDataSourceImpl(pushService))
            when (pushRepository.updatePushToken(deviceId, pushToken)) {
                is ValratecRenewalResultWrapper.Success -> {
                    val user = JsonObject().apply {
                        // For a logged-in user, userkey is the legacy key, even though deviceId
                        // was the value sent. Gson fills UserVO from these two property names.
                        addProperty("userkey", getUserKey())
                        addProperty("pushtoken", pushToken)
                    }
                    delegate.onSuccess(Gson().fromJson(user, UserVO::class.java))
                }
                is ValratecRenewalResultWrapper.Failure -> delegate.onFailure()
            }
        }
    }

    // used by ValratecMainActivity
    interface CheckAndUpdateRemoteUserDelegate {
        fun onRemoteUserRegistered(vo: UserVO?)
        fun onRemoteUserUpdated(vo: UserVO)
        fun onRegisterOrUpdateFailed()
        fun onRemoteUserOk()
    }

    /**
     * Makes sure this device has an instance id and that the server holds its push token: a new
     * id counts as registered, an existing one as updated; with no push token yet there is nothing
     * to send.
     */
    @JvmStatic
    fun checkAndUpdateRemoteUser(delegate: CheckAndUpdateRemoteUserDelegate) {
        // This is read before fetching, because the fetch saves an id and would otherwise make
        // every device look known.
        val hadDeviceId = !getSavedValue().isNullOrEmpty()
        fetchDeviceInstanceId(object : getDeviceInstanceIDDelegate {
            override fun onComplete() {
                if (PreferenceUtil.getValueOrDefault(Preference.fcmPushToken).isNullOrEmpty()) {
                    // With no token, a device that already had an id reports OK, and a new device
                    // reports registered with null.
                    if (hadDeviceId) delegate.onRemoteUserOk() else delegate.onRemoteUserRegistered(null)
                    return
                }
                updateRemoteUser(object : UpdateRemoteUserDelegate {
                    override fun onSuccess(userInfo: UserVO) {
                        // For example, a first run with a saved token and a server success gives
                        // onRemoteUserRegistered(userInfo), and later runs give
                        // onRemoteUserUpdated.
                        if (hadDeviceId) delegate.onRemoteUserUpdated(userInfo) else delegate.onRemoteUserRegistered(userInfo)
                    }

                    override fun onFailure() {
                        delegate.onRegisterOrUpdateFailed()
                    }
                })
            }
        })
    }
}
