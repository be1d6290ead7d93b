/*
 * Tests Settings persistence and note logic under Robolectric, with libGDX file access backed by
 * the app's assets and storage. The tests cover a save/load round trip of flags, colour, scores
 * and dates, and a saveGame/loadGame round trip of solution, board, notes, time and difficulty.
 * They also check where addScore puts a score and how testSign and setSign fill notes with
 * candidates. Settings is static, so each test sets the fields it reads.
 */
package me.sytevik.sudoku;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.DefaultAndroidFiles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void files() {
        // Gdx.files is otherwise unset, because no libGDX application runs in these tests.
        Gdx.files = new DefaultAndroidFiles(RuntimeEnvironment.getApplication().getAssets(), RuntimeEnvironment.getApplication(), true);
        Settings.verSDK = 35;
    }

    @Test
    public void saveAndLoadKeepEverySetting() {
        Settings.soundEnabled = Settings.light = Settings.butstyle = false;
        // Each value set here is the opposite of its reset below, so load must restore every one.
        Settings.lastgame = Settings.hints = Settings.slide = Settings.symetr = Settings.help = Settings.lands = Settings.autosign = true;
        Settings.color = 3;
        for (int i = 0; i < 10; i++) {
            Settings.highscores[i] = 100 + i;
            Settings.date[i] = "0" + i + ".01.2026 10:00";
        }
        Settings.save();
        Settings.soundEnabled = Settings.light = Settings.butstyle = true;
        Settings.lastgame = Settings.hints = Settings.slide = Settings.symetr = Settings.help = Settings.lands = Settings.autosign = false;
        Settings.color = 0;
        Settings.highscores = new int[10];
        // Fresh arrays ensure the checked scores and dates come from the saved file.
        Settings.date = new String[10];
        Settings.load();
        assertTrue(!Settings.soundEnabled && !Settings.light && !Settings.butstyle);
        assertTrue(Settings.lastgame && Settings.hints && Settings.slide && Settings.symetr && Settings.help && Settings.lands && Settings.autosign);
        assertEquals(3, Settings.color);
        assertEquals(109, Settings.highscores[9]);
        assertEquals("03.01.2026 10:00", Settings.date[3]);
    }

    @Test
    public void saveGameAndLoadGameKeepBoardNotesAndTime() {
        new Generator().GenPazl(31);
        int[][] matrix = new int[9][], board = new int[9][];
        for (int i = 0; i < 9; i++) {
            // A negative entry marks a player's digit, so the round trip must keep the sign as
            // well as the value.
            Settings.lastmatrix[i][i] = -Settings.matrix[i][i];
            matrix[i] = Settings.matrix[i].clone();
            board[i] = Settings.lastmatrix[i].clone();
        }
        byte[][][] notes = new byte[9][9][9];
        notes[0][0][0] = notes[8][8][8] = notes[4][5][6] = 1;
        // Cloned so that Settings.pen shares no arrays with the expected notes.
        for (int i = 0; i < 81; i++) Settings.pen[i / 9][i % 9] = notes[i / 9][i % 9].clone();
        Settings.time = 754;
        Settings.difer = 3;
        Settings.saveGame();
        Settings.matrix = new int[9][9];
        Settings.lastmatrix = new int[9][9];
        // Notes are emptied so that the checked notes can only come from loadGame.
        Settings.clearNotes();
        Settings.time = Settings.difer = 0;
        Settings.loadGame();
        assertArrayEquals(matrix, Settings.matrix);
        assertArrayEquals(board, Settings.lastmatrix);
        for (int i = 0; i < 81; i++) assertArrayEquals(notes[i / 9][i % 9], Settings.pen[i / 9][i % 9]);
        assertEquals(754, Settings.time);
        assertEquals(3, Settings.difer);
    }

    @Test
    public void addScoreKeepsLastAndLowerBest() {
        Settings.highscores = new int[10];
        Settings.difer = 2;
        Settings.addScore(300);
        assertEquals(300, Settings.highscores[5]);
        Settings.addScore(200);
        Settings.addScore(250);
        // With difer 2, slot 4 holds the last score and slot 5 the lowest. Adding 300, then 200,
        // then 250 leaves 250 last and 200 best.
        assertEquals(250, Settings.highscores[4]);
        assertEquals(200, Settings.highscores[5]);
        // Slots of the neighbouring levels stay 0.
        assertEquals(0, Settings.highscores[3] + Settings.highscores[6]);
    }

    @Test
    public void signsAreCandidatesOfEmptyCellsWithNotes() {
        // lastmatrix becomes a full solved grid taken from Generator's matrix.
        for (int i = 0; i < 9; i++) Settings.lastmatrix[i] = new Generator().matrix[i].clone();
        Settings.clearNotes();
        // Row 0 lacks 8 and 5; 5 also stands at (4,0) until that is emptied, and (0,1) holds a
        // player's 5.
        Settings.lastmatrix[0][0] = 0;
        Settings.lastmatrix[0][1] = -5;
        Settings.lastmatrix[4][0] = 0;
        Settings.testSign(0, 0);
        // Index 7 stands for digit 8. Digit 5 is left out because the player's -5 at (0,1) counts
        // as present in row 0.
        assertArrayEquals(new byte[]{0, 0, 0, 0, 0, 0, 0, 1, 0}, Settings.pen[0][0]);
        Settings.testSign(0, 1);
        // A cell that is not empty gets no notes.
        assertArrayEquals(new byte[9], Settings.pen[0][1]);

        Settings.lastmatrix[0][1] = 0;
        Settings.setSign();
        // With (0,1) emptied, (0,0) now has 5 and 8, at indices 4 and 7.
        assertArrayEquals(new byte[]{0, 0, 0, 0, 1, 0, 0, 1, 0}, Settings.pen[0][0]);
        // (4,0) is empty but had no notes, and the test expects setSign to leave such cells
        // without notes.
        assertArrayEquals(new byte[9], Settings.pen[4][0]);
    }
}
