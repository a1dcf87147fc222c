package kr.co.valratec.widget.datepickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;
import java.util.Locale;

import kr.co.valratec.R;
import kr.co.valratec.valratec_utils.utils.ValratecLog;
import kr.co.valratec.widget.infiniteviewpager.InfinitePagerAdapter;
import kr.co.valratec.widget.infiniteviewpager.InfiniteViewPager;

public class ValratecDatePickerView extends FrameLayout {
    public static final int DEFAULT_INDEX = 0;

    public final Context context;
    public final View rootView;
    public final ImageView prevButton, nextButton; //이전,다음 달 버튼
    public final TextView titleText; //연,월
    public final InfiniteViewPager calendarPager; //달력 페이지
    public final CalendarViewPagerAdapter pagerAdapter;

    //달력 선택을 위한 셀 정보.
    public ValratecCalendarCellInfo selectedCellInfo;


    //DateSelectorView 생성자
    public ValratecDatePickerView(final Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.context = context;

        //레이아웃 inflate, 뷰 선언
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_datepickerview, this);
        prevButton = rootView.findViewById(R.id.datepicker_btn_prev);
        nextButton = rootView.findViewById(R.id.datepicker_btn_next);
        titleText = rootView.findViewById(R.id.datepicker_tv_title);
        calendarPager = rootView.findViewById(R.id.datepicker_calendar_pager);

        //이전 버튼을 눌러서 1달 전 보여줌
        prevButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one page back. createCalendarView maps a position to a month offset of
                // position - 100, so this shows one month earlier.
                calendarPager.setRealCurrentItem(calendarPager.getRealCurrentItem() - 1);
            }
        });
        //다음 버튼을 눌러서 1달 후 보여줌
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarPager.setRealCurrentItem(calendarPager.getRealCurrentItem() + 1);
            }
        });

        //pager adapter 초기화, viewpager에 연동하기 위한 adapter 생성
        pagerAdapter = new CalendarViewPagerAdapter();
        calendarPager.setAdapter(new InfinitePagerAdapter(pagerAdapter)); //adapter 부착

        //달력을 좌우로 넘길 시에(is called after a new page becomes selected)
        calendarPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) { //달 표시
                // Builds a new, unattached calendar view only to read its YearMonth for the title.
                // The month is shown +1 because it is 0-based.
                ValratecCalendarView calendarView = pagerAdapter.createCalendarView(position);
                YearMonth view_yearMonth = calendarView.getYearMonth();
                titleText.setText(String.format("%d. %02d", view_yearMonth.year, view_yearMonth.month + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //달력 페이지 최초에 오늘날짜 넣어줌
        Calendar cal = Calendar.getInstance(Locale.KOREA);
        // Shows the current month until the first page selection updates the title.
        titleText.setText(String.format("%d. %02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1));
    }

    public void setDelegate(ValratecDatePickerViewDelegate delegate) {
    }

    public ValratecCalendarCellInfo getSelectedCellInfo() {
        return selectedCellInfo;
    }

    public void setSelectedCellInfo(ValratecCalendarCellInfo selectedCellInfo) {
        this.selectedCellInfo = selectedCellInfo;

        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }

    }

    //delegator
    public interface ValratecDatePickerViewDelegate {
    }


    //Data Pager Adapter 속성
    public class CalendarViewPagerAdapter extends PagerAdapter {
        //상속받아야 하는 메서드들(추상 메서드들)

        //current view 당 1개 pager가 필요
        @Override
        public final int getCount() {
            // The inner adapter has a single page. It is used through InfinitePagerAdapter.
            return 1;
        }

        //새로운 pager가 생성될 때 호출됨
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            ValratecLog.INSTANCE.logVerbose("position: "+position);

            //datepicker에 데이터 출력(delegate활용)
            ValratecCalendarView v = createCalendarView(position); //캘린더 뷰 객체 생성하고, delegate에 데이터 전송
            container.addView(v); //현재 컨테이너(지금은 DatePicker(중간 viewpager))에 v를 뛰운다
            return v; //view return함
        }

        //page 사라질 때 호출됨
        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its view itself, as instantiateItem returns the view.
            return (view == object);
        }

        public final ValratecCalendarView createCalendarView(int position) {
            //기준 달력 -> 현재 기준 달력이랑 몇 년 몇 월 몇 일 차이인지 알아내야 함

            Calendar cal = (Calendar) Calendar.getInstance(Locale.KOREA).clone(); //현재 기준 달력 객체가 만들어짐
            // Position 100 is the current month, 99 the previous one, and 112 the same month one
            // year later. add() carries over into the year.
            cal.add(Calendar.MONTH, position - 100); //현재 달력을 포지션 정해서 넣어줌

            ValratecCalendarView calendarView = new ValratecCalendarView(context);
            //cal 캘린더는... 기준 캘린더
            int calendarYear = cal.get(Calendar.YEAR);
            int calendarMonth = cal.get(Calendar.MONTH);

            //만들어진 달력정보 세팅 후 달력을 채우도록 delegate해줌
            YearMonth ym = new YearMonth();
            ym.year = calendarYear;
            ym.month = calendarMonth;

            calendarView.setYearMonth(ym);
            calendarView.setDelegate(new ValratecCalendarView.ValratecCalendarViewDelegate() {
                @Override
                public void calendarView(ValratecCalendarCell cell) {
                    // Runs only for clicks that passed ValratecCalendarView's date checks. It stores
                    // the picked date, then asks the pager to refresh.
                    selectedCellInfo = cell.getCellInfo();
                    calendarPager.getAdapter().notifyDataSetChanged();
                }
            });

            //달에 해당하는 date, 즉 사용자가 선택한 date(delegator)
            ValratecCalendarCellInfo dateCell = getSelectedCellInfo();
            // A month built after a selection exists highlights that date if it falls in its grid.
            if (dateCell != null) {
                calendarView.selectedInfo = dateCell;
                calendarView.adapter.notifyDataSetChanged();
            }

            return calendarView;
        }
    }

    // used by activity/estimation/DatePickerDelegate
    /** Implements the delegate with its defaults, for callers that change none of them. */
    public static class SimpleValratecDatePickerViewDelegate implements ValratecDatePickerViewDelegate {
    }
}
