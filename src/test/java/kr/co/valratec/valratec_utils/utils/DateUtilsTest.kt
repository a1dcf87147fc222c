package kr.co.valratec.valratec_utils.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The reservation screens show server dates ("2024-03-05 10:00") in Korean through DateUtils. */
class DateUtilsTest {

    @Test
    fun serverDateShownInKorean() {
        assertEquals("3월 5일 화요일", DateUtils.formatKoreanDate(0, "2024-03-05 10:00"))
        assertEquals("2024년 3월", DateUtils.formatKoreanDate(1, "2024.03.05"))
    }
}
