/*
 * Declares a repository type that has no members, so any implementation of it is valid.
 */
package kr.co.valratec.domain.repository

interface MarketingRepository
