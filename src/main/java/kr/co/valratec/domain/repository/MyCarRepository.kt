/*
 * Declares the car calls. These cover a lookup by category and vin, and the brand, year, model,
 * sub-model and grade lists a car is picked from. They also cover the user's car list, the
 * representative car and car creation. Every call except niceGetMyCar wraps a nullable payload, so
 * callers must handle a success that carries null.
 */
package kr.co.valratec.domain.repository

import kr.co.valratec.domain.model.MyCarModel
import kr.co.valratec.domain.util.ValratecResultWrapper

interface MyCarRepository {
    suspend fun niceGetMyCar(category: String, vin: String): ValratecResultWrapper<MyCarModel.NiceMyCar>

    suspend fun getBrandLIst(): ValratecResultWrapper<MyCarModel.BrandList?>

    suspend fun getModelList(brandId: String, brandName: String): ValratecResultWrapper<MyCarModel.ModelList?>

    suspend fun getGradeList(brandId: String): ValratecResultWrapper<MyCarModel.GradeList?>

    suspend fun getBrandYearLIst(brandId: String): ValratecResultWrapper<MyCarModel.BrandYearList?>

    suspend fun getSubModelList(brandId: String, modelId: String): ValratecResultWrapper<MyCarModel.SubModelList?>

    suspend fun getMyCarList(): ValratecResultWrapper<MyCarModel.MyCarInfo?>

    suspend fun getRepresentMyCar(): ValratecResultWrapper<MyCarModel.MyCar?>

    suspend fun makeMyCar(requestBodyDTO: MyCarModel.MakeMyCarPostRequestBodyDTO): ValratecResultWrapper<MyCarModel.MakeMyCar?>
}
