/*
 * Main-menu input handler that registers itself as the input processor and makes BACK exit the
 * app. Buttons are rectangles in y-up virtual coordinates. A press arms a per-button flag and
 * stores the pointer in evt, and the matching release carries out the action. Picking a difficulty
 * while Settings.lastgame is set opens a confirmation, and while it is shown only its yes and no
 * rectangles respond. Outcomes go out through the public flags StartGame, scorescreen, settscreen
 * and startGen.
 */
package me.sytevik.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Rectangle;

import me.sytevik.sudoku.Assets;
import me.sytevik.sudoku.Generator;
import me.sytevik.sudoku.Settings;

public class Menu implements InputProcessor {

    public float scaleX;
    public float scaleY;

    public Boolean StartGame = false;
    public Boolean scorescreen = false;
    public Boolean settscreen = false;
    public Boolean cleargame = false;
    private Boolean setYes = false;
    private Boolean setNo = false;

    public boolean startGen = false;

    private Rectangle dif1;
    private Rectangle dif2;
    private Rectangle dif3;
    private Rectangle dif4;
    private Rectangle dif5;
    private Rectangle score;
    private Rectangle cyes;
    private Rectangle cno;

    /**
     * Holds the chosen difficulty 0..4 while the confirmation is open, so that yes can apply it.
     */
    private int lastdifer;

    private Rectangle contg;
    private Rectangle setting;

    boolean easy = false;
    boolean hard = false;
    boolean vhard = false;
    boolean medium = false;
    boolean extreme = false;

    public boolean sett = false;
    boolean cgame = false;
    boolean clear = false;
    boolean adviev = false;

    /**
     * Pointer index of the last arming press.
     */
    int evt;

    Generator gen;

    public Menu(float sx, float sy) {

        gen = new Generator();

        Gdx.input.setInputProcessor(this);
        // Catching BACK lets keyDown handle it as an exit.
        Gdx.input.setCatchBackKey(true);

        this.scaleX = sx;
        this.scaleY = sy;

        StartGame = false;

        if(!Settings.lands) {
            // Portrait lays the five difficulty buttons out 70 units apart, from y=604 down to
            // 324.
            dif1 = new Rectangle(100, 604, 440, 60);
            dif2 = new Rectangle(100, 534, 440, 60);
            dif3 = new Rectangle(100, 464, 440, 60);
            dif4 = new Rectangle(100, 394, 440, 60);
            dif5 = new Rectangle(100, 324, 440, 60);
            score = new Rectangle(490,934,140,60);
            contg = new Rectangle(100, 754, 440, 60);
            setting = new Rectangle(100, 174, 440, 60);
            cyes = new Rectangle(95,444,225,90);
            cno = new Rectangle(320,444,225,90);
        } else {
            // Landscape splits the difficulty buttons into two columns, with continue above the
            // left pair.
            dif1 = new Rectangle(40, 320, 440, 60);
            dif2 = new Rectangle(40, 240, 440, 60);
            dif3 = new Rectangle(530, 400, 440, 60);
            dif4 = new Rectangle(530, 320, 440, 60);
            dif5 = new Rectangle(530, 240, 440, 60);
            score = new Rectangle(860,550,140,60);
            contg = new Rectangle(40, 400, 440, 60);
            setting = new Rectangle(290, 120, 440, 60);
            cyes = new Rectangle(287,214,225,90);
            cno = new Rectangle(512,214,225,90);
        }

        scorescreen = false;
        settscreen = false;
        cleargame = false;
        // Cleared so a later start is treated as a new game unless continue sets it again.
        Settings.contgame = false;
    }

    /**
     * Maps difer to the count given to GenPazl: 0→46, 1→41, 2→36, 3→31, 4→20. Any other value
     * leaves 0. It then clears lastgame and saves settings.
     */
    public void updateStart() {

        int diff = 0;

        switch (Settings.difer) {
            case 0: diff = 46; break;
            case 1: diff = 41; break;
            case 2: diff = 36; break;
            case 3: diff = 31; break;
            case 4: diff = 20; break;
        }

        gen.GenPazl(diff);

        Settings.lastgame = false;

        Settings.save();
    }

    @Override
    public boolean keyDown(int keycode) {
        if(keycode == Input.Keys.BACK) {
            Gdx.app.exit();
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

        // y is flipped to count from the bottom so it matches the rectangles.
        int y = (int) ((Gdx.graphics.getHeight() - oy) / scaleY);
        int x = (int) (ox / scaleX);

        if(!cleargame) {

            // Continue responds only when a saved game exists.
            if (contg.contains(x, y) && !cgame && Settings.lastgame) {
                cgame = true;
                evt = pointer;
            }

            // The !easy guard keeps a second press from re-arming the button or overwriting evt
            // while it is already armed.
            if (dif1.contains(x, y) && !easy) {
                easy = true;
                evt = pointer;
            }

            if (dif2.contains(x, y) && !medium) {
                medium = true;
                evt = pointer;
            }

            if (dif3.contains(x, y) && !hard) {
                hard = true;
                evt = pointer;
            }

            if (dif4.contains(x, y) && !vhard) {
                vhard = true;
                evt = pointer;
            }

            if (dif5.contains(x, y) && !extreme) {
                extreme = true;
                evt = pointer;
            }

            if (setting.contains(x, y) && !sett) {
                sett = true;
                evt = pointer;
            }

            // The score button acts on press, not release.
            if (score.contains(x, y)) {
                scorescreen = true;
                if (Settings.soundEnabled) Assets.click.play(1);
            }
        } else {
            if(cyes.contains(x,y)) {
                setYes=true;
                evt = pointer;
            }
            if(cno.contains(x,y)) {
                setNo=true;
                evt = pointer;
            }
        }

        return false;
    }

    @Override
    public boolean touchUp(int ox, int oy, int pointer, int button) {

        // Continue starts without generating a puzzle and sets contgame instead.
        if(pointer == evt && cgame) {
            cgame = false;
            Settings.contgame = true;
            StartGame = true;
            if(Settings.soundEnabled) Assets.click.play(1);
        }

        if(pointer == evt && easy) {
            easy = false;
            // evt is moved to 100, which later checks in this call won't match as a pointer. Only
            // one difficulty, settings, yes or no action can then run per release.
            evt = 100;
            lastdifer = 0;

            // With a saved game, the choice opens a confirmation instead of overwriting it at
            // once.
            if(Settings.lastgame) {
                cleargame = true;
                if(Settings.soundEnabled) Assets.click.play(1);
            } else {
                Settings.difer = lastdifer;
                updateStart();
                StartGame = true;
                if(Settings.soundEnabled) Assets.click.play(1);
            }
        }

        if(pointer == evt && medium) {
            medium = false;
            evt = 100;
            lastdifer = 1;

            if(Settings.lastgame) {
                cleargame = true;
                if(Settings.soundEnabled) Assets.click.play(1);
            } else {
                Settings.difer = lastdifer;
                updateStart();
                StartGame = true;
                if(Settings.soundEnabled) Assets.click.play(1);
            }
        }

        if(pointer == evt && hard) {
            hard = false;
            evt = 100;
            lastdifer = 2;

            if(Settings.lastgame) {
                cleargame = true;
                if(Settings.soundEnabled) Assets.click.play(1);
            } else {
                Settings.difer = lastdifer;
                updateStart();
                StartGame = true;
                if(Settings.soundEnabled) Assets.click.play(1);
            }
        }

        if(pointer == evt && vhard) {
            vhard = false;
            evt = 100;
            lastdifer = 3;

            if(Settings.lastgame) {
                cleargame = true;
                if(Settings.soundEnabled) Assets.click.play(1);
            } else {
                Settings.difer = lastdifer;
                updateStart();
                StartGame = true;
                if(Settings.soundEnabled) Assets.click.play(1);
            }
        }

        if(pointer == evt && extreme) {
            extreme = false;
            evt = 100;
            lastdifer = 4;

            if(Settings.lastgame) {
                cleargame = true;
                if(Settings.soundEnabled) Assets.click.play(1);
            } else {
                // Unlike the other levels, this branch returns straight after starting, skipping
                // the checks below.
                if(Settings.soundEnabled) Assets.click.play(1);
                Settings.difer = lastdifer;
                updateStart();
                StartGame = true;
                return false;
            }
        }

        if(pointer == evt && sett) {
            sett = false;
            settscreen = true;
            if(Settings.soundEnabled) Assets.click.play(1);
        }

        // Yes applies the stored difficulty, raises startGen and generates a new puzzle, replacing
        // the saved game.
        if(pointer == evt && setYes) {
            setYes = false;
            if(Settings.soundEnabled) Assets.click.play(1);
            Settings.difer = lastdifer;
            startGen = true;
            updateStart();
            cleargame = false;
            StartGame = true;
        }

        // No just closes the confirmation and keeps the saved game.
        if(pointer == evt && setNo) {
            setNo = false;
            cleargame = false;
            if(Settings.soundEnabled) Assets.click.play(1);
        }

        return false;
    }

    @Override
    public boolean touchDragged(int ox, int oy, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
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
