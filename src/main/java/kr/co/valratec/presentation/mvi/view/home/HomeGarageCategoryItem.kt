/*
 * Draws one garage category tile: a bordered, rounded box holding a remotely loaded image, with
 * the title beneath it. Tapping anywhere in the column calls onClickGarageCategoryItem with the
 * same model and index the parent supplied. The parent therefore decides what a selection means,
 * and the tile keeps no state of its own.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import kr.co.valratec.R
import kr.co.valratec.domain.model.HomeV8GarageBannerItemModel
import kr.co.valratec.presentation.mvi.view.ui.theme.DSTypography
import kr.co.valratec.presentation.mvi.view.ui.theme.black
import kr.co.valratec.presentation.mvi.view.ui.theme.composableSp
import kr.co.valratec.presentation.mvi.view.ui.theme.orange
import kr.co.valratec.presentation.mvi.view.ui.theme.white

@Composable
fun HomeGarageCategoryItem(
    onClickGarageCategoryItem: (HomeV8GarageBannerItemModel, Int) -> Unit,
    garageBannerItemModel: HomeV8GarageBannerItemModel,
    index: Int
) {
    // The tag includes the title so tests can target a specific tile, but two models with the same
    // title get the same tag. clickable comes after wrapContentSize, so the tap area matches the
    // tile's content size.
    Column(
        modifier = Modifier
            .testTag("HomeGarageCategoryItem_" + garageBannerItemModel.title)
            .wrapContentSize()
            .clickable(
                onClick = {
                    onClickGarageCategoryItem(garageBannerItemModel, index)
                }
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters here. The background and border are drawn at the outer bounds
        // with the same 12dp corners, and the padding applied afterwards insets the image 12dp
        // inside the border.
        Box(
            modifier = Modifier
                .background(
                    color = white,
                    shape = RoundedCornerShape(12.dp)
                )
                .border(
                    width = 1.dp,
                    color = orange,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(12.dp)
        ) {
            // imageUrl is handed straight to Glide as the image model. previewPlaceholder is the
            // drawable the IDE preview shows instead of loading the image.
            GlideImage(
                imageModel = garageBannerItemModel.imageUrl,
                // Shows the category placeholder icon while the image loads
                loading = {
                    Image(
                        painter = painterResource(R.drawable.ico_cartegory_repair_32),
                        contentDescription = null
                    )
                },
                previewPlaceholder = R.drawable.ico_cartegory_repair_32,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The title is centred under the image because of the column's horizontal alignment.
        Text(
            text = garageBannerItemModel.title,
            color = black,
            style = DSTypography().bodySStyle.copy(
                fontSize = 12f.composableSp()
            )
        )
    }
}
