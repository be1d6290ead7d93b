/*
 * Generates one puzzle per level and checks that Settings.matrix is a full valid grid, that each
 * non-zero cell of Settings.lastmatrix matches it, that SudokuSolv finds exactly one solution, and
 * that the count of givens is close to the level value. The second test turns on symmetric
 * generation and also checks that empty cells mirror through the centre. The flag is reset after
 * each test.
 */
package me.sytevik.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class GeneratorTest {
    /**
     * Passed to GenPazl, and each is treated by the asserts as the target number of givens,
     * allowing one fewer, or two fewer when symmetric.
     */
    private static final int[] LEVELS = {46, 41, 36, 31, 20};

    @After
    public void plain() {
        Settings.symetr = false;
    }

    /** Checks the last puzzle made: a full solution, its givens, one solution, how many filled. */
    private static int checkPuzzle(int diff) {
        int filled = 0;
        int[][] grid = new int[9][9];
        for (int i = 0; i < 9; i++) {
            int row = 0, col = 0, box = 0;
            for (int k = 0; k < 9; k++) {
                row |= 1 << Settings.matrix[i][k];
                col |= 1 << Settings.matrix[k][i];
                // Box i starts at row i/3*3 and column i%3*3. For example, i=5 and k=7 read cell
                // (5,7).
                box |= 1 << Settings.matrix[i / 3 * 3 + k / 3][i % 3 * 3 + k % 3];
                grid[i][k] = Settings.lastmatrix[i][k];
                if (grid[i][k] != 0) {
                    filled++;
                    assertEquals(Settings.matrix[i][k], grid[i][k]);
                }
            }
            // 0x3FE has bits 1 to 9 set, so a repeated digit leaves a bit clear in one of the
            // three masks.
            assertEquals(0x3FE, row & col & box);
        }
        assertEquals(1, new SudokuSolv(grid).solve());
        return filled;
    }

    @Test
    public void eachLevelHasOneSolutionAndItsNumberOfGivens() {
        Generator gen = new Generator();
        long start = System.nanoTime();
        for (int diff : LEVELS) {
            gen.GenPazl(diff);
            int filled = checkPuzzle(diff);
            assertTrue(diff + ": " + filled, filled >= diff - 1 && filled < 81);
        }
        // The time limit covers all five levels together.
        assertTrue((System.nanoTime() - start) / 1e9 < 5);
    }

    @Test
    public void symmetricPuzzlesEmptyCellsInPairs() {
        Settings.symetr = true;
        Generator gen = new Generator();
        for (int diff : LEVELS) {
            gen.GenPazl(diff);
            int filled = checkPuzzle(diff);
            assertTrue(diff + ": " + filled, filled >= diff - 2 && filled < 81);
            for (int i = 0; i < 9; i++) {
                for (int k = 0; k < 9; k++) {
                    // Cell (i,k) and its reflection (8-i,8-k) must be both empty or both filled.
                    assertEquals(Settings.lastmatrix[i][k] == 0, Settings.lastmatrix[8 - i][8 - k] == 0);
                }
            }
        }
    }
}
