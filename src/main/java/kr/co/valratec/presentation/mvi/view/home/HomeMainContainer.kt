/*
 * Draws the home screen's block of five service-category tiles from a list of category models.
 * HomeMainContainer sorts the list into five slots by locationType. It then lays out one tall tile
 * on the left with two stacked small tiles beside it, and a second row of two small tiles below.
 * Every tile shares one click callback and passes its own model to it only when that model is
 * present. A category missing from the list still draws an empty tile whose click does nothing.
 * showAll affects only the big tile, where false adds a lock icon.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import kr.co.valratec.domain.model.HomeV8ServiceCategoryModel
import kr.co.valratec.domain.model.LocationType
import kr.co.valratec.R
import kr.co.valratec.presentation.mvi.view.ui.theme.Pretendard
import kr.co.valratec.presentation.mvi.view.ui.theme.blue
import kr.co.valratec.presentation.mvi.view.ui.theme.red
import kr.co.valratec.presentation.mvi.view.ui.theme.white

@Composable
fun HomeMainContainer(
    onClickCTAButton : (HomeV8ServiceCategoryModel) -> Unit,
    list : List<HomeV8ServiceCategoryModel>,
    showAll : Boolean
){
    // These are plain locals, not remembered state, so they are rebuilt from list on every
    // recomposition and always match the current list.
    var repairModel : HomeV8ServiceCategoryModel? = null
    var tireModel : HomeV8ServiceCategoryModel? = null
    var engineOilModel : HomeV8ServiceCategoryModel? = null
    var managementModel : HomeV8ServiceCategoryModel? = null
    var insuranceModel : HomeV8ServiceCategoryModel? = null
    // If two models share a locationType, the later one in the list overwrites the earlier, so the
    // last one wins that slot.
    list.forEach {
        when(it.locationType){
            LocationType.REPAIR_CATEGORY -> {repairModel = it}
            LocationType.TIRE_CATEGORY -> {tireModel = it}
            LocationType.ENGINE_OIL_CATEGORY -> {engineOilModel = it}
            LocationType.MANAGEMENT_CATEGORY -> {managementModel = it}
            LocationType.INSURANCE_CATEGORY -> {insuranceModel = it}
        }
    }
    Column(
        modifier = Modifier
            .testTag("HomeMainContainer")
            .fillMaxWidth()
            .background(red)
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The fixed 206dp height is split between the two weighted tiles in the right column: (206
        // - 8 spacer) / 2 = 99dp each, which matches the 99dp height MainSmallCTAButton sets for
        // itself.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(206.dp),
            verticalAlignment = Alignment.CenterVertically
        ){
            MainBigCTAButton(
                onClickCTAButton,
                repairModel,
                modifier = Modifier
                    .weight(1f),
                showAll
            )
            Spacer(Modifier.width(8.dp))
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ){

                MainSmallCTAButton(
                    onClickCTAButton,
                    tireModel,
                    modifier = Modifier.weight(1f)
                )
                Spacer(Modifier.height(8.dp))
                MainSmallCTAButton(
                    onClickCTAButton,
                    engineOilModel,
                    modifier = Modifier.weight(1f)
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // This row has no fixed height, so it takes the 99dp height of its two tiles.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ){
            MainSmallCTAButton(
                onClickCTAButton,
                managementModel,
                modifier = Modifier.weight(1f)
            )
            Spacer(Modifier.width(8.dp))
            MainSmallCTAButton(
                onClickCTAButton,
                insuranceModel,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Fills whatever space its weighted modifier gets and anchors the title, lock icon and image to a
 * guideline near the top. A null model shows an empty title and image, and its click is ignored.
 */
@Composable
fun MainBigCTAButton(
    onClickCTAButton : (HomeV8ServiceCategoryModel) -> Unit,
    model : HomeV8ServiceCategoryModel?,
    modifier: Modifier,
    showAll: Boolean
){
    // The clickable lambda forwards only a non-null model, so a tile without data still shows
    // click feedback but never calls onClickCTAButton.
    ConstraintLayout(
        modifier = modifier
            .testTag("MainBigCTAButton")
            .background(blue, shape = RoundedCornerShape(12.dp))
            .fillMaxSize()
            .clickable { model?.let { onClickCTAButton(it) } }
    ){

        // The guideline sits at 1.5% of the tile height, about 3.1dp below the top at 206dp, and
        // both the title and the lock icon hang from it.
        val topGuideline = createGuidelineFromTop(0.015f)
        val (ivCTA,tvCTATitle,ivArrow) = createRefs()

        Text(
            text = model?.locationType?.title ?: "",
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 16.sp,
                fontFamily = Pretendard,
                fontWeight = FontWeight(700),
                color = Color.White,
            ),
            modifier = Modifier
                .wrapContentWidth()
                .constrainAs(tvCTATitle){
                    top.linkTo(topGuideline)
                    start.linkTo(parent.start, margin = 8.dp)
                },
        )

        // The lock icon is drawn only when showAll is false. The ivArrow reference is still
        // created either way, and nothing else is linked to it.
        if (!showAll){
            Icon(
                painter = painterResource(id = R.drawable.icon_login_lock),
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(ivArrow){
                        end.linkTo(parent.end, margin = 6.dp)
                        // The negative margin puts the icon's top 2dp above the guideline rather
                        // than below it.
                        top.linkTo(topGuideline, margin = (-2).dp)
                    },
                contentDescription = null,
                tint = Color.White
            )
        }

        // When there is no model, an empty string is handed to the image loader. The image sits
        // 4dp under the title at the right edge, fixed at 104dp tall, and FillHeight scales its
        // width to keep the aspect ratio.
        AsyncImage(
            model = model?.imageUrl ?: "",
            modifier = Modifier
                .testTag("CTAFrontImg_${model?.locationType?.title}")
                .constrainAs(ivCTA) {
                    top.linkTo(anchor = tvCTATitle.bottom, margin = 4.dp)
                    end.linkTo(anchor = parent.end, margin = 10.dp)
                }
                .wrapContentWidth()
                .height(104.dp),
            contentDescription = null,
            contentScale = ContentScale.FillHeight
        )
    }
}


/**
 * Draws a white rounded tile with a top-left title and an image in the bottom-right corner. It
 * forwards its model to the callback on click, but only when the model is non-null.
 */
@Composable
fun MainSmallCTAButton(
    onClickCTAButton : (HomeV8ServiceCategoryModel) -> Unit,
    model : HomeV8ServiceCategoryModel?,
    modifier: Modifier
){
    // The test tag includes the category title, which becomes "null" when the model is missing.
    // Like the big tile, a click with no model does nothing.
    ConstraintLayout(
        modifier = modifier
            .testTag("MainSmallCTAButton_${model?.locationType?.title}")
            .background(white, shape = RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .height(99.dp)
            .defaultMinSize(minHeight = 88.dp)
            .clickable { model?.let { onClickCTAButton(it) } }


    ){

        val (ivCTA,tvCTATitle) = createRefs()


        Text(
            text = model?.locationType?.title ?: "",
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 16.sp,
                fontFamily = Pretendard,
                fontWeight = FontWeight(700),
                color = Color.Black,
            ),
            modifier = Modifier
                .constrainAs(tvCTATitle){
                    start.linkTo(parent.start, margin = 8.dp)
                    // The title is inset 8dp from the start edge and 10dp from the top.
                    top.linkTo(parent.top, margin = 10.dp)
                },
        )

        // The image is pinned flush to the bottom-right corner at 76dp tall. Crop scaling fills
        // those bounds and cuts off whatever overflows.
        AsyncImage(
            model = model?.imageUrl ?: "",
            modifier = Modifier
                .constrainAs(ivCTA) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .wrapContentWidth()
                .height(76.dp),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
    }
}
