/*
 * Holds the data shapes for a user's cars, for picking a car from brand, year, model, sub-model
 * and grade lists, and for the body of a car registration request. MyCarInfo pairs one represent
 * car with a list of MyCar, and each MyCar records its completion state in MyCarMigrationState.
 */
package kr.co.valratec.domain.model

/**
 * The members are nested rather than inner classes, so each can be built without a MyCarModel
 * instance.
 */
class MyCarModel {
    /**
     * modelName is the only var, so it can be reassigned after construction. completeState is
     * non-null, while most of the other fields are nullable. The ids are Int? here but String? in
     * MakeMyCar.
     */
    data class MyCar(
        val carId: Int?,
        val carIdLegacy: Int?,
        val represent: Boolean,
        val migrationRequired: Boolean,
        val brandName: String?,
        var modelName: String?,
        val subModelName: String?,
        val plateNum: String?,
        val imageUrl: String?,
        val yearType: String?,
        val isDomestic: Boolean?,
        val isDomesticString: String?,
        val isCompleteCarInfo: Boolean,
        val completeState: MyCarMigrationState
    )

    /**
     * Both fields are nullable, so an absent list stays distinct from an empty one.
     */
    data class MyCarInfo(
        val representMyCar: MyCar?,
        val myCarList: List<MyCar>?
    )

    data class BrandList(
        val domestic: List<BrandItem>?,
        val foreign: List<BrandItem>?
    )

    data class BrandItem(
        val brandId: Int,
        val brandName: String,
        val brandImageUrl: String
    )

    data class BrandYearList(
        val yearList: List<String>?
    )

    /**
     * Every field defaults to null, so a caller names only the parts it has, such as carInfo or
     * migrationCarInfo.
     */
    data class MakeMyCarPostRequestBodyDTO(
        val plateNum: String? = null,
        val ownerName: String? = null,
        val ownershipType: String? = null,
        val shouldReplace: Boolean? = null,
        val phoneNum: String? = null,
        val ssn: String? = null,
        val carInfo: CarInfo? = null,
        val migrationCarInfo: MigrationCarInfo? = null,
    )

    data class CarInfo(
        val category: String? = null,
        val categoryId: String? = null,
        val optionKeys: ArrayList<String>? = null,
        val vin: String? = null,
        val birthInfo: String? = null,
        val genderString: String? = null,
        val carRegDate: String? = null,
        val yearType: String? = null
    )

    /**
     * represent defaults to true when it is omitted.
     */
    data class MigrationCarInfo(
        val id: String? = null,
        val represent: Boolean = true
    )

    data class MakeMyCar(
        val carId: String?,
        val carIdLegacy: String?,
        val registrationType: String?,
        val manualUrl: String?,
        val plateNum: String?,
        val brandName: String,
        val modelName: String,
        val subModelName: String,
        val gradeName: String,
        val yearType: String,
        val isDomestic: Boolean
    )

    data class ModelList(
        val models: List<ModelItem>?
    )

    data class ModelItem(
        val modelId: Int,
        val modelName: String
    )

    data class SubModelList(
        val subModels: List<SubModelItem>?
    )

    data class SubModelItem(
        val subModelId: Int,
        val subModelName: String
    )

    /**
     * Unlike models and subModels, grades is non-null.
     */
    data class GradeList(
        val grades: List<GradeItem>
    )

    data class GradeItem(
        val gradeId: Int,
        val gradeName: String
    )

    /**
     * Has the same fields as CarInfo, but category and categoryId are required and nothing has a
     * default.
     */
    data class NiceMyCar(
        val category: String,
        val categoryId: String,
        val optionKeys: ArrayList<String>?,
        val vin: String?,
        val birthInfo: String?,
        val genderString: String?,
        val carRegDate: String?,
        val yearType: String?
    )

    enum class MyCarMigrationState {
        INCOMPLETE_MYCAR_NEED_REGISTRATION,
        INCOMPLETE_MYCAR_NEED_MIGRATION,
        COMPLETE_MYCAR
    }

    // What the manual registration screen picked at each step; the screen only signals them.
    class SelectionMaker
    class SelectionBrand
    class SelectionYear
    class SelectionModel
    class SelectionGrade
    class Checkbox
}
