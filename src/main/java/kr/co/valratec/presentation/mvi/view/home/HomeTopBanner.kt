/*
 * Draws a clickable home banner row from a HomeV8TopContentsModel. On the left is a column with a
 * title, a subtitle, and a call-to-action line ending in an arrow tinted blue. At the end is a
 * 95dp square image loaded from imageUrl. Every text and the image URL come from the model through
 * toString(), so a nullable field that is null would show as the literal text "null".
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import kr.co.valratec.R
import kr.co.valratec.domain.model.HomeV8TopContentsModel
import kr.co.valratec.presentation.mvi.view.ui.theme.DSTypography
import kr.co.valratec.presentation.mvi.view.ui.theme.blue
import kr.co.valratec.presentation.mvi.view.ui.theme.composableSp
import kr.co.valratec.presentation.mvi.view.ui.theme.navy
import kr.co.valratec.presentation.mvi.view.ui.theme.red
import kr.co.valratec.presentation.mvi.view.ui.theme.slate

/**
 * HomeTopBanner : HomeTopBanner를 보여주기 위한 컴포저블.
 *
 * @param modifier Modifier
 * @param onClickTopBanner () -> Unit : TopBanner 클릭 이벤트
 * @param homeV8TopContentsModel HomeV8TopContentsModel : TopBanner 에 필요한 모델
 */
@Composable
fun HomeTopBanner(
    modifier: Modifier,
    onClickTopBanner: () -> Unit,
    homeV8TopContentsModel: HomeV8TopContentsModel
) {
    // Modifier order matters here: background and clickable come before padding, so the red fill
    // and the tap area cover the 20dp start inset too. The padding only shifts the content inward.
    Row(
        modifier = modifier
            .testTag("HomeTopBanner")
            .fillMaxWidth()
            .background(red, RectangleShape)
            .clickable(onClick = onClickTopBanner)
            .padding(start = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            // The title uses headingLStyle with its size set to 16. The subtitle uses
            // headingMStyle at 14, and the CTA uses bodySStyle at 12, so each font size is set
            // here rather than by the theme.
            Text(
                text = homeV8TopContentsModel.title.toString(),
                color = navy,
                style = DSTypography().headingLStyle.copy(fontSize = 16.composableSp)
            )
            Text(
                text = homeV8TopContentsModel.subTitle.toString(),
                color = slate,
                style = DSTypography().headingMStyle.copy(fontSize = 14.composableSp)
            )
            // Adds a 4dp gap between the subtitle and the call-to-action line.
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = homeV8TopContentsModel.ctaTitle.toString(),
                    color = blue,
                    style = DSTypography().bodySStyle.copy(fontSize = 12.composableSp)
                )
                Spacer(modifier = Modifier.width(2.dp))
                // The arrow drawable is recoloured with ColorFilter.tint(blue) to match the CTA
                // text colour.
                Image(
                    painter = painterResource(id = R.drawable.ico_arrow_right_black_12),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(blue)
                )
            }
        }

        // Pushes the image to the end while keeping at least 30dp of gap
        Spacer(modifier = Modifier.widthIn(min = 30.dp).weight(1f))

        // The image is cropped to fill its 95dp square. If loading fails, the bundled
        // main_banner_image_100 drawable is drawn instead, and previewPlaceholder supplies that
        // same drawable for Compose previews.
        GlideImage(
            imageModel = homeV8TopContentsModel.imageUrl.toString(),
            modifier = Modifier.size(95.dp),
            contentScale = ContentScale.Crop,
            previewPlaceholder = R.drawable.main_banner_image_100,
            failure = {
                Image(
                    painter = painterResource(id = R.drawable.main_banner_image_100),
                    contentDescription = null
                )
            }
        )
    }
}
