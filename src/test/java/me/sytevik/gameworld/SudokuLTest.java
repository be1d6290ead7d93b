/*
 * Drives SudokuL directly, with no screen, on a Generator solution copied into Settings.matrix,
 * with cells (0,0) and (4,4) emptied in Settings.lastmatrix. Portrait and autosign are switched
 * off first because the offsets in press assume the portrait field at y 120. Settings is static,
 * so each test starts from the board that @Before rebuilds.
 */
package me.sytevik.gameworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import me.sytevik.sudoku.Generator;
import me.sytevik.sudoku.Settings;

public class SudokuLTest {
    private SudokuL sdk;

    @Before
    public void game() {
        Settings.lands = Settings.autosign = false;
        Settings.lastgame = true;
        for (int i = 0; i < 9; i++) {
            Settings.matrix[i] = new Generator().matrix[i].clone();
            Settings.lastmatrix[i] = Settings.matrix[i].clone();
        }
        Settings.lastmatrix[0][0] = 0;
        Settings.lastmatrix[4][4] = 0;
        sdk = new SudokuL();
    }

    /** Presses pad button (1-12) of the pad opened on cell (row, col), in touch coordinates. */
    private void press(int row, int col, int button) {
        // Taps the cell's centre: a 5-pixel margin, 70-pixel cells and 35 to the middle, so cell
        // (4,4) is tapped at (320, 320).
        sdk.numpad(5 + 70 * col + 35, 5 + 70 * row + 35);
        int b = button - 1;
        // Pad buttons are 90 apart, 8 pixels inside the pad's corner and 120 below it for the
        // portrait field; button 10 gives b 9, so y is padposY + 128 + 270 + 45.
        sdk.setNumber(sdk.padposX + 8 + 90 * (b % 3) + 45, sdk.padposY + 120 + 8 + 90 * (b / 3) + 45);
    }

    @Test
    public void endOfGameNeedsEveryCellRight() {
        int right = Settings.matrix[0][0];
        assertFalse(sdk.endGame);
        assertEquals(8, sdk.dig[right - 1]);

        // right % 9 + 1 always differs from right (9 gives 1, 3 gives 4), so this is a wrong
        // digit, kept negated as an entry.
        press(0, 0, right % 9 + 1);
        assertEquals(-(right % 9 + 1), Settings.lastmatrix[0][0]);
        assertFalse(sdk.viewpad);
        press(4, 4, Settings.matrix[4][4]);
        assertFalse(sdk.endGame);
        assertEquals(9, sdk.dig[Settings.matrix[4][4] - 1]);
        assertEquals(8, sdk.dig[right - 1]);

        press(0, 0, right);
        assertTrue(sdk.endGame);
        for (int d : sdk.dig) assertEquals(9, d);
    }

    @Test
    public void givenCellsStayAndPadButtonsSwitch() {
        sdk.numpad(5 + 70 + 35, 5 + 35);
        assertFalse(sdk.viewpad);
        assertEquals(Settings.matrix[0][1], sdk.lastdig);

        press(4, 4, 10);
        assertTrue(sdk.penpad);
        // Button 1 in pencil mode only marks: the cell stays 0.
        sdk.setNumber(sdk.padposX + 8 + 45, sdk.padposY + 128 + 45);
        assertEquals(1, Settings.pen[4][4][0]);
        assertEquals(0, Settings.lastmatrix[4][4]);

        Settings.autosign = true;
        press(0, 0, 10);
        assertFalse(sdk.viewpad);
        assertEquals(1, Settings.pen[0][0][Settings.matrix[0][0] - 1]);
        Settings.autosign = false;
    }
}
