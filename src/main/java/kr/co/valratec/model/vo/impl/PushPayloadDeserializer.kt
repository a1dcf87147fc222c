/*
 * Gson deserializer that turns a push JSON object into the PushPayLoad variant named by its
 * service field. All shared fields are read first, then the when picks the variant; an
 * unrecognized service raises JsonParseException.
 */
package kr.co.valratec.model.vo.impl

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import kr.co.valratec.valratec_utils.utils.ValratecLog

class PushPayloadDeserializer : JsonDeserializer<PushPayLoad> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PushPayLoad {
        ValratecLog.logDebug("PushPayloadDeserializer : $json")
        val jsonObject = json.asJsonObject
        val service = jsonObject["service"].asString
        // When screen or url is absent, it becomes null, but a missing service, message or title
        // makes the call fail.
        val screen = jsonObject["screen"]?.asString
        val url = jsonObject["url"]?.asString
        val message = jsonObject["message"].asString
        val title = jsonObject["title"].asString

        return when (service) {
            PushPayloadService.REPAIR.serviceName -> PushPayLoad.RepairPayload(service, screen, url, title, message)
            // Here oid is read without a null check, so engine oil and tire pushes must include
            // it.
            PushPayloadService.ENGINE_OIL.serviceName -> PushPayLoad.EngineOilPayload(service, screen, url, jsonObject["oid"].asString, title, message)
            PushPayloadService.TIRE.serviceName -> PushPayLoad.TirePayload(service, screen, url, jsonObject["oid"].asString, title, message)
            else -> throw JsonParseException("Unknown service type: $service")
        }
    }

}
