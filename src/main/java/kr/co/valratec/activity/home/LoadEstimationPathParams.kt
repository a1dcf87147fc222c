package kr.co.valratec.activity.home

import kr.co.valratec.net.ValratecAPIPathParams

/**
 * Declares no members of its own. Everything comes from ValratecAPIPathParams.
 */
class LoadEstimationPathParams : ValratecAPIPathParams()
