/*
 * Holds one Sudoku session and turns touches on the board and digit panel into edits of the shared
 * Settings grids: lastmatrix keeps the player's view (positive values are fixed, negative values
 * are player entries, 0 is empty), matrix the solution and pen the pencil marks. numpad selects a
 * cell, SetDig or SetDigL pick a digit, and setNumber applies it. Each value edit or hint re-runs
 * TestEndGame, which also refills the dig counts. Play time survives pauses through StopTime,
 * StartTime and GetTime.
 */
package me.sytevik.gameworld;

import java.util.Random;

import me.sytevik.sudoku.Settings;

public class SudokuB {

    // first Y position of field
    final int FIELDY = 120;
    public int pointX, pointY, cvadr;
    public int padposX, padposY, padX, padY;
    public int digit, color;
    public boolean viewpad, penpad;
    public long startTime;

    public float deltaTime;
    public int lastTime;
    public String Time;
    public boolean endGame;
    public int pauseTime;
    public int hint; // counter hint
    public int xh, yh, hintBlink, lastdig;// point hint
    public boolean setht;// set hint
    public int[] dig; // counter digits
    int butX, butY;
    public boolean setdig = false; // flag setdig
    Random random;

    /**
     * When Settings.lastgame is set, the saved time is resumed. Otherwise every pencil mark is
     * cleared. Setting lastgame afterwards makes any later construction resume instead of reset.
     */
    public SudokuB () {
        pointX = pointY = cvadr = padposX = padposY = padX = padY = 0;
        digit = color = 0;
        viewpad = penpad = false;
        startTime = System.nanoTime ();
        deltaTime = 0;
        lastTime = 0;
        Time = " ";
        endGame = false;
        pauseTime = 0;
        hint = 0;
        xh = yh = 0;
        hintBlink = 0;
        lastdig = 0;
        setht = false;
        dig = new int[9];
        butX = 100;
        butY = 768;// panel digits coord X,Y
        setdig = false;
        random = new Random ();

        if (Settings.lastgame == true) {
            pauseTime = Settings.time;
            // Computing lastTime here means a StopTime before the first clock update still keeps
            // the saved time.
            GetTime ();
            endGame = TestEndGame ();
        }
        else {
            for (int x = 0; x < 9; x++)
                for (int y = 0; y < 9; y++)
                    for (int i = 0; i < 9; i++)
                        Settings.pen[x][y][i] = 0;
        }
        endGame = TestEndGame ();
        Settings.lastgame = true;
        if (Settings.lands == false) {
            butX = 100;
            butY = 768;
        }
        else {
            butX = 700;
            butY = 200;
        }
    }

    public void SetDig (int x, int y)// set digit from bottom panel
    {
        // Two rows of 90-pixel buttons; the second row starts at 5 and is shifted half a button.
        // With butX 100 and x 280, the first row gives 1+180/90=3 and the second row gives
        // 5+225/90=7.
        if (y > butY + 90) digit = 5 + (x - butX + 45) / 90;// second row
        else digit = 1 + (x - butX) / 90;

        // With the pad open the digit waits for setNumber through setdig; otherwise it is only
        // remembered in lastdig.
        if (viewpad == true) setdig = true; // if show numberpad
        else lastdig = digit;
    }

    public void SetDigL (int x, int page) // set digit from bottom panel
    {
        // Each page shows three buttons; on page 1 with x 190 the digit is 4+90/90=5. Any other
        // page leaves digit unchanged.
        switch (page) {
            case 0:
                digit = 1 + (x - butX) / 90;
                break;
            case 1:
                digit = 4 + (x - butX) / 90;
                break;
            case 2:
                digit = 7 + (x - butX) / 90;
                break;
        }

        if (viewpad == true) setdig = true; // if show numberpad
        else lastdig = digit;
    }

    public void numpad (int x, int y) {
        // Cells are 70 pixels past a 5-pixel margin, so x 145 gives column 2; the grid is indexed
        // [row][column].
        pointX = (x - 5) / 70;
        pointY = (y - 5) / 70;
        // A fixed cell hides the pad and reports its digit; an editable cell opens the pad and
        // reports the player's digit, or 0 when empty.
        if (Settings.lastmatrix[pointY][pointX] > 0) {
            lastdig = Settings.lastmatrix[pointY][pointX];
            viewpad = false;
        }
        else {
            viewpad = true;
            lastdig = -Settings.lastmatrix[pointY][pointX];
        }
    }

    public void ClearDig () {
        // in pen mode or with autosign, "Clear" cleans the signs of an empty cell
        if ((penpad == true || Settings.autosign == true) && Settings.lastmatrix[pointY][pointX] == 0)
            for (int i = 0; i < 9; i++)
                Settings.pen[pointY][pointX][i] = 0;
        // if the number is shown, then press "Clear" hide
        if (Settings.lastmatrix[pointY][pointX] < 0) Settings.lastmatrix[pointY][pointX] = 0;
    }

    public void setNumber () {
        if (digit < 10) {
            if (penpad == false) {
                // Fixed (positive) cells are never changed. Picking the digit already there clears
                // it, so cell -4 with digit 4 becomes 0.
                if (Settings.lastmatrix[pointY][pointX] <= 0) {
                    if (Settings.lastmatrix[pointY][pointX] == -digit) {
                        Settings.lastmatrix[pointY][pointX] = 0;
                        lastdig = 0;
                    }
                    else {
                        Settings.lastmatrix[pointY][pointX] = -digit;
                        lastdig = digit;
                    }
                    if (Settings.autosign == true) Settings.setSign ();
                    endGame = TestEndGame ();
                }
            }
            else {
                // Pencil marks toggle only while autosign is off; digit-1 maps 1..9 onto slots
                // 0..8.
                if (Settings.autosign == false) {
                    if (Settings.pen[pointY][pointX][digit - 1] == 0) {
                        Settings.pen[pointY][pointX][digit - 1] = 1;
                    }
                    else Settings.pen[pointY][pointX][digit - 1] = 0;
                }
            }
        }
        // button 11 toggles slide
        if (digit == 11) {
            Settings.slide = !Settings.slide;
        }
        // if click button Close
        if (digit == 12) viewpad = false;
    }

    public void GetTime () {
        // Seconds since the last StartTime plus earlier play time; lastTime 125 gives m 2, s 5 and
        // "2:05".
        deltaTime = (System.nanoTime () - startTime) / 1e9f;
        int m;
        lastTime = (int) deltaTime + pauseTime;
        m = (lastTime / 60);
        int s = lastTime - m * 60;
        Time = (m) + ":" + ((s < 10) ? "0" + s : s + "");
    }

    public void StopTime () {
        // Saves the running total. StartTime then restarts the clock from zero while pauseTime
        // carries the earlier total.
        pauseTime = lastTime;
        Settings.time = pauseTime;
    }

    public void StartTime () {
        startTime = System.nanoTime ();
    }

    public boolean TestEndGame () {
        // TEST EndGame
        for (int i = 0; i < 9; i++) dig[i] = 0;
        boolean test = true;
        int d = 0;
        for (int g = 0; g < 9; g++)
            for (int f = 0; f < 9; f++) {
                // Player entries are compared by absolute value. The result is true only if every
                // cell matches, and dig counts each matching nonzero digit.
                if (Settings.lastmatrix[g][f] < 0) d = -Settings.lastmatrix[g][f];
                else d = Settings.lastmatrix[g][f];
                if (Settings.matrix[g][f] == d) {
                    if (d > 0) dig[d - 1]++;
                }
                else {
                    test = false;
                }
            }
        return test;
    }

    public void Hint () {
        int cel, x = 0, y = 0;
        // Scans forward from a random cell, wrapping after 80, and fills the first empty cell with
        // its solution as a fixed value. Setting i to 81 stops the scan. Cell 40 is row 4, column
        // 4.
        cel = random.nextInt (81); // any cell

        for (int i = 0; i < 81; i++) {
            x = cel / 9;
            y = cel % 9;
            if (Settings.lastmatrix[x][y] == 0) {
                Settings.lastmatrix[x][y] = Settings.matrix[x][y];
                i = 81;
            }
            // go to the next cell, wrapping around after the last one
            if (++cel == 81) cel = 0;
        }

        xh = x;
        yh = y;
        setht = true;
        hintBlink = 6;
        hint++;

        // Every fifth hint lowers difer by one, never below 0, and restarts the count.
        if (hint > 4) {
            if (Settings.difer > 0) Settings.difer--;
            hint = 0;
        }

        endGame = TestEndGame ();
    }

}
