/*
 * Declares a repository type with no members to implement.
 */
package kr.co.valratec.domain.repository

interface NotificationRepository
