/*
 * Forwards car calls to the repository with the same arguments and result. It renames getBrandLIst
 * and getBrandYearLIst to getBrandList and getBrandYearList. niceGetMyCar has no forwarder, so
 * callers reach it through the public field.
 */
package kr.co.valratec.domain.usecase

import kr.co.valratec.domain.model.MyCarModel
import kr.co.valratec.domain.repository.MyCarRepository

class MyCarUseCase(
    @JvmField val myCarRepository: MyCarRepository
) {
    suspend fun getRepresentMyCar() = myCarRepository.getRepresentMyCar()

    suspend fun getMyCarList() = myCarRepository.getMyCarList()

    suspend fun getBrandList() = myCarRepository.getBrandLIst()

    suspend fun getBrandYearList(brandId: String) = myCarRepository.getBrandYearLIst(brandId)

    suspend fun getModelList(brandId: String, brandName: String) = myCarRepository.getModelList(brandId, brandName)

    suspend fun getSubModelList(brandId: String, modelId: String) = myCarRepository.getSubModelList(brandId, modelId)

    suspend fun getGradeList(brandId: String) = myCarRepository.getGradeList(brandId)

    /**
     * The request body is passed on as given, and none of its fields are checked here.
     */
    suspend fun makeMyCar(requestBodyDTO: MyCarModel.MakeMyCarPostRequestBodyDTO) = myCarRepository.makeMyCar(requestBodyDTO)
}
