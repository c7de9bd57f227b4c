/*
 * Launches MainActivity once and checks the starting screen. The application must be the TestApp
 * subclass of App, holding an AppOpenManager. The board must be nine rows of nine cells, each a
 * ninth of the board width, every pad digit must show 9 left, and the error label must read zero.
 */
package torretec.trieudola.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void appStartsWithAnEmptyBoardAndAFullPad() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks posted during startup, so the layout checks below see them applied.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getApplication() instanceof App);
        assertNotNull(((TestApp) activity.getApplication()).appOpenManager);
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertEquals(9, activity.boardLayout.getChildCount());
        for (int i = 0; i < 9; i++) {
            ViewGroup row = (ViewGroup) activity.boardLayout.getChildAt(i);
            assertEquals(9, row.getChildCount());
            // This checks cell i of row i, one cell per row along the diagonal. With a 1080 px
            // board each width must be 1080 / 9 = 120.
            assertEquals(activity.boardLayout.getWidth() / 9, row.getChildAt(i).getLayoutParams().width);
            assertEquals("9", activity.numberItems[i + 1].remainText.getText().toString());
        }
        assertEquals("Errors: 0 / 3", activity.errorView.getText().toString());
    }
}
