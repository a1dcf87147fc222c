/*
 * Models a push notification payload as a closed set of three variants that share service, screen,
 * url, title and message. Each variant's service defaults to the matching PushPayloadService name,
 * and PushPayloadDeserializer uses that name to choose the variant.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

sealed class PushPayLoad(open val service: String,open val screen:String?,open val url:String?,open val title:String, open val message:String): ValratecVO() {
    data class RepairPayload(override val service: String = PushPayloadService.REPAIR.serviceName, override val screen:String?, override val url:String?, override val title:String, override val message: String) :PushPayLoad(service,screen,url,title, message)
    /**
     * The engine oil and tire variants also carry an optional oid, which defaults to null when
     * built directly.
     */
    data class EngineOilPayload(override val service: String = PushPayloadService.ENGINE_OIL.serviceName, override val screen: String?, override val url: String?, val oid: String? = null, override val title: String, override val message: String) : PushPayLoad(service,screen,url,title, message)
    data class TirePayload(override val service: String = PushPayloadService.TIRE.serviceName, override val screen: String?, override val url: String?, val oid: String? = null, override val title: String, override val message: String) : PushPayLoad(service,screen,url,title, message)
}
