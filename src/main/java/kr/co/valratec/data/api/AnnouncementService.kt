/*
 * Fetches the announcement for one app version, which Retrofit inserts into the URL path.
 */
package kr.co.valratec.data.api

import kr.co.valratec.data.model.AnnouncementDto
import retrofit2.http.GET
import retrofit2.http.Path

interface AnnouncementService {
    @GET("announcement/service/userapp/device/and/appver/{appVersion}")
    suspend fun getAnnouncement(
        @Path("appVersion") appVersion: String
    ): AnnouncementDto.Announcement
}
