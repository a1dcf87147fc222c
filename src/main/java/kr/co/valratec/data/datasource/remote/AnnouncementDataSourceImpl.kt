package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.AnnouncementService

/**
 * AnnouncementDataSource declares no members, so there is nothing here to override.
 */
class AnnouncementDataSourceImpl(
    private val announcementService: AnnouncementService
) : AnnouncementDataSource {

}
