/*
 * Lists the accepted push services, each with a service name and a title.
 */
package kr.co.valratec.model.vo.impl

enum class PushPayloadService(val serviceName:String,val title:String) {
    REPAIR("REPAIR","모터원"),
    TIRE("TIRE","모터원"),
    ENGINE_OIL("ENGINE_OIL","모터원 정비샵");
}
