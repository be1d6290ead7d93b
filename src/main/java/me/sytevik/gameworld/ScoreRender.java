/*
 * Draws the score screen in the same fixed portrait or landscape virtual space as the menu, picked
 * from Settings.lands at construction. Each difficulty gets a plate with its name, a "last" row
 * and a "best" row. Times and dates come from Settings.highscores and Settings.date, where index
 * 2k holds difficulty k's last result and 2k+1 its best, for k from 0 (Easy) to 4 (Extreme).
 * StrTime turns each stored value into a minutes:seconds string.
 */
package me.sytevik.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import me.sytevik.sudoku.Assets;
import me.sytevik.sudoku.Settings;

public class ScoreRender {

    private OrthographicCamera cam;
    private ShapeRenderer shapeRenderer;
    private SpriteBatch batcher;
    private int stY;

    public ScoreRender(ScoreInput input) {
        cam = new OrthographicCamera();
        if (!Settings.lands) {
            cam.setToOrtho(false, 640, 1024);
        } else
            cam.setToOrtho(false, 1024, 640);

        // The SpriteBatcher used for drawing Sprites.
        batcher = new SpriteBatch();
        // Batch and shape renderer share the camera's projection, so both use the virtual units.
        batcher.setProjectionMatrix(cam.combined);
        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(cam.combined);
    }


    public void render() {
        Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);
        batcher.begin();
        batcher.enableBlending();
        if (!Settings.lands) {
            batcher.draw(Assets.background, 0, 0, 640, 1024);
            // The menu button is drawn at the top-left here, with its "menu" caption wrapped to
            // 105 units beside it.
            batcher.draw(Assets.bar, 0, 904);
            batcher.draw(Assets.menubut, 0, 924);
            Assets.fontSize22.setColor(Assets.SysMenu);
            Assets.fontSize22.draw(batcher, Assets.tMenu, 25, 980, 105,
                    3, true);
            Assets.fontSize22.setColor(Assets.SysLite);
            Assets.fontSize22.draw(batcher, Assets.textScore, 100, 980, 440,
                    3, true);
            // Five rows, one per difficulty, 140 apart: plate y runs 797, 657, 517, 377, 237 for i
            // from 0 to 4.
            for (int i = 0; i < 5; i++) {
                batcher.draw(Assets.score, 60, 797 - i * 140);
                // Only the title differs per row; it sits 53 above the plate, e.g. 850 - 2 * 140 =
                // 570 for Hard.
                switch (i) {
                    case 4:
                        Assets.fontSize22.setColor(Assets.SysDark);
                        Assets.fontSize22.draw(batcher, Assets.Extreme, 60,
                                850 - i * 140);
                        break;
                    case 3:
                        Assets.fontSize22.setColor(Assets.SysDark);
                        Assets.fontSize22.draw(batcher, Assets.VHard, 60,
                                850 - i * 140);
                        break;
                    case 2:
                        Assets.fontSize22.setColor(Assets.SysDark);
                        Assets.fontSize22.draw(batcher, Assets.Hard, 60,
                                850 - i * 140);
                        break;
                    case 1:
                        Assets.fontSize22.setColor(Assets.SysDark);
                        Assets.fontSize22.draw(batcher, Assets.Medium, 60,
                                850 - i * 140);
                        break;
                    case 0:
                        Assets.fontSize22.setColor(Assets.SysDark);
                        Assets.fontSize22.draw(batcher, Assets.Easy, 60, 850 - i * 140);
                        break;
                    default:

                }
                // The "last" caption sits 6 above the plate and the "best" caption 27 below it,
                // matching the two value rows.
                Assets.fontSize20.setColor(Assets.SysDark);
                Assets.fontSize20.draw(batcher, Assets.tLast, 60, 803 - i * 140);
                Assets.fontSize20.setColor(Assets.SysDark);
                Assets.fontSize20.draw(batcher, Assets.tBest, 60, 770 - i * 140);
                // A zero last result means the difficulty has no recorded game, so both its rows
                // stay empty, including the best row.
                if (Settings.highscores[i * 2] != 0) {
                    Assets.fontSize20.setColor(Color.YELLOW);
                    // Times are yellow at x=250 and dates dark at x=350, on the same baselines as
                    // the captions.
                    Assets.fontSize20.draw(batcher,
                            StrTime(Settings.highscores[i * 2]), 250,
                            803 - i * 140);
                    Assets.fontSize20.setColor(Assets.SysDark);
                    Assets.fontSize20.draw(batcher, Settings.date[i * 2], 350,
                            803 - i * 140);

                    Assets.fontSize20.setColor(Color.YELLOW);
                    Assets.fontSize20.draw(batcher,
                            StrTime(Settings.highscores[i * 2 + 1]), 250,
                            770 - i * 140);
                    Assets.fontSize20.setColor(Assets.SysDark);
                    Assets.fontSize20.draw(batcher, Settings.date[i * 2 + 1], 350,
                            770 - i * 140);
                }
            }
        } else {
            // Landscape Window
            batcher.draw(Assets.background, 0, 0, 1024, 640);
            // In landscape the bar is stretched to 1024x120 and the plates are drawn 500x29.
            batcher.draw(Assets.bar, 0, 520, 1024, 120);
            batcher.draw(Assets.menubut, 0, 540);
            Assets.fontSize22.setColor(Assets.SysMenu);
            Assets.fontSize22.draw(batcher, Assets.tMenu, 25, 596, 105,
                    3, true);
            Assets.fontSize22.setColor(Assets.SysLite);
            Assets.fontSize22.draw(batcher, Assets.textScore, 292, 596, 440,
                    3, true);
            // Left column: Easy, Medium and Hard, 120 apart from y=447, using highscores indices 0
            // to 5.
            for (int i = 0; i < 3; i++) {
                batcher.draw(Assets.score, 10, 447 - i * 120, 500, 29);
                switch (i) {
                    case 2:
                        Assets.fontSize22.setColor(Assets.SysDark);
                        Assets.fontSize22.draw(batcher, Assets.Hard, 10, 500 - i
                                * 120);
                        break;
                    case 1:
                        Assets.fontSize22.setColor(Assets.SysDark);
                        Assets.fontSize22.draw(batcher, Assets.Medium, 10, 500 - i
                                * 120);
                        break;
                    case 0:
                        Assets.fontSize22.setColor(Assets.SysDark);
                        Assets.fontSize22.draw(batcher, Assets.Easy, 10, 500 - i * 120);
                        break;
                }
                Assets.fontSize20.setColor(Assets.SysDark);
                Assets.fontSize20.draw(batcher, Assets.tLast, 10, 453 - i * 120);
                Assets.fontSize20.setColor(Assets.SysDark);
                Assets.fontSize20.draw(batcher, Assets.tBest, 10, 420 - i * 120);
                // Same empty-row rule as portrait: nothing is shown until the last result is
                // non-zero.
                if (Settings.highscores[i * 2] != 0) {
                    Assets.fontSize20.setColor(Color.YELLOW);
                    Assets.fontSize20.draw(batcher,
                            StrTime(Settings.highscores[i * 2]), 175,
                            453 - i * 120);
                    Assets.fontSize20.setColor(Assets.SysDark);
                    Assets.fontSize20.draw(batcher, Settings.date[i * 2], 270,
                            453 - i * 120);

                    Assets.fontSize20.setColor(Color.YELLOW);
                    Assets.fontSize20.draw(batcher,
                            StrTime(Settings.highscores[i * 2 + 1]), 175,
                            420 - i * 120);
                    Assets.fontSize20.setColor(Assets.SysDark);
                    Assets.fontSize20.draw(batcher, Settings.date[i * 2 + 1], 270,
                            420 - i * 120);
                }
            }

            // Right column: i=0 is Very Hard and i=1 is Extreme, so (3 + i) * 2 picks indices 6
            // and 8 for last and 7 and 9 for best.
            for (int i = 0; i < 2; i++) {
                batcher.draw(Assets.score, 510, 447 - i * 120, 500, 29);

                switch (i) {
                    case 1:
                        Assets.fontSize22.setColor(Assets.SysDark);
                        Assets.fontSize22.draw(batcher, Assets.Extreme, 514, 500 - i
                                * 120);
                        break;
                    case 0:
                        Assets.fontSize22.setColor(Assets.SysDark);
                        Assets.fontSize22.draw(batcher, Assets.VHard, 514, 500 - i
                                * 120);
                        break;
                }
                Assets.fontSize20.setColor(Assets.SysDark);
                Assets.fontSize20.draw(batcher, Assets.tLast, 515, 453 - i * 120);
                Assets.fontSize20.setColor(Assets.SysDark);
                Assets.fontSize20.draw(batcher, Assets.tBest, 515, 420 - i * 120);

                if (Settings.highscores[(3+i) * 2] != 0) {
                    Assets.fontSize20.setColor(Color.YELLOW);
                    Assets.fontSize20.draw(batcher,
                            StrTime(Settings.highscores[(3+i) * 2]), 675,
                            453 - i * 120);
                    Assets.fontSize20.setColor(Assets.SysDark);
                    Assets.fontSize20.draw(batcher, Settings.date[(3+i) * 2], 780,
                            453 - i * 120);

                    Assets.fontSize20.setColor(Color.YELLOW);
                    Assets.fontSize20.draw(batcher,
                            StrTime(Settings.highscores[(3+i) * 2 + 1]),
                            675, 420 - i * 120);
                    Assets.fontSize20.setColor(Assets.SysDark);
                    Assets.fontSize20.draw(batcher, Settings.date[(3+i) * 2 + 1], 780,
                            420 - i * 120);
                }
            }
            // Fills the empty space below the right column with the title image, scaled to
            // 450x100.
            batcher.draw(Assets.name, 520, 134, 450, 100);
            // The plate is rotated 90 degrees about its lower-left corner at (524, 150), and its
            // 529 length is scaled by 0.67 to about 354.
            batcher.draw(Assets.score, 524, 150, 0, 0, 529, 29, 0.67f, 1, 90);
        }

        batcher.end();
    }


    /**
     * Splits a count into whole minutes and remaining seconds, with seconds padded to two digits.
     */
    private String StrTime(int m) {

        int per;

        // Integer division drops the remainder, so 125 / 60 = 2, leaving 5 after the subtraction.
        per = m / 60;
        m = m - per * 60;
        String str = per + ":";
        if (m < 10)
            str += "0" + m;
        else
            str += "" + m;
        // Pads single-digit minutes so times line up: "2:05" becomes " 2:05", while "12:34" stays
        // as it is.
        if (str.length() < 5)
            str = " " + str;
        return str;
    }

    /**
     * Frees both the sprite batch and the shape renderer built in the constructor.
     */
    public void dispose() {
        batcher.dispose();
        shapeRenderer.dispose();
    }
}
