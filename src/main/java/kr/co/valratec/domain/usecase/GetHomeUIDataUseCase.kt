/*
 * Passes the event-banner request straight through; the other home calls need the public field.
 */
package kr.co.valratec.domain.usecase

import kr.co.valratec.domain.repository.HomeV8Repository

class GetHomeUIDataUseCase(
    @JvmField val homeV8Repository: HomeV8Repository
) {
    suspend fun getHomeV8EventBanners() = homeV8Repository.getHomeV8EventBanners()
}
