package torretec.trieudola.sudoku;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that shows one layout; the activity looks up the layout's buttons through it.
 */
public class AppDialog extends Dialog {
    public AppDialog(Context context, int layoutRes) {
        super(context);
        // The layout is set in the constructor, so findViewById works as soon as the dialog
        // exists.
        setContentView(layoutRes);
    }
}
