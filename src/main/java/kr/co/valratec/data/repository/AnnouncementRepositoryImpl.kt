/*
 * Fetches one announcement by id through the remote data source and maps the response DTO onto the
 * domain announcement model. The call runs inside ValratecSuspendAPI.safeIntegratedApiCall with
 * the event bus and the IO dispatcher. Each wrapped outcome is then handled on its own: a success
 * becomes the mapped model, while API and network errors are rebuilt with their own fields.
 */
package kr.co.valratec.data.repository

import kotlinx.coroutines.Dispatchers
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.data.datasource.remote.AnnouncementDataSource
import kr.co.valratec.data.networkUtil.ValratecSuspendAPI
import kr.co.valratec.domain.model.AnnouncementModel
import kr.co.valratec.domain.repository.AnnouncementRepository
import kr.co.valratec.domain.util.ValratecResultWrapper

class AnnouncementRepositoryImpl(
    private val eventBus: EventBus,
    private val announcementDataSource: AnnouncementDataSource
) : AnnouncementRepository {
    override suspend fun getAnnouncement(announcementId: String): ValratecResultWrapper<AnnouncementModel.Announcement> {
        val response = ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            announcementDataSource.getAnnouncement(announcementId)
        }
        return when (response) {
            is ValratecResultWrapper.ValratecSuccess -> {
                // killapp is false unless killApp is exactly true, so a null data block and a null
                // flag both give false. Every other field simply stays null.
                val dto = response.value
                // Missing announcement data still yields an announcement, with empty fields
                ValratecResultWrapper.ValratecSuccess(
                    AnnouncementModel.Announcement(
                        type = dto.data?.type,
                        killapp = dto.data?.killApp == true,
                        bannerurl = dto.data?.bannerUrl,
                        linkurl = dto.data?.linkUrl,
                        buttons = dto.data?.buttons?.map {
                            // Buttons keep their list order. A null buttons list stays null rather
                            // than becoming empty, and a button without an action gets a null
                            // action.
                            AnnouncementModel.Button(
                                title = it.title,
                                action = it.action?.run {
                                    AnnouncementModel.Action(
                                        name = name,
                                        params = params?.run {
                                            // Params are built only when the action has them, and
                                            // unit, showLater and url are copied unchanged.
                                            AnnouncementModel.Params(
                                                unit = unit,
                                                showLater = showLater,
                                                url = url
                                            )
                                        }
                                    )
                                }
                            )
                        },
                        ann_title = dto.data?.annTitle,
                        ann_msg = dto.data?.annMsg
                    )
                )
            }
            is ValratecResultWrapper.ValratecError ->
                ValratecResultWrapper.ValratecError(response.code, response.toastMessage, response.extra)
            is ValratecResultWrapper.NetworkError ->
                ValratecResultWrapper.NetworkError(response.toastMessage)
        }
    }
}
