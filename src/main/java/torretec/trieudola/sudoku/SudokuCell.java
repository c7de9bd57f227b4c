/*
 * A custom View that paints one sudoku cell: a background fill, then either a large digit or up to
 * nine small pencil marks, then its four border strips. Each setter stores its state and calls
 * invalidate(), so the next onDraw shows the change. Colours are kept as resource ids and resolved
 * through color() at draw time.
 */
package torretec.trieudola.sudoku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.Arrays;

/**
 * One cell of the board: its digit, whether it is a given, its pencil marks and its colours, all
 * colours kept as colour resource ids.
 */
public class SudokuCell extends View {
    /**
     * Zero means empty. onDraw draws a digit only when this is above zero, and otherwise draws the
     * marks.
     */
    public int value;
    /**
     * A given cell always draws its digit in text_black, whatever textColor holds.
     */
    public boolean given;
    // 1 top, 2 right, 4 bottom, 8 left: the sides that are box edges.
    public int borderFlags;
    public int textColor = R.color.text_input_correct;
    public int backgroundColor = R.color.bg_color_default;
    /**
     * The array has ten slots so a digit indexes it directly. onDraw reads only slots 1 to 9.
     */
    public boolean[] pencils = new boolean[10];
    /**
     * Zero means no tint behind that mark, because onDraw paints a tint only when the id is
     * non-zero.
     */
    public int[] pencilBackgrounds = new int[10];
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SudokuCell(Context context) {
        super(context);
        // Centre alignment makes the x passed to drawText the horizontal centre of the glyph.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMoreBorder(int flags) {
        borderFlags = flags;
        invalidate();
    }

    public void setTextValue(int value) {
        this.value = value;
        invalidate();
    }

    public void setDefault(boolean given) {
        this.given = given;
        invalidate();
    }

    public boolean isDefault() {
        return given;
    }

    public void setTextColor(int colorRes) {
        textColor = colorRes;
        invalidate();
    }

    public boolean hasPencil(int digit) {
        return pencils[digit];
    }

    // Toggles the mark: a second call removes it.
    public void setPencil(int digit) {
        pencils[digit] = !pencils[digit];
        invalidate();
    }

    public void clearPencils() {
        Arrays.fill(pencils, false);
        invalidate();
    }

    public void setPencilBackground(int digit, int colorRes) {
        pencilBackgrounds[digit] = colorRes;
        invalidate();
    }

    public void setBackgroundColorText(int colorRes) {
        backgroundColor = colorRes;
        invalidate();
    }

    public int getBackgroundColorText() {
        return backgroundColor;
    }

    public void clearValue() {
        value = 0;
        // clearPencils already invalidates. The per-mark tints in pencilBackgrounds are left as
        // they are.
        clearPencils();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The background is filled first, so the digit, marks and borders are drawn over it.
        canvas.drawColor(color(backgroundColor));
        if (value > 0) {
            paint.setColor(color(given ? R.color.text_black : textColor));
            // The digit's text size is 60% of the cell height.
            paint.setTextSize(height * 0.6f);
            drawDigit(canvas, value, width / 2f, height / 2f);
        } else {
            // Marks sit in a 3x3 grid: 1 top left, 9 bottom right.
            float markWidth = width / 3f;
            float markHeight = height / 3f;
            paint.setTextSize(markHeight * 0.8f);
            for (int digit = 1; digit <= 9; digit++) {
                if (!pencils[digit]) {
                    continue;
                }
                // Worked example: digit 5 gives (4 % 3, 4 / 3) = (1, 1), the centre slot. Digit 9
                // gives (2, 2), the bottom-right slot. The integer division happens before the
                // result is scaled to pixels.
                float left = (digit - 1) % 3 * markWidth;
                float top = (digit - 1) / 3 * markHeight;
                // A tint is drawn only for digits that are marked, since unmarked digits were
                // skipped above.
                if (pencilBackgrounds[digit] != 0) {
                    paint.setColor(color(pencilBackgrounds[digit]));
                    canvas.drawRect(left, top, left + markWidth, top + markHeight, paint);
                }
                paint.setColor(color(R.color.text_pencil));
                drawDigit(canvas, digit, left + markWidth / 2, top + markHeight / 2);
            }
        }
        // Each cell draws half of the line it shares with its neighbour: 1dp between cells, 3dp
        // between boxes.
        float thin = getResources().getDisplayMetrics().density / 2;
        // With density 2, thin is 1 px and thick is 3 px. Two neighbours then make 2 px (1dp)
        // inside a box and 6 px (3dp) on a box edge.
        float thick = thin * 3;
        paint.setColor(color(R.color.text_black));
        // Each edge tests its own bit: 1 top, 2 right, 4 bottom, 8 left. For example, flags 9
        // thicken the top and left sides.
        canvas.drawRect(0, 0, width, (borderFlags & 1) != 0 ? thick : thin, paint);
        canvas.drawRect(width - ((borderFlags & 2) != 0 ? thick : thin), 0, width, height, paint);
        canvas.drawRect(0, height - ((borderFlags & 4) != 0 ? thick : thin), width, height, paint);
        canvas.drawRect(0, 0, (borderFlags & 8) != 0 ? thick : thin, height, paint);
    }

    public void drawDigit(Canvas canvas, int digit, float centerX, float centerY) {
        // Ascent is negative and descent positive, so subtracting their mean centres the glyph on
        // centerY. For example, ascent -30 and descent 8 give a baseline at centerY + 11.
        canvas.drawText(String.valueOf(digit), centerX, centerY - (paint.ascent() + paint.descent()) / 2, paint);
    }

    public int color(int colorRes) {
        // The id is resolved against the view's resources on every call, so the stored fields
        // never hold colour values themselves.
        return getResources().getColor(colorRes);
    }
}
