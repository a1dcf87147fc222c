/*
 * Exposes its repository as a public JVM field and adds no calls of its own.
 */
package kr.co.valratec.domain.usecase

import kr.co.valratec.domain.repository.AnnouncementRepository

class AnnouncementUseCase(
    @JvmField val announcementRepository: AnnouncementRepository
)
