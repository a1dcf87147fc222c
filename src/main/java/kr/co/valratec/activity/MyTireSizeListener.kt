package kr.co.valratec.activity

import kr.co.valratec.activity.tire.vm.TireMySizeViewModel
import kr.co.valratec.domain.model.TireModel

/**
 * 내 타이어 사이즈 조회 요청: 조회 후 이 사이즈가 내 타이어와 같으면 상품 상세, 다르면 목록을 연다.
 */
class MyTireSizeListener(
    val activity: ValratecBaseActivity,
    val productGroupKey: String,
    val tireSize: String?,
    val frontSize: String?,
    val rearSize: String?,
) : TireMySizeViewModel.MyTireSizeGetListener<TireModel.MyTire>
