/*
 * Draws the home screen's red top bar, with the car button at the start and the alarm and coupon
 * icons pushed to the end. HomeAppBar only lays out its children. It forwards the three click
 * callbacks unchanged and turns isLoggedIn and isScrolled into the icons' isVisible flags.
 * MyCarButton reads myCar to choose between showing the plate number and a registration prompt.
 */
package kr.co.valratec.presentation.mvi.view.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kr.co.valratec.R
import kr.co.valratec.domain.model.MyCarModel
import kr.co.valratec.presentation.mvi.view.ui.theme.DSTypography
import kr.co.valratec.presentation.mvi.view.ui.theme.composableSp
import kr.co.valratec.presentation.mvi.view.ui.theme.navy
import kr.co.valratec.presentation.mvi.view.ui.theme.red
import kr.co.valratec.presentation.mvi.view.ui.theme.white

@Composable
fun HomeAppBar(
    isLoggedIn: Boolean,
    isScrolled: Boolean,
    myCar: MyCarModel.MyCar?,
    modifier: Modifier,
    onClickMyCar: () -> Unit,
    onClickCouponListButton: () -> Unit,
    onClickAlarmListButton: () -> Unit
) {
    // The caller's modifier comes first in the chain, so the test tag, full width, red background
    // and 20 by 11.5 dp padding are added after it.
    Row(
        modifier = modifier
            .testTag("HomeV8CardocHomeAppBar")
            .fillMaxWidth()
            .background(red, RectangleShape)
            .padding(horizontal = 20.dp, vertical = 11.5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MyCarButton(
            onClickMyCar = onClickMyCar,
            myCar = myCar
        )

        // Weight 1 takes all the leftover width, keeping the car button at the start and the two
        // icons at the end, 12 dp apart.
        Spacer(modifier = Modifier.weight(1f))

        // The screen hands its hasAlarm (an unread notification) in as the first argument.
        AlarmListButton(onClickAlarmListButton = onClickAlarmListButton, isVisible = isLoggedIn)
        Spacer(modifier = Modifier.width(12.dp))

        // The coupon icon's drawable follows isScrolled, so it switches as the screen scrolls.
        CouponListButton(
            onClickCouponListButton = onClickCouponListButton,
            isVisible = isScrolled
        )
    }
}

@Composable
fun CouponListButton(
    onClickCouponListButton: () -> Unit,
    isVisible: Boolean
) {
    // isVisible never hides the image. True picks ico_coupon_line_32 and false the default
    // variant, and the image stays clickable either way.
    Image(
        painter = if (isVisible) {
            painterResource(R.drawable.ico_coupon_line_32)
        } else {
            painterResource(R.drawable.ico_coupon_line_default_32)
        },
        contentDescription = null,
        modifier = Modifier
            .testTag("CouponListButton")
            .wrapContentSize()
            .clickable(onClick = onClickCouponListButton)
    )
}

/**
 * This works like CouponListButton: isVisible only chooses the drawable and the click always
 * fires. HomeAppBar fills isVisible from isLoggedIn.
 */
@Composable
fun AlarmListButton(onClickAlarmListButton: () -> Unit, isVisible: Boolean) {
    Image(
        painter = if (isVisible) {
            painterResource(R.drawable.ico_alarm_line_32)
        } else {
            painterResource(R.drawable.ico_alarm_line_default_32)
        },
        contentDescription = null,
        modifier = Modifier
            .testTag("AlarmListButton")
            .wrapContentSize()
            .clickable(onClick = onClickAlarmListButton)
    )
}

/**
 * Shows the plate number and a dropdown arrow only when myCar is non-null and its completeState is
 * COMPLETE_MYCAR. A null car or any other state shows a plus icon and the registration label.
 */
@Composable
fun MyCarButton(onClickMyCar: () -> Unit, myCar: MyCarModel.MyCar?) {
    // contentPadding is zero, so the Spacers below set all inner spacing. The white container
    // colour fills the button behind its white 1.5 dp border.
    OutlinedButton(
        onClick = onClickMyCar,
        modifier = Modifier
            .testTag("MyCarButton")
            .height(32.dp)
            .shadow(
                elevation = 2.5.dp,
                ambientColor = Color(0x3D4D4D4D),
                spotColor = Color(0x3D4D4D4D)
            )
            .wrapContentWidth(),
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = white
        ),
        border = BorderStroke(1.5.dp, SolidColor(Color.White)),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Both branches add another 6 dp here and end with 12 dp, so the content always has 12 dp
        // on the left and 12 dp on the right.
        Spacer(modifier = Modifier.width(6.dp))
        if (myCar?.completeState == MyCarModel.MyCarMigrationState.COMPLETE_MYCAR) {
            Spacer(modifier = Modifier.width(6.dp))
            // myCar needs no ?. here because the equality check above only passes when it is
            // non-null.
            Text(
                text = myCar.plateNum.toString(),
                color = navy,
                style = DSTypography().headingLStyle.copy(fontSize = 16.composableSp)
            )
            Spacer(modifier = Modifier.width(6.dp))
            Image(
                painter = painterResource(R.drawable.ico_dropdown_12),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(12.dp))
        } else {
            // In this branch the icon comes before the label, reversing the text-then-arrow order
            // above.
            Spacer(modifier = Modifier.width(6.dp))
            Image(
                painter = painterResource(R.drawable.ico_plus_black_16),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = "차량 등록하기",
                color = navy,
                style = DSTypography().headingLStyle.copy(fontSize = 16.composableSp)
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}
