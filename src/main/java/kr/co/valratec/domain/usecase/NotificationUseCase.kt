/*
 * Wraps the notification repository and exposes it only as a public JVM field.
 */
package kr.co.valratec.domain.usecase

import kr.co.valratec.domain.repository.NotificationRepository

class NotificationUseCase(
    @JvmField val notificationRepository: NotificationRepository
)
