package kr.co.valratec.controller

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.google.android.gms.maps.model.LatLng
import kr.co.valratec.ValratecApplication

import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.PreferenceUtil

/**
 * The object registers itself as the listener for both providers, so one removeUpdates call in
 * stopUpdates drops both registrations.
 */
object LocationController: LocationListener {

    // 1. 객체

    var locationManager: LocationManager? = null
        // Taken from the application on first use when no screen has set it.
        get() = field ?: (ValratecApplication.appContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)?.also { field = it }

    interface OnLocationServiceOffListener { fun onServiceOff() }

    var serviceOffListener: OnLocationServiceOffListener? = null

    interface OnGetLatLngOneTimeListener {
        fun onLocationReceived(latLng: LatLng) // 위치 받기, 0.5) LatLng 전달
        fun onLocationFailed() // 3.5) 10초 이후에도 제한시간 내 위치를 못 받아온 경우
    }

    var oneTimeListener: OnGetLatLngOneTimeListener? = null

    private val timeoutHandler = Handler(Looper.getMainLooper())

    // 2. 메소드

    @SuppressLint("MissingPermission")
    fun requestLocation() {

        // 1) 최근 데이터 캐시: 있으면 리턴 / 없으면 다음 단계 진행

        timeoutHandler.removeCallbacksAndMessages(null)

        var latLng: LatLng? = null

        // 캐시 값 파싱 실패 시 캐시 없음으로 처리
        try {
            // A missing timestamp defaults to "0", so its age is the whole current time and the
            // cache counts as stale. A non-numeric value throws and is caught below as a cache
            // miss.
            val updatedTime = PreferenceUtil.getValue(Preference.updateLocationTimestamp, "0").toLong()
            val currentTime = System.currentTimeMillis()
            // Example: stored 1,000,000 and now 2,700,000 gives 1,700,000, which is ≤ 1,800,000,
            // so the cached point is used.
            if(currentTime - updatedTime <= 1800000) { // 30분(1800000 = 30 * 60 * 1000) 이내 위치 업데이트 결과
                val lat = java.lang.Double.valueOf(PreferenceUtil.getValueOrDefault(Preference.locationLatitude))
                val lng = java.lang.Double.valueOf(PreferenceUtil.getValueOrDefault(Preference.locationLongitude))
                latLng = LatLng(lat, lng)
            }
         } catch (e: Exception) {
             e.printStackTrace()
             latLng = null
        }

        // A cache hit returns before locationManager is touched and before any updates are
        // requested.
        if (latLng != null) {
            oneTimeListener?.onLocationReceived(latLng) // 0.6) LatLng 전달: 마무리
            // Cleared so each request delivers at most one result.
            oneTimeListener = null

            ValratecLog.logDebug(">>>> Returned Last Location $latLng")
            return
        }

        // 2) 실시간 위치 얻기 세팅: 위치 사용 가능 여부 확인

        val isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        try {
            // 3) 위치 사용 가능 상태 체크: 사용 가능 false(기기설정:위치서비스끄기, 기기설정:절전모드설정등)
            if (!isGPSEnabled && !isNetworkEnabled) {
                // When both providers are off, no updates are requested, no timeout is posted, and
                // onLocationFailed is never called.
                serviceOffListener?.onServiceOff() // 1회용 위치 얻기 중단
            } else {
                // 4) 위치 사용 가능 상태 체크: 사용 가능 true → 위치 정보 요청 (for 최신 위치 현재 시점)
                if (isGPSEnabled) {
                    // Zero minTime and minDistance ask for every fix. Updates keep running after a
                    // result until stopUpdates removes them.
                    locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            0, 0f, this)
                }
                if (isNetworkEnabled) {
                    locationManager!!.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            0, 0f, this)
                }
                // 5) 모든 조건 통과: 위치 얻기 시도 중, 10초 제한시간 도달 시까지 위치 보고 수신 결과 없으면 실패 처리
                if (oneTimeListener != null) {
                    // The timer fires after 10,000 ms unless a newer request cancels it. It reports
                    // failure only if no accurate fix has cleared oneTimeListener by then.
                    timeoutHandler
                            .postDelayed({
                                oneTimeListener?.onLocationFailed()
                                oneTimeListener = null
                            }, 10000)
                }
            }

        } catch (e: Exception) {
            // If registration throws, the timeout is not posted.
            e.printStackTrace()
        }

    }

    fun stopUpdates() {
        locationManager?.let {
            try {
                // Errors from removeUpdates are ignored; both listeners are cleared regardless.
                it.removeUpdates(this)
            } catch (e: java.lang.Exception) { }
        }
        serviceOffListener = null
        oneTimeListener = null
    }

    // 3. 위치 보고 콜백 리스너

    override fun onLocationChanged(location: Location) { // 6) 위치 보고 수신

        ValratecLog.logDebug("@@@@@@@@@@@@@ onLocationChanged: Location:" + location)

        // Fixes with accuracy above 100 m are dropped completely: no callback and no cache write.
        if(location.accuracy <= 100) { // 6.5) 얻은 위치 데이터 정확도 심사: 100m 이내 요청만 성공 처리
            val latLng = LatLng(location.latitude, location.longitude)
            oneTimeListener?.let {
                it.onLocationReceived(latLng) // 6.6) LatLng 전달: 성공 마무리
                oneTimeListener = null
            }
            /**
             * 3가지 상태값 Align: Last Time, Lat, Lng
             */
            PreferenceUtil.putValue(Preference.updateLocationTimestamp, System.currentTimeMillis().toString())
            // The cache is refreshed on every accurate fix, even when no listener is waiting.
            PreferenceUtil.putValue(Preference.locationLatitude, location.latitude.toString()) // 6.7 위치 데이터 내부 캐시 (30분 재사용)
            PreferenceUtil.putValue(Preference.locationLongitude, location.longitude.toString()) // 6.7 위치 데이터 내부 캐시 (30분 재사용)
        }
    }

    /**
     * No-op; only onLocationChanged produces results.
     */
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) { }
    override fun onProviderEnabled(provider: String) { }
    override fun onProviderDisabled(provider: String) { }

    // used by HomeV8MainScreenKt
    /** Asks for one location; the listener gets it (or the failure) once. */
    fun getLatLngOneTime(listener: OnGetLatLngOneTimeListener) {
        oneTimeListener = listener
        requestLocation()
    }
}
