package kr.co.valratec.controller

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.internal.LinkedTreeMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.model.vo.impl.PushtokenVO
import kr.co.valratec.model.vo.impl.UserVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.net.ValratecAPIPathParams
import kr.co.valratec.net.ValratecAPIs
import listeners.TokenSuccessListener
import app.text.StringBuilders
import org.apache.commons.lang3.StringUtils

/**
 * Keeps the push token stored on the server in step with the token saved on this device.
 */
object GCMController {

    /**
     * Only registerPushtoken reads this, saving it to preferences; checkPushtokenRegistered uses
     * its own local value from UserController.
     */
    var userIdentifier: String? = null

    /**
     * At most one method is called per check; a parse error calls neither.
     */
    interface ICheckPushtokenRegisteredToServerCallback {
        fun onPushtokenListLoaded(pushtokenVOList: ArrayList<PushtokenVO>)
        fun onNotRegistered()
    }

    // region - Check if Token Changed

    // 앱을 새로 다운로드한 경우
    // 설치 후 처음 실행시 발송한 토큰을 저장해 두었다가 이 토큰과 다를 경우 서버에 업데이트 해 주어야 함
    // 토큰이 Refresh 된 경우
    fun checkPushtokenRegistered() {
        val callback = object : ICheckPushtokenRegisteredToServerCallback {
            // 이미 푸시 토큰을 서버에 저장해 두었고, 서버에 접근한 경과로 데이터를 불러왔으므로 푸시 토큰을 리스트로 넘겨줌
            override fun onPushtokenListLoaded(pushtokenVOList: ArrayList<PushtokenVO>) {
                // 넘겨 받은 푸시 토큰 리스트를 순회하면서
                val sPushtokenForCompareRegistered: String =
                    PreferenceUtil.getValue(Preference.fcmPushToken, "")!! as String
                // The saved token is the one registerPushtoken stored. The first server entry
                // equal to it ends the check, and an empty list always leads to a refresh.
                for (pushtokenVO in pushtokenVOList) {
                    // 푸시 토큰이 서버에 이미 저장된 것과 같다면
                    if (StringUtils.equals(
                            sPushtokenForCompareRegistered,
                            pushtokenVO.push_token
                        )
                    ) {
                        // 할 일이 없음
                        return
                    }
                }
                // 일치하는 푸시 토큰이 없으므로 새로 등록해야 함
                // 앱을 새로 다운로드하거나 푸시 토큰이 리프레시된 경우
                CoroutineScope(Dispatchers.IO).launch {
                    // refreshToken suspends, so it runs in a new scope not bound to any lifecycle,
                    // and this callback returns at once.
                    refreshToken()
                }
            }

            override fun onNotRegistered() {
                // 서버에 토큰을 아직 저장하지 않은 경우
                CoroutineScope(Dispatchers.IO).launch {
                    refreshToken()
                }
            }
        }

        val userIdentifier = UserController.getUserKey()
        // userIdentifier가 없다면 서버에 등록된 토큰이 없는 것으로 처리함
        if (userIdentifier == null || userIdentifier.isBlank()) {
            // Without an identifier the server cannot be asked, so the token is refreshed
            // directly.
            callback.onNotRegistered()
            return
        }

        // 서버에 등록된 푸시 토큰 목록을 요청한다
        val pathParams = object : ValratecAPIPathParams() {}
        pathParams.put("user_identifier", userIdentifier)

        ValratecAPIClient.instance.core.requestApi(ValratecAPIs.API.GET_Pushtoken, pathParams, null, LinkedTreeMap::class.java, object : ValratecAPIClientCore.APIClientListener<LinkedTreeMap<*, *>> {
            override fun onSuccess(response: LinkedTreeMap<*, *>) {
                val resultHashMap = response
                if (callback != null) {
                    // 서버에 저장된 푸시 토큰이 없다
                    if (!resultHashMap.containsKey("userapp")) {
                        // A response without "userapp" counts as not registered and triggers a
                        // refresh.
                        callback.onNotRegistered()
                    } else {
                        try {
                            val pushtokenVOList = arrayListOf<PushtokenVO>()
                            // 푸시토큰 MAP 을 꺼내어 보며
                            val pushtokenHashMap = resultHashMap["userapp"] as LinkedTreeMap<*, *>
                            // Only the first entry of the "userapp" map is read, and its value
                            // must be a list of maps. An empty map makes next() throw, which lands
                            // in the catch below.
                            val pushtokenList =
                                pushtokenHashMap.entries.iterator().next().value as List<LinkedTreeMap<*, *>>
                            // 서버에 저장된 모든 푸시 토큰을 리스트에 담아서 콜백에 넘겨 줌
                            for (pushtokenMap in pushtokenList) {
                                pushtokenVOList.add(
                                    ValratecVO.fromMap(
                                        pushtokenMap,
                                        PushtokenVO::class.java
                                    ) as PushtokenVO
                                )
                            }
                            callback.onPushtokenListLoaded(pushtokenVOList)
                        } catch (e: Exception) {
                            // A failed cast or conversion is only logged, so no refresh follows.
                            StringBuilders.logError(e, e)
                        }
                    }
                }

            }

            // A failed request is treated as not registered, so it still triggers a refresh.
            override fun onError(apiError: ValratecAPIError) {
                if (callback != null)
                    callback.onNotRegistered()
            }
        })
    }

    suspend fun refreshToken() {
        // FCM 토큰을 삭제한 뒤, 삭제에 성공하면 새 토큰을 요청함
        val isSuccess: Boolean = suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener {
                continuation.resume(it.isSuccessful)
            }
        }
        // A new token is requested only after the delete succeeds; otherwise nothing more happens.
        if (isSuccess) FirebaseMessaging.getInstance().token.addOnSuccessListener(TokenSuccessListener(1))
        else "- FCM Token 삭제에 실패헀습니다."
    }

    // endregion - Check if Token Changed


    // region - Serverside Function

    // 서버에 푸시 토큰을 등록
    fun registerPushtoken(pushtoken: String) {
        // 현재 userIdentifier 를 로컬에 저장
        PreferenceUtil.putValue(Preference.USER_IDENTIFIER, userIdentifier)

        // 푸시 토큰을 로컬에도 저장
        PreferenceUtil.putValue(Preference.fcmPushToken, pushtoken)

        // 푸시 토큰 등록 (Device)
        UserController.updateRemoteUser(object :
            UserController.UpdateRemoteUserDelegate {
            override fun onSuccess(userInfo: UserVO) {
                "##### onRegisterPushtokenToServer"
            }

            override fun onFailure() {
                "##### onFailRegisterPushtokenToServer"
            }
        })
    }

    // endregion - Serverside Function

    // used by ValratecMainActivity
    /** Forgets the user identifier the push token was last registered under, so the next check registers it again. */
    fun clearCacheAll() {
        userIdentifier = null
        PreferenceUtil.remove(Preference.USER_IDENTIFIER)
    }
}
