/*
 * Plays the whole app through Phone, which starts the activity, taps at positions counted from the
 * top left, runs frames for given seconds, presses back, pauses and waits until a named screen
 * shows. Settings is static, so defaults() resets the fields the tests read before each test and
 * stop() ends the activity after it. Most tests put a known game into Settings (matrix the
 * solution, lastmatrix the puzzle) and reach it through the menu's Resume button, then check
 * Settings, SudokuL fields or what was saved. Taps use the 640x1024 portrait or 1024x640 landscape
 * layout.
 */
package me.sytevik.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.DefaultAndroidFiles;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import me.sytevik.gameworld.SudokuL;
import me.sytevik.sudoku.Assets;
import me.sytevik.sudoku.Generator;
import me.sytevik.sudoku.Settings;
import me.sytevik.sudoku.android.Phone;

/** Each thing the game does, played through AndroidLauncher on the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * One solution shared by every test; puzzle() empties cells of copies of it and resume() loads
     * it as Settings.matrix.
     */
    private static final int[][] SOLUTION = new Generator().matrix;
    private final Phone phone = new Phone();

    @Before
    public void defaults() {
        Settings.soundEnabled = true;
        Settings.lastgame = Settings.hints = Settings.slide = Settings.symetr = Settings.help = Settings.lands = false;
        Settings.autosign = Settings.adshow = false;
        Settings.light = Settings.butstyle = true;
        Settings.color = Settings.difer = Settings.time = 0;
        // A fresh array of ten zeros, so the score checks see only what the winning game wrote.
        Settings.highscores = new int[10];
    }

    @After
    public void stop() {
        phone.stop();
    }

    private Screen shown() {
        return ((Game) phone.activity.getApplicationListener()).getScreen();
    }

    private SudokuL board() {
        // Casts to SudokuScreen, so it works only while the pop-up pad style is shown.
        return ((SudokuScreen) shown()).sdk;
    }

    private Phone menu() {
        return phone.start().waitFor("MenuScreen");
    }

    /** Resumes a game on the given puzzle of SOLUTION, with the time given. */
    private void resume(int[][] puzzle, int time, String screen) {
        for (int i = 0; i < 9; i++) {
            Settings.matrix[i] = SOLUTION[i].clone();
            Settings.lastmatrix[i] = puzzle[i].clone();
        }
        // Drops pencil marks left by an earlier test before the board is resumed.
        Settings.clearNotes();
        Settings.time = time;
        // Without lastgame the Resume tap would not open the saved game.
        Settings.lastgame = true;
        tapResume().waitFor(screen);
    }

    private Phone tapResume() {
        // The Resume button sits at a different place in each orientation.
        return Settings.lands ? phone.tap(260, 210) : phone.tap(320, 240);
    }

    /** SOLUTION with the given cells (row, column pairs) emptied. */
    private static int[][] puzzle(int... cells) {
        int[][] p = new int[9][];
        for (int i = 0; i < 9; i++) p[i] = SOLUTION[i].clone();
        // Example: puzzle(0, 0, 4, 4) empties (0,0) and (4,4); an odd number of arguments throws
        // at cells[i + 1].
        for (int i = 0; i < cells.length; i += 2) p[cells[i]][cells[i + 1]] = 0;
        return p;
    }

    private static int fieldY() {
        // The same field offsets as SudokuRender's FIELDY.
        return Settings.lands ? 0 : 120;
    }

    private void tapCell(int row, int col) {
        // Example: cell (6,7) in portrait is tapped at (530, 580), the cell's centre.
        phone.tap(40 + 70 * col, fieldY() + 40 + 70 * row);
    }

    /** A button of the open pad: 1-9 in three rows, 10-12 in the fourth, or beside it in landscape. */
    private void tapPad(int button) {
        SudokuL sdk = board();
        int b = button - 1;
        // In landscape buttons 10-12 stand beside the pad at x 742, 832 and 922, the centres of
        // the 90-wide buttons drawn from x 697; y 245 is the middle of that strip counted from the
        // top.
        if (button > 9 && Settings.lands) phone.tap(742 + 90 * (button - 10), 245);
        else phone.tap(sdk.padposX + 53 + 90 * (b % 3), sdk.padposY + fieldY() + (button > 9 ? 308 : 53 + 90 * (b / 3)));
    }

    private static void assertSolvedGrid(int[][] m) {
        for (int i = 0; i < 9; i++) {
            int row = 0, col = 0, box = 0;
            for (int k = 0; k < 9; k++) {
                // Bits 1 to 9 set give 0x3FE; a 0 sets bit 0 and a repeated digit leaves a bit
                // clear, so either fails.
                row |= 1 << m[i][k];
                col |= 1 << m[k][i];
                box |= 1 << m[i / 3 * 3 + k / 3][i % 3 * 3 + k % 3];
            }
            assertEquals(0x3FE, row);
            assertEquals(0x3FE, col);
            assertEquals(0x3FE, box);
        }
    }

    private static int[][] copy(int[][] m) {
        int[][] c = new int[9][];
        for (int i = 0; i < 9; i++) c[i] = m[i].clone();
        return c;
    }

    /** Reads the saved game back into Settings, over what is there now. */
    private static void reloadGame() {
        // Time -1 and an empty board ensure the values checked afterwards came from loadGame and
        // not from memory.
        Settings.time = -1;
        Settings.lastmatrix = new int[9][9];
        Settings.loadGame();
    }

    @Test
    public void launchShowsSplashThenMenuInSavedOrientation() {
        // Settings.save runs before the app starts, so Gdx.files is given an Android file handler
        // here.
        Gdx.files = new DefaultAndroidFiles(RuntimeEnvironment.getApplication().getAssets(), RuntimeEnvironment.getApplication(), true);
        Settings.verSDK = 35;
        Settings.lands = true;
        Settings.save();
        // Landscape is saved but cleared in memory, so the checks below show the launch read it
        // back.
        Settings.lands = false;

        phone.start().waitFor("SplashScreen");
        View banner = phone.activity.findViewById(12345);
        assertEquals(View.GONE, banner.getVisibility());
        phone.waitFor("MenuScreen");
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(Settings.lands);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, phone.activity.getRequestedOrientation());
        // Width 1024 shows the surface was laid out for landscape.
        assertEquals(1024, Gdx.graphics.getWidth());
    }

    @Test
    public void newGameAtLevelMakesPuzzleOfItsSolution() {
        menu().tap(320, 530).waitFor("SudokuScreen");
        assertTrue(Settings.adshow);
        assertEquals(2, Settings.difer);
        assertSolvedGrid(Settings.matrix);
        int filled = 0;
        for (int i = 0; i < 9; i++) {
            for (int k = 0; k < 9; k++) {
                if (Settings.lastmatrix[i][k] != 0) {
                    filled++;
                    assertEquals(Settings.matrix[i][k], Settings.lastmatrix[i][k]);
                }
            }
        }
        // A puzzle has at least 35 givens and at least one empty cell, and every given matches the
        // solution.
        assertTrue(filled >= 35 && filled < 81);
    }

    @Test
    public void levelDuringGameAsksFirst() {
        menu().tap(320, 390).waitFor("SudokuScreen");
        phone.tap(80, 60).waitFor("MenuScreen");
        int[][] game = copy(Settings.lastmatrix);

        // With a game running, the level button asks first; the answer at (432, 535) keeps level,
        // board and saved game.
        phone.tap(320, 460).tap(432, 535);
        assertEquals("MenuScreen", phone.screen);
        assertTrue(Settings.lastgame);
        assertEquals(0, Settings.difer);
        assertArrayEquals(game, Settings.lastmatrix);

        // The other answer starts a new game at level 1 with a different board.
        phone.tap(320, 460).tap(207, 535).waitFor("SudokuScreen");
        assertEquals(1, Settings.difer);
        assertFalse(java.util.Arrays.deepEquals(game, Settings.lastmatrix));
    }

    @Test
    public void resumeBringsBackBoardAndTimeAlsoAfterRestart() {
        menu();
        resume(puzzle(0, 0, 4, 4), 30, "SudokuScreen");
        tapCell(4, 4);
        tapPad(SOLUTION[4][4]);
        phone.run(1.2).tap(80, 60).waitFor("MenuScreen");
        int[][] board = copy(Settings.lastmatrix);
        // An entered digit is kept negated, unlike givens.
        assertEquals(-SOLUTION[4][4], board[4][4]);
        // The clock went on from 30 during the 1.2 seconds played.
        assertTrue(Settings.time >= 31);

        phone.tap(320, 240).waitFor("SudokuScreen");
        assertArrayEquals(board, Settings.lastmatrix);
        assertTrue(board().lastTime >= 31);
        phone.stop();

        // Memory is cleared and the app restarted, so the board and time below can come only from
        // the saved game.
        Settings.lastgame = false;
        Settings.lastmatrix = new int[9][9];
        Settings.time = 0;
        menu();
        assertTrue(Settings.lastgame);
        phone.tap(320, 240).waitFor("SudokuScreen");
        assertArrayEquals(board, Settings.lastmatrix);
        assertTrue(board().lastTime >= 31);
    }

    @Test
    public void popUpPadEntersClearsMarksAndCloses() {
        Settings.slide = true;
        menu();
        resume(puzzle(0, 0, 6, 7), 0, "SudokuScreen");
        SudokuL sdk = board();
        tapCell(6, 7);
        assertTrue(sdk.viewpad);
        // Cell (6,7) is near the bottom right, so the pad opens toward the corner numbered 3.
        assertEquals(3, sdk.cvadr);
        // 0.3 seconds is longer than the 0.2-second slide, after which padnew is cleared.
        phone.run(0.3);
        assertFalse(sdk.padnew);
        tapPad(4);
        assertEquals(-4, Settings.lastmatrix[6][7]);
        assertFalse(sdk.viewpad);
        tapCell(6, 7);
        // Choosing the digit a cell already holds empties it again.
        tapPad(4);
        assertEquals(0, Settings.lastmatrix[6][7]);

        tapCell(0, 1);
        // A given cell opens no pad but selects its digit for highlighting.
        assertFalse(sdk.viewpad);
        assertEquals(SOLUTION[0][1], sdk.lastdig);

        tapCell(0, 0);
        tapPad(10);
        assertTrue(sdk.penpad);
        tapPad(3);
        assertEquals(1, Settings.pen[0][0][2]);
        // In pencil mode the pad stays open after a mark, and the same digit again removes it.
        assertTrue(sdk.viewpad);
        tapPad(3);
        assertEquals(0, Settings.pen[0][0][2]);
        tapPad(10);
        assertFalse(sdk.penpad);
        tapPad(12);
        assertFalse(sdk.viewpad);
        assertEquals(0, Settings.lastmatrix[0][0]);

        // The centre of the sixth digit of the strip at the field's bottom (x 390, y 815) selects
        // 6 without a cell.
        phone.tap(5 + 70 * 5 + 35, 815);
        assertEquals(6, sdk.lastdig);
    }

    @Test
    public void buttonPanelEntersOnReleaseDeletesAndTogglesPen() {
        Settings.butstyle = false;
        menu();
        resume(puzzle(2, 3), 0, "SudokuBScreen");
        SudokuBScreen screen = (SudokuBScreen) shown();
        tapCell(2, 3);
        assertTrue(screen.sdk.viewpad);
        // With the button panel, digit 7 is at 190 + 90 on the row at y 900; x 570 deletes and x
        // 77 toggles pencil.
        phone.tap(190 + 90 * (7 - 6), 900);
        assertEquals(-7, Settings.lastmatrix[2][3]);
        phone.tap(570, 900);
        assertEquals(0, Settings.lastmatrix[2][3]);
        phone.tap(77, 900);
        assertTrue(screen.sdk.penpad);
        phone.tap(235, 810);
        assertEquals(1, Settings.pen[2][3][1]);
    }

    @Test
    public void hintFillsSolutionDigitAndFifthLowersLevel() {
        Settings.help = true;
        menu().tap(320, 460).waitFor("SudokuScreen");
        int[][] before = copy(Settings.lastmatrix);
        // Tap on the hint button; exactly one empty cell must then hold its solution digit.
        phone.tap(80, 895);
        int changed = 0;
        for (int i = 0; i < 9; i++) {
            for (int k = 0; k < 9; k++) {
                if (before[i][k] != Settings.lastmatrix[i][k]) {
                    changed++;
                    assertEquals(0, before[i][k]);
                    assertEquals(Settings.matrix[i][k], Settings.lastmatrix[i][k]);
                }
            }
        }
        assertEquals(1, changed);
        assertEquals(1, Settings.difer);
        // The hinted cell blinks and the flag clears within 2 seconds.
        assertTrue(board().setht);
        phone.run(2);
        assertFalse(board().setht);
        // Four more hints, five in all, drop the level from 1 to 0.
        for (int i = 0; i < 4; i++) phone.tap(80, 895);
        assertEquals(0, Settings.difer);
    }

    @Test
    public void autosignFillsCandidatesAndFollowsEntriesInLandscape() {
        Settings.autosign = true;
        Settings.lands = true;
        menu();
        // Empties (0,0), (0,1) and (4,0): two cells in one row and two in one column.
        resume(puzzle(0, 0, 0, 1, 4, 0), 0, "SudokuScreen");
        tapCell(0, 0);
        tapPad(10);
        assertFalse(board().viewpad);
        // Autosign fills the candidates and closes the pad; indexes 4 and 7 stand for digits 5 and
        // 8.
        assertArrayEquals(new byte[]{0, 0, 0, 0, 1, 0, 0, 1, 0}, Settings.pen[0][0]);
        tapCell(0, 1);
        tapPad(5);
        // Entering 5 in the same row removes 5 from the marks of (0,0).
        assertArrayEquals(new byte[]{0, 0, 0, 0, 0, 0, 0, 1, 0}, Settings.pen[0][0]);
    }

    @Test
    public void lastRightDigitWinsScoresAndReturnsToMenuInLandscape() {
        Settings.difer = 2;
        Settings.lands = true;
        menu();
        AtomicInteger gongs = new AtomicInteger();
        // Counts play calls on the win sound; long-returning methods such as play get 0, the rest
        // null.
        Assets.gong = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[]{Sound.class}, (p, m, a) -> {
            if (m.getName().equals("play")) gongs.incrementAndGet();
            return m.getReturnType() == long.class ? 0L : null;
        });
        resume(puzzle(8, 8), 100, "SudokuScreen");
        tapCell(8, 8);
        tapPad(SOLUTION[8][8]);
        assertTrue(board().endGame);
        phone.run(0.2);
        // A won game is no longer saved, so Resume afterwards leaves the menu in place.
        assertFalse(Settings.lastgame);
        assertEquals(1, gongs.get());
        // The game began at 100 seconds, so the stored time is at least that; slots 4 and 5 must
        // agree.
        assertTrue(Settings.highscores[4] >= 100);
        assertEquals(Settings.highscores[4], Settings.highscores[5]);
        assertTrue(Settings.date[4].matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"));
        phone.waitFor("MenuScreen");
        tapResume().run(0.3);
        assertEquals("MenuScreen", phone.screen);
    }

    @Test
    public void menuButtonAndBackSaveBoardAndTime() {
        menu();
        resume(puzzle(3, 3), 50, "SudokuScreen");
        tapCell(3, 3);
        tapPad(1);
        // The menu button saves: the entry stays -1 after a reload and the clock went on from 50.
        phone.run(1.1).tap(80, 60).waitFor("MenuScreen");
        reloadGame();
        assertEquals(-1, Settings.lastmatrix[3][3]);
        assertTrue(Settings.time >= 51);

        phone.tap(320, 240).waitFor("SudokuScreen");
        // Back saves too, with time counted on from the first session.
        phone.run(1.1).back().waitFor("MenuScreen");
        reloadGame();
        assertEquals(-1, Settings.lastmatrix[3][3]);
        assertTrue(Settings.time >= 52);
    }

    @Test
    public void scoreScreenReturnsByMenuButtonAndBack() {
        menu().tap(560, 60).waitFor("ScoreScreen");
        // (80, 60) falls in ScoreInput's portrait menu area: x 20 to 140, y 30 to 90 from the top.
        phone.tap(80, 60).waitFor("MenuScreen");
        phone.tap(560, 60).waitFor("ScoreScreen");
        phone.back().waitFor("MenuScreen");
    }

    @Test
    public void settingsSwitchesAreSavedOnTheWayBack() {
        menu().tap(320, 820).waitFor("SettingsScreen");
        int[][] switches = {{570, 282}, {570, 362}, {570, 442}, {570, 522}, {570, 602}, {480, 202}, {480, 842}};
        // Seven taps switch four settings on and three off.
        for (int[] s : switches) phone.tap(s[0], s[1]);
        assertTrue(Settings.hints && Settings.symetr && Settings.help && Settings.autosign);
        assertFalse(Settings.soundEnabled || Settings.light || Settings.butstyle);
        phone.tap(80, 60).waitFor("MenuScreen");

        Settings.hints = Settings.symetr = Settings.help = Settings.autosign = false;
        Settings.soundEnabled = Settings.light = Settings.butstyle = true;
        // Memory is set back before loading, so the checks prove leaving the screen saved the
        // switches.
        Settings.load();
        assertTrue(Settings.hints && Settings.symetr && Settings.help && Settings.autosign);
        assertFalse(Settings.soundEnabled || Settings.light || Settings.butstyle);
    }

    @Test
    public void settingsThemeOrientationAndClearNotes() {
        menu();
        resume(puzzle(0, 0), 0, "SudokuScreen");
        phone.tap(80, 60).waitFor("MenuScreen");
        // A pencil mark set straight into Settings, so clearing it can be seen.
        Settings.pen[0][0][3] = 1;
        phone.tap(320, 820).waitFor("SettingsScreen");

        phone.tap(570, 762);
        assertEquals(1, Settings.color);
        assertSame(Assets.brEn.findRegion("background"), Assets.background);

        Screen portrait = shown();
        phone.tap(570, 682).run(0.3);
        assertTrue(Settings.lands);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, phone.activity.getRequestedOrientation());
        assertEquals(1024, Gdx.graphics.getWidth());
        // Turning to landscape builds a new screen object but stays on the settings screen.
        assertNotSame(portrait, shown());
        assertEquals("SettingsScreen", phone.screen);

        // This landscape tap leads to the game with the pencil mark cleared.
        phone.tap(565, 168).waitFor("SudokuScreen");
        assertEquals(0, Settings.pen[0][0][3]);
    }

    @Test
    public void pauseSavesGameAndClockLeavesPauseOut() {
        menu();
        resume(puzzle(5, 5), 0, "SudokuScreen");
        phone.run(1);
        phone.pauseAndResume(3);
        int[][] board = copy(Settings.lastmatrix);
        reloadGame();
        assertArrayEquals(board, Settings.lastmatrix);
        assertTrue(Settings.time >= 1);
        phone.run(1).tap(80, 60).waitFor("MenuScreen");
        // Time went from the saved 1 to under 4 over two played seconds, so the 3 paused seconds
        // are not counted.
        assertTrue(Settings.time >= 2 && Settings.time < 4);
    }

    @Test
    public void backInMenuEndsActivity() {
        menu().back();
        // Back on the menu finishes the activity.
        assertTrue(phone.activity.isFinishing());
    }
}
