/*
 * Contract for fetching one announcement by its string id as an AnnouncementDto.Announcement.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.model.AnnouncementDto

//공지 사항(Announcement) Data Source
interface AnnouncementDataSource {
    suspend fun getAnnouncement(announcementId: String): AnnouncementDto.Announcement
}
