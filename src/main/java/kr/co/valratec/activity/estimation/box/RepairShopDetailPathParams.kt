/*
 * Path-parameter holder with no members of its own; the shop-detail listener fills it with estid.
 */
package kr.co.valratec.activity.estimation.box

import kr.co.valratec.net.ValratecAPIPathParams

class RepairShopDetailPathParams : ValratecAPIPathParams()
