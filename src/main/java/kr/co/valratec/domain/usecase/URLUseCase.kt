/*
 * Wraps the URL repository and exposes it only as a public JVM field.
 */
package kr.co.valratec.domain.usecase

import kr.co.valratec.domain.repository.URLRepository

class URLUseCase(
    @JvmField val urlRepository: URLRepository
)
