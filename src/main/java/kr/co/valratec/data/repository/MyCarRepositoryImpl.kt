/*
 * Turns remote car registration and car list API calls into domain models for the MyCarRepository
 * contract. Each method runs one call on a service taken from dataSource inside
 * ValratecSuspendAPI.safeIntegratedApiCall, passing the eventBus and Dispatchers.IO, and then
 * converts the returned wrapper with a when over its three cases. Success payloads are copied
 * field by field into MyCarModel types, or handed to ApiMapper for the car list response. Error
 * results are rebuilt with the same code, toastMessage and extra, and network failures are passed
 * on as a bare NetworkError. The class keeps no state between calls beyond its two constructor
 * properties.
 */
package kr.co.valratec.data.repository

import kotlinx.coroutines.Dispatchers
import kr.co.valratec.valratec_utils.communicator.EventBus
import kr.co.valratec.data.datasource.remote.MyCarDataSource
import kr.co.valratec.data.mapper.ApiMapper
import kr.co.valratec.data.networkUtil.ValratecSuspendAPI
import kr.co.valratec.domain.model.MyCarModel
import kr.co.valratec.domain.repository.MyCarRepository
import kr.co.valratec.domain.util.ValratecResultWrapper

/**
 * Three service getters on dataSource are used here: the registration service for niceGetMyCar and
 * makeMyCar, getFenviNiaRegistrationService for the brand, model, grade, year and sub model
 * lookups, and getMyCarService for the car list and the represent car.
 */
class MyCarRepositoryImpl(val eventBus: EventBus, val dataSource: MyCarDataSource) :
    MyCarRepository {
    /**
     * Looks up one car by category and vin and returns its eight result fields as a NiceMyCar.
     * Unlike the list methods, the success type here is not nullable.
     */
    override suspend fun niceGetMyCar(category: String, vin: String): ValratecResultWrapper<MyCarModel.NiceMyCar> {
        return ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            dataSource.getMyCarRegistrationService().getNiceCarInfo(category, vin)
        }.run {
            // The when is used as the value of run, so every case of the wrapper must be handled
            // and each branch yields the method's result.
            when (this) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    // Fields are copied from value.result one by one. Their order must match the
                    // NiceMyCar constructor's parameter order, because they are passed by
                    // position.
                    ValratecResultWrapper.ValratecSuccess(
                        MyCarModel.NiceMyCar(
                            value.result.category,
                            value.result.categoryId,
                            value.result.optionKeys,
                            value.result.vin,
                            value.result.birthInfo,
                            value.result.genderString,
                            value.result.carRegDate,
                            value.result.yearType
                        )
                    )
                }

                is ValratecResultWrapper.ValratecError -> {
                    // A new ValratecError is built from the received code, toastMessage and extra,
                    // so the returned wrapper is typed by the domain model rather than by the API
                    // response type.
                    ValratecResultWrapper.ValratecError(code, toastMessage, extra)
                }

                is ValratecResultWrapper.NetworkError -> {
                    // The new NetworkError takes no arguments, so nothing from the failed call is
                    // passed to the caller.
                    ValratecResultWrapper.NetworkError()
                }
            }
        }
    }
    /**
     * Builds both brand groups from a single getBrands response, mapping each entry to BrandItem
     * with its id, name and image URL.
     */
    override suspend fun getBrandLIst(): ValratecResultWrapper<MyCarModel.BrandList?> {
        return ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            dataSource.getFenviNiaRegistrationService().getBrands()
        }.run {
            when (this) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    val domestic = mutableListOf<MyCarModel.BrandItem>()
                    // A null group is skipped and leaves its list empty. For example, a null
                    // domestic and three foreign entries give BrandList with an empty domestic
                    // list and three foreign items.
                    value.result.domestic?.forEach { item ->
                        domestic.add(MyCarModel.BrandItem(item.brandId, item.brandName, item.brandImageUrl))
                    }
                    val foreign = mutableListOf<MyCarModel.BrandItem>()
                    value.result.foreign?.forEach { item ->
                        foreign.add(MyCarModel.BrandItem(item.brandId, item.brandName, item.brandImageUrl))
                    }
                    // On success the BrandList is never null, even when both groups were null,
                    // although the return type allows null.
                    ValratecResultWrapper.ValratecSuccess(MyCarModel.BrandList(domestic, foreign))
                }

                is ValratecResultWrapper.ValratecError -> {
                    ValratecResultWrapper.ValratecError(code, toastMessage, extra)
                }

                is ValratecResultWrapper.NetworkError -> {
                    ValratecResultWrapper.NetworkError()
                }
            }
        }
    }

    /**
     * Both brandId and brandName are sent to getModels, and each returned model becomes a
     * ModelItem of id and name.
     */
    override suspend fun getModelList(brandId: String, brandName: String): ValratecResultWrapper<MyCarModel.ModelList?> {
        return ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            dataSource.getFenviNiaRegistrationService().getModels(brandId, brandName)
        }.run {
            when (this) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    val list = mutableListOf<MyCarModel.ModelItem>()
                    // A null models list yields an empty ModelList, not an error.
                    value.result.models?.forEach { item ->
                        list.add(MyCarModel.ModelItem(item.modelId, item.modelName))
                    }
                    ValratecResultWrapper.ValratecSuccess(MyCarModel.ModelList(list))
                }

                is ValratecResultWrapper.ValratecError -> {
                    ValratecResultWrapper.ValratecError(code, toastMessage, extra)
                }

                is ValratecResultWrapper.NetworkError -> {
                    ValratecResultWrapper.NetworkError()
                }
            }
        }
    }

    /**
     * Grades are requested by brandId alone, with no model or sub model filter.
     */
    override suspend fun getGradeList(brandId: String): ValratecResultWrapper<MyCarModel.GradeList?> {
        return ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            dataSource.getFenviNiaRegistrationService().getGrades(brandId)
        }.run {
            when (this) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    val list = mutableListOf<MyCarModel.GradeItem>()
                    // Unlike the other lists, grades is iterated without a safe call, and each
                    // entry maps to GradeItem of gradeId and gradeName.
                    value.result.grades.forEach { item ->
                        list.add(MyCarModel.GradeItem(item.gradeId, item.gradeName))
                    }

                    ValratecResultWrapper.ValratecSuccess(MyCarModel.GradeList(list))
                }

                is ValratecResultWrapper.ValratecError -> {
                    ValratecResultWrapper.ValratecError(code, toastMessage, extra)
                }

                is ValratecResultWrapper.NetworkError -> {
                    ValratecResultWrapper.NetworkError()
                }
            }
        }
    }

    /**
     * Returns the years offered for one brand as plain strings, with no conversion.
     */
    override suspend fun getBrandYearLIst(brandId: String): ValratecResultWrapper<MyCarModel.BrandYearList?> {
        return ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            dataSource.getFenviNiaRegistrationService().getBrandYears(brandId)
        }.run {
            when (this) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    val list = mutableListOf<String>()
                    // The strings are copied into a new list in response order, and a null
                    // yearList leaves it empty.
                    value.result.yearList?.forEach { item ->
                        list.add(item)
                    }

                    ValratecResultWrapper.ValratecSuccess(MyCarModel.BrandYearList(list))
                }

                is ValratecResultWrapper.ValratecError -> {
                    ValratecResultWrapper.ValratecError(code, toastMessage, extra)
                }

                is ValratecResultWrapper.NetworkError -> {
                    ValratecResultWrapper.NetworkError()
                }
            }
        }
    }

    /**
     * Sub models are fetched for one brand and model pair, and each maps to SubModelItem of id and
     * name.
     */
    override suspend fun getSubModelList(
        brandId: String,
        modelId: String
    ): ValratecResultWrapper<MyCarModel.SubModelList?> {
        return ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            dataSource.getFenviNiaRegistrationService().getSubModels(brandId, modelId)
        }.run {
            when (this) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    val list = mutableListOf<MyCarModel.SubModelItem>()
                    // A null subModels list gives an empty SubModelList, still wrapped as success.
                    value.result.subModels?.forEach { item ->
                        list.add(MyCarModel.SubModelItem(item.subModelId, item.subModelName))
                    }

                    ValratecResultWrapper.ValratecSuccess(MyCarModel.SubModelList(list))
                }

                is ValratecResultWrapper.ValratecError -> {
                    ValratecResultWrapper.ValratecError(code, toastMessage, extra)
                }

                is ValratecResultWrapper.NetworkError -> {
                    ValratecResultWrapper.NetworkError()
                }
            }
        }
    }

    /**
     * The whole response value, not value.result, is handed to ApiMapper.toMyCarInfo, which builds
     * the MyCarInfo.
     */
    override suspend fun getMyCarList(): ValratecResultWrapper<MyCarModel.MyCarInfo?> {
        return ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            dataSource.getMyCarService().getMyCarList()
        }.run {
            when (this) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    ValratecResultWrapper.ValratecSuccess(ApiMapper.toMyCarInfo(value))
                }

                is ValratecResultWrapper.ValratecError -> {
                    ValratecResultWrapper.ValratecError(code, toastMessage, extra)
                }

                is ValratecResultWrapper.NetworkError -> {
                    ValratecResultWrapper.NetworkError()
                }
            }
        }
    }

    /**
     * Calls the same getMyCarList endpoint as getMyCarList and keeps only the representMyCar part
     * of the mapped result.
     */
    override suspend fun getRepresentMyCar(): ValratecResultWrapper<MyCarModel.MyCar?> {
        return ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            dataSource.getMyCarService().getMyCarList()
        }.run {
            when (this) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    // When toMyCarInfo returns null or the car info has no representMyCar, the
                    // result is still a success that carries null, so callers must check the value
                    // rather than rely on the error branch.
                    ValratecResultWrapper.ValratecSuccess(
                        ApiMapper.toMyCarInfo(value)?.representMyCar
                    )
                }

                is ValratecResultWrapper.ValratecError -> {
                    ValratecResultWrapper.ValratecError(code, toastMessage, extra)
                }

                is ValratecResultWrapper.NetworkError -> {
                    ValratecResultWrapper.NetworkError()
                }
            }
        }
    }

    /**
     * Sends the request body as given to registerMyCar and returns the registered car's details.
     */
    override suspend fun makeMyCar(requestBodyDTO: MyCarModel.MakeMyCarPostRequestBodyDTO): ValratecResultWrapper<MyCarModel.MakeMyCar?> {
        return ValratecSuspendAPI.safeIntegratedApiCall(eventBus, Dispatchers.IO) {
            dataSource.getMyCarRegistrationService().registerMyCar(requestBodyDTO)
        }.run {
            when (this) {
                is ValratecResultWrapper.ValratecSuccess -> {
                    // The eleven fields, carId through isDomestic, are passed by position into
                    // MakeMyCar, the same rule as for NiceMyCar above.
                    ValratecResultWrapper.ValratecSuccess(
                        MyCarModel.MakeMyCar(
                            value.result.carId,
                            value.result.carIdLegacy,
                            value.result.registrationType,
                            value.result.manualUrl,
                            value.result.plateNum,
                            value.result.brandName,
                            value.result.modelName,
                            value.result.subModelName,
                            value.result.gradeName,
                            value.result.yearType,
                            value.result.isDomestic
                        )
                    )
                }

                is ValratecResultWrapper.ValratecError -> {
                    ValratecResultWrapper.ValratecError(code, toastMessage, extra)
                }

                is ValratecResultWrapper.NetworkError -> {
                    ValratecResultWrapper.NetworkError()
                }
            }
        }

    }
}
