/*
 * Shows one number choice as a tile. The tile inflates a layout holding a number label and a
 * remaining-count label into itself, and the two setters switch it between a filled, enabled state
 * and a blank, disabled one. Every constructor stores the context and then calls initViews, so the
 * child views are found before any setter can run.
 */
package torretec.trieudola.sudoku;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.appcompat.content.res.AppCompatResources;

public class NumberItem extends LinearLayout {
    public LinearLayout container;
    public TextView selectText;
    public TextView remainText;
    public Context context;
    public NumberItem(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NumberItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public NumberItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public NumberItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    /**
     * Inflating with this view as the root attaches the layout's children here, so the lookups
     * below search those children. An id missing from number_item leaves its field null, and the
     * first setter call then fails with a NullPointerException.
     */
    public void initViews() {
        inflate(context, R.layout.number_item, this);
        container = findViewById(R.id.lnNumberItem);
        selectText = findViewById(R.id.tvSelect);
        remainText = findViewById(R.id.tvSelectRemain);
    }

    /**
     * Shows the tile while any of the number remains: number 5 with 3 left shows "5" and "3" on
     * the selectable background and enables the tile. Unlike setNumber, it also puts the number
     * label back to the normal input colour.
     */
    public void setHighlightedNumber(int numberInput, int remainNum) {
        if (remainNum > 0) {
            selectText.setText(String.valueOf(numberInput));
            remainText.setText(String.valueOf(remainNum));
            container.setBackground(
                    AppCompatResources.getDrawable(
                            context, R.drawable.bg_bt_select));
            setEnabled(true);
            setPencilColor(false);
        } else {
            selectText.setText("");
            remainText.setText("");
            container.setBackground(
                    AppCompatResources.getDrawable(context, R.drawable.bg_no));
            setEnabled(false);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setNumber(int numberInput, int remainNum) {
        // A count of zero or below blanks both labels and disables the tile, the same split as
        // setHighlightedNumber uses with its test turned around.
        if (remainNum <= 0) {
            selectText.setText("");
            remainText.setText("");
            container.setBackground(
                    AppCompatResources.getDrawable(context, R.drawable.bg_no));
            setEnabled(false);
        } else {
            selectText.setText(String.valueOf(numberInput));
            remainText.setText(String.valueOf(remainNum));
            container.setBackground(
                    AppCompatResources.getDrawable(
                            context, R.drawable.bg_bt_select));
            setEnabled(true);
        }
    }

    // Set bút chì -> màu thay đổi
    public void setPencilColor(boolean isPencil) {
        // Only the number label changes colour; the count label keeps whatever colour it already
        // has.
        selectText.setTextColor(context.getResources().getColor(isPencil ? R.color.text_pencil : R.color.text_input_correct));
    }
}
