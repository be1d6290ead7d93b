/*
 * Holds the play state of one board: the selected cell, the number pad's place and mode, the clock
 * and hint bookkeeping, while the board itself lives in static Settings arrays. A tap on the field
 * goes to numpad, which picks a cell and opens the pad; a tap on the open pad goes to setNumber,
 * which writes a digit or pencil mark and rechecks the board with TestEndGame. In
 * Settings.lastmatrix zero is empty, a negative value is a player's digit and a positive one is
 * fixed and cannot be edited.
 */
package me.sytevik.gameworld;

import java.util.Random;

import me.sytevik.sudoku.Settings;

public class SudokuL {
    public int pointX = 0;
    public int pointY = 0;
    public int cvadr = 0;
    public int padposX = 0;
    public int padposY = 0;
    public int deltaX = 0;
    public int deltaY = 0;
    public int padX = 0;
    public int padY = 0;
    public int digit = 0;
    public int color = 0;
    public boolean viewpad = false;
    public boolean penCl = false;
    public boolean penpad = false;
    public boolean padnew = false;
    /**
     * Start of the current timed stretch; pauseTime holds the whole seconds counted before it.
     */
    private long startTime = System.nanoTime();
    private float deltaTime = 0;
    public int lastTime = 0;
    public String Time = " ";
    public boolean endGame = false;
    private int pauseTime = 0;
    public int hint = 0;
    public int xh = 0;
    public int yh = 0;
    public int hintBlink = 0;
    public int lastdig = 0;
    public int dhelp = 0;
    public boolean setht = false;
    /**
     * Per-digit count of cells matching the solution, refilled by every TestEndGame call.
     */
    public int[] dig = new int[9];
    Random random = new Random();

    /**
     * Vertical offset of the field that setNumber removes from pad taps: 120 in portrait, 0 in
     * landscape.
     */
    private int FIELDY;
    /**
     * How far a pad opened for a lower cell is moved up: 410 in portrait, 350 in landscape.
     */
    private int dY;

    public SudokuL() {
        // Resuming restores the saved seconds so the clock continues; a new board instead clears
        // every pencil mark.
        if (Settings.lastgame) {
            pauseTime = Settings.time;
            GetTime();
            endGame = TestEndGame();
        } else {
            for (int i = 0; i < 9; i++) {
                for (int j = 0; j < 9; j++) {
                    for (int k = 0; k < 9; k++)
                        Settings.pen[i][j][k] = 0;
                }
            }
        }
        if (!Settings.lands) FIELDY = 120;
        else FIELDY = 0;
        if (!Settings.lands) dY = 410;
        else dY = 350;
        endGame = TestEndGame();
        // Later constructions resume this board until a finished game clears the flag.
        Settings.lastgame = true;
    }

    public void numpad(int p2X, int p2Y) {
        // Cells are 70 units wide after a 5-unit margin, e.g. a tap at (300, 100) gives column 4,
        // row 1.
        int newX = (p2X - 5) / 70;
        int newY = (p2Y - 5) / 70;
        // Tapping the selected cell again while the pad is open only closes the pad.
        if (newX == pointX && newY == pointY && viewpad) {
            viewpad = false;
            return;
        }
        pointX = newX;
        pointY = newY;
        // Positive values are fixed digits, so the pad stays closed and lastdig records that
        // digit.
        if (Settings.lastmatrix[pointY][pointX] > 0) {
            lastdig = Settings.lastmatrix[pointY][pointX];
            viewpad = false;
            return;
        }
        // quadrant of the tapped cell decides where the pad opens
        if (pointX < 5 && pointY < 5) cvadr = 0;
        if (pointX >= 5 && pointY < 5) cvadr = 1;
        if (pointX < 5 && pointY >= 5) cvadr = 2;
        if (pointX >= 5 && pointY >= 5) cvadr = 3;
        // Quadrants 0 and 2 open the pad right of the cell, 1 and 3 shift it 350 units left;
        // quadrants 2 and 3 also move it up by dY.
        switch (cvadr) {
            case 0:
                padposX = (pointX + 1) * 70;
                padposY = (pointY + 1) * 70;
                deltaX = 175;
                deltaY = 175;
                break;
            case 1:
                padposX = (pointX + 1) * 70 - 350;
                padposY = (pointY + 1) * 70;
                deltaX = 115;
                deltaY = 175;
                break;
            case 2:
                padposX = (pointX + 1) * 70;
                padposY = (pointY + 1) * 70 - dY;
                deltaX = 175;
                deltaY = 175;
                break;
            case 3:
                padposX = (pointX + 1) * 70 - 350;
                padposY = (pointY + 1) * 70 - dY;
                deltaX = 115;
                deltaY = 175;
                break;
        }
        viewpad = true;
        penCl = false;
        padnew = true;

        // Player digits are stored negated, so this gives the digit already in the cell, or 0.
        lastdig = -Settings.lastmatrix[pointY][pointX];
    }

    public void setNumber(int p2X, int p2Y) {
        // Makes the tap relative to the pad with an 8-unit border; keys are 90 units square, three
        // per row, e.g. an offset of (98, 188) gives padX 1, padY 2 and digit 8.
        p2X = p2X - padposX - 8;
        p2Y = p2Y - padposY - FIELDY - 8;
        padX = p2X / 90;
        padY = p2Y / 90;
        // Keys 1 to 9 are digits, 10 toggles pencil mode or runs testSign under autosign, 11 flips
        // Settings.slide and 12 closes the pad.
        digit = padY * 3 + padX + 1;
        if (digit < 10) {

            if (!penpad) {
                if (Settings.lastmatrix[pointY][pointX] <= 0) {
                    // Choosing the digit already in the cell clears it.
                    if (Settings.lastmatrix[pointY][pointX] == -digit) {
                        Settings.lastmatrix[pointY][pointX] = 0;
                        lastdig = 0;
                    } else {
                        Settings.lastmatrix[pointY][pointX] = -digit;
                        lastdig = digit;
                    }
                } else {
                    return;
                }
                if (Settings.autosign) Settings.setSign();
                endGame = TestEndGame();
                viewpad = false;
                return;
            }
            // In pencil mode the digit toggles a 0/1 mark for this cell and the pad stays open.
            if (Settings.pen[pointY][pointX][digit - 1] == 0) {
                Settings.pen[pointY][pointX][digit - 1] = 1;
            } else {
                Settings.pen[pointY][pointX][digit - 1] = 0;
            }
        }
        if (digit == 10) {
            if (!Settings.autosign) penpad = !penpad;
            else {
                Settings.testSign(pointY, pointX);
                viewpad = false;
            }
        }
        if (digit == 11) Settings.slide = !Settings.slide;
        if (digit == 12) viewpad = false;
    }

    public void GetTime() {
        // Seconds of this stretch plus earlier ones, shown as m:ss, e.g. 125 seconds gives i 2, d
        // 5 and "2:05".
        deltaTime = ((System.nanoTime() - startTime) / 1000000000.0f);
        lastTime = (int) deltaTime + pauseTime;
        int i = lastTime / 60;
        int d = lastTime - i * 60;
        if (d < 10) Time = i + ":0" + d;
        else Time = i + ":" + d;
    }

    public void StopTime() {
        // Keeps the value GetTime last computed, so GetTime must have run recently for the saved
        // time to be current.
        Settings.time = pauseTime = lastTime;

    }

    public void StartTime() {
        // Restarting the stretch keeps time spent paused off the clock.
        startTime = System.nanoTime();
    }

    public boolean TestEndGame() {
        int d = 0;
        for (int i = 0; i < 9; i++) dig[i] = 0;
        boolean testEndGame = true;
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                // The sign is dropped so player and fixed digits are both compared; any mismatch,
                // an empty cell included, makes the result false.
                if (Settings.lastmatrix[i][j] < 0) {
                    d = -Settings.lastmatrix[i][j];
                } else d = Settings.lastmatrix[i][j];
                if (Settings.matrix[i][j] == d) {
                    if (d > 0) dig[d - 1]++;
                } else testEndGame = false;
            }
        }
        return testEndGame;
    }

    public void Hint() {
        // Scans at most 81 cells from a random start, wrapping from 80 to 0, and fills the first
        // empty one with its solution digit.
        int pos = random.nextInt(81);
        int i = 0;
        int j = 0;
        for (int k = 0; k < 81; k++) {
            i = pos / 9;
            j = pos % 9;
            if (Settings.lastmatrix[i][j] == 0) {
                // Stored positive, so the hinted cell becomes fixed and cannot be edited.
                Settings.lastmatrix[i][j] = Settings.matrix[i][j];
                k = 81;
                dhelp = Settings.matrix[i][j];
            }
            pos++;
            if (pos == 81) pos = 0;
        }
        xh = i;
        yh = j;
        setht = true;
        hintBlink = 6;
        hint++;
        // Every fifth hint lowers Settings.difer by one, never below zero, and restarts the count.
        if (hint > 4) {
            if (Settings.difer > 0) Settings.difer--;
            hint = 0;
        }
        endGame = TestEndGame();
    }

}
