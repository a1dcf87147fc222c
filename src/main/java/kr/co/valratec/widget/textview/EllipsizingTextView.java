/*
 * Text view that draws its own trailing "..." once text exceeds its line limit. Text changes not
 * made by the view itself save the full text and mark it for ellipsizing; the next onDraw measures
 * it with a StaticLayout, trims whole words until the text plus "..." fits, sets that text and
 * tells listeners when the truncated state flips.
 */
package kr.co.valratec.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

public class EllipsizingTextView extends AppCompatTextView {
    public final ArrayList<EllipsizeListener> listeners = new ArrayList<>();
    public boolean ellipsized;
    /**
     * True only while onDraw sets the trimmed text, so onTextChanged does not replace fullText
     * with it.
     */
    public boolean settingText;
    public String fullText;
    public boolean needsEllipsis;
    public float lineSpacingMultiplier = 1;
    public float lineSpacingExtra = 0f;
    public int maxLines = -1;

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLines});
        // Two lines when the maxLines attribute is absent; setMaxLines also flags a new
        // measurement.
        setMaxLines(typedArray.getInt(0, 2));
        typedArray.recycle();
    }

    public int getMaxLines() {
        return maxLines;
    }

    /**
     * 텍스트 측정용 레이아웃 생성
     */
    public final StaticLayout buildLayout(String text) {
        // Measures with the current width minus horizontal padding and the spacing values that
        // setLineSpacing keeps in step.
        return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft()
                - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                lineSpacingExtra, false);
    }

    // 말줄임은 onDraw 에서 직접 처리하므로 무시
    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (needsEllipsis) {
            super.setEllipsize(null);
            StaticLayout layout;
            String newText = fullText;
            boolean changed = false;
            // -1 means no limit and skips trimming; the layout is built only when a limit exists.
            if (getMaxLines() != -1 && (layout = buildLayout(newText)).getLineCount() > this.maxLines) {
                final int lastCharShown = layout.getLineEnd(this.maxLines - 1);
                // Starts from the text shown in the allowed lines: with maxLines 2 and the second
                // line ending at offset 40, characters 0 to 39 are kept, then trimmed of edge
                // spaces.
                String trimmedText = fullText.substring(0, lastCharShown).trim();
                while (true) {
                    if (buildLayout(trimmedText + "...").getLineCount() <= this.maxLines) {
                        break;
                    }
                    // Each pass drops the last word; once no space remains the loop stops and that
                    // text is used as is.
                    final int lastSpace = trimmedText.lastIndexOf(' ');
                    if (lastSpace == -1) {
                        break;
                    }

                    trimmedText = trimmedText.substring(0, lastSpace);
                }
                newText = trimmedText + "...";
                changed = true;
            }
            // Skipping an equal text avoids a setText and the redraw it would cause.
            if (!newText.equals(this.getText().toString())) {
                this.settingText = true;
                try {
                    this.setText(newText);
                } finally {
                    this.settingText = false;
                }
            }
            this.needsEllipsis = false;
            // Listeners hear only changes of the truncated flag, not each draw.
            if (changed != this.ellipsized) {
                this.ellipsized = changed;
                for (final EllipsizeListener listener : this.listeners) {
                    listener.ellipsizeStateChanged(changed);
                }
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onTextChanged(CharSequence text,
                                    int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // Any outside change, including a plain setText, restarts ellipsizing from the new full
        // text on the next draw.
        if (!this.settingText) {
            this.fullText = text.toString();
            this.needsEllipsis = true;
        }
    }

    @Override
    public final void setLineSpacing(float add, float mult) {
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        this.needsEllipsis = true;
    }

    public interface EllipsizeListener {
        void ellipsizeStateChanged(boolean ellipsized);
    }
}
