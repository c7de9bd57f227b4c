/*
 * Runs a single-screen Sudoku game. generateBoard builds a full random grid with a backtracking
 * solver and then blanks level × 9 cells, and buildBoard turns board into a 9×9 grid of SudokuCell
 * views. The click listeners route cell taps and number-pad taps into fillValue or togglePencil,
 * and checkValue accepts a value only if the solver can still complete the board with it. The
 * board array and the row, column and box masks are shared state that placeValue and removeValue
 * keep in step, and canPlace and the solver rely on them agreeing. A once-a-second Handler message
 * chain runs the clock while gameActive is true, and Google Mobile Ads supplies a banner,
 * interstitials before new boards, and rewarded ads that pay for hints, auto pencil marks and one
 * second chance.
 */
package torretec.trieudola.sudoku;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import org.jetbrains.annotations.NotNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    /**
     * The activity itself, assigned in onCreate; every resource lookup, view constructor and ad
     * call goes through it.
     */
    public Context context;
    public LinearLayout boardLayout;
    public TextView highScoreView, scoreView, levelView, errorView;
    public AppDialog levelDialog, gameOverDialog, winDialog;
    /**
     * cellSize is boardWidth / 9 with the remainder dropped: a measured width of 1085 px gives 120
     * px cells and leaves 5 px unused.
     */
    public int boardWidth, cellSize;

    /**
     * The last tapped cell view. Its tag, not a stored row and column, gives its position on the
     * board.
     */
    public SudokuCell selectedCell;
    /**
     * Cell views indexed [row][column], matching board. buildBoard replaces all 81 of them.
     */
    public SudokuCell[][] cells = new SudokuCell[9][9];
    /**
     * When true, number-pad taps toggle pencil marks through togglePencil instead of entering
     * values, and wrong choices cost no errors.
     */
    public boolean draftMode = false;
    /**
     * The value at [row][column], where 0 means empty. Givens and player entries are stored alike;
     * only the cell view records which are givens.
     */
    public int board[][] = new int[9][9];
    /**
     * Scratch copy that checkValue uses to undo the solver's trial run.
     */
    public int boardBackup[][] = new int[9][9];
    /**
     * Difficulty from 1 to 8. generateBoard blanks level × 9 cells, so the default of 6 blanks 54
     * cells and leaves 27 givens.
     */
    public int level = 6;
    /**
     * Set by countSolutions. Because the search stops at the first complete grid, it ends at
     * either 0 or 1.
     */
    public int solutionCount = 0;

    /**
     * columnMasks[column][value], rowMasks[row][value] and boxMasks[row / 3][column / 3][value]
     * hold 1 while that value sits in that unit, so canPlace needs three lookups instead of
     * scanning the board.
     */
    public int[][] columnMasks = new int[9][9 + 1];
    public int[][] rowMasks = new int[9][9 + 1];
    public int[][][] boxMasks = new int[3][3][9 + 1];
    /**
     * Copies of the three mask tables that checkValue saves before its trial solve and restores
     * afterwards.
     */
    public int[][] columnMasksBackup = new int[9][9 + 1];
    public int[][] rowMasksBackup = new int[9][9 + 1];
    public int[][][] boxMasksBackup = new int[3][3][9 + 1];

    // index 0 of each mask row holds the count of placed values
    public int countSlot = 0;
    /**
     * Seconds elapsed in the current game. resetGame sets it to 0 and each timer tick adds 1.
     */
    public int timeSecond = 0;
    /**
     * The what code of the timer message. Every send first removes pending messages with this
     * code, so at most one tick is ever queued.
     */
    public int timerMessage = 0;
    /**
     * errorCount counts wrong entries, and the third opens the game-over dialog. hintCount starts
     * at 3 per game and can fall to -1 after one ad-paid hint.
     */
    public int errorCount, hintCount;
    /**
     * False until the first resetGame and while a rewarded ad is on screen. Clicks are ignored and
     * the timer chain ends while it is false.
     */
    public boolean gameActive = false;

    /**
     * Each tick re-posts itself one second later, so the chain runs until gameActive turns false
     * or the message is removed. For example, timeSecond 75 is shown as "01:15".
     */
    public Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NotNull Message msg) {
            if (msg.what == timerMessage) {
                if (!gameActive) {
                    return;
                }
                // The count advances before formatting, so the first tick, one second after a
                // reset, shows "00:01".
                timeSecond++;
                String sMinute = "";
                String sSecond = "";
                int minute = timeSecond / 60;
                int second = timeSecond % 60;
                if (minute <= 9) {
                    sMinute += "0";
                }
                sMinute += minute;
                if (second <= 9) {
                    sSecond += "0";
                }
                sSecond += second;
                scoreView.setText(sMinute + ":" + sSecond);
                // Removes any other queued tick before sending this one, so the clock keeps a
                // single one-second chain.
                timerHandler.removeMessages(timerMessage);
                Message next = timerHandler.obtainMessage(timerMessage);
                timerHandler.sendMessageDelayed(next, 1000);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Clears the highlight around the previous selection before painting the new one.
     * highlightCell only repaints the cells that belong to the given selection.
     */
    public View.OnClickListener cellClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!gameActive) {
                return;
            }
            if (selectedCell != null) {
                highlightCell(selectedCell, true);
            }
            selectedCell = (SudokuCell) v;
            highlightCell(selectedCell, false);
        }
    };

    /**
     * Both arrays are indexed by digit, 1 to 9; index 0 of numberItems stays null. valueItems[d]
     * is how many more copies of d the board still needs, and the player wins when all nine reach
     * 0.
     */
    public NumberItem[] numberItems = new NumberItem[10];
    public int[] valueItems = new int[10];
    /**
     * Taps within 510 ms of the last accepted tap are dropped, so a double tap cannot enter a
     * value twice or count two errors.
     */
    public long lastClickTime;
    public View.OnClickListener numberClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!gameActive) {
                return;
            }
            long currentTime = System.currentTimeMillis();
            if (currentTime < lastClickTime + 510) {
                return;
            }
            lastClickTime = currentTime;
            if (selectedCell == null) {
                return;
            }
            // Cell tags are row * 100 + column, so tag 507 decodes to row 5, column 7.
            int tag = (int) selectedCell.getTag();
            int row = tag / 100;
            int column = tag % 100;
            // A filled cell, whether a given or a correct entry, ignores the number pad. Only
            // erase can clear it.
            if (board[row][column] > 0) {
                return;
            }
            int value = (int) v.getTag();
            if (!draftMode) {
                if (!checkValue(value, row, column, true)) {
                    // The chance button appears only when the count first reaches 3 and a rewarded
                    // ad is loaded. After a used chance the count stays at 3, so the next error
                    // makes it 4 and the dialog opens without the button.
                    if (++errorCount >= 3) {
                        timerHandler.removeMessages(timerMessage);
                        if (errorCount == 3 && rewardedAd != null) {
                            gameOverDialog.findViewById(R.id.btChance).setVisibility(View.VISIBLE);
                        } else {
                            gameOverDialog.findViewById(R.id.btChance).setVisibility(View.GONE);
                        }
                        gameOverDialog.show();
                    } else {
                        errorView.setText(context.getString(R.string.text_error_info, errorCount + " / 3"));
                    }
                } else {
                    fillValue(value, row, column);
                    // The game is won only when every digit count from 1 to 9 has reached 0,
                    // meaning all 81 cells hold accepted values.
                    boolean win = true;
                    for (int i = 1; i < 10; i++) {
                        if (valueItems[i] > 0) {
                            win = false;
                            break;
                        }
                    }
                    if (win) {
                        timerHandler.removeMessages(timerMessage);
                        winDialog.show();
                    }
                }
            } else {
                togglePencil(value, row, column);
            }
        }
    };

    /**
     * Dismissal starts the new game, and so does a failure to show, which also schedules a reload.
     */
    public FullScreenContentCallback interstitialCallback = new FullScreenContentCallback() {
        // The next board is generated only when the ad closes, so the ad covers the switch. A new
        // interstitial is requested 10 s later.
        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            resetGame();
            //get new full ad
            newInterstitialAd(10000);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NotNull AdError error) {
            super.onAdFailedToShowFullScreenContent(error);
            resetGame();
            //get new full ad
            newInterstitialAd(1000);
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
        }
    };

    /**
     * A loaded ad is kept in interstitialAd with interstitialCallback attached, so showing it
     * later leads to resetGame. A failed load retries after 15 s.
     */
    public InterstitialAdLoadCallback interstitialLoadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(@NotNull InterstitialAd ad) {
            super.onAdLoaded(ad);
            interstitialAd = ad;
            interstitialAd.setFullScreenContentCallback(interstitialCallback);
        }

        @Override
        public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            //get again new full ad
            newInterstitialAd(15000);
        }
    };
    //full
    public InterstitialAd interstitialAd = null;
    //reward
    public RewardedAd rewardedAd = null;
    /**
     * Log tag for the debug messages this activity writes.
     */
    public String TAG = "SDK/MA";
    /**
     * Set only by rewardListener and cleared before each rewarded ad is shown. rewardedCallback
     * reads it on dismissal to decide whether pendingAction runs.
     */
    public boolean rewardEarned = false;
    /**
     * The suggest and quick-draft buttons change with ad availability. A failed load retries after
     * 60 s, and newRewardAd does nothing while an ad is already held.
     */
    public RewardedAdLoadCallback rewardedLoadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onAdLoaded(@NotNull RewardedAd ad) {
            super.onAdLoaded(ad);
            rewardedAd = ad;
            rewardedAd.setFullScreenContentCallback(rewardedCallback);

            // The buttons are refreshed only during play. resetGame refreshes them at the start of
            // each game, which covers loads that finish before any game has begun.
            if (!gameActive) {
                return;
            }
            updateQuickDraftButton();
            updateSuggestButton();
        }

        @Override
        public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            rewardedAd = null;
            updateQuickDraftButton();
            updateSuggestButton();
            newRewardAd(60000);
        }
    };

    /**
     * Set by the button that opens a rewarded ad, just before show, and read only in
     * rewardedCallback after the ad closes.
     */
    public int pendingAction = 0; //1 la suggest, 2 la quickly draft, 3 la khanghong
    /**
     * Only records the reward. The action itself waits for dismissal, when the game view is back
     * on screen.
     */
    public OnUserEarnedRewardListener rewardListener = (RewardItem rewardItem) -> {
        //get reward
        rewardEarned = true;
    };
    public FullScreenContentCallback rewardedCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            // The game resumes either way; the pending action runs only if the reward was earned
            // before dismissal.
            gameActive = true;
            if (rewardEarned) {
                if (pendingAction == 1) {
                    applySuggestion(); //suggest
                } else if (pendingAction == 2) {
                    autoFillPencils(); //quickly draft
                } else if (pendingAction == 3) {
                    // Dismissing the dialog keeps the same board and leaves errorCount at 3, so
                    // play continues from where the error happened.
                    gameOverDialog.dismiss(); //khanghong lan 2
                }
            }
            // The timer chain was stopped before the ad, so it must be restarted here, unless the
            // game is still over.
            if (!gameOverDialog.isShowing()) {
                timerHandler.removeMessages(timerMessage);
                Message msg = timerHandler.obtainMessage(timerMessage);
                timerHandler.sendMessageDelayed(msg, 1000);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NotNull AdError error) {
            super.onAdFailedToShowFullScreenContent(error);
            // Nothing was shown or earned, so play goes on as after an early close.
            onAdDismissedFullScreenContent();
        }

        // A shown rewarded ad cannot be shown again, so the reference is dropped at once. The ad
        // buttons fall back to their no-ad state, and a new load is scheduled two minutes later.
        @Override
        public void onAdShowedFullScreenContent() {
            rewardedAd = null;
            updateQuickDraftButton();
            updateSuggestButton();
            newRewardAd(120000);
        }
    };

    /**
     * The current interstitial is cleared right away, so the restart and start paths cannot show
     * it again before a fresh one loads after delay milliseconds.
     */
    public void newInterstitialAd(long delay) {
        interstitialAd = null;
        new Handler(getMainLooper()).postDelayed(() -> {
            runOnUiThread(() -> { //like new main (ui)
                loadFullAds();
            });
        }, delay);
    }

    /**
     * Only one scheduled load exists at a time, because any pending timer is cancelled first. The
     * task checks again when it fires, in case an ad arrived in the meantime.
     */
    public void newRewardAd(long delay) {
        if (rewardedAd != null) {
            return;
        }
        if (rewardTimer != null) {
            rewardTimer.cancel();
            rewardTimer = null;
        }
        rewardTimer = new Timer();
        rewardTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (rewardedAd != null) {
                    return;
                }
                // java.util.Timer runs its task on a background thread, so the ad load is moved
                // back to the UI thread.
                runOnUiThread(() -> {
                    loadRewardedAds();
                });
            }
        }, delay);
    }

    /**
     * The ad unit id comes from string resources. The result arrives in rewardedLoadCallback.
     */
    public void loadRewardedAds() {
        if (rewardedAd != null) {
            return;
        }
        String adRewardId = context.getString(R.string.ads_reward);
        RewardedAd.load(context, adRewardId, new AdRequest.Builder().build(), rewardedLoadCallback);
    }

    /**
     * The ad unit id comes from string resources. The result arrives in interstitialLoadCallback,
     * which stores the ad.
     */
    private void loadFullAds() {
        String adFullId = context.getString(R.string.ads_interstitial);
        InterstitialAd.load(context, adFullId, new AdRequest.Builder().build(), interstitialLoadCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first board is built only after layout, because cellSize depends on the measured
        // board width, which is 0 before layout.
        setContentView(R.layout.activity_main);
        context = this;
        boardLayout = findViewById(R.id.content);
        highScoreView = findViewById(R.id.tvHighScore);
        scoreView = findViewById(R.id.tvScore);
        levelView = findViewById(R.id.tvLevel);
        errorView = findViewById(R.id.tvError);

        levelDialog = new AppDialog(context, R.layout.dialog_select_level);
        levelDialog.setCancelable(true);
        levelDialog.findViewById(R.id.level1).setOnClickListener(v -> onLevel1Click(v));
        levelDialog.findViewById(R.id.level2).setOnClickListener(v -> onLevel2Click(v));
        levelDialog.findViewById(R.id.level3).setOnClickListener(v -> onLevel3Click(v));
        levelDialog.findViewById(R.id.level4).setOnClickListener(v -> onLevel4Click(v));
        levelDialog.findViewById(R.id.level5).setOnClickListener(v -> onLevel5Click(v));
        levelDialog.findViewById(R.id.level6).setOnClickListener(v -> onLevel6Click(v));
        levelDialog.findViewById(R.id.level7).setOnClickListener(v -> onLevel7Click(v));
        levelDialog.findViewById(R.id.level8).setOnClickListener(v -> onLevel8Click(v));

        gameOverDialog = new AppDialog(context, R.layout.dialog_game_over);
        // The game-over and win dialogs cannot be cancelled, so the player must pick one of their
        // buttons to leave them.
        gameOverDialog.setCancelable(false);
        gameOverDialog.findViewById(R.id.btChance).setOnClickListener(v -> onChanceClick(v));
        gameOverDialog.findViewById(R.id.btDialogNewGame).setOnClickListener(v -> onGameOverNewGameClick(v));
        gameOverDialog.findViewById(R.id.btRestart).setOnClickListener(v -> onGameOverRestartClick(v));

        winDialog = new AppDialog(context, R.layout.dialog_win);
        winDialog.setCancelable(false);
        winDialog.findViewById(R.id.btDialogNewGame).setOnClickListener(v -> onWinNewGameClick(v));
        winDialog.findViewById(R.id.btRestart).setOnClickListener(v -> onWinRestartClick(v));

        // errorCount is still 0 here, so the label starts at "0 / 3".
        errorView.setText(context.getString(R.string.text_error_info, errorCount + " / 3"));
        numberItems[1] = findViewById(R.id.numberSelect1);
        numberItems[2] = findViewById(R.id.numberSelect2);
        numberItems[3] = findViewById(R.id.numberSelect3);
        numberItems[4] = findViewById(R.id.numberSelect4);
        numberItems[5] = findViewById(R.id.numberSelect5);
        numberItems[6] = findViewById(R.id.numberSelect6);
        numberItems[7] = findViewById(R.id.numberSelect7);
        numberItems[8] = findViewById(R.id.numberSelect8);
        numberItems[9] = findViewById(R.id.numberSelect9);
        // Each pad button carries its digit as its tag, which numberClickListener reads as the
        // value to enter.
        for (int i = 1; i < 10; i++) {
            numberItems[i].setTag(i);
            numberItems[i].setOnClickListener(numberClickListener);
        }
        boardLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.e(TAG, "Change layout");
                // The listener removes itself so the grid is built once. Later boards are rebuilt
                // by resetGame.
                boardLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                boardWidth = boardLayout.getMeasuredWidth();
                cellSize = boardWidth / 9;
                buildBoard();
            }
        });

        findViewById(R.id.btDraft).setOnClickListener(v -> onDraftClick(v));
        findViewById(R.id.rlQuicklyDraft).setOnClickListener(v -> onQuicklyDraftClick(v));
        findViewById(R.id.btErase).setOnClickListener(v -> onEraseClick(v));
        findViewById(R.id.rlSuggest).setOnClickListener(v -> onSuggestClick(v));
        findViewById(R.id.btNewGame).setOnClickListener(v -> onNewGameClick(v));

        // Ads are loaded only after the SDK reports that it has initialised.
        MobileAds.initialize(context, initializationStatus -> {
            onAdsInitialized(initializationStatus);
        });
    }

    private void onNewGameClick(View v) {
        if (levelDialog.isShowing()) {
            return;
        }
        levelDialog.show();
    }

    private void onSuggestClick(View v) {
        if (!gameActive) {
            return;
        }
        if (selectedCell == null) {
            return;
        }
        // The counter text decides the branch: it shows the ad label only when hints are used up
        // and an ad is loaded.
        TextView tvCount = findViewById(R.id.tvCountSuggest);
        String tvText = tvCount.getText().toString();
        // An ad is shown only when the counter shows the ad label, which updateSuggestButton sets
        // when no hints remain and an ad is loaded. Otherwise the suggestion is applied directly
        // while hints remain.
        if (context.getString(R.string.text_ad).equals(tvText) && rewardedAd != null) {
            // Play is paused and the clock chain stopped while the ad is on screen.
            // rewardedCallback resumes both.
            gameActive = false;
            timerHandler.removeMessages(timerMessage);

            pendingAction = 1;
            rewardEarned = false;
            rewardedAd.show((Activity) context, rewardListener);
        } else if (hintCount > 0) {
            applySuggestion();
        }
    }

    /**
     * Quick draft is offered only through a rewarded ad. Without one, the button is just hidden
     * again.
     */
    private void onQuicklyDraftClick(View v) {
        if (!gameActive) {
            return;
        }
        if (rewardedAd == null) {
            updateQuickDraftButton();
            return;
        }
        gameActive = false;
        timerHandler.removeMessages(timerMessage);

        pendingAction = 2;
        rewardEarned = false;
        rewardedAd.show((Activity) context, rewardListener);
    }

    private void onEraseClick(View v) {
        if (!gameActive) {
            return;
        }
        if (selectedCell == null) {
            return;
        }
        int tag = (int) selectedCell.getTag();
        int row = tag / 100;
        int column = tag % 100;
        // Givens are never erased, from the cell view, the board or the masks.
        if (!cells[row][column].isDefault()) {
            cells[row][column].clearValue();
            if (board[row][column] > 0) {
                // The erased digit goes back into its remaining count. Cells holding the same
                // digit and the pencil backgrounds for that digit lose the selection colouring
                // applied when it was filled.
                valueItems[board[row][column]]++;
                numberItems[board[row][column]].setHighlightedNumber(board[row][column], valueItems[board[row][column]]);
                //refresh old color
                for (int i = 0; i < 9; i++) {
                    for (int j = 0; j < 9; j++) {
                        if (board[i][j] == board[row][column]) {
                            cells[i][j].setBackgroundColorText(R.color.bg_color_default);
                        } else if (board[i][j] == 0) {
                            cells[i][j].setPencilBackground(board[row][column], R.color.bg_no_color);
                        }
                    }
                }
            }
            // The digit is read from board before removeValue sets the cell to 0 and clears the
            // digit from the row, column and box masks.
            removeValue(board[row][column], row, column);
        }
    }

    private void onDraftClick(View v) {
        if (!gameActive) {
            return;
        }
        draftMode = !draftMode;
        Button btDraft = (Button) v;
        btDraft.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(context, draftMode ? R.drawable.ic_pencil : R.drawable.ic_pencil_off), null, null);
        btDraft.setTextColor(context.getResources().getColor(draftMode ? R.color.text_input_correct : R.color.text_black));
        // The number pad takes the pencil ink while draft mode is on.
        for (int i = 1; i < 10; i++) {
            numberItems[i].setPencilColor(draftMode);
        }
    }

    /**
     * Shows the interstitial only when the current milliseconds mod 11 is not 3, 5 or 7 (8 of the
     * 11 residues) and an ad is loaded. In that case the new board is made by
     * interstitialCallback; otherwise resetGame runs now. The level is kept.
     */
    private void onWinRestartClick(View v) {
        winDialog.dismiss();
        int rand = (int) (System.currentTimeMillis() % 11);
        if ((rand != 3) &&
                (rand != 5) &&
                (rand != 7) && (interstitialAd != null)) {
            timerHandler.removeMessages(timerMessage);
            interstitialAd.show((Activity) context);
        } else {
            resetGame();
        }
    }

    private void onWinNewGameClick(View v) {
        winDialog.dismiss();

        if (levelDialog.isShowing()) {
            return;
        }
        levelDialog.show();
    }

    /**
     * Same ad check as after a win. The board is a new random one at the current level, not a
     * replay of the lost board.
     */
    private void onGameOverRestartClick(View v) {
        gameOverDialog.dismiss();
        int rand = (int) (System.currentTimeMillis() % 11);
        if ((rand != 3) &&
                (rand != 5) &&
                (rand != 7) && (interstitialAd != null)) {
            timerHandler.removeMessages(timerMessage);
            interstitialAd.show((Activity) context);
        } else {
            resetGame();
        }
    }

    private void onGameOverNewGameClick(View v) {
        gameOverDialog.dismiss();

        if (levelDialog.isShowing()) {
            return;
        }
        levelDialog.show();
    }

    /**
     * Without a loaded ad the button just hides itself, and the player must choose a new game or a
     * restart.
     */
    private void onChanceClick(View v) {
        if (rewardedAd != null) {
            gameActive = false;
            timerHandler.removeMessages(timerMessage);

            pendingAction = 3;
            rewardEarned = false;
            rewardedAd.show((Activity) context, rewardListener);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    private void onLevel8Click(View v) {
        startGame(8);
    }

    private void onLevel7Click(View v) {
        startGame(7);
    }

    private void onLevel6Click(View v) {
        startGame(6);
    }

    private void onLevel5Click(View v) {
        startGame(5);
    }

    private void onLevel4Click(View v) {
        startGame(4);
    }

    private void onLevel3Click(View v) {
        startGame(3);
    }

    private void onLevel2Click(View v) {
        startGame(2);
    }

    private void onLevel1Click(View v) {
        startGame(1);
    }

    /**
     * Starts the banner, then the first interstitial after 1 s and the first rewarded ad after 1.1
     * s.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        AdView mAdView = findViewById(R.id.adsView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        newInterstitialAd(1000);
        newRewardAd(1100);
    }

    /**
     * Each digit count starts at 9 and loses one per given, so a digit that appears as a given 4
     * times starts at 5. Empty cells decrement index 0, which the win check never reads.
     */
    public final void buildBoard() {
        for (int i = 0; i < 9; i++) {
            valueItems[i + 1] = 9;
            for (int j = 0; j < 9; j++) {
                cells[i][j] = null;
            }
        }
        boardLayout.removeAllViews();
        for (int i = 0; i < 9; i++) {
            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(params);
            for (int j = 0; j < 9; j++) {
                SudokuCell sudokuCell = new SudokuCell(context);
                sudokuCell.setLayoutParams(new ViewGroup.LayoutParams(cellSize, cellSize));
                int value = 0;
                // Edge flags mark cells on 3×3 box edges: 1 for the first row of a box, 4 for its
                // last row, 8 for its first column and 2 for its last column. Cell (0,0) gets 9,
                // cell (4,4) gets 0 and cell (8,8) gets 6.
                if (i % 3 == 0) {
                    value += 1;
                }
                if (i % 3 == 2) {
                    value += 4;
                }
                if (j % 3 == 0) {
                    value += 8;
                }
                if (j % 3 == 2) {
                    value += 2;
                }
                sudokuCell.setMoreBorder(value);
                // Non-zero board values at build time are givens. They are flagged default, which
                // keeps them from being erased.
                sudokuCell.setTextValue(board[i][j]);
                if (board[i][j] > 0) {
                    sudokuCell.setDefault(true);
                }
                sudokuCell.setTag(i * 100 + j);
                sudokuCell.setOnClickListener(cellClickListener);
                cells[i][j] = sudokuCell;
                linearLayout.addView(sudokuCell);
                valueItems[board[i][j]]--;
            }
            boardLayout.addView(linearLayout);
        }
        for (int i = 1; i < 10; i++) {
            numberItems[i].setNumber(i, valueItems[i]);
        }
    }

    //x la row, y la column
    public boolean canPlace(int value, int x, int y) {
        //0: ok, co the dien, false: trung
        return (columnMasks[y][value] | rowMasks[x][value] | boxMasks[x / 3][y / 3][value]) == 0;
    }

    /**
     * Paints the cell in the wrong colour and plays fade_loop. When the animation ends, color is
     * restored, so callers pass the colour the cell should return to.
     */
    public void animateWrongCell(int x, int y, int color) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_loop);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cells[x][y].setBackgroundColorText(color);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cells[x][y].setBackgroundColorText(R.color.bg_color_wrong);
        cells[x][y].startAnimation(animation);
    }

    /**
     * Flashes every cell on the board that holds value, not only the conflicting ones. Each cell
     * returns to the background it had before the flash.
     */
    public void highlightValue(int value) {
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                if (board[i][j] == value) {
                    animateWrongCell(i, j, cells[i][j].getBackgroundColorText());
                }
            }
        }
    }

    /**
     * Backtracking search over cells in row-major order, trying values 1 to 9. It stops at the
     * first complete grid and leaves that solution written into board and the masks, which
     * checkValue undoes and generateBoard keeps. It requires the masks to match board.
     */
    public void countSolutions(int position) {
        if (position >= 81) {
            solutionCount++;
            Log.e(TAG, "cnt: " + solutionCount);
            return;
        }
        // After a solution is found, every frame returns without calling removeValue, which is
        // what leaves the solution in place.
        if(solutionCount>0)return;

        int r = position/9;
        int c = position%9;

        if(board[r][c]>0){
            countSolutions(position+1);
        }else{
            for (int i = 1; i <=9 ; i++) {
                if(solutionCount>0)return;
                if(canPlace(i,r,c)){
                    placeValue(i,r,c);
                    countSolutions(position+1);
                    if(solutionCount>0)return;
                    removeValue(i,r,c);
                }
            }
        }
    }

    /**
     * The only place, besides removeValue, where the board and masks change together during play.
     * Each call adds one to the count slot of the value's column, row and box.
     */
    public void placeValue(int value, int x, int y) {
        board[x][y] = value;

        columnMasks[y][value] = 1;
        columnMasks[y][countSlot]++;
        rowMasks[x][value] = 1;
        rowMasks[x][countSlot]++;
        boxMasks[x / 3][y / 3][value] = 1;
        boxMasks[x / 3][y / 3][countSlot]++;
    }

    public void removeValue(int value, int x, int y) {
        board[x][y] = 0;

        columnMasks[y][value] = 0;
        columnMasks[y][countSlot]--;
        rowMasks[x][value] = 0;
        rowMasks[x][countSlot]--;
        boxMasks[x / 3][y / 3][value] = 0;
        boxMasks[x / 3][y / 3][countSlot]--;
    }

    /**
     * Builds a full grid and then blanks cells. Level 3 blanks 27 of the 81 cells and leaves 54
     * givens.
     */
    public void generateBoard() {
        Random random = new Random();
        int point = level * 9;

        //clear
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                board[i][j] = 0;
                columnMasks[i][j + 1] = 0;
                columnMasks[i][countSlot] = 0;
                rowMasks[i][j + 1] = 0;
                rowMasks[i][countSlot] = 0;
            }
        }
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                for (int k = 1; k <= 9; k++) {
                    boxMasks[i][j][k] = 0;
                }
                boxMasks[i][j][countSlot] = 0;
            }
        }

        List<String> list = new ArrayList<>();
        // Fills boxes (0,0), (1,1) and (2,2) with random orders of 1 to 9. These boxes share no
        // row or column, so no placement here can conflict.
        for (int b = 0; b < 3; b++) {
            list.clear();
            for (int i = 1; i <= 9; i++) {
                list.add(String.valueOf(i));
            }
            for (int i = b * 3; i < (b + 1) * 3; i++) {
                for (int j = b * 3; j < (b + 1) * 3; j++) {
                    // The random draw is reduced modulo the list size, so it always indexes a
                    // remaining candidate, and removing the candidate keeps each digit used once
                    // per box.
                    int r = random.nextInt((int) (System.currentTimeMillis() % Integer.MAX_VALUE)) % list.size();
                    int value = Integer.parseInt(list.get(r));
                    list.remove(r);
                    placeValue(value, i, j);
                }
            }
        }
        //cau truc matran boi hang 0 thi se k xoa dc random
        for (int i = 8, j = 0; i >= 0 && j < 9; ) {
            if (board[i][j] == 0) {
                int k = random.nextInt((int) (System.currentTimeMillis() % Integer.MAX_VALUE)) % 9;
                while (!canPlace(k + 1, i, j)) {
                    k = (k + 1) % 9;
                }
                placeValue(k + 1, i, j);
            }
            i--;
            j++;
        }

        solutionCount=0;
        // The search completes the grid in place. If it finds no completion, the method starts
        // over from a cleared board.
        countSolutions(0);
        if(solutionCount<=0){
            generateBoard();
            return;
        }

        list.clear();
        for (int i = 0; i < 9 * 9; i++) {
            list.add(String.valueOf(i));
        }

        // Removes point distinct cells: each cell index is drawn once from 0 to 80 and split into
        // row and column, so index 40 clears cell (4,4).
        for (int i = 0; i < point; i++) {
            int r = random.nextInt((int) (System.currentTimeMillis() % Integer.MAX_VALUE)) % list.size();
            int value = Integer.parseInt(list.get(r));
            list.remove(r);
            int x = value / 9, y = value % 9;
            removeValue(board[x][y], x, y);
        }
    }

    /**
     * Assumes selectedCell is the cell at x, y, as in both callers. setPencil is applied only to
     * cells in the row, column and box that already show the value's pencil mark, so cells without
     * that mark are left untouched.
     */
    public void fillValue(int value, int x, int y) {
        //dien pencil
        for (int i = 0; i < 9; i++) {
            if (cells[x][i].hasPencil(value)) {
                cells[x][i].setPencil(value);
            }
        }
        for (int j = 0; j < 9; j++) {
            if (cells[j][y].hasPencil(value)) {
                cells[j][y].setPencil(value);
            }
        }
        for (int i = (x / 3) * 3; i < ((x / 3) + 1) * 3; i++) {
            for (int j = (y / 3) * 3; j < ((y / 3) + 1) * 3; j++) {
                if (cells[i][j].hasPencil(value)) {
                    cells[i][j].setPencil(value);
                }
            }
        }
        //reset ui
        highlightCell(selectedCell, true);
        //dien
        cells[x][y].setTextValue(value);
        cells[x][y].setTextColor(R.color.text_input_correct);
        placeValue(value, x, y);
        valueItems[value]--;
        numberItems[value].setHighlightedNumber(value, valueItems[value]);
        //focus ui
        highlightCell(selectedCell, false);
    }

    /**
     * When the digit fits, the pencil mark is set through setPencil. When it does not fit, the
     * first cell holding it in the box, the row and the column each flashes and returns to the
     * connected colour.
     */
    public void togglePencil(int value, int x, int y) {
        if (canPlace(value, x, y)) {
            cells[x][y].setPencil(value);
        } else {
            boolean find = false;
            for (int i = (x / 3) * 3; i < ((x / 3) + 1) * 3 && !find; i++) {
                for (int j = (y / 3) * 3; j < ((y / 3) + 1) * 3 && !find; j++) {
                    if (board[i][j] == value) {
                        find = true;
                        animateWrongCell(i, j, R.color.bg_color_connect);
                    }
                }
            }

            find = false;
            for (int i = 0; i < 9 && !find; i++) {
                if (board[x][i] == value) {
                    find = true;
                    animateWrongCell(x, i, R.color.bg_color_connect);
                }
            }

            find = false;
            for (int i = 0; i < 9 && !find; i++) {
                if (board[i][y] == value) {
                    find = true;
                    animateWrongCell(i, y, R.color.bg_color_connect);
                }
            }
        }
    }

    /**
     * Accepts a value only if it breaks no row, column or box rule and the solver can still
     * complete the board with it. When a puzzle has several completions, any digit that leads to
     * one is accepted. With draw set, a rejected value flashes every cell holding it.
     */
    public boolean checkValue(int value, int x, int y, boolean draw) {
        if (!canPlace(value, x, y)) {
            if (draw) {
                highlightValue(value);
            }
            return false;
        }

        // The solver leaves its solution in board and the masks, so both are saved here and copied
        // back afterwards, which also takes away the trial value.
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                boardBackup[i][j] = board[i][j];
                columnMasksBackup[i][j+1] = columnMasks[i][j+1];
                rowMasksBackup[i][j+1] = rowMasks[i][j+1];
            }
            columnMasksBackup[i][countSlot] = columnMasks[i][countSlot];
            rowMasksBackup[i][countSlot] = rowMasks[i][countSlot];
        }
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                for (int k = 1; k <= 9; k++) {
                    boxMasksBackup[i][j][k] = boxMasks[i][j][k];
                }
                boxMasksBackup[i][j][countSlot] = boxMasks[i][j][countSlot];
            }
        }
        //fake fill
        placeValue(value, x, y);

        solutionCount=0;
        countSolutions(0);
        //repairing
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                board[i][j] = boardBackup[i][j];
                columnMasks[i][j+1] = columnMasksBackup[i][j+1];
                rowMasks[i][j+1] = rowMasksBackup[i][j+1];
            }
            columnMasks[i][countSlot] = columnMasksBackup[i][countSlot];
            rowMasks[i][countSlot] = rowMasksBackup[i][countSlot];
        }
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                for (int k = 1; k <= 9; k++) {
                    boxMasks[i][j][k] = boxMasksBackup[i][j][k];
                }
                boxMasks[i][j][countSlot] = boxMasksBackup[i][j][countSlot];
            }
        }

        if (solutionCount==0) {
            if (draw) {
                highlightValue(value);
            }
            return false;
        }

        return true;
    }

    /**
     * Recomputes every empty cell's pencil marks from scratch by scanning board directly. A digit
     * is kept only if it is absent from the cell's box, row and column.
     */
    public void autoFillPencils() {
        //clear old pencil matrix
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                if (board[i][j] == 0) {
                    cells[i][j].clearPencils();
                }
            }
        }
        //collect new pencil matrix
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                if (board[i][j] == 0) {
                    for (int k = 1; k <= 9; k++) {
                        boolean allow = true;
                        //check cube
                        int sx = i / 3, sy = j / 3;
                        sx *= 3;
                        sy *= 3;
                        for (int a = sx; a < sx + 3 && allow; a++) {
                            for (int b = sy; b < sy + 3 && allow; b++) {
                                if (board[a][b] == k) {
                                    allow = false;
                                }
                            }
                        }
                        //check row
                        for (int t = 0; t < 9 && allow; t++) {
                            if (board[i][t] == k) {
                                allow = false;
                            }
                        }
                        //check column
                        for (int t = 0; t < 9 && allow; t++) {
                            if (board[t][j] == k) {
                                allow = false;
                            }
                        }
                        if (allow) {
                            cells[i][j].setPencil(k);
                        }
                    }
                }
            }
        }
    }

    /**
     * With isDefault true, the selection around cell is reset to default colours. With false, its
     * row, column and box get the connected colour and the cell itself gets the selected colour.
     * If the cell holds a digit, every cell with that digit is coloured as well.
     */
    public void highlightCell(SudokuCell cell, boolean isDefault) {
        Log.e(TAG, "click sudoku" + cell.getTag());
        int tag = (int) cell.getTag();
        int x = tag / 100;
        int y = tag % 100;
        int d = R.color.bg_color_default;// normal
        int s = R.color.bg_color_select; // click
        int c = R.color.bg_color_connect;// connected
        //focus color number duplicated
        if (board[x][y] > 0) {
            for (int i = 0; i < 9; i++) {
                for (int j = 0; j < 9; j++) {
                    if(board[i][j]==board[x][y]){
                        cells[i][j].setBackgroundColorText(isDefault?d:s);
                    }else if (board[i][j] == 0) {
                        cells[i][j].setPencilBackground(board[x][y], isDefault ? R.color.bg_no_color : R.color.bg_color_select);
                    }
                }
            }
        }
        //refresh new row
        for (int i = 0; i < 9; i++) {
            cells[x][i].setBackgroundColorText(isDefault ? d : c);
        }
        //refresh new column
        for (int i = 0; i < 9; i++) {
            cells[i][y].setBackgroundColorText(isDefault ? d : c);
        }
        //refresh box
        int sx = x / 3, sy = y / 3;
        sx *= 3;
        sy *= 3;
        for (int i = sx; i < sx + 3; i++) {
            for (int j = sy; j < sy + 3; j++) {
                cells[i][j].setBackgroundColorText(isDefault ? d : c);
            }
        }
        //reselect
        cells[x][y].setBackgroundColorText(isDefault ? d : s);
    }

    /**
     * Three states: a count while hints remain, the ad label when hints are at 0 and an ad is
     * loaded, and a blank, disabled look at 0 without an ad or below 0.
     */
    public void updateSuggestButton() {
        TextView tvCount = findViewById(R.id.tvCountSuggest);
        Button btSuggest = findViewById(R.id.btSuggest);
        if (hintCount == 0) {
            if (rewardedAd != null) { //sd quang cao
                tvCount.setText(R.string.text_ad);
                btSuggest.setTextColor(context.getResources().getColor(R.color.text_input_correct));
                btSuggest.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(context, R.drawable.ic_suggest), null, null);
            } else { //khong co quang cao
                tvCount.setText("");
                btSuggest.setTextColor(context.getResources().getColor(R.color.text_black));
                btSuggest.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(context, R.drawable.ic_suggest_off), null, null);
            }
        } else if (hintCount < 0) {
            tvCount.setText("");
            btSuggest.setTextColor(context.getResources().getColor(R.color.text_black));
            btSuggest.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(context, R.drawable.ic_suggest_off), null, null);
        } else {
            tvCount.setText(String.valueOf(hintCount));
            btSuggest.setTextColor(context.getResources().getColor(R.color.text_input_correct));
            btSuggest.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(context, R.drawable.ic_suggest), null, null);
        }
    }

    /**
     * Fills the smallest digit that checkValue accepts, without counting an error. A used hint
     * counts down 3, 2, 1, 0; one ad-paid hint then makes it -1, after which suggesting is
     * disabled until resetGame.
     */
    public void applySuggestion() {
        int tag = (int) selectedCell.getTag();
        int row = tag / 100;
        int column = tag % 100;
        if (board[row][column] > 0) {
            return;
        }
        for (int i = 1; i <= 9; i++) {
            if (checkValue(i, row, column, false)) {
                fillValue(i, row, column);
                break;
            }
        }
        hintCount--;
        updateSuggestButton();
    }

    /**
     * Both quick-draft views are shown only while a rewarded ad is loaded, because the feature has
     * no free use.
     */
    public void updateQuickDraftButton() {
        TextView tvQuickDraft = findViewById(R.id.tvQuickDraft);
        Button btQuickDraft = findViewById(R.id.btQuicklyDraft);
        tvQuickDraft.setVisibility(rewardedAd != null ? View.VISIBLE : View.GONE);
        btQuickDraft.setVisibility(rewardedAd != null ? View.VISIBLE : View.GONE);
    }

    /**
     * generateBoard must run before buildBoard so the new views show the new givens. gameActive is
     * set before the first tick is sent, because the handler ends the chain when it is false.
     */
    public void resetGame() {
        errorCount = 0;
        errorView.setText(context.getString(R.string.text_error_info, errorCount + " / 3"));
        generateBoard();
        buildBoard();
        timeSecond = 0;
        gameActive = true;
        hintCount = 3;
        updateSuggestButton();
        updateQuickDraftButton();
        if (levelDialog.isShowing()) {
            levelDialog.dismiss();
        }
        timerHandler.removeMessages(timerMessage);
        Message msg = timerHandler.obtainMessage(timerMessage);
        timerHandler.sendMessageDelayed(msg, 1000);
    }

    /**
     * Sets the level from the chosen mode, shows its name and then either plays an interstitial,
     * which starts the board on close, or calls resetGame at once. The ad check is the same as
     * after a win or loss.
     */
    public final void startGame(int mode) {
        Log.e(TAG, "start Game");
        level = mode;
        String sLevel = "";
        if (mode == 1) {
            sLevel = context.getString(R.string.very_easy);
        } else if (mode == 2) {
            sLevel = context.getString(R.string.easy);
        } else if (mode == 3) {
            sLevel = context.getString(R.string.medium);
        } else if (mode == 4) {
            sLevel = context.getString(R.string.hard);
        } else if (mode == 5) {
            sLevel = context.getString(R.string.very_hard);
        } else if (mode == 6) {
            sLevel = context.getString(R.string.extremely_hard);
        } else if (mode == 7) {
            sLevel = context.getString(R.string.expert_1);
        } else if (mode == 8) {
            sLevel = context.getString(R.string.expert_2);
        }
        levelView.setText(sLevel);
        int rand = (int) (System.currentTimeMillis() % 11);
        if ((rand != 3) &&
                (rand != 5) &&
                (rand != 7) && (interstitialAd != null)) {
            // The level dialog is closed before the ad. resetGame closes it on the path without an
            // ad.
            if (levelDialog.isShowing()) {
                levelDialog.dismiss();
            }
            timerHandler.removeMessages(timerMessage);
            interstitialAd.show((Activity) context);
        } else {
            resetGame();
        }
        Log.e(TAG, "End Game");
    }

    /**
     * Closes any open dialog and stops the timer chain and any pending rewarded-ad load, so none
     * of them runs after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (levelDialog.isShowing()) {
            levelDialog.dismiss();
        }
        if (gameOverDialog.isShowing()) {
            gameOverDialog.dismiss();
        }
        if (winDialog.isShowing()) {
            winDialog.dismiss();
        }
        timerHandler.removeMessages(timerMessage);
        if (rewardTimer != null) {
            rewardTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Holds the single pending rewarded-ad load that newRewardAd schedules. onDestroy cancels it.
     */
    public Timer rewardTimer;
}
