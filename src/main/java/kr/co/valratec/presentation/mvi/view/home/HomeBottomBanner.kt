/*
 * Shows event banners as an auto-advancing, endlessly wrapping image carousel with a position
 * badge overlaid at its bottom-end corner. A pager with Int.MAX_VALUE pages maps each page to a
 * banner through page % bannerList.size. One effect jumps once to a central page that maps to the
 * first banner. A second effect advances one page every five seconds. Tapping a banner reports
 * that item, and tapping the badge calls onClickBannerList.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.constraintlayout.compose.ConstraintLayout
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.valratec.R
import kr.co.valratec.domain.model.HomeV8EventBannerItemModel
import kr.co.valratec.presentation.mvi.view.ui.theme.blue
import kr.co.valratec.presentation.mvi.view.ui.theme.mediumGrey
import kr.co.valratec.presentation.mvi.view.ui.theme.white
import kr.co.valratec.presentation.mvi.view.ui.theme.DSTypography
import kr.co.valratec.presentation.mvi.view.ui.theme.composableSp

/**
 * bannerList must be non-empty, because every page-to-item mapping and the badge text take a
 * modulo by its size.
 */
@Composable
fun HomeBottomBanner(
    modifier: Modifier,
    onClickHomeBottomBannerItem: (item: HomeV8EventBannerItemModel) -> Unit,
    onClickBannerList: () -> Unit,
    bannerList: List<HomeV8EventBannerItemModel>
) {
    // Effectively endless pager; pages wrap around the banner list
    val pagerState = rememberPagerState { Int.MAX_VALUE }

    LaunchedEffect(Unit) {
        // Starting mid-range leaves about a billion pages in each direction, so swiping backwards
        // rarely reaches page zero.
        var centralPage = Int.MAX_VALUE / 2

        // Steps up to the next multiple of the list size so the first visible page shows item 0;
        // with two banners, 1073741823 becomes 1073741824.
        while (centralPage % bannerList.size != 0) {
            centralPage++
        }

        pagerState.scrollToPage(centralPage)
    }

    // Auto transition
    LaunchedEffect(pagerState.currentPage) {
        launch {
            // 5000ms (5 seconds) delay time
            delay(5000)

            while (true) {
                // The scroll changes currentPage, which cancels this effect; NonCancellable lets
                // the started animation finish instead of stopping between pages.
                withContext(NonCancellable) {
                    val nextPage = pagerState.currentPage + 1
                    if (nextPage >= 0) {
                        pagerState.animateScrollToPage(nextPage)
                    }
                }

                // 5000ms (5 seconds) delay time
                delay(5000)
            }
        }
    }

    ConstraintLayout(
        modifier = modifier.testTag("HomeBottomBanner")
    ) {
        val positionButton = createRef()

        // Width is 3.2 times the height, so the banner's height follows the available width.
        HorizontalPager(
            modifier = Modifier.aspectRatio(3.2f),
            state = pagerState
        ) { page ->
            val bannerItem = bannerList.getOrNull(page % bannerList.size)
            if (bannerItem != null) {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { onClickHomeBottomBannerItem(bannerItem) }
                ) {
                    val image = createRef()

                    // Crops the remote image to fill the whole page, and the empty failure slot
                    // leaves nothing drawn if loading fails.
                    GlideImage(
                        modifier = Modifier
                            .fillMaxSize()
                            .constrainAs(image) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            },
                        imageModel = bannerItem.imageUrl,
                        contentScale = ContentScale.Crop,
                        placeHolder = R.drawable.ico_cartegory_repair_32,
                        failure = {
                        }
                    )
                }
            }
        }

        // position button aligned to parent bottom and end
        Row(
            modifier = Modifier
                .wrapContentSize()
                .background(
                    color = Color(0xB2000000),
                    shape = RoundedCornerShape(30.dp)
                )
                .padding(horizontal = 10.dp, vertical = 4.dp)
                .constrainAs(positionButton) {
                    // Pins the badge 10 dp above the bottom and 16 dp from the end edge, over the
                    // pager.
                    bottom.linkTo(parent.bottom, margin = 10.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                }
                .clickable { onClickBannerList() },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // One-based position of the current banner; page 1073741824 with two banners shows 1.
            Text(
                text = "${(pagerState.currentPage % bannerList.size) + 1}",
                color = blue,
                style = DSTypography().headingSStyle.copy(fontSize = 12.composableSp)
            )
            Image(
                modifier = Modifier.padding(horizontal = 4.dp),
                contentDescription = null,
                painter = painterResource(id = R.drawable.dot),
            )
            // Total banner count, shown after the dot separator.
            Text(
                text = "${bannerList.size}",
                color = mediumGrey,
                style = DSTypography().headingSStyle.copy(fontSize = 12.composableSp)
            )
            Spacer(modifier = Modifier.size(6.dp))
            // Fixed label that sits in the same clickable badge, so tapping it also opens the
            // banner list.
            Text(
                text = "모두보기",
                color = white,
                style = DSTypography().bodyXSStyle.copy(fontSize = 11.composableSp)
            )
        }
    }
}
