/*
 * Immutable snapshot of the home screen. It holds unread flags for coupons and notifications, top
 * contents, the service category, garage banner and event banner lists, a footer URL, and the
 * loading and error fields. A state is changed only by building a new one, usually through copy,
 * and states compare by value. equals and hashCode walk all nine properties, and toString prints
 * them in declaration order.
 */
package kr.co.valratec.presentation.mvi.state

import kr.co.valratec.domain.model.HomeV8EventBannerItemModel
import kr.co.valratec.domain.model.HomeV8GarageBannerItemModel
import kr.co.valratec.domain.model.HomeV8ServiceCategoryModel
import kr.co.valratec.domain.model.HomeV8TopContentsModel
import kr.co.valratec.domain.model.URLModel
import kr.co.valratec.domain.util.ValratecResultWrapper

/**
 * Only homeV8FooterContents and error may be null; the top contents always hold a model object,
 * even in the starting state.
 */
class HomeState(
    val isCouponUnread: Boolean,
    val isNotificationUnread: Boolean,
    val homeV8TopContents: HomeV8TopContentsModel,
    val homeV8ServiceCategoryModelList: List<HomeV8ServiceCategoryModel>,
    val homeV8GarageBannerItemModelList: List<HomeV8GarageBannerItemModel>,
    val homeV8EventBannerItemModelList: List<HomeV8EventBannerItemModel>,
    val homeV8FooterContents: URLModel.HomeFooterURLModel?,
    val isLoading: Boolean,
    val error: ValratecResultWrapper.ValratecError?
) {
    /**
     * The starting state reports loading until a copy sets it false, and its top contents use a
     * default-built model rather than null.
     */
    constructor() : this(
        isCouponUnread = false,
        isNotificationUnread = false,
        homeV8TopContents = HomeV8TopContentsModel(),
        isLoading = true,
        error = null,
        homeV8ServiceCategoryModelList = emptyList(),
        homeV8GarageBannerItemModelList = emptyList(),
        homeV8EventBannerItemModelList = emptyList(),
        homeV8FooterContents = null
    )

    /**
     * Named arguments let the caller change any subset: copy(isLoading = false, error = e) keeps
     * the seven other values, and the lists are passed on by reference as they are.
     */
    fun copy(
        isCouponUnread: Boolean = this.isCouponUnread,
        isNotificationUnread: Boolean = this.isNotificationUnread,
        homeV8TopContents: HomeV8TopContentsModel = this.homeV8TopContents,
        homeV8ServiceCategoryModelList: List<HomeV8ServiceCategoryModel> = this.homeV8ServiceCategoryModelList,
        homeV8GarageBannerItemModelList: List<HomeV8GarageBannerItemModel> = this.homeV8GarageBannerItemModelList,
        homeV8EventBannerItemModelList: List<HomeV8EventBannerItemModel> = this.homeV8EventBannerItemModelList,
        homeV8FooterContents: URLModel.HomeFooterURLModel? = this.homeV8FooterContents,
        isLoading: Boolean = this.isLoading,
        error: ValratecResultWrapper.ValratecError? = this.error
    ) = HomeState(
        isCouponUnread = isCouponUnread,
        isNotificationUnread = isNotificationUnread,
        homeV8TopContents = homeV8TopContents,
        isLoading = isLoading,
        error = error,
        homeV8ServiceCategoryModelList = homeV8ServiceCategoryModelList,
        homeV8GarageBannerItemModelList = homeV8GarageBannerItemModelList,
        homeV8EventBannerItemModelList = homeV8EventBannerItemModelList,
        homeV8FooterContents = homeV8FooterContents
    )

    override fun toString(): String = "HomeState(" +
            "isCouponUnread=$isCouponUnread, " +
            "isNotificationUnread=$isNotificationUnread, " +
            "homeV8TopContents=$homeV8TopContents, " +
            "homeV8ServiceCategoryModelList=$homeV8ServiceCategoryModelList, " +
            "homeV8GarageBannerItemModelList=$homeV8GarageBannerItemModelList, " +
            "homeV8EventBannerItemModelList=$homeV8EventBannerItemModelList, " +
            "homeV8FooterContents=$homeV8FooterContents, " +
            "isLoading=$isLoading, " +
            "error=$error)"

    /**
     * Folds each property as result = 31 * result + h; Boolean hashes are 1231 for true and 1237
     * for false, so two false flags give 31 * 1237 + 1237 = 39584 before the models are mixed in.
     */
    override fun hashCode(): Int {
        var result = isCouponUnread.hashCode()
        result = 31 * result + isNotificationUnread.hashCode()
        result = 31 * result + homeV8TopContents.hashCode()
        result = 31 * result + homeV8ServiceCategoryModelList.hashCode()
        result = 31 * result + homeV8GarageBannerItemModelList.hashCode()
        result = 31 * result + homeV8EventBannerItemModelList.hashCode()
        // Nullable properties add 0 when null, which matches equals treating two nulls as equal.
        result = 31 * result + (homeV8FooterContents?.hashCode() ?: 0)
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeState) return false

        // Any differing property makes the states unequal; the lists compare element by element
        // through their own equals.
        if (isCouponUnread != other.isCouponUnread) return false
        if (isNotificationUnread != other.isNotificationUnread) return false
        if (homeV8TopContents != other.homeV8TopContents) return false
        if (homeV8ServiceCategoryModelList != other.homeV8ServiceCategoryModelList) return false
        if (homeV8GarageBannerItemModelList != other.homeV8GarageBannerItemModelList) return false
        if (homeV8EventBannerItemModelList != other.homeV8EventBannerItemModelList) return false
        if (homeV8FooterContents != other.homeV8FooterContents) return false
        if (isLoading != other.isLoading) return false
        return error == other.error
    }
}
