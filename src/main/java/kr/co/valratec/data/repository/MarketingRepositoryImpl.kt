/*
 * Implements MarketingRepository with no constructor arguments and no members of its own.
 */
package kr.co.valratec.data.repository

import kr.co.valratec.domain.repository.MarketingRepository

class MarketingRepositoryImpl() : MarketingRepository
