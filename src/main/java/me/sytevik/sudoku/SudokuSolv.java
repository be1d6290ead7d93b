package me.sytevik.sudoku;

/**
 * Counts the solutions of the grid it is given, working on that very array: a value below 1 is an
 * empty cell.
 */
public class SudokuSolv {
    private int[][] pole;

    public SudokuSolv(int[][] pole) {
        this.pole = pole;
    }

    /**
     * Returns 0 or 1 solutions, or 2 for more than one. The grid is left as it was found.
     */
    public int solve() {
        return count(0);
    }

    private int count(int found) {
        int row = -1, col = -1, best = 0, bestCount = 10;
        // The empty cell with the fewest candidates is tried first.
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                if (pole[i][j] < 1) {
                    int cand = candidates(i, j);
                    int n = Integer.bitCount(cand);
                    if (n == 0) return found;
                    if (n < bestCount) {
                        bestCount = n;
                        best = cand;
                        row = i;
                        col = j;
                    }
                }
            }
        }
        if (row < 0) return found + 1;
        int empty = pole[row][col];
        for (int d = 1; d <= 9 && found < 2; d++) {
            if ((best & (1 << d)) != 0) {
                pole[row][col] = d;
                found = count(found);
            }
        }
        pole[row][col] = empty;
        return found;
    }

    /** Bit d is set when digit d stands nowhere in the cell's row, column or 3x3 box. */
    private int candidates(int i, int k) {
        int used = 0;
        int bi = i / 3 * 3, bk = k / 3 * 3;
        for (int p = 0; p < 9; p++) {
            if (pole[i][p] > 0) used |= 1 << pole[i][p];
            if (pole[p][k] > 0) used |= 1 << pole[p][k];
            int t = pole[bi + p / 3][bk + p % 3];
            if (t > 0) used |= 1 << t;
        }
        return ~used & 0x3FE;
    }
}
