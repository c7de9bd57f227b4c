/*
 * Robolectric tests that play MainActivity's sudoku. They cover dealing levels, right and wrong
 * entries, the error limit and second chance, winning, pencil marks, erase, highlighting, hints,
 * rewarded-ad gating, and the solver behind generateBoard, checkValue and countSolutions. Each tap
 * goes through performClick and then idles the main looper so posted work runs. blank, rightValue
 * and wrongValue use the activity's own canPlace and checkValue, so no test depends on one fixed
 * puzzle. setUp removes any rewarded ad, so a test has one only after it calls loadRewardedAds.
 */
package torretec.trieudola.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    public ActivityController<MainActivity> controller;
    public MainActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The rewarded ad waits on a timer of real time: a test holds one only when it loads it.
        activity.rewardTimer.cancel();
        // Posted startup work runs first. rewardedAd is cleared afterwards, so a load that
        // finished during this idle does not stay.
        idle();
        activity.rewardedAd = null;
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A tap made past the number pad's 510 ms guard.
    public void tap(View view) {
        // Zeroing the last click time puts any clock reading far past the guard.
        activity.lastClickTime = 0;
        view.performClick();
        idle();
    }

    public void tap(int id) {
        tap(activity.findViewById(id));
    }

    public void startLevel(int levelId) {
        tap(R.id.btNewGame);
        // New Game opens the level dialog, and levelId picks the button that deals the level.
        tap(activity.levelDialog.findViewById(levelId));
    }

    public void enter(int[] cell, int value) {
        // The cell is selected first, so the digit then applies to it.
        tap(activity.cells[cell[0]][cell[1]]);
        tap(activity.numberItems[value]);
    }

    public int[] blank() {
        // The scan is row-major: i = 20 gives row 2, column 2. It returns null once the board is
        // full, which ends the win test's loop.
        for (int i = 0; i < 81; i++) {
            if (activity.board[i / 9][i % 9] == 0) {
                return new int[] {i / 9, i % 9};
            }
        }
        return null;
    }

    public int blanks() {
        int count = 0;
        for (int[] row : activity.board) {
            for (int value : row) {
                count += value == 0 ? 1 : 0;
            }
        }
        return count;
    }

    // The value the game takes: it fits and the puzzle stays solvable.
    public int rightValue(int[] cell) {
        for (int value = 1; value <= 9; value++) {
            // This returns the first value checkValue accepts, the one the game places.
            if (activity.checkValue(value, cell[0], cell[1], false)) {
                return value;
            }
        }
        throw new AssertionError("no value fits");
    }

    public int wrongValue(int[] cell) {
        for (int value = 1; value <= 9; value++) {
            // This returns the first value canPlace rejects, one that clashes in the cell's row,
            // column or box.
            if (!activity.canPlace(value, cell[0], cell[1])) {
                return value;
            }
        }
        throw new AssertionError("every value fits");
    }

    public String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public boolean timerRuns() {
        // The clock counts as running while its tick message is queued.
        return activity.timerHandler.hasMessages(activity.timerMessage);
    }

    @Test
    public void newGameDealsAPuzzleOfTheChosenLevel() {
        startLevel(R.id.level2);

        assertFalse(activity.levelDialog.isShowing());
        assertEquals("Easy", text(R.id.tvLevel));
        // Easy, level 2, blanks 2 × 9 = 18 cells.
        assertEquals(18, blanks());
        for (int digit = 1; digit <= 9; digit++) {
            // Each digit starts at 9 and drops by one per copy on the board. A digit with none
            // left shows an empty label.
            int left = 9;
            for (int[] row : activity.board) {
                for (int value : row) {
                    left -= value == digit ? 1 : 0;
                }
            }
            assertEquals(left > 0 ? String.valueOf(left) : "", activity.numberItems[digit].remainText.getText().toString());
        }
        assertEquals("Errors: 0 / 3", text(R.id.tvError));
        // A new game starts with three hints.
        assertEquals("3", text(R.id.tvCountSuggest));
        // One second of looper time moves the clock to 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:01", text(R.id.tvScore));
        // After destroy the tick is no longer queued.
        controller.pause().stop().destroy();
        assertFalse(timerRuns());
    }

    @Test
    public void aRightNumberFillsTheCellAndAWrongOneCountsAnError() {
        startLevel(R.id.level1);
        int[] cell = blank();
        int value = rightValue(cell);
        // The count before entry is kept to check that entering the value takes one off.
        int left = activity.valueItems[value];

        enter(cell, value);
        assertEquals(value, activity.board[cell[0]][cell[1]]);
        assertEquals(value, activity.cells[cell[0]][cell[1]].value);
        assertEquals(left - 1, activity.valueItems[value]);

        cell = blank();
        enter(cell, wrongValue(cell));
        // A wrong value is not placed, but it still counts as an error.
        assertEquals(0, activity.board[cell[0]][cell[1]]);
        assertEquals("Errors: 1 / 3", text(R.id.tvError));
    }

    @Test
    public void theThirdErrorEndsTheGameWithAChanceOnlyThen() {
        startLevel(R.id.level1);
        int[] cell = blank();
        View chance = activity.gameOverDialog.findViewById(R.id.btChance);
        // All three wrong entries go to the same cell, and the third ends the game.
        for (int i = 0; i < 3; i++) {
            enter(cell, wrongValue(cell));
        }
        assertTrue(activity.gameOverDialog.isShowing());
        assertFalse(timerRuns());
        // No rewarded ad is held, so the chance button stays hidden.
        assertEquals(View.GONE, chance.getVisibility());
        tap(activity.gameOverDialog.findViewById(R.id.btRestart));
        assertFalse(activity.gameOverDialog.isShowing());
        // Restart deals the same level again: Very easy, 1 × 9 = 9 blanks.
        assertEquals("Very easy", text(R.id.tvLevel));
        assertEquals(9, blanks());
        assertTrue(timerRuns());

        cell = blank();
        for (int i = 0; i < 2; i++) {
            enter(cell, wrongValue(cell));
        }
        // An ad loaded before the third error makes the chance button appear.
        activity.loadRewardedAds();
        idle();
        enter(cell, wrongValue(cell));
        assertEquals(View.VISIBLE, chance.getVisibility());
        // Taking the chance closes the dialog and restarts the clock.
        tap(chance);
        assertFalse(activity.gameOverDialog.isShowing());
        assertTrue(timerRuns());

        // The count stays at 3, so the next error is the fourth: no chance, even with an ad.
        activity.loadRewardedAds();
        idle();
        enter(cell, wrongValue(cell));
        assertTrue(activity.gameOverDialog.isShowing());
        assertEquals(View.GONE, chance.getVisibility());
        // New Game from the game-over dialog goes back to level choice.
        tap(activity.gameOverDialog.findViewById(R.id.btDialogNewGame));
        assertFalse(activity.gameOverDialog.isShowing());
        assertTrue(activity.levelDialog.isShowing());
    }

    @Test
    public void theLastDigitWinsAndRestartDealsTheSameLevel() {
        startLevel(R.id.level1);
        // Checking before every entry that the win dialog is hidden shows it opens only on the
        // last digit.
        for (int[] cell = blank(); cell != null; cell = blank()) {
            assertFalse(activity.winDialog.isShowing());
            enter(cell, rightValue(cell));
        }
        assertTrue(activity.winDialog.isShowing());
        assertFalse(timerRuns());
        for (int digit = 1; digit <= 9; digit++) {
            // After a win the whole pad is disabled.
            assertFalse(activity.numberItems[digit].isEnabled());
        }

        tap(activity.winDialog.findViewById(R.id.btRestart));
        assertFalse(activity.winDialog.isShowing());
        assertEquals("Very easy", text(R.id.tvLevel));
        assertEquals(9, blanks());
    }

    @Test
    public void pencilMarksToggleAndGiveWayToAPlacedValue() {
        startLevel(R.id.level3);
        // Draft mode shows on the pad as pencil-coloured digits.
        tap(R.id.btDraft);
        assertEquals(activity.getColor(R.color.text_pencil), activity.numberItems[1].selectText.getCurrentTextColor());
        int[] cell = blank();
        SudokuCell selected = activity.cells[cell[0]][cell[1]];
        int value = rightValue(cell);
        enter(cell, value);
        assertTrue(selected.hasPencil(value));
        // In draft mode the same digit toggles the mark off rather than placing a value.
        enter(cell, value);
        assertFalse(selected.hasPencil(value));

        // A clashing mark is refused and a cell that holds the value flashes.
        int wrong = wrongValue(cell);
        activity.lastClickTime = 0;
        // No idle runs after this click, so the check below sees the flash colour before posted
        // work runs. The idle that follows lets that work finish.
        activity.numberItems[wrong].performClick();
        assertFalse(selected.hasPencil(wrong));
        boolean flashed = false;
        for (int i = 0; i < 81; i++) {
            flashed |= activity.board[i / 9][i % 9] == wrong && activity.cells[i / 9][i % 9].getBackgroundColorText() == R.color.bg_color_wrong;
        }
        assertTrue(flashed);
        idle();

        // The value is marked on every empty cell of its row, column and box that takes it.
        Set<SudokuCell> marked = new HashSet<>();
        for (int i = 0; i < 81; i++) {
            int row = i / 9;
            int column = i % 9;
            // A peer shares the row, the column, or the 3x3 box. For cell (4, 7) the box covers
            // rows 3–5 and columns 6–8.
            boolean peer = row == cell[0] || column == cell[1] || (row / 3 == cell[0] / 3 && column / 3 == cell[1] / 3);
            // Only empty peers that take the value receive a mark.
            if (peer && activity.board[row][column] == 0 && activity.canPlace(value, row, column)) {
                enter(new int[] {row, column}, value);
                marked.add(activity.cells[row][column]);
            }
        }
        // Leaving draft mode restores the normal pad colour.
        tap(R.id.btDraft);
        assertEquals(activity.getColor(R.color.text_input_correct), activity.numberItems[1].selectText.getCurrentTextColor());
        // Placing the value must clear that mark from each marked peer.
        enter(cell, value);
        assertEquals(value, selected.value);
        for (SudokuCell peer : marked) {
            assertFalse(peer.hasPencil(value));
        }
    }

    @Test
    public void eraseClearsAnEnteredValueButNotAGiven() {
        startLevel(R.id.level1);
        int[] cell = blank();
        int value = rightValue(cell);
        int left = activity.valueItems[value];
        enter(cell, value);
        // Erase acts on the selected cell, the one just filled.
        tap(R.id.btErase);
        assertEquals(0, activity.board[cell[0]][cell[1]]);
        assertEquals(0, activity.cells[cell[0]][cell[1]].value);
        // The remaining count returns to its value before entry.
        assertEquals(left, activity.valueItems[value]);
        assertEquals(String.valueOf(left), activity.numberItems[value].remainText.getText().toString());

        int row = cell[0];
        // The search moves right along the same row, wrapping from column 8 to 0, until it finds a
        // given.
        int column = (cell[1] + 1) % 9;
        while (!activity.cells[row][column].isDefault()) {
            column = (column + 1) % 9;
        }
        int given = activity.board[row][column];
        tap(activity.cells[row][column]);
        tap(R.id.btErase);
        // A given survives erase unchanged.
        assertEquals(given, activity.board[row][column]);
        assertEquals(given, activity.cells[row][column].value);
    }

    /**
     * The selected cell and every cell holding its non-zero digit use the select colour. The rest
     * of its row, column and box use the connect colour. All other cells use the default. An empty
     * selection highlights only itself as selected.
     */
    public void assertHighlight(int row, int column) {
        int value = activity.board[row][column];
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                int expected = R.color.bg_color_default;
                if ((i == row && j == column) || (value > 0 && activity.board[i][j] == value)) {
                    expected = R.color.bg_color_select;
                } else if (i == row || j == column || (i / 3 == row / 3 && j / 3 == column / 3)) {
                    expected = R.color.bg_color_connect;
                }
                assertEquals("cell " + i + "," + j, expected, activity.cells[i][j].getBackgroundColorText());
            }
        }
    }

    @Test
    public void selectionHighlightsItsUnitsAndDigitAndMovesOnCleanly() {
        startLevel(R.id.level2);
        int[] cell = blank();
        // Adding 3 to the row reaches another band of boxes, so this cell shares neither a row nor
        // a box with the blank.
        int row = (cell[0] + 3) % 9;
        int column = (cell[1] + 3) % 9;
        while (activity.board[row][column] == 0) {
            column = (column + 1) % 9;
        }
        tap(activity.cells[row][column]);
        assertHighlight(row, column);

        // assertHighlight checks all 81 cells, so any colour left from the first selection fails
        // here.
        tap(activity.cells[cell[0]][cell[1]]);
        assertHighlight(cell[0], cell[1]);
    }

    @Test
    public void hintsFillCellsThenComeAfterARewardedAd() {
        startLevel(R.id.level1);
        // left is the label expected after each hint: 2, 1, then empty. Round -1 runs once the
        // three free hints are used.
        for (int left = 2; left >= -1; left--) {
            if (left == -1) {
                assertEquals("", text(R.id.tvCountSuggest));
                // Used up and no ad: a tap gives nothing.
                int[] cell = blank();
                tap(activity.cells[cell[0]][cell[1]]);
                tap(R.id.rlSuggest);
                assertEquals(0, activity.board[cell[0]][cell[1]]);
                activity.loadRewardedAds();
                idle();
                assertEquals(activity.getString(R.string.text_ad), text(R.id.tvCountSuggest));
            }
            int[] cell = blank();
            int value = rightValue(cell);
            tap(activity.cells[cell[0]][cell[1]]);
            tap(R.id.rlSuggest);
            assertEquals(value, activity.board[cell[0]][cell[1]]);
            assertEquals(left > 0 ? String.valueOf(left) : "", text(R.id.tvCountSuggest));
        }
        // The hint in the last round used up the loaded ad.
        assertNull(activity.rewardedAd);
    }

    @Test
    public void quickPencilMarksEveryCandidateAfterARewardedAd() {
        startLevel(R.id.level4);
        // Level 4 with no rewarded ad: the quick pencil button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btQuicklyDraft).getVisibility());
        activity.loadRewardedAds();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btQuicklyDraft).getVisibility());
        tap(R.id.rlQuicklyDraft);
        for (int i = 0; i < 81; i++) {
            // The value loop ends at once for filled cells. Every empty cell must be marked with
            // exactly the values canPlace accepts.
            for (int value = 1; value <= 9 && activity.board[i / 9][i % 9] == 0; value++) {
                assertEquals(activity.canPlace(value, i / 9, i % 9), activity.cells[i / 9][i % 9].hasPencil(value));
            }
        }
    }

    // A rewarded ad that fails to show, or that closes before its reward, loaded as the app loads one.
    public void loadRewardedAdThat(boolean failsToShow) {
        // The callback is fed directly, as the app's own load would be.
        activity.rewardedLoadCallback.onAdLoaded(new RewardedAd() {
            @Override
            public void show(Activity host, OnUserEarnedRewardListener listener) {
                if (failsToShow) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "Not ready"));
                } else {
                    callback.onAdShowedFullScreenContent();
                    // The ad is dismissed without calling the reward listener, so no reward is
                    // earned.
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }

    @Test
    public void aRewardedAdWithNoRewardGivesNothingAndPlayGoesOn() {
        startLevel(R.id.level4);
        int[] cell = blank();
        for (boolean failsToShow : new boolean[] {true, false}) {
            loadRewardedAdThat(failsToShow);
            tap(R.id.rlQuicklyDraft);
            assertTrue(activity.gameActive);
            assertTrue(timerRuns());
            // Neither kind of ad adds pencil marks.
            assertFalse(activity.cells[cell[0]][cell[1]].hasPencil(rightValue(cell)));
        }

        // No second chance: the game stays over and its clock stopped.
        loadRewardedAdThat(false);
        for (int i = 0; i < 3; i++) {
            enter(cell, wrongValue(cell));
        }
        // The ad held here grants no reward, so taking the chance must not resume the game.
        tap(activity.gameOverDialog.findViewById(R.id.btChance));
        assertTrue(activity.gameOverDialog.isShowing());
        assertFalse(timerRuns());
    }

    public String state() {
        // The board and all three mask arrays are snapshotted as one string, so any change left
        // behind by checkValue shows up.
        return Arrays.deepToString(activity.board) + Arrays.deepToString(activity.rowMasks)
                + Arrays.deepToString(activity.columnMasks) + Arrays.deepToString(activity.boxMasks);
    }

    @Test
    public void checkValueRefusesAFittingValueThatLeavesNoSolutionAndRestoresTheBoard() {
        // Level 5 blanks 45 cells.
        activity.level = 5;
        activity.generateBoard();
        boolean refused = false;
        for (int i = 0; i < 81; i++) {
            for (int value = 1; value <= 9 && activity.board[i / 9][i % 9] == 0; value++) {
                if (activity.canPlace(value, i / 9, i % 9)) {
                    String before = state();
                    // refused records a value that canPlace allows but checkValue rejects. After
                    // every call the state must match its snapshot.
                    refused |= !activity.checkValue(value, i / 9, i % 9, false);
                    assertEquals(before, state());
                }
            }
        }
        // At least one such refusal is expected on this board.
        assertTrue(refused);
    }

    @Test
    public void generateBoardBlanksLevelTimesNineCellsOfAValidSolution() {
        activity.level = 4;
        activity.generateBoard();
        // 4 × 9 = 36 blanks.
        assertEquals(36, blanks());
        int[][] puzzle = new int[9][];
        for (int i = 0; i < 9; i++) {
            // The rows are copied because the checks below expect board to hold a full solution
            // once countSolutions returns.
            puzzle[i] = activity.board[i].clone();
        }
        // The counter is reset, and the search starts at cell 0.
        activity.solutionCount = 0;
        activity.countSolutions(0);
        assertEquals(1, activity.solutionCount);
        Set<Integer> digits = Set.of(1, 2, 3, 4, 5, 6, 7, 8, 9);
        int[][] board = activity.board;
        for (int k = 0; k < 9; k++) {
            Set<Integer> row = new HashSet<>();
            Set<Integer> column = new HashSet<>();
            Set<Integer> box = new HashSet<>();
            for (int m = 0; m < 9; m++) {
                row.add(board[k][m]);
                column.add(board[m][k]);
                // Box k spans rows k/3·3 to +2 and columns k%3·3 to +2. For example, k = 5 and m =
                // 4 give cell (4, 7).
                box.add(board[k / 3 * 3 + m / 3][k % 3 * 3 + m % 3]);
                // Every given in the puzzle must match the solution.
                assertTrue(puzzle[k][m] == 0 || puzzle[k][m] == board[k][m]);
            }
            assertEquals(digits, row);
            assertEquals(digits, column);
            assertEquals(digits, box);
        }
    }
}
