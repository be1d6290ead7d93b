package me.sytevik.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.sytevik.sudoku.Assets;
import me.sytevik.sudoku.Settings;

/**
 * Draws the board of the pop-up pad style in the same virtual space as SudokuBRender: 640x1024 in
 * portrait, 1024x640 in landscape, y up. InputSudoku and SudokuL count their places from the top,
 * so each of them is flipped against the height H here.
 */
public class SudokuRender {

    // Seconds the pad takes to slide out of the tapped cell, and between two blinks of a hint.
    private static final float SLIDE_TIME = 0.2f;
    private static final float BLINK_TIME = 0.2f;

    private SudokuL sdk;
    private InputSudoku input;

    private OrthographicCamera cam;
    private SpriteBatch batcher;
    private Matrix4 slideMatrix = new Matrix4();
    private Matrix4 plainMatrix = new Matrix4();
    private List<Digit> fallingDigits = new ArrayList<Digit>();
    private Random random = new Random();
    private int digitCount = 0;

    private float elapsed = 0, slideTime = 0, blinkTime = 0;
    private Boolean land;
    private int FIELDY, H, padH;

    public SudokuRender(InputSudoku input) {
        this.input = input;
        sdk = input.sdk;
        land = Settings.lands;
        cam = new OrthographicCamera();
        // As in SudokuBRender, the orientation is read once here.
        if (!land) {
            cam.setToOrtho(false, 640, 1024);
            FIELDY = 120;
            H = 1024;
            padH = 340;
        } else {
            cam.setToOrtho(false, 1024, 640);
            FIELDY = 0;
            H = 640;
            padH = 280;
        }
        batcher = new SpriteBatch();
        batcher.setProjectionMatrix(cam.combined);
    }

    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batcher.begin();
        String level = null;
        switch (Settings.difer) {
            case 0: level = Assets.Easy; break;
            case 1: level = Assets.Medium; break;
            case 2: level = Assets.Hard; break;
            case 3: level = Assets.VHard; break;
            case 4: level = Assets.Extreme; break;
        }

        if (!land) {
            batcher.draw(Assets.background, 0, 0, 640, 1024);
            batcher.draw(Assets.spole, 0, 384 - FIELDY);
            batcher.draw(Assets.bar, 0, 904);
            batcher.draw(Assets.menubut, 0, 924);
            Assets.fontSize22.setColor(Assets.SysMenu);
            Assets.fontSize22.draw(batcher, Assets.tMenu, 25, 980, 105, 3, true); // Menu
            if (sdk.endGame) {
                Assets.fontSize22.setColor(Assets.PoleYELOW);
                Assets.fontSize22.draw(batcher, Assets.Congr, 100, 980, 440, 3, true);
            } else if (level != null) {
                Assets.fontSize22.setColor(Assets.SysLite);
                Assets.fontSize22.draw(batcher, level, 100, 980, 440, 3, true);
            }
        } else {
            batcher.draw(Assets.background, 0, 0, 1024, 640);
            batcher.draw(Assets.spole, 0, 0);
            batcher.draw(Assets.bar, 640, 520, 384, 120);
            batcher.draw(Assets.menubut, 860, 540);
            Assets.fontSize22.setColor(Assets.SysMenu);
            Assets.fontSize22.draw(batcher, Assets.tMenu, 885, 596, 105, 3, true); // Menu
            if (sdk.endGame) {
                Assets.fontSize30.setColor(Assets.PoleYELOW);
                Assets.fontSize30.draw(batcher, Assets.Congr, 610, 496, 440, 3, true);
            } else if (level != null) {
                Assets.fontSize22.setColor(Assets.SysDark);
                Assets.fontSize22.draw(batcher, level, 620, 496, 440, 3, true);
            }
        }

        if (sdk.endGame) endAnimation(delta);

        // A hinted cell blinks while hintBlink counts down: it is hidden on odd counts.
        if (sdk.setht) {
            blinkTime += delta;
            if (blinkTime > BLINK_TIME) {
                blinkTime = 0;
                sdk.hintBlink--;
                if (sdk.hintBlink <= 0) sdk.setht = false;
            }
        }

        // The selected cell's row and column are marked under the digits.
        if (sdk.viewpad) {
            batcher.draw(Assets.gstroca, 5, H - FIELDY - 75 - sdk.pointY * 70);
            batcher.draw(Assets.vstroca, 5 + sdk.pointX * 70, H - FIELDY - 635);
        }

        drawField();

        if (!sdk.endGame) {
            if (!sdk.viewpad) drawDigitStrip();
            // The hint button shows only when a hint can be had, as InputSudoku tests it.
            if (Settings.help && Settings.difer > 0) {
                int hx = land ? 775 : 20;
                int hy = land ? 33 : 99;
                batcher.draw(Assets.hint, hx, hy);
                Assets.fontSize22.setColor(Assets.SysMenu);
                Assets.fontSize22.draw(batcher, Assets.tHelp, hx, hy + 45, 120, 1, true);
            }
        } else {
            if (!land) batcher.draw(Assets.name, 50, 134);
            else batcher.draw(Assets.name, 640, 134, 380, 100);
        }

        if (sdk.viewpad) drawPad(delta);
        else slideTime = 0;

        // The timer is only updated while play goes on, so Time stays frozen on the end screen.
        if (!sdk.endGame) sdk.GetTime();
        Assets.fontSize22.setColor(Assets.SysMenu);
        if (!land) Assets.fontSize22.draw(batcher, sdk.Time, 520, 981);
        else Assets.fontSize22.draw(batcher, sdk.Time, 720, 596);

        batcher.end();
    }

    /**
     * The same animation as SudokuBRender's: every 0.05 s one filled cell falls off the board,
     * and 3.5 s after the last one the menu opens.
     */
    private void endAnimation(float delta) {
        Settings.clearNotes();
        sdk.lastdig = 0;
        sdk.viewpad = false;
        elapsed += delta;
        if (digitCount < 81) {
            if (elapsed > 0.05f) {
                for (int j = 0; j < 50; j++) {
                    int index = random.nextInt(9 * 9);
                    int yy = index / 9;
                    int xx = index - yy * 9;
                    int digit = Settings.lastmatrix[yy][xx];
                    if (digit != 0) {
                        int color = 2; // Grey
                        if (digit < 0) {
                            digit = -digit;
                            color = 1; // Blue
                        }
                        ++digitCount;
                        fallingDigits.add(new Digit(xx, yy, color, digit, land));
                        Settings.lastmatrix[yy][xx] = 0;
                        j = 100;
                    }
                }
                elapsed = 0f;
            }
        } else if (elapsed > 3.5f) input.gotomenu = true;

        for (int i = 0; i < fallingDigits.size(); i++) {
            Digit dd = fallingDigits.get(i);
            Boolean fin = dd.update(delta);
            if (dd.color == 2) Assets.fontSize44.setColor(Assets.PoleGREY);
            if (dd.color == 1) Assets.fontSize44.setColor(Assets.PoleBLUE);
            Assets.fontSize44.draw(batcher, "" + dd.digit, dd.position.x, dd.position.y);
            if (fin) fallingDigits.remove(i--);
        }
    }

    /**
     * The grid's digits with SudokuBRender's colours: grey given, blue entered, red wrong while
     * hints are on, and pencil marks in empty cells.
     */
    private void drawField() {
        for (int yy = 0; yy < 9; yy++) {
            for (int xx = 0; xx < 9; xx++) {
                int intx = xx * 70;
                int inty = 14 + FIELDY + yy * 70;
                int num;
                int col = 0;
                if (Settings.lastmatrix[yy][xx] < 0) {
                    num = -Settings.lastmatrix[yy][xx];
                    col = 1;
                } else {
                    num = Settings.lastmatrix[yy][xx];
                }
                if (num != Settings.matrix[yy][xx]) col = 2;
                if (num != Settings.matrix[yy][xx] && !Settings.hints) col = 1;
                if (num == 0) col = 4;
                if (sdk.setht && sdk.hintBlink % 2 == 1 && yy == sdk.xh && xx == sdk.yh) col = 4;
                if (num == sdk.lastdig && num != 0 && Settings.light) batcher.draw(Assets.grinsq, intx + 6, H - 61 - inty);
                if (col == 0) Assets.fontSize44.setColor(Assets.PoleGREY);
                if (col == 1) Assets.fontSize44.setColor(Assets.PoleBLUE);
                if (col == 2) Assets.fontSize44.setColor(Assets.PoleRED);
                if (col == 4) Assets.fontSize44.setColor(Color.CLEAR);
                Assets.fontSize44.draw(batcher, "" + num, intx + 28, H - 3 - inty);

                if (num == 0) {
                    for (int i = 0; i < 9; i++) {
                        if (Settings.pen[yy][xx][i] > 0) drawPen(i + 1, intx - 14, inty - 8);
                    }
                }
            }
        }
    }

    /**
     * The digits 1-9 that light their cells: a strip at (5,174) in portrait, a 3x3 grid at
     * (727,110) with 1-3 on top in landscape, as InputSudoku reads them.
     */
    private void drawDigitStrip() {
        if (!land) batcher.draw(Assets.bldig, 5, 174);
        else batcher.draw(Assets.bldig2, 727, 110);
        for (int i = 0; i < 9; i++) {
            int x = land ? 727 + (i % 3) * 70 : 5 + i * 70;
            int y = land ? 250 - (i / 3) * 70 : 174;
            if (sdk.dig[i] == 9) batcher.draw(Assets.eldig, x, y);
            if (sdk.lastdig == i + 1) batcher.draw(Assets.bldig3, x, y);
            Assets.fontSize44.setColor(Color.WHITE);
            Assets.fontSize44.draw(batcher, "" + (i + 1), x + 23, y + 58);
        }
    }

    /**
     * The pad whose corner SudokuL sets: digits 1-9 in three rows from 8 pixels inside it, then
     * buttons 10-12 (pencil or sign check, slide, close) in a fourth row in portrait, or in
     * InputSudoku's digit2 strip in landscape.
     */
    private void drawPad(float delta) {
        int left = sdk.padposX + 5;
        int top = H - (sdk.padposY + FIELDY + 5);

        batcher.draw(Assets.redsq, sdk.pointX * 70 + 6, H - sdk.pointY * 70 - FIELDY - 74);
        batcher.draw(Assets.bpin, sdk.pointX * 70 + 9, H - sdk.pointY * 70 - FIELDY - 70);

        // A pad that has just opened grows out of the tapped cell when slide is on.
        if (sdk.padnew) {
            slideTime += delta;
            if (!Settings.slide || slideTime >= SLIDE_TIME) {
                // Cleared here too: a tap on another cell opens a new pad while this one shows.
                sdk.padnew = false;
                slideTime = 0;
            } else {
                float p = slideTime / SLIDE_TIME;
                float cx = sdk.pointX * 70 + 40;
                float cy = H - FIELDY - sdk.pointY * 70 - 40;
                slideMatrix.idt().translate(cx + (left - cx) * p, cy + (top - cy) * p, 0).scale(p, p, 1).translate(-left, -top, 0);
                batcher.setTransformMatrix(slideMatrix);
            }
        }

        int dx = (sdk.cvadr == 0 || sdk.cvadr == 2) ? 8 : -8;
        int dy = (sdk.cvadr < 2) ? -8 : 8;
        batcher.draw(Assets.shadow[sdk.cvadr], left - 3 + dx, top + 3 - padH - 6 + dy, 286, padH + 6);
        if (!land) batcher.draw(Assets.numpad, left - 3, top + 3 - 346);
        else batcher.draw(Assets.numpadl, left - 3, top + 3 - 286);
        for (int i = 0; i < 9; i++) {
            batcher.draw(sdk.penpad ? Assets.numpad4[i] : Assets.numpad3[i], left + 3 + (i % 3) * 90, top - 3 - (i / 3) * 90 - 85);
        }
        if (!land) drawPadButtons(left + 3, top - 3 - 270 - 60, 60);
        batcher.setTransformMatrix(plainMatrix);
        if (land) drawPadButtons(697, 350, 90);
    }

    private void drawPadButtons(float x, float y, float h) {
        batcher.draw(land ? Assets.numpad2l : Assets.numpad2, x, y, 270, h);
        if (sdk.penpad) batcher.draw(Assets.numpad5, x, y, 90, h);
        if (Settings.autosign) batcher.draw(Assets.leterA, x + 55, y + h - 35);
        batcher.draw(Settings.slide ? Assets.slide1 : Assets.slide, x + 90, y, 90, h);
    }

    /**
     * Draws pencil mark value (1 to 9) in a 3x3 layout inside a cell, as SudokuBRender does.
     */
    private void drawPen(int value, int x, int y) {
        int rowscr = (value - 1) / 3;
        Assets.fontSize15.setColor(Assets.PoleGREY);
        Assets.fontSize15.draw(batcher, "" + value, x + (value - rowscr * 3) * 20 + 8, H - (y + rowscr * 20 + 5));
    }

    public void dispose() {
        batcher.dispose();
    }
}
