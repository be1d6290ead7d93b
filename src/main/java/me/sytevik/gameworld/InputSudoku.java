/*
 * Touch and key handler for the SudokuL game screen, which registers itself as the input processor
 * when built. touchDown scales screen coordinates into virtual ones and sends board taps to
 * sdk.numpad unless they fall on the open pop-up pad. It also handles the hint and menu buttons
 * and the digit strip or pad-control row. touchUp sends a release inside the open pad to
 * sdk.setNumber. Leaving the screen is signalled through the public gotomenu flag rather than done
 * here.
 */
package me.sytevik.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Rectangle;

import me.sytevik.sudoku.Assets;
import me.sytevik.sudoku.Settings;

public class InputSudoku implements InputProcessor {

    private float scaleX;
    private float scaleY;

    public SudokuL sdk;

    public boolean gotomenu = false;

    private Rectangle digit;
    private Rectangle digit2;

    /**
     * Top of the 630-unit board in y-down virtual units: 120 in portrait, 0 in landscape. It is
     * subtracted before board coordinates reach sdk.numpad.
     */
    private int FIELDY;
    private int butX;
    private int butY;

    public InputSudoku(float sx, float sy) {

        Gdx.input.setInputProcessor(this);

        this.scaleX = sx;
        this.scaleY = sy;

        sdk = new SudokuL();
        gotomenu = false;

        if(!Settings.lands) {

            FIELDY = 120;
            butX = 100;
            butY = 768;

            // These rectangles are tested against yUp, so their y is measured from the bottom
            // edge. The portrait strip is one row of 70-unit cells, and digit2 is only tested when
            // lands is set.
            digit = new Rectangle(5,174,629,70);
            digit2 = new Rectangle(0, 0 ,0, 0);

        } else {

            FIELDY = 0;
            butX = 700;
            butY = 200;

            // Landscape uses a 3x3 block of 70-unit cells for digits, plus a 270x90 row of three
            // pad-control buttons below it.
            digit = new Rectangle(727,110,209,209);
            digit2 = new Rectangle(697,350,270,90);
        }

    }

    /**
     * x is relative to the strip's left edge. For example x=145 gives 145/70=2, so lastdig becomes
     * 3.
     */
    private void lightDigit(int x) {

        int dg = x / 70;

        sdk.lastdig = dg + 1;
    }

    /**
     * Splits the control row into three 90-unit buttons. Column 0 toggles penpad, or with autosign
     * runs testSign and hides the pad. Column 1 toggles Settings.slide and column 2 hides the pad.
     * For example x=100 gives 1.
     */
    private void PadDigit(int x) {

        int dg = x / 90;

        if(dg == 0 && !Settings.autosign) sdk.penpad = !sdk.penpad;
        if(dg == 0 && Settings.autosign) { Settings.testSign(sdk.pointY, sdk.pointX); sdk.viewpad=false; }
        if(dg == 1) Settings.slide = !Settings.slide;
        if(dg == 2) sdk.viewpad=false;
    }

    /**
     * Rows count up from the bottom, so row 2 (the top) gives digits 1..3. For example x=150, y=20
     * gives dg=2 and row=0, so 2+1+6=9.
     */
    private void lightDigitL(int x, int y) {

        int dg = x / 70;
        int row = y / 70;
        sdk.lastdig = dg + 1 + (2-row)*3;
    }

    @Override
    public boolean keyDown(int keycode) {
        // Returning false leaves the key unconsumed even after setting gotomenu.
        if(keycode == Input.Keys.BACK) {
            gotomenu = true;
        }
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int ox, int oy, int pointer, int button) {

        // yUp counts from the bottom edge, y from the top edge
        int yUp = (int) ((Gdx.graphics.getHeight() - oy) / scaleY);
        // x and y are virtual y-down coordinates, unlike yUp.
        int y = (int) (oy / scaleY);
        int x = (int) (ox / scaleX);

        // Board taps count only inside a 5-unit margin and are ignored once the game has ended.
        if(x > 5 && x < 635 && y > FIELDY+5 && y < FIELDY+635 && !sdk.endGame) {

            if(!Settings.lands) {
                // A press inside the open pad (280x340 in portrait, 280x280 in landscape) returns
                // at once so touchUp can handle it. That early return also skips the hint, menu
                // and strip checks below.
                if (x > sdk.padposX+5 && x < sdk.padposX+285 && y > sdk.padposY + FIELDY+5 && y < sdk.padposY + FIELDY+345 && sdk.viewpad) {
                    return false;
                }
            } else {
                if (x > sdk.padposX+5 && x < sdk.padposX+285 && y > sdk.padposY + FIELDY+5 && y < sdk.padposY + FIELDY+285 && sdk.viewpad) {
                    return false;
                }
            }

            // numpad receives coordinates relative to the board's top-left corner.
            sdk.numpad(x,y - FIELDY);

            // Clicks only if numpad left the pad open.
            if(Settings.soundEnabled && sdk.viewpad) Assets.click.play(1);

        }

        if(!Settings.lands) {
            // Hints need a non-zero difficulty and help enabled.
            if (x > 20 && x < 140 && y > 865 && y < 925 && Settings.difer > 0 && Settings.help && !sdk.endGame) {
                if (Settings.soundEnabled) Assets.click.play(1);
                sdk.Hint();
            }
        } else {
            if (x > 775 && x < 895 && y > 546 && y < 608 && Settings.difer > 0 && Settings.help && !sdk.endGame) {
                if (Settings.soundEnabled) Assets.click.play(1);
                sdk.Hint();
            }
        }

        if(Settings.lands) {
            if (x > 880 && x < 1000 && y > 30 && y < 90) {
                if (Settings.soundEnabled) Assets.click.play(1);
                gotomenu = true;
            }
        } else {
            if (x > 20 && x < 140 && y > 30 && y < 90) {
                if (Settings.soundEnabled) Assets.click.play(1);
                gotomenu = true;
            }
        }

        // The digit strip is active only while the pad is closed, and its coordinates are made
        // relative to the strip's origin.
        if(digit.contains(x,yUp) && !sdk.viewpad) {

            if(!Settings.lands) lightDigit(x-5);
            else {
            lightDigitL(x-727, yUp - 110); }

            if (Settings.soundEnabled) Assets.click.play(1);
        }

        if(digit2.contains(x,yUp) && Settings.lands && sdk.viewpad) {
            // Makes x relative to digit2's left edge for PadDigit.
            x -= 697;
            PadDigit(x);
            if (Settings.soundEnabled) Assets.click.play(1);
        }

        return false;
    }

    @Override
    public boolean touchUp(int ox, int oy, int pointer, int button) {

        int y = (int) (oy / scaleY);
        int x = (int) (ox / scaleX);

        if(!Settings.lands) {

            // The release bounds are 5 units tighter than touchDown's. setNumber gets the scaled x
            // and y without FIELDY subtracted.
            if (x > sdk.padposX + 5 && x < sdk.padposX + 280 && y > sdk.padposY + FIELDY + 5 && y < sdk.padposY + FIELDY + 340 && sdk.viewpad) {
                sdk.setNumber(x, y);

                if (Settings.soundEnabled) Assets.click.play(1);
            }
        } else {
            if (x > sdk.padposX + 5 && x < sdk.padposX + 280 && y > sdk.padposY + FIELDY + 5 && y < sdk.padposY + FIELDY + 280 && sdk.viewpad) {
                sdk.setNumber(x, y);

                if (Settings.soundEnabled) Assets.click.play(1);
            }
        }

        return false;
    }

    @Override
    public boolean touchDragged(int ox, int oy, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int ox, int oy) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean touchCancelled(int ox, int oy, int pointer, int button) {
        return false;
    }

    public void update(float delta) {
    }
}
