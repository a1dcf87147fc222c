/*
 * Carries one calendar cell's year, month and day.
 */
package kr.co.valratec.widget.datepickerview;

public class ValratecCalendarCellInfo {
    public int year, month, day; //연, 월, 일

    @Override
    public final String toString() {
        // Month is zero-based like Calendar.MONTH, so month 0 prints as 01.
        return String.format("%d-%02d-%02d", year, month + 1, day);
    }
}
