package kr.co.valratec.presentation.mvi.view.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * All styles share one font family, Typography.bodyLarge.fontFamily, and FontStyle(0), which is the upright
 * normal style. Headings use FontWeight.Bold and body styles use FontWeight.Normal. Heading sizes step 28,
 * 22, 18, 16, 14, 12, 11, 10 sp; body sizes step 18 down to 10 sp. Default arguments are evaluated
 * on each construction, so every DSTypography() builds fresh styles. Because this is a data class,
 * copy() can replace a single style and leave the others unchanged.
 */
data class DSTypography(
    val headingXXXLStyle: TextStyle = TextStyle(
        fontFamily = Typography.bodyLarge.fontFamily,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle(0),
        fontSize = 28.sp
    ),

    val headingXXLStyle: TextStyle = TextStyle(
        fontFamily = Typography.bodyLarge.fontFamily,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle(0),
        fontSize = 22.sp
    ),

    val headingXLStyle: TextStyle = TextStyle(
        fontFamily = Typography.bodyLarge.fontFamily,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle(0),
        fontSize = 18.sp
    ),

    val headingLStyle: TextStyle = TextStyle(
        fontFamily = Typography.bodyLarge.fontFamily,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle(0),
        fontSize = 16.sp
    ),

    val headingMStyle: TextStyle = TextStyle(
        fontFamily = Typography.bodyLarge.fontFamily,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle(0),
        fontSize = 14.sp
    ),

    val headingSStyle: TextStyle = TextStyle(
        fontFamily = Typography.bodyLarge.fontFamily,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle(0),
        fontSize = 12.sp
    ),

    val headingXSStyle: TextStyle = TextStyle(
        fontFamily = Typography.bodyLarge.fontFamily,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle(0),
        fontSize = 11.sp
    ),

    val headingXXSStyle: TextStyle = TextStyle(
        fontFamily = Typography.bodyLarge.fontFamily,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle(0),
        fontSize = 10.sp
    ),

    val bodyXLStyle: TextStyle = TextStyle(
        fontFamily = Typography.bodyLarge.fontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle(0),
        fontSize = 18.sp
    ),

    val bodyLStyle: TextStyle = TextStyle(
        fontFamily = Typography.bodyLarge.fontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle(0),
        fontSize = 16.sp
    ),

    val bodyMStyle: TextStyle = TextStyle(
        fontFamily = Typography.bodyLarge.fontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle(0),
        fontSize = 14.sp
    ),

    val bodySStyle: TextStyle = TextStyle(
        fontFamily = Typography.bodyLarge.fontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle(0),
        fontSize = 12.sp
    ),

    val bodyXSStyle: TextStyle = TextStyle(
        fontFamily = Typography.bodyLarge.fontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle(0),
        fontSize = 11.sp
    ),

    val bodyXXSStyle: TextStyle = TextStyle(
        fontFamily = Typography.bodyLarge.fontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle(0),
        fontSize = 10.sp
    )
)
