package kr.co.valratec.controller.chat

import kr.co.valratec.data.networkUtil.ValratecAPIRequestData

/**
 * The request body of one chat message: String keys only (the accessors are typed to String, so a
 * non-String key cannot reach the map).
 */
class ChatRequestData : ValratecAPIRequestData() {
    /**
     * 키가 String(또는 null)일 때만 상위 구현을 호출하고, 그 외의 키는 없는 것으로 처리한다.
     */
    override fun containsKey(key: String): Boolean {
        if (key !is String?) return false
        return super.containsKey(key)
    }
    override fun get(key: String): Any? {
        if (key !is String?) return null
        return super.get(key)
    }
    override fun getOrDefault(key: String, defaultValue: Any?): Any? {
        if (key !is String?) return defaultValue
        return super.getOrDefault(key, defaultValue)
    }
    override fun remove(key: String): Any? {
        if (key !is String?) return null
        return super.remove(key)
    }
    override fun remove(key: String, value: Any?): Boolean {
        if (key !is String?) return false
        return super.remove(key, value)
    }
}
