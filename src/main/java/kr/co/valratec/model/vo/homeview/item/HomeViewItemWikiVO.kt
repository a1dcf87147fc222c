/*
 * Holds one model entry: image URL, year type, brand, model and submodel names, and profile and
 * detail page URLs.
 */
package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

/**
 * Only genesisMsg and latestUserMsg may be null; each reuses the good/bad message pair.
 */
data class HomeViewItemWikiVO (
        val imageUrl: String,
        val yearType: String,
        val brandName: String,
        val modelName: String,
        val submodelName: String,
        val profilePageUrl: String,
        val detailPageUrl: String,
        val genesisMsg: HomeViewItemWikiMessageVO?,
        val latestUserMsg: HomeViewItemWikiMessageVO?
) : ValratecVO()
