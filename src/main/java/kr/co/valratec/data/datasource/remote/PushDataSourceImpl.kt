package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.PushService

/**
 * Push Data Source Impl. PushDataSource declares nothing to override.
 */
class PushDataSourceImpl(
    private val pushService: PushService
) : PushDataSource {

}
