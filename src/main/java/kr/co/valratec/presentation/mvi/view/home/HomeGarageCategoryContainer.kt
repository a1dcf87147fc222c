/*
 * Renders a home-screen section on a red background: a header row, then a horizontally scrolling
 * strip of garage category tiles. The header's trailing group fires onClickTotalGarageCategory.
 * Each tile is drawn by HomeGarageCategoryItem and reports its model and list position through
 * onClickGarageCategoryItem. The composable holds no state of its own, and the caller owns the
 * list and both callbacks.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kr.co.valratec.R
import kr.co.valratec.domain.model.HomeV8GarageBannerItemModel
import kr.co.valratec.presentation.mvi.view.ui.theme.DSTypography
import kr.co.valratec.presentation.mvi.view.ui.theme.composableSp
import kr.co.valratec.presentation.mvi.view.ui.theme.darkGrey
import kr.co.valratec.presentation.mvi.view.ui.theme.navy
import kr.co.valratec.presentation.mvi.view.ui.theme.red

@Composable
fun HomeGarageCategoryContainer(
    onClickTotalGarageCategory: () -> Unit,
    onClickGarageCategoryItem: (HomeV8GarageBannerItemModel, Int) -> Unit,
    garageBannerItemModelList: List<HomeV8GarageBannerItemModel>,
) {
    // The test tag lets UI tests find the whole section, and the red background is drawn behind
    // both the header and the strip.
    Column(
        modifier = Modifier
            .testTag("HomeGarageCategoryContainer")
            .background(
                color = red,
                shape = RectangleShape
            )
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "고민별 정비소 찾기",
                color = navy,
                style = DSTypography().headingXLStyle.copy(
                    fontSize = 18f.composableSp()
                )
            )
            // The weighted spacer takes all leftover width, which pushes the clickable group to
            // the row's end edge however long the title is.
            Spacer(modifier = Modifier.weight(1f))
            // Click handling sits on this inner row only, so the tap target covers the second
            // text, the 2dp gap and the arrow, but not the title.
            Row(
                modifier = Modifier
                    .clickable(onClick = onClickTotalGarageCategory),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "전체보기",
                    color = darkGrey,
                    style = DSTypography().bodyMStyle.copy(
                        fontSize = 14f.composableSp()
                    )
                )
                Spacer(modifier = Modifier.width(2.dp))
                // The arrow is decorative, with a null content description, and is tinted to match
                // the text beside it.
                Image(
                    painter = painterResource(R.drawable.ico_arrow_right_black_16),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color = darkGrey)
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Only start padding is applied, so the first tile lines up with the header's 20dp inset
        // while later tiles scroll past the right edge.
        LazyRow(modifier = Modifier.padding(start = 20.dp)) {
            // Items have no key, so they are tracked by position. The index passed on is the
            // position in garageBannerItemModelList; for example, the third model reports 2. An
            // empty list leaves only the header and the 12dp gap.
            itemsIndexed(garageBannerItemModelList) { index, item ->
                HomeGarageCategoryItem(
                    onClickGarageCategoryItem = onClickGarageCategoryItem,
                    garageBannerItemModel = item,
                    index = index
                )
                // The 8dp gap follows every tile, including the last, which leaves trailing space
                // at the end of the scroll.
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}
