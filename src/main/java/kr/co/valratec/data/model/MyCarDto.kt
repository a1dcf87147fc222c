/*
 * Holds the data types that Gson reads from and writes to JSON for a user's car: registering a
 * car, a looked-up car record, the user's car list, changing the representative car, and the
 * brand, year, model, submodel and grade lists. The types nest inside MyCarDto only as a
 * namespace. Each *Dto type wraps a single "result" object and extends
 * ValratecAPIIntegratedErrorDto, so the shared response fields come from that base class. The
 * entity it wraps holds the actual data. Each @SerializedName gives the JSON key, which is
 * sometimes spelled differently from the Kotlin property.
 */
package kr.co.valratec.data.model

import com.google.gson.annotations.SerializedName

/**
 * Has no members of its own, so it is never needed as an instance; code refers to the nested types
 * as MyCarDto.X.
 */
class MyCarDto {
    data class MakeMyCarDto(
        @SerializedName("result")
        val result: MakeMyCarEntity
    ) : ValratecAPIIntegratedErrorDto()

    /**
     * Here carId and carIdLegacy are String?, but in MyCarEntity they are Int?, so an id cannot
     * move between the two types without conversion.
     */
    data class MakeMyCarEntity(
        @SerializedName("carId") val carId: String?,
        @SerializedName("carIdLegacy") val carIdLegacy: String?,
        @SerializedName("registrationType") val registrationType: String?,
        @SerializedName("manualUrl") val manualUrl: String?,
        @SerializedName("plateNum") val plateNum: String?,
        @SerializedName("brandName") val brandName: String,
        @SerializedName("modelName") val modelName: String,
        @SerializedName("submodelName") val subModelName: String,
        @SerializedName("gradeName") val gradeName: String,
        @SerializedName("yearType") val yearType: String,
        @SerializedName("isDomestic") val isDomestic: Boolean,
    )

    data class NiceMyCarDto(
        @SerializedName("result") val result: NiceMyCarEntity
    ): ValratecAPIIntegratedErrorDto()

    data class NiceMyCarEntity(
        @SerializedName("category") val category: String,
        @SerializedName("categoryId") val categoryId: String,
        @SerializedName("optionKeys") val optionKeys: ArrayList<String>?,
        @SerializedName("vin") val vin: String?,
        @SerializedName("birthInfo") val birthInfo: String?,
        @SerializedName("genderString") val genderString: String?,
        @SerializedName("carRegDate") val carRegDate: String?,
        @SerializedName("yearType") val yearType: String?,
    )

    /**
     * Only this wrapper declares result as nullable with a default, so a response without "result"
     * can be read here and callers must check for null.
     */
    data class MyCarListDto(
        @SerializedName("result") val result: MyCarEntityList? = null
    ): ValratecAPIIntegratedErrorDto()

    data class MyCarEntityList(
        @SerializedName("mycarList") val myCarList: List<MyCarEntity>
    )

    /**
     * Of all the properties in this file, modelName is the only var, so it can be changed after
     * parsing. Every other property is read-only.
     */
    data class MyCarEntity(
        @SerializedName("carId") val carId: Int?,
        @SerializedName("carIdLegacy") val carIdLegacy: Int?,
        @SerializedName("represent") val represent: Boolean,
        @SerializedName("migrationRequired") val migrationRequired: Boolean,
        @SerializedName("brandName") val brandName: String?,
        @SerializedName("modelName") var modelName: String?,
        @SerializedName("submodelName") val subModelName: String?,
        @SerializedName("plateNum") val plateNum: String?,
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("yearType") val yearType: String?,
        @SerializedName("isDomestic") val isDomestic: Boolean?,
        @SerializedName("isCompleteCarInfo") val isCompleteCarInfo: Boolean,
    )

    data class RequestChangeRepresentMyCarParams(
        val action: String,
        val userCarId: String,
        val userKey: String,
    )

    /**
     * The JSON key is lowercase "platenum", unlike "plateNum" elsewhere; renaming it to match
     * would stop this field from being filled.
     */
    data class RequestChangeRepresentMyCarResult(
        @SerializedName("userCarId")
        val userCarId: String?,
        @SerializedName("platenum")
        val plateNum: String?,
    )

    data class BrandListV2Dto(
        @SerializedName("result") val result: BrandListV2Entity
    ): ValratecAPIIntegratedErrorDto()

    /**
     * Either list may be null when its key is absent, so callers must handle null as well as an
     * empty list.
     */
    data class BrandListV2Entity(
        @SerializedName("domestic") val domestic: List<BrandItem>?,
        @SerializedName("foreign") val foreign: List<BrandItem>?,
    )

    data class BrandItem(
        @SerializedName("brandId") val brandId: Int,
        @SerializedName("brandName") val brandName: String,
        @SerializedName("brandImageUrl") val brandImageUrl: String,
    )

    data class BrandYearListV2Dto(
        @SerializedName("result") val result: BrandYearListV2Entity
    ): ValratecAPIIntegratedErrorDto()

    /**
     * Years come as strings, not numbers. For example, a year such as "2020" stays text.
     */
    data class BrandYearListV2Entity(
        @SerializedName("years") val yearList: List<String>?,
    )

    data class ModelListV2Dto(
        @SerializedName("result") val result: ModelListV2Entity
    ): ValratecAPIIntegratedErrorDto()

    data class ModelListV2Entity(
        @SerializedName("models") val models: List<ModelItem>?,
    )

    data class ModelItem(
        @SerializedName("modelId") val modelId: Int,
        @SerializedName("modelName") val modelName: String,
    )

    data class SubModelListV2Dto(
        @SerializedName("result") val result: SubModelListV2Entity
    ): ValratecAPIIntegratedErrorDto()

    /**
     * The JSON key "submodels" is all lowercase, while the Kotlin name is camel-cased as
     * subModels.
     */
    data class SubModelListV2Entity(
        @SerializedName("submodels") val subModels: List<SubModelItem>?,
    )

    data class SubModelItem(
        @SerializedName("submodelId") val subModelId: Int,
        @SerializedName("submodelName") val subModelName: String,
    )

    data class GradeListV2Dto(
        @SerializedName("result") val result: GradeListV2Entity
    ): ValratecAPIIntegratedErrorDto()

    /**
     * Unlike the other list entities, grades is declared non-null. Gson does not run Kotlin null
     * checks, though, so a missing key can still leave it null at runtime.
     */
    data class GradeListV2Entity(
        @SerializedName("grades") val grades: List<GradeItem>,
    )

    data class GradeItem(
        @SerializedName("gradeId") val gradeId: Int,
        @SerializedName("gradeName") val gradeName: String,
    )
}
