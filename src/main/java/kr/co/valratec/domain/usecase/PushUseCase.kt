/*
 * Wraps the push repository and exposes it only as a public JVM field.
 */
package kr.co.valratec.domain.usecase

import kr.co.valratec.domain.repository.PushRepository

class PushUseCase(
    @JvmField val pushRepository: PushRepository
)
