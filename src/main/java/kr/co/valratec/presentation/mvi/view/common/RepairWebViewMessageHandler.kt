/*
 * Carries out one message from the repair web pages, chosen by payload.action. Some actions answer
 * the page by filling payload.response and calling sendToWeb; others navigate, finish the
 * activity, log out or log analytics. Location work either goes straight to the activity's lookup
 * or, when permission is missing, to a permission launcher. An action with no branch does nothing.
 */
package kr.co.valratec.presentation.mvi.view.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kr.co.valratec.ValratecApplication
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.authentication.LoginViewModel
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.activity.home.myrequests.MyRequestsNonRepairNavActivity
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.PlatformUtils
import kr.co.valratec.controller.LocationController
import kr.co.valratec.controller.LoginController
import kr.co.valratec.controller.UserController
import kr.co.valratec.model.vo.impl.RepairWebViewData

class RepairWebViewMessageHandler(
    private val payload: RepairWebViewData.JSInterfacePayload,
    private val activity: RepairWebViewActivity
) {
    fun run() {
        // Actions are matched as exact strings, and no else branch exists, so an unknown action
        // gets no reply.
        when (payload.action) {
            "getAppInfo" -> {
                val packageInfo = PlatformUtils.getPackageInfo(activity.applicationContext)
                // Values missing from the login state become empty strings, and a missing main
                // activity reports HOME as the current tab.
                payload.response = RepairWebViewData.AppInfoPayload(
                    platform = "android",
                    version = packageInfo?.versionName!!,
                    currentTab = ValratecApplication.mainActivity?.getCurrentNavIndex()?.name ?: "HOME",
                    userKey = UserController.getDeviceInstanceID().orEmpty(),
                    userId = LoginController.getLoginUserInfo()?.userInfo?.id.orEmpty(),
                    accessToken = LoginController.getLoginUserInfo()?.tokenInfo?.accessToken.orEmpty()
                )
                // The request payload itself goes back to the page, now with its response set.
                RepairWebViewActivity.sendToWeb(activity.binding.repairWebView, payload)
            }

            "getLocation" -> {
                // Both fine and coarse location must be granted to count as APPROVED; if either is
                // missing, the result is DENIED.
                val locationPermission = if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    RepairWebViewEnum.LocationPermission.APPROVED
                } else {
                    RepairWebViewEnum.LocationPermission.DENIED
                }

                // location starts as null and is filled in only if a fix arrives.
                val locationPayload = RepairWebViewData.LocationPayload(
                    permission = locationPermission,
                    location = null
                )

                // An approved request is answered by RepairWebViewLocationListener after the
                // lookup, whether it succeeds or fails.
                if (locationPermission == RepairWebViewEnum.LocationPermission.APPROVED) {
                    activity.getLocation(
                            RepairWebViewLocationListener(
                                locationPayload,
                                payload,
                                activity
                            )
                        )
                } else {
                    // The payload is kept on the activity so that the permission result can answer
                    // this same request later.
                    activity.pendingPayload = payload
                    activity.activityInquiryLocationPermissionResultLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
            }

            "closeWebview" -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            "historyBack" -> {
                // Follows the same rule as system back: web history first, then finish with
                // RESULT_OK.
                if (activity.binding.repairWebView.canGoBack()) {
                    activity.binding.repairWebView.goBack()
                } else {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }

            "navigate" -> {
                try {
                    // The toString text of request is parsed as a Navigate. A parse error lands in
                    // the catch below and is only logged.
                    val navigatePayload = Gson().fromJson(
                        payload.request.toString(),
                        RepairWebViewData.Navigate::class.java
                    )
                    when (navigatePayload.screenName) {
                        "repairUsageHistory" -> {
                            val uri: Uri = Uri.parse("valratec://goto_tab?tab=user_usages")
                            CustomUrlSchemeHandler.handleStartUrl(activity, uri)
                        }

                        "nonRepairUsageHistory" -> {
                            val intent =
                                Intent(activity, MyRequestsNonRepairNavActivity::class.java)
                            // With FLAG_ACTIVITY_CLEAR_TOP, if the activity is already in the
                            // task, the activities above it are closed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            activity.startActivity(intent)
                        }

                        "home" -> {
                            val uri: Uri = Uri.parse("valratec://goto_tab?tab=home")
                            CustomUrlSchemeHandler.handleStartUrl(activity, uri)
                        }

                        "repairShopList" -> {
                            val locationPermission =
                                ContextCompat.checkSelfPermission(
                                    activity,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                ) == PackageManager.PERMISSION_GRANTED &&
                                        ContextCompat.checkSelfPermission(
                                            activity,
                                            Manifest.permission.ACCESS_COARSE_LOCATION
                                        ) == PackageManager.PERMISSION_GRANTED

                            // With both permissions, the location lookup runs now and its callback
                            // opens the shop list. Otherwise permissionResultLauncher asks for the
                            // permissions, and no payload is stored in this branch.
                            if (locationPermission) {
                                activity.getLocationInfo(RepairWebViewLocationCallback(activity, 1))
                            } else {
                                activity.permissionResultLauncher.launch(
                                    arrayOf(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                    )
                                )
                            }
                        }

                        else -> {
                            // Unknown screen names are logged and otherwise ignored.
                            ValratecLog.logDebug("Unknown screenName: ${navigatePayload.screenName}")
                        }
                    }
                } catch (e: Exception) {
                    ValratecLog.logDebug("Error: ${e.message}")
                }
            }

            "logout" -> {
                // Logout runs in the activity's view model, and no answer is sent to the page.
                activity.viewModel.logout()
            }

            "openCSCenter" -> {
                ValratecActivityManager.openHappytalk(activity)
            }

            "openDeviceSetting" -> {
                // Opens this app's own details page in the system settings, where the user can
                // change its permissions.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${activity.packageName}")
                }
                activity.startActivity(intent)
            }

            "logAnalyticsEvent" -> {
                try {
                    val logAnalyticsEvent = Gson().fromJson(
                        payload.request.toString(),
                        RepairWebViewData.LogAnalyticsEventPayload::class.java
                    )
                    // Only APPS_FLYER is handled; the event name and properties are passed on as
                    // given.
                    when (logAnalyticsEvent.provider) {
                        RepairWebViewEnum.AnalyticsProvider.APPS_FLYER -> {
                            AppsFlyerLib.getInstance().logEvent(
                                activity.applicationContext,
                                logAnalyticsEvent.eventName,
                                logAnalyticsEvent.properties
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Parse and logging errors are reported to Crashlytics and never reach the web
                    // page.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}
