/*
 * Wraps the term repository and exposes it only as a public JVM field.
 */
package kr.co.valratec.domain.usecase

import kr.co.valratec.domain.repository.TermRepository

class TermUseCase(
    @JvmField val termRepository: TermRepository
)
