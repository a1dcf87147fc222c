package kr.co.valratec.widget.datepickerview;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.TextView;

import kr.co.valratec.R;

/**
 * Square grid cell for one date. textView is not created here; it must be assigned before setText
 * or any style method is called, which ValratecCalendarView's getView does right after inflating.
 */
public class ValratecCalendarCell extends FrameLayout {
    /**
     * Only the apply*Style methods set these flags. setSelected(false) reads them to decide which
     * style to restore.
     */
    public boolean today, dimmed;
    public ValratecCalendarCellInfo cellInfo;
    public TextView textView;

    //생성자
    public ValratecCalendarCell(Context context) {
        super(context);
    }

    public ValratecCalendarCellInfo getCellInfo() {
        return cellInfo;
    }

    public void setCellInfo(ValratecCalendarCellInfo cellInfo) {
        this.cellInfo = cellInfo;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }


    /**
     * Setting dimmed marks the cell so that unselecting it returns to this style. Dimmed wins over
     * today when both are set.
     */
    public final void applyDimmedStyle() { //흐린 날짜
        dimmed = true;

        textView.setTextColor(getContext().getColor(R.color.dimmed));
        textView.setTypeface(Typeface.DEFAULT);
        textView.setBackgroundColor(getContext().getColor(R.color.white));
    }

    public final void applyTodayStyle() { //오늘
        today = true;

        textView.setTextColor(getContext().getColor(R.color.white));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setBackgroundColor(getContext().getColor(R.color.calendar_cell_bg_today));
    }



    /**
     * A selected cell always gets the emphasized style, whatever the flags. When unselecting,
     * dimmed is checked before today, and the plain style is used only when neither flag is set.
     */
    @Override
    public void setSelected(boolean selected) { //선택 상태
        if (selected) { //선택된 날짜
            textView.setTextColor(getContext().getColor(R.color.white));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setBackgroundColor(getContext().getColor(R.color.emphasized));
        } else { //선택되지 않은 날짜
            if (dimmed) {
                applyDimmedStyle();
            } else if (today) {
                applyTodayStyle();
            } else { //오늘도 아닌 날짜
                dimmed = false;
                today = false;

                textView.setTextColor(getContext().getColor(R.color.gray333));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setBackgroundColor(getContext().getColor(R.color.white));
            }
        }
    }

    //가로 크기에 맞춘 정사각형 셀
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height as well makes the cell as tall as it is wide. The
        // height spec from the parent is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
