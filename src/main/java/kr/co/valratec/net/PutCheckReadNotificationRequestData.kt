package kr.co.valratec.net

import kr.co.valratec.data.networkUtil.ValratecAPIRequestData

/**
 * Adds nothing to ValratecAPIRequestData; only the type is distinct.
 */
class PutCheckReadNotificationRequestData : ValratecAPIRequestData()
