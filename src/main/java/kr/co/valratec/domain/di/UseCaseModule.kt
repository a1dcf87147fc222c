/*
 * Declares an empty class with no members or constructor parameters.
 */
package kr.co.valratec.domain.di

class UseCaseModule
