/*
 * Declares the lookup of one announcement by its id, with the result wrapped in a
 * ValratecResultWrapper.
 */
package kr.co.valratec.domain.repository

import kr.co.valratec.domain.model.AnnouncementModel
import kr.co.valratec.domain.util.ValratecResultWrapper

interface AnnouncementRepository {
    suspend fun getAnnouncement(announcementId: String): ValratecResultWrapper<AnnouncementModel.Announcement>
}
