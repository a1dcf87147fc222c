/*
 * Holds a GarageRepository, exposed to Java as a public field.
 */
package kr.co.valratec.domain.usecase

import kr.co.valratec.domain.repository.GarageRepository

class GarageUseCase(
    @JvmField val garageRepository: GarageRepository
)
