/*
 * An empty interface, so it declares no calls for Retrofit to build.
 */
package kr.co.valratec.data.api

interface MarketingService
