/*
 * Receives Firebase Cloud Messaging pushes and refreshed registration tokens. Each message is
 * first offered to Braze. Otherwise its data map becomes either a legacy action-alert payload or a
 * business payload, and both kinds reach the user through createNotification followed by
 * showNotification, which share the "dft_channel_id" channel. When the home screen is alive, some
 * pushes also relaunch or reload the current activity. Token refreshes run on an IO coroutine
 * scope whose Job is cancelled in onDestroy, and they update preferences, the push server,
 * AppsFlyer and Braze.
 */
package kr.co.valratec.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.GsonBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.common.web.WebViewActivity
import kr.co.valratec.activity.home.ValratecMainActivity
import kr.co.valratec.activity.techshop.TechshopUsageHistoryDetailActivity
import kr.co.valratec.ValratecApplication
import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.constant.NotificationType
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.PushController
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.domain.usecase.PushUseCase
import kr.co.valratec.model.vo.impl.LegacyPushPayloadVO
import kr.co.valratec.model.vo.impl.PushPayLoad
import kr.co.valratec.model.vo.impl.PushPayloadDeserializer
import kr.co.valratec.presentation.mvi.view.common.RepairWebViewActivity
import kr.co.valratec.R
import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.Strings

@AndroidEntryPoint
class ValratecFirebaseMessagingService : Hilt_ValratecFirebaseMessagingService() {
  @Inject
  lateinit var pushUseCase: PushUseCase

  /**
   * Parent of every coroutine launched by onNewToken. Cancelling it in onDestroy stops token work
   * that is still pending when the service goes away.
   */
  private val job = Job()
  private val scope = CoroutineScope(Dispatchers.IO + job)

  /**
   * Returns null when the title or the message is null, and showNotification then shows nothing.
   * The payload travels to ValratecMainActivity under a key chosen by isLegacy.
   */
  @SuppressLint("NewApi")
  private fun createNotification(
    title: String?,
    message: String?,
    notificationID: Int,
    payload: String?,
    isLegacy: Boolean,
    type: String?
  ): NotificationCompat.Builder? {
    if (title == null || message == null) {
      return null
    }

    val notificationBuilder = NotificationCompat.Builder(this, "dft_channel_id")

    val notification = notificationBuilder.apply {
      setContentTitle(title)
      setAutoCancel(true)
      setSmallIcon(R.drawable.icon_push_lollipop)
      setColor(getColor(R.color.emphasized))
      // A message made only of "@@" and digits, such as "@@123", gets the placeholder as its
      // collapsed text. The expanded BigTextStyle below still receives the raw message.
      val pattern = java.util.regex.Pattern.compile("^@@\\d+$")
      val matcher = pattern.matcher(message)
      if (matcher.find()) {
        setContentText("(사진)")
      } else {
        setContentText(message)
      }

      // The preference defaults to true, and any stored value other than Boolean true disables
      // both the vibration pattern and the sound. The pattern waits 0 ms and then vibrates for
      // 1500 ms.
      val canEnableVibration = PreferenceUtil.getValue(Preference.isNeedToVibrate, true) == true
      if (canEnableVibration) {
        setVibrate(longArrayOf(0, 1500))
        setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
      }
      val bigTextStyle = NotificationCompat.BigTextStyle().also { bigTextStyle ->
        bigTextStyle.bigText(message)
      }
      setStyle(bigTextStyle)

      val intent = Intent(applicationContext, ValratecMainActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (isLegacy) {
          putExtra("KEY_PUSH_LEGACY_PAYLOAD", payload)
        } else {
          putExtra("KEY_PUSH_PAYLOAD", payload)
        }
        putExtra("KEY_CLICK", true)

        // Strings.CS compares case-sensitively, and a null type matches neither value, so pushes
        // without a type also get the refresh flag.
        if (!Strings.CS.equals(type, "notice") &&
          !Strings.CS.equals(type, "event")
        ) {
          // 공지사항 또는 이벤트 알림이 아니면 홈 화면을 새로고침합니다.
          putExtra("KEY_REFRESH_HOME", true)
        }
      }
      // notificationID doubles as the request code, so each notification keeps its own
      // PendingIntent. With FLAG_UPDATE_CURRENT, a repeated ID would overwrite the earlier
      // intent's extras. From Android 12 (S), a mutability flag is mandatory, hence
      // FLAG_IMMUTABLE.
      val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.getActivity(
          applicationContext,
          notificationID,
          intent,
          PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
      } else {
        PendingIntent.getActivity(
          applicationContext,
          notificationID,
          intent,
          PendingIntent.FLAG_UPDATE_CURRENT
        )
      }
      setContentIntent(pendingIntent)
    }
    return notification
  }

  /**
   * Starts a new intent for the same class as the given activity, carrying the payload and an
   * optional notification-bar flag. FLAG_ACTIVITY_NEW_TASK is needed because the start comes from
   * a service context rather than an activity. Every class other than RepairWebViewActivity gets a
   * new instance.
   */
  private fun startActivityForPush(
    baseActivity: ValratecBaseActivity?,
    isNeedToShowNotificationBar: Boolean,
    payload: String?,
    isLegacy: Boolean
  ) {
    if (baseActivity == null) return

    val activityClass: Class<*> = baseActivity.javaClass
    val intent = Intent(applicationContext, activityClass)

    // 이미 스택 맨 위에 있는 activity는 새로 생성하지 않고 재사용합니다.
    if (activityClass == RepairWebViewActivity::class.java) {
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
    } else {
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    if (isLegacy) {
      intent.putExtra("KEY_PUSH_LEGACY_PAYLOAD", payload)
    } else {
      intent.putExtra("KEY_PUSH_PAYLOAD", payload)
    }
    if (isNeedToShowNotificationBar) {
      intent.putExtra("KEY_SHOW_NOTIFICATION_BAR", true)
    }

    startActivity(intent)
  }

  /**
   * On Android O and later, the channel is created before every notify. Re-creating an existing
   * channel ID leaves it in place, and the ID must match the one given to the builder. A repeated
   * notificationID replaces the earlier notification.
   */
  private fun showNotification(notification: NotificationCompat.Builder?, notificationID: Int) {
    notification ?: return

    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel = NotificationChannel(
        "dft_channel_id",
        "dft_channel_id",
        NotificationManager.IMPORTANCE_DEFAULT
      )
      notificationManager.createNotificationChannel(channel)
    }
    notificationManager.notify(notificationID, notification.build())
  }

  /**
   * Legacy pushes without a type or msg are dropped. A blank heading is replaced by the label
   * NotificationType.categoryLabel returns for the type.
   */
  private fun handleLegacyPush(payload: LegacyPushPayloadVO, payloadJson: String?) {
    val payloadType = payload.type ?: return
    val title = payload.heading
    val message = payload.msg ?: return

    // The epoch milliseconds are truncated to 32 bits, so the ID may be negative. Two pushes in
    // the same millisecond share an ID, and the second replaces the first.
    val notificationID = System.currentTimeMillis().toInt()
    val validTitle = if (StringUtils.isBlank(title)) {
      NotificationType.categoryLabel(payloadType)
    } else {
      title
    }

    val notification = createNotification(
      validTitle,
      message,
      notificationID,
      payloadJson,
      isLegacy = true,
      type = payloadType
    )

    showNotification(notification, notificationID)
  }

  override fun onDestroy() {
    super.onDestroy()
    job.cancel()
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    val notification = remoteMessage.notification
    val data = remoteMessage.data
    ValratecLog.logDebug("onMessageReceived() notification: $notification\ndata: $data")

    // From
    val from = remoteMessage.from!!
    ValratecLog.logVerbose("From: $from")

    // Check if message contains a data payload.
    if (remoteMessage.data.isNotEmpty()) {
      ValratecLog.logVerbose("Message data payload: " + remoteMessage.data)
    }

    if (remoteMessage.notification != null) {
      val body = remoteMessage.notification?.body
      ValratecLog.logVerbose("Message Notification Body: $body")
    }

    // handleBrazeRemoteMessage returns true when it has taken the message, and returning here
    // keeps the message from also going through the app's own handling.
    if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
      // Braze에서 받은 메시지를 처리한다.
      return
    }

    // 푸시에 공통으로 담겨들어오는 값으로, 비즈니스 메시지, 행동 알림 메시지를 구분하기위한 변수입니다.
    val payloadJson: String? = remoteMessage.data["message"]
    // At most one of these is set: legacyPayload by the gid branch or the legacy parse, and
    // payload by the business parse.
    var legacyPayload: LegacyPushPayloadVO? = null
    var payload: PushPayLoad? = null

    ValratecLog.logDebug("ValratecMessageReceived: mPayloadJson : $payloadJson")

    // The order matters. A missing "message" with a "gid" becomes a synthesized garage alert with
    // type "garage". Any "message" text containing the quoted token "service", even inside a
    // value, is parsed as a business payload. Everything else goes to the legacy parser.
    if (payloadJson == null && remoteMessage.data["gid"] != null) {
      // message 없이 gid만 포함된 정비소 행동알림
      legacyPayload = LegacyPushPayloadVO(
        body = remoteMessage.notification?.body,
        gid = remoteMessage.data["gid"],
        garage_name = remoteMessage.data["garage_name"],
        type = "garage",
        showMsgType = "text"
      )
    } else if (!payloadJson.isNullOrBlank() && payloadJson.contains("\"service\"")) {
      // 비즈니스 메시지
      try {
        // The custom PushPayloadDeserializer is registered on a fresh GsonBuilder for each
        // message. A parse exception only prints a stack trace and leaves payload null.
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(PushPayLoad::class.java, PushPayloadDeserializer())
        payload = gsonBuilder.create().fromJson(payloadJson, PushPayLoad::class.java)
        ValratecLog.logDebug("ValratecMessageReceived: mPayloadJson : $payloadJson")
      } catch (e: Exception) {
        e.printStackTrace()
      }
    } else {
      // 행동알림 (message 값이 json 포맷)
      try {
        legacyPayload = ValratecVO.fromJson(payloadJson, LegacyPushPayloadVO::class.java)
        ValratecLog.logDebug("ValratecMessageReceived: legacyPayload : $payloadJson")
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    // A null or blank "message" continues past this check, because the gid branch may already have
    // built a legacy payload from other data keys.
    if (!payloadJson.isNullOrBlank() && legacyPayload == null && payload == null) {
      // payloadJson을 파싱하지 못한 경우 처리하지 않습니다.
      return
    }
    legacyPayload?.let { legacyPayload ->
      legacyPayload.estid?.toIntOrNull()

      // When the home screen is alive, the notification is shown and then a type-specific reaction
      // follows. When it is not, only the notification is shown. The reaction is skipped while a
      // WebViewActivity is current, but a null current activity still passes the check.
      if (StringUtils.isNotBlank(legacyPayload.type)) {
        // type이 있는 알림만 처리합니다.
        try {
          // 알림루틴 처리
          if (ValratecApplication.isHomeAlive) {
            this.handleLegacyPush(legacyPayload, payloadJson)

            val currentActivity = ValratecApplication.currentActivity
            if (currentActivity !is WebViewActivity) {
              when (legacyPayload.type) {
                "wash_estimation_req" -> {
                  // currentActivity is read again here, so a null value skips the relaunch.
                  ValratecApplication.currentActivity?.let {
                    if (it is ValratecMainActivity) {
                      // ValratecMainActivity is relaunched without the notification bar extra, while
                      // any other screen gets it.
                      this.startActivityForPush(it, isNeedToShowNotificationBar = false, payloadJson, isLegacy = true)
                    } else {
                      this.startActivityForPush(it, isNeedToShowNotificationBar = true, payloadJson, isLegacy = true)
                    }
                  }
                }

                "techshop_review" -> {
                  (currentActivity as? TechshopUsageHistoryDetailActivity)?.let {
                    // Only the screen showing the reviewed order reloads. Pending subscriptions
                    // are cleared first so an older response cannot overwrite the reload.
                    if (legacyPayload.oid == it.techshopOrderID) {
                      it.disposables.clear()
                      it.loadOrderDetailByUserKey()
                    }
                  }
                }

                else -> {
                  // do nothing
                }
              }
            }
          } else {
            this.handleLegacyPush(legacyPayload, payloadJson)
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }

    // A business push both relaunches the current activity, when home is alive, and posts a
    // notification. Its service value is passed as the type, so "notice" and "event" services do
    // not set KEY_REFRESH_HOME.
    if (payload != null) {
      // 비즈니스 메시지에 대한 처리
      if (ValratecApplication.isHomeAlive) {
        ValratecApplication.currentActivity?.let {
          this.startActivityForPush(it, isNeedToShowNotificationBar = true, payloadJson, isLegacy = false)
        }
      }
      val notificationId = System.currentTimeMillis().toInt()
      this.showNotification(
          this.createNotification(
              title = payload.title,
              message = payload.message,
              notificationID = notificationId,
              payload = payloadJson,
              isLegacy = false,
              type = payload.service
          ),
          notificationId
      )
    }
  }

  /**
   * A blank token is ignored. When LoginController says no renewal is due, the token is only
   * stored. Otherwise an unchanged, non-blank stored token ends the work early; a new token is
   * stored first and then sent onward.
   */
  override fun onNewToken(token: String) {
    // If you want to send messages to this application instance or
    // manage this application's subscriptions on the server side,
    // send the Instance ID token to your app server.
    if (token.isBlank()) return

    ValratecLog.logVerbose("Refreshed token: $token")

    scope.launch {
      if (!LoginController.shouldRenewToken()) {
        PreferenceUtil.putValue(Preference.fcmPushToken, token)
        return@launch
      }
      // A null or blank stored value never counts as the same token, so the token is stored again
      // and the update continues.
      val fcmTokenFromPreference = PreferenceUtil.getValue(Preference.fcmPushToken, "") as String?
      val isTokenSame = fcmTokenFromPreference.equals(token) && fcmTokenFromPreference.isNullOrBlank().not()

      if (isTokenSame) return@launch
      PreferenceUtil.putValue(Preference.fcmPushToken, token)

      // Without an access token the work stops after storing the FCM token. The server update then
      // sends the stored device instance ID together with the access token.
      val accessToken = PushController.getToken2() ?: return@launch
      val pushToken = PreferenceUtil.getValue(Preference.deviceInstanceId, "") as String
      pushUseCase.pushRepository.updatePushToken(pushToken, accessToken)

      val application = applicationContext
      val afInstance = AppsFlyerLib.getInstance()
      // The refreshed token is also handed to AppsFlyer for uninstall tracking and set as Braze's
      // registered push token.
      afInstance.updateServerUninstallToken(application, token)
      Braze.getInstance(application).registeredPushToken = token
    }
  }
}
