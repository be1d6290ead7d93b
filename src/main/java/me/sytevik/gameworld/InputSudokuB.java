/*
 * Touch and key handler for the SudokuB game screen, where digits come from fixed button rows
 * instead of a pop-up pad. touchDown records the pressing pointer in evt and arms an action:
 * SetDig or SetDigL for digits, or the clear or pen flag. touchUp runs an armed action only when
 * that same pointer lifts. Board taps go straight to sdk.numpad, and the menu button raises
 * gotomenu.
 */
package me.sytevik.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import me.sytevik.sudoku.Assets;
import me.sytevik.sudoku.Settings;

public class InputSudokuB implements InputProcessor {

    private float scaleX;
    private float scaleY;

    public SudokuB sdk;

    public boolean gotomenu = false;
    public boolean clear = false;
    /**
     * Set on a pen-button press and consumed on the matching release.
     */
    private boolean pen = false;

    /**
     * Pointer index of the most recent button press; releases from other pointers are ignored.
     */
    int evt;

    /**
     * FIELDY is the board's top in y-down units (120 in portrait, 0 in landscape).
     */
    private int FIELDY;
    private int butX;
    private int butY;

    public InputSudokuB(float sx, float sy) {

        Gdx.input.setInputProcessor(this);

        this.scaleX = sx;
        this.scaleY = sy;

        sdk = new SudokuB();
        gotomenu = false;

        if(!Settings.lands) {
            FIELDY = 120;
            butX = 100;
            butY = 768;
        } else {
            FIELDY = 0;
            butX = 700;
            butY = 200;
        }
    }

    @Override
    public boolean keyDown(int keycode) {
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

        int y = (int) (oy / scaleY);
        int x = (int) (ox / scaleX);

        if(!sdk.endGame) {

            if (!Settings.lands) {

                // buttons digits
                if (x > butX && x < butX + 440 && y > butY + 0 && y < butY + 85) {
                    evt = pointer;
                    sdk.SetDig(x, y);
                }
                if (x > butX + 45 && x < butX + 395 && y > butY + 90 && y < butY + 175) {
                    evt = pointer;
                    sdk.SetDig(x, y);
                }

                // button clear
                if (x > 525 && x < 615 && y > butY + 90 && y < butY + 175) {
                    evt = pointer;
                    clear = true;
                }

            } else {

                // buttons digits
                if (x > butX && x < butX + 260 && y > butY + 0 && y < butY + 85) {
                    evt = pointer;
                    sdk.SetDigL(x, 0);
                }
                if (x > butX && x < butX + 260 && y > butY + 90 && y < butY + 175) {
                    evt = pointer;
                    sdk.SetDigL(x, 1);
                }
                if (x > butX && x < butX + 260 && y > butY + 180 && y < butY + 265) {
                    evt = pointer;
                    sdk.SetDigL(x, 2);
                }

                // button clear
                if (x > 880 && x < 970 && y > butY + 270 && y < butY + 355) {
                    evt = pointer;
                    clear = true;
                }
            }

            if (!Settings.lands) {
                // pen
                if (x > 35 && x < 120 && y > butY + 90 && y < butY + 180) {
                    // With autosign, penpad switches on already at press time.
                    if(Settings.autosign) sdk.penpad = true;
                    evt = pointer;
                    pen = true;
                }
            } else {
                // pen
                if (x > 700 && x < 785 && y > butY + 270 && y < butY + 355) {
                    if(Settings.autosign) sdk.penpad = true;
                    evt = pointer;
                    pen = true;
                }

            }

            // Unlike InputSudoku there is no pad-exclusion zone here. y is shifted by FIELDY so
            // numpad gets board-relative coordinates.
            if (x > 5 && x < 635 && y > FIELDY + 5 && y < FIELDY + 635) {

                sdk.numpad(x, y - FIELDY);

                if (Settings.soundEnabled && sdk.viewpad) Assets.click.play(1);

            }
        }

        // The menu button still works after endGame.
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

        return false;
    }

    @Override
    public boolean touchUp(int ox, int oy, int pointer, int button) {

        // The three checks are independent. A release by a different pointer leaves its flag armed
        // until the pressing pointer lifts.
        if(pointer == evt && sdk.setdig) {
            sdk.setNumber();
            sdk.setdig = false;
            if (Settings.soundEnabled) Assets.click.play(1);
        }

        if(pointer == evt && clear) {
            sdk.ClearDig();
            clear = false;
            if (Settings.soundEnabled) Assets.click.play(1);
        }

        if(pointer == evt && pen) {

            // Without autosign, releasing pen toggles penpad. With autosign and the pad visible it
            // runs testSign on pointY, pointX and clears penpad. Otherwise it only clears penpad,
            // without a click.
            if(!Settings.autosign) {
                sdk.penpad = !sdk.penpad;
                if(Settings.soundEnabled) Assets.click.play(1);
            } else if(sdk.viewpad) {
                Settings.testSign(sdk.pointY, sdk.pointX); sdk.penpad=false;
                if(Settings.soundEnabled) Assets.click.play(1);
            } else {
                sdk.penpad=false;
            }

            pen = false;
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
