/*
 * Checks that SudokuSolv.solve returns 0, 1 or 2 solutions on Generator's full grid with chosen
 * cells emptied, and that it leaves the grid unchanged. An empty grid gives 2, so 2 covers any
 * count above one.
 */
package me.sytevik.sudoku;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SudokuSolvTest {
    /**
     * cells holds row and column pairs, and each named cell is set to the value empty.
     */
    private static int[][] grid(int empty, int... cells) {
        int[][] g = new int[9][];
        for (int i = 0; i < 9; i++) g[i] = new Generator().matrix[i].clone();
        for (int i = 0; i < cells.length; i += 2) g[cells[i]][cells[i + 1]] = empty;
        return g;
    }

    private static int[][] copy(int[][] g) {
        int[][] c = new int[9][];
        for (int i = 0; i < 9; i++) c[i] = g[i].clone();
        return c;
    }

    @Test
    public void countsNoneOneOrMoreAndLeavesGridAsFound() {
        int[][] full = grid(-1);
        assertEquals(1, new SudokuSolv(full).solve());

        int[][] unique = grid(-1, 0, 0, 0, 1, 4, 0, 8, 8, 3, 5);
        int[][] before = copy(unique);
        assertEquals(1, new SudokuSolv(unique).solve());
        assertArrayEquals(before, unique);

        // 9 and 5 can swap places between rows 1 and 3 once these four cells are empty.
        int[][] two = grid(0, 1, 7, 1, 8, 3, 7, 3, 8);
        before = copy(two);
        assertEquals(2, new SudokuSolv(two).solve());
        assertArrayEquals(before, two);
        assertEquals(2, new SudokuSolv(new int[9][9]).solve());

        int[][] none = grid(-1, 0, 0);
        none[0][1] = 8;
        // Row 0 then lacks only 5, which (0,0) cannot take because column 0 has 5 at (4,0), so
        // there is no solution.
        assertEquals(0, new SudokuSolv(none).solve());
    }
}
