/*
 * Holds the year and zero-based Calendar month shown on one calendar page.
 */
package kr.co.valratec.widget.datepickerview;

public class YearMonth {
    public int year, month;
}
