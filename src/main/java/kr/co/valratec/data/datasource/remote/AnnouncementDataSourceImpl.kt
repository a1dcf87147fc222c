/*
 * Implements the announcement source by passing the id straight to AnnouncementService and
 * returning its result unchanged. Nothing is cached, mapped or caught, so service errors reach the
 * caller.
 */
package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.AnnouncementService
import kr.co.valratec.data.model.AnnouncementDto

class AnnouncementDataSourceImpl(
    private val announcementService: AnnouncementService
) : AnnouncementDataSource {
    override suspend fun getAnnouncement(announcementId: String): AnnouncementDto.Announcement =
        announcementService.getAnnouncement(announcementId)
}
