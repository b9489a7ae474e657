/*
 * TextView that draws its own text line by line from the framework Layout, without calling
 * super.onDraw. Every line except the last is stretched to the full view width by spreading the
 * leftover width evenly after each character. onDraw resets viewWidth and currentY on every frame,
 * and drawJustifiedLine reads both, so it is only valid when called from within onDraw. Lines that
 * end in a newline, and the final line, are drawn left-aligned at x 0.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class JustifyTextView extends TextView {

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int viewWidth;
    /**
     * Baseline y of the line being drawn; it starts at the text size and grows by lineSpacing
     * after each line.
     */
    private int currentY;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth();
        String text = getText().toString();
        currentY = 0;

        // 计算第一行的基线位置
        float firstLineBaseline = getTextSize();
        currentY += firstLineBaseline;

        Layout textLayout = getLayout();
        if (textLayout != null) {
            // 获取文本度量信息
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Line height is the distance from ascent to descent, rounded up; for example, ascent
            // −37.2 and descent 9.5 give ceil(46.7) = 47. That height is then scaled by the
            // layout's spacing multiplier and has the spacing add added to give the baseline step,
            // e.g. 47 × 1.0 + 6 = 53.
            int lineHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);

            // 计算行间距
            int lineSpacing = (int) (lineHeight * textLayout.getSpacingMultiplier() + textLayout.getSpacingAdd());

            // 逐行处理文本
            for (int offset = 0; offset < textLayout.getLineCount(); ++offset) {
                int lineStart = textLayout.getLineStart(offset);
                int lineEnd = textLayout.getLineEnd(offset);

                // Natural width of the line's characters with the view paint; drawJustifiedLine
                // spreads viewWidth minus this amount across the gaps.
                float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                // The substring keeps any newline the layout ends the line with, which is what
                // shouldJustify checks for.
                String line = text.substring(lineStart, lineEnd);

                // 对当前行应用两端对齐
                if (offset < textLayout.getLineCount() - 1) {
                    if (shouldJustify(line)) {
                        drawJustifiedLine(canvas, lineStart, line, width);
                    } else {
                        canvas.drawText(line, 0, currentY, textPaint);
                    }
                } else {
                    // 最后一行左对齐
                    canvas.drawText(line, 0, currentY, textPaint);
                }
                // Every line advances the baseline by the same lineSpacing, whether or not it was
                // justified.
                currentY += lineSpacing;
            }
        }
    }

    private void drawJustifiedLine(Canvas canvas, int lineStart, String line, float lineWidth) {
        float startX = 0;

        // 检查是否需要缩进（如果前两个字符是空格）
        if (hasIndent(lineStart, line)) {
            // A leading two-space indent is drawn at its natural width and then removed from line,
            // so the justified spacing applies only to the remaining characters.
            canvas.drawText("  ", startX, currentY, getPaint());
            startX += StaticLayout.getDesiredWidth("  ", getPaint());
            line = line.substring(2); // 移除缩进
        }

        // 检查是否需要处理特殊字符组合（如两个全角空格）
        int positionOffset = 0;
        // Two leading full-width spaces are also drawn at their natural width, and positionOffset
        // makes the character loop start after them.
        if (line.length() > 2 && line.charAt(0) == '　' && line.charAt(1) == '　') {
            // 绘制两个全角空格字符
            String spaces = line.substring(0, 2);
            float spaceWidth = StaticLayout.getDesiredWidth(spaces, getPaint());
            canvas.drawText(spaces, startX, currentY, getPaint());
            startX += spaceWidth;
            positionOffset = 2;
        }

        // 计算字符之间的间距
        int spaceCount = line.length() - 1;
        // Leftover width divided by the number of gaps. For example, viewWidth 300, lineWidth 270
        // and 11 characters give 30 / 10 = 3 px added after each character.
        float spaceWidth = (viewWidth - lineWidth) / spaceCount;

        // 绘制每个字符并调整间距
        for (int i = positionOffset; i < line.length(); ++i) {
            String charStr = String.valueOf(line.charAt(i));
            float charWidth = StaticLayout.getDesiredWidth(charStr, getPaint());

            canvas.drawText(charStr, startX, currentY, getPaint());
            startX += charWidth + spaceWidth;
        }
    }

    /**
     * 检查行是否有缩进
     */
    private boolean hasIndent(int lineStart, String line) {
        // A line needs at least four characters, the first two being ASCII spaces, to count as
        // indented.
        return line.length() > 3 &&
               line.charAt(0) == ' ' &&
               line.charAt(1) == ' ';
    }

    /**
     * 判断当前行是否应该应用两端对齐
     */
    private boolean shouldJustify(String line) {
        // 如果行为空或以换行符结束，则不应用两端对齐
        if (line == null || line.length() == 0 || line.charAt(line.length() - 1) == '\n') {
            return false;
        }

        return true;
    }
}
