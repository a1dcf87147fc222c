package kr.co.valratec.widget.datepickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.Calendar;
import java.util.Locale;

import kr.co.valratec.R;
import support.ExceptionReporter;

/**
 * Shows one month as a grid of full Sunday-first weeks. Clicks are accepted only on non-past dates
 * inside the displayed month.
 */
public class ValratecCalendarView extends FrameLayout {
    public interface ValratecCalendarViewDelegate {
        void calendarView(ValratecCalendarCell cell); //선택된 날짜 셀 전달
    }

    public final Context context;
    public final GridView gridView; //날짜셀 그리드뷰
    public final Calendar currentMonth, todayCalendar; //현재 달력, 오늘 달력
    public final CalendarGridViewAdapter adapter; //날짜 그리드뷰 어댑터

    public YearMonth yearMonth; //연, 월
    public ValratecCalendarViewDelegate delegate; //선택 콜백을 위한 delegate
    public ValratecCalendarCellInfo selectedInfo; //사용자가 선택한 날짜


    //생성자 (월별 날짜가 들어가는 그리드뷰)
    public ValratecCalendarView(Context context) {
        super(context);

        // currentMonth is moved to day 1 of the shown month by setYearMonth. todayCalendar keeps
        // the time of day at which it was built.
        currentMonth = Calendar.getInstance(Locale.KOREA);
        todayCalendar = Calendar.getInstance(Locale.KOREA);
        this.context = context;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.widget_calendarview, this);
        gridView = view.findViewById(R.id.datepicker_gv_calendar);

        adapter = new CalendarGridViewAdapter();

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { //날짜를 눌렀을 때 동작
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Safe cast, because getView only ever returns ValratecCalendarCell.
                    ValratecCalendarCell cellView = (ValratecCalendarCell) view;

                    // Without a delegate, the click only highlights the cell, and no date checks
                    // apply.
                    if (delegate != null) { //delegate가 존재할 때(cell이 선택되면 날짜 정보를 holder에게 전송
                        ValratecCalendarCellInfo info = cellView.getCellInfo();

                        //선택할 수 없는 날짜
                        //- 금일 이전 일자를 선택했을 경우
                        Calendar siteDate = Calendar.getInstance(Locale.KOREA);
                        // set() changes only year, month and day and keeps the current time of
                        // day. That time is later than todayCalendar's, so today's date is not
                        // before it and stays clickable.
                        siteDate.set(info.year, info.month, info.day);
                        if (siteDate.before(todayCalendar)) {
                            //지금은 반응 없음
                            return;
                        }
                        // This check and the next drop leading and trailing cells from other
                        // months. Only cells whose year and month equal currentMonth reach the
                        // delegate.
                        if (info.year < currentMonth.get(Calendar.YEAR) ||
                                (info.year == currentMonth.get(Calendar.YEAR) && info.month < currentMonth.get(Calendar.MONTH))) {
                            return;
                        }
                        if (info.year > currentMonth.get(Calendar.YEAR) || //년도 비교
                                (info.year == currentMonth.get(Calendar.YEAR) && info.month > currentMonth.get(Calendar.MONTH))) { //달 비교
                            return;
                        }

                        //delegate
                        delegate.calendarView(cellView);
                    } else {
                        cellView.setSelected(true);
                    }
                } catch (Exception e) {
                    // Any failure is reported and swallowed, so the click simply has no effect.
                    ExceptionReporter.report(e, e);
                }
            }
        });
    }

    public YearMonth getYearMonth() {
        return yearMonth;
    }

    public void setDelegate(ValratecCalendarViewDelegate delegate) {
        this.delegate = delegate;
    }

    public void setYearMonth(YearMonth yearMonth) { //달력 설정
        this.yearMonth = yearMonth;

        // Setting day 1 together with year and month keeps the month from rolling over, which
        // could happen if only the month were changed while the day was 31.
        currentMonth.set(yearMonth.year, yearMonth.month, 1);

        // This also recomputes the grid layout through the overridden notifyDataSetChanged.
        adapter.notifyDataSetChanged();
    }


    //Data Adapter
    public class CalendarGridViewAdapter extends BaseAdapter {
        public int firstWeekday, daysInMonth, lastWeekday, prevMonthDays;
        public int leadingDays; //그 달의 첫 날 이전의 날 수
        public int lastIndex; //0~n 중 연관해서 쓰게 될 마지막 번호

        //생성자
        public CalendarGridViewAdapter() {
            updateLayout();
        }


        /**
         * DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so leadingDays = firstWeekday - 1.
         * Example: a 30-day month starting on a Wednesday (4) gives leadingDays 3 and lastIndex
         * 32.
         */
        public final void updateLayout() {
            Calendar tempCalendar = (Calendar) currentMonth.clone();
            tempCalendar.set(Calendar.DAY_OF_MONTH, tempCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            firstWeekday = tempCalendar.get(Calendar.DAY_OF_WEEK);

            daysInMonth = tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            tempCalendar.set(Calendar.DAY_OF_MONTH, daysInMonth);
            lastWeekday = tempCalendar.get(Calendar.DAY_OF_WEEK);

            // add() clamps the day to the shorter month, so from the 31st this lands in the
            // previous month before being set to that month's last day.
            tempCalendar.add(Calendar.MONTH, -1);
            tempCalendar.set(Calendar.DAY_OF_MONTH, tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            prevMonthDays = tempCalendar.get(Calendar.DAY_OF_MONTH);

            leadingDays = firstWeekday - 1;
            lastIndex = daysInMonth + leadingDays - 1;
        }

        //총 셀 수
        @Override
        public final int getCount() {
            // Always a whole number of weeks. In the 30-day example, the month ends on a Thursday
            // (5), so 3 + 30 + 2 = 35 cells.
            int count = ((firstWeekday - 1) + daysInMonth);
            int leftDays = 7 - lastWeekday;
            count += leftDays;

            return count;
        }

        //포지션에 셀의 정보 작성
        @Override
        public final Object getItem(int position) {
            ValratecCalendarCellInfo result = new ValratecCalendarCellInfo();
            Calendar calendar = (Calendar) currentMonth.clone();

            // currentMonth sits on day 1, so adding ±1 month never clamps. With prevMonthDays 31
            // and leadingDays 3, positions 0 to 2 become 29, 30 and 31.
            if (position < leadingDays) { //해당 월 이전달
                calendar.add(Calendar.MONTH, -1);
                result.year = calendar.get(Calendar.YEAR);
                result.month = calendar.get(Calendar.MONTH); //그 달
                result.day = (prevMonthDays - leadingDays) + (position + 1);
            } else if (position > lastIndex) { //해당 월 다음 달
                calendar.add(Calendar.MONTH, 1);
                result.year = calendar.get(Calendar.YEAR);
                result.month = calendar.get(Calendar.MONTH); //그 달
                // Trailing cells count from 1. In the 30-day example, positions 33 and 34 become
                // days 1 and 2.
                result.day = position - lastIndex;
            } else { //해당 월
                result.year = calendar.get(Calendar.YEAR);
                result.month = calendar.get(Calendar.MONTH); //그 달
                result.day = (position - leadingDays) + 1;
            }

            return result;
        }

        @Override
        public final long getItemId(int position) {
            return 0;
        }

        //각 셀 수만큼 반복돼서 날짜 데이터 넣어줌
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is built for every position, so no style or selection state carries over
            // from another date.
            ValratecCalendarCell cellView = null;

            //맨 처음 날짜 초기화
            if (cellView == null) {
                cellView = new ValratecCalendarCell(context);

                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = layoutInflater.inflate(R.layout.item_calendar_cell, cellView);
                // textView is bound when the cell is created.
                cellView.textView = v.findViewById(R.id.text);
            }

            ValratecCalendarCellInfo info = (ValratecCalendarCellInfo) getItem(position);

            cellView.setText(String.valueOf(info.day));
            cellView.setCellInfo(info);

            //선택할 수 없는 날짜
            //- 금일 이전 일자를 선택했을 경우
            Calendar siteDate = Calendar.getInstance(Locale.KOREA);
            siteDate.set(info.year, info.month, info.day);
            // Checked in this order: past dates are dimmed first, then today is styled, and only
            // then are other-month cells dimmed by month comparison.
            if (siteDate.before(todayCalendar)) { //오늘 날짜 전인 경우
                cellView.applyDimmedStyle();
            } else if (siteDate.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) &&
                    siteDate.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH) &&
                    siteDate.get(Calendar.DAY_OF_MONTH) == todayCalendar.get(Calendar.DAY_OF_MONTH)) { //오늘 날짜인 경우
                cellView.applyTodayStyle();
            } else if (info.month < currentMonth.get(Calendar.MONTH)) { //위에 두 개 말고도 현재 달보다 전달인 경우
                cellView.applyDimmedStyle();
            } else if (info.month > currentMonth.get(Calendar.MONTH)) { //다음달도 막아야할 경우
                cellView.applyDimmedStyle();
            }

            //선택된 셀
            if (selectedInfo != null) {
                // All three fields must match. The same selection object is given to every month
                // page.
                if (info.year == selectedInfo.year && info.month == selectedInfo.month && info.day == selectedInfo.day) {
                    cellView.setSelected(true);
                }
            }

            return cellView;

        }

        @Override
        public final void notifyDataSetChanged() {
            // The layout must be recomputed before the grid asks for getCount and getView again.
            updateLayout();
            super.notifyDataSetChanged();
        }
    }
}
