/*
 * Draws the main menu screen with libGDX in a fixed virtual coordinate space, 640x1024 in portrait
 * or 1024x640 in landscape, chosen by Settings.lands when the renderer is built. Each render call
 * clears the screen, draws the background, and, unless the Menu's StartGame flag is set, draws the
 * menu plates, text labels and overlays. The Menu object's boolean flags decide which highlight
 * bar and whether the clear dialog appear. Fonts and textures come from the shared Assets class,
 * so every font colour is set just before the text that uses it.
 */
package me.sytevik.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import me.sytevik.sudoku.Assets;
import me.sytevik.sudoku.Settings;

public class MenuRender {
    /**
     * Baseline y for the first difficulty label; render resets it to 655 (portrait) or 448
     * (landscape) every frame before it is used.
     */
    private float setY = 655;
    private Menu menus;
    private OrthographicCamera cam;
    private ShapeRenderer shapeRenderer;
    private SpriteBatch batcher;

    /**
     * The orientation is read only here, so a later change to Settings.lands has no effect on an
     * existing renderer.
     */
    public MenuRender(Menu menus) {
        this.menus = menus;
        cam = new OrthographicCamera();
        if (!Settings.lands) {
            cam.setToOrtho(false, 640, 1024);
        } else
            cam.setToOrtho(false, 1024, 640);

        batcher = new SpriteBatch();
        // The projection matrix is set once, so all coordinates in render are virtual units, not
        // screen pixels.
        batcher.setProjectionMatrix(cam.combined);
    }

    public void render() {
        // Only the colour buffer is cleared each frame before the background is redrawn over it.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batcher.begin();
        batcher.enableBlending();
        if (!Settings.lands) {
            batcher.draw(Assets.background, 0, 0, 640, 1024);
            // While StartGame is set, only the background is drawn and every menu element is
            // skipped.
            if (menus.StartGame == false) {
                batcher.draw(Assets.bar, 0, 904);
                batcher.draw(Assets.name, 0, 924);
                // Plates sit at y=177 (settings), 757 (resume) and, from the loop, 607, 537, 467,
                // 397 and 327 for the five difficulties, 70 apart.
                batcher.draw(Assets.menu, 100, 177);
                batcher.draw(Assets.menu, 100, 757);
                for (int i = 0; i < 5; i++)
                    batcher.draw(Assets.menu, 100, 607 - i * 70);
                batcher.draw(Assets.menubut, 478, 924);
                setY = 655;

                // The fonts are shared through Assets, and the clear dialog below leaves them
                // light grey, so the colour must be set here each frame.
                Assets.fontSize30.setColor(Assets.SysDark);
                // Each label's y is 48 above its plate's bottom: 607 + 48 = 655 for Easy, down to
                // 327 + 48 = 375 for Extreme.
                Assets.fontSize30.draw(batcher, Assets.Easy, 100, setY, 440,
                        3, true);
                Assets.fontSize30.draw(batcher, Assets.Medium, 100, setY - 70, 440,
                        3, true);
                Assets.fontSize30.draw(batcher, Assets.Hard, 100, setY - 140, 440,
                        3, true);
                Assets.fontSize30.draw(batcher, Assets.VHard, 100, setY - 210, 440,
                        3, true);
                Assets.fontSize30.draw(batcher, Assets.Extreme, 100, setY - 280, 440,
                        3, true);
                // Resume lands at 655 + 150 = 805, on the plate at 757, and Settings at 655 - 430
                // = 225, on the plate at 177.
                Assets.fontSize30.draw(batcher, Assets.Resume, 100, setY + 150,
                        440, 3, true);
                Assets.fontSize30.draw(batcher, Assets.Sett, 100, setY - 430,
                        440, 3, true);
                Assets.fontSize22.setColor(Assets.SysMenu);
                Assets.fontSize22.draw(batcher, Assets.tScore, 472, 980, 169,
                        3, true);
                // When Settings.lastgame is false, a wbar covers the resume plate; colour values
                // above 1 use a slightly lower, more left offset.
                if (!Settings.lastgame){
                    if (Settings.color>1)
                        batcher.draw(Assets.wbar,102,759);
                    else
                        batcher.draw(Assets.wbar,110,764);
                }
                // The dialog is drawn after the labels so it covers them, and its text switches
                // both fonts to light grey.
                if (menus.cleargame) {
                    batcher.draw(Assets.clear, 95, 434);
                    Assets.fontSize22.setColor(0.93f, 0.93f, 0.93f, 1);
                    Assets.fontSize30.setColor(0.93f, 0.93f, 0.93f, 1);
                    Assets.fontSize22.draw(batcher, Assets.Clear, 130, 685, 380,
                            5, true);
                    Assets.fontSize30.draw(batcher, Assets.tYes, 100, 508, 220,
                            3, true);
                    Assets.fontSize30.draw(batcher, Assets.tNo, 320, 508, 220,
                            3, true);
                }

                // Highlight bars are drawn last, on top of everything else including the dialog;
                // for colour 2 or 3 the bar sits 5 above its plate at x=107, otherwise 10 above at
                // x=110, e.g. 757 + 5 = 762.
                if (menus.cgame)
                    if (Settings.color == 2 || Settings.color == 3)
                        batcher.draw(Assets.bbar, 107, 762);
                    else
                        batcher.draw(Assets.bbar, 110, 767);

                if (menus.easy)
                    if (Settings.color == 2 || Settings.color == 3)
                        batcher.draw(Assets.bbar, 107, 612);
                    else
                        batcher.draw(Assets.bbar, 110, 617);

                if (menus.medium)
                    if (Settings.color == 2 || Settings.color == 3)
                        batcher.draw(Assets.bbar, 107, 542);
                    else
                        batcher.draw(Assets.bbar, 110, 547);

                if (menus.hard)
                    if (Settings.color == 2 || Settings.color == 3)
                        batcher.draw(Assets.bbar, 107, 472);
                    else
                        batcher.draw(Assets.bbar, 110, 477);

                if (menus.vhard)
                    if (Settings.color == 2 || Settings.color == 3)
                        batcher.draw(Assets.bbar, 107, 402);
                    else
                        batcher.draw(Assets.bbar, 110, 407);

                if (menus.extreme)
                    if (Settings.color == 2 || Settings.color == 3)
                        batcher.draw(Assets.bbar, 107, 332);
                    else
                        batcher.draw(Assets.bbar, 110, 337);

                if (menus.sett)
                    if (Settings.color == 2 || Settings.color == 3)
                        batcher.draw(Assets.bbar, 107, 182);
                    else
                        batcher.draw(Assets.bbar, 110, 187);
            }
        } else {
            // Landscape uses the same structure with a two-column layout.
            batcher.draw(Assets.background, 0, 0, 1024, 640);
            if (menus.StartGame == false) {
                // The top bar is stretched to the full 1024 width and 120 height.
                batcher.draw(Assets.bar, 0, 520, 1024, 120);
                batcher.draw(Assets.name, 200, 534);

                // Two columns of three plates at x=45 and x=534, at y=400, 320 and 240; one more
                // plate centred below at (292, 120) holds Settings.
                for (int i = 0; i < 3; i++) {
                    batcher.draw(Assets.menu, 45, 400 - i * 80);
                    batcher.draw(Assets.menu, 534, 400 - i * 80);
                }
                batcher.draw(Assets.menu, 292, 120);
                batcher.draw(Assets.menubut, 860, 540);
                // Labels again sit 48 above their plate: 400 + 48 = 448 for the top row, then 368
                // and 288.
                setY = 448;
                Assets.fontSize30.setColor(Assets.SysDark);
                Assets.fontSize30.draw(batcher, Assets.Easy, 45, setY - 80, 440,
                        3, true);
                Assets.fontSize30.draw(batcher, Assets.Medium, 45, setY - 160,
                        440, 3, true);

                // The right column holds Hard, Very Hard and Extreme; its text starts 20 to the
                // right of the plate at 534.
                Assets.fontSize30.draw(batcher, Assets.Hard, 554, setY, 440,
                        3, true);
                Assets.fontSize30.draw(batcher, Assets.VHard, 554, setY - 80,
                        440, 3, true);
                Assets.fontSize30.draw(batcher, Assets.Extreme, 554, setY - 160,
                        440, 3, true);

                Assets.fontSize30.draw(batcher, Assets.Resume, 45, setY, 440,
                        3, true);
                // Settings uses a fixed y of 167 on the plate at 120 rather than an offset from
                // setY.
                Assets.fontSize30.draw(batcher, Assets.Sett, 292, 167, 440,
                        3, true);
                Assets.fontSize22.setColor(Assets.SysMenu);
                Assets.fontSize22.draw(batcher, Assets.tScore, 853, 596, 169,
                        3, true);
                // Same rule as portrait: the wbar overlays the resume plate at (45, 400) when
                // there is no last game.
                if (!Settings.lastgame) {
                    if (Settings.color > 1)
                        batcher.draw(Assets.wbar, 48, 402);
                    else
                        batcher.draw(Assets.wbar, 53, 406);
                }
                if (menus.cleargame) {
                    batcher.draw(Assets.clear, 287, 204);
                    Assets.fontSize22.setColor(0.93f, 0.93f, 0.93f, 1);
                    Assets.fontSize30.setColor(0.93f, 0.93f, 0.93f, 1);
                    Assets.fontSize22.draw(batcher, Assets.Clear, 332, 455, 380,
                            5, true);
                    Assets.fontSize30.draw(batcher, Assets.tYes, 292, 274, 220,
                            3, true);
                    Assets.fontSize30.draw(batcher, Assets.tNo, 512, 274, 220,
                            3, true);
                }

                // Left-column highlights match plates at y=400, 320, 240, offset by 8 or 10
                // depending on colour.
                if (menus.cgame)
                    if (Settings.color == 2 || Settings.color == 3)
                        batcher.draw(Assets.bbar, 52, 408);
                    else
                        batcher.draw(Assets.bbar, 55, 410);

                if (menus.easy)
                    if (Settings.color == 2 || Settings.color == 3)
                        batcher.draw(Assets.bbar, 52, 328);
                    else
                        batcher.draw(Assets.bbar, 55, 330);
                if (menus.medium)
                    if (Settings.color == 2 || Settings.color == 3)
                        batcher.draw(Assets.bbar, 52, 248);
                    else
                        batcher.draw(Assets.bbar, 55, 250);
                // Right-column highlights shift to x=540 or 544 for the plates at x=534.
                if (menus.hard)
                    if (Settings.color == 2 || Settings.color == 3)
                        batcher.draw(Assets.bbar, 540, 408);
                    else
                        batcher.draw(Assets.bbar, 544, 410);
                if (menus.vhard)
                    if (Settings.color == 2 || Settings.color == 3)
                        batcher.draw(Assets.bbar, 540, 328);
                    else
                        batcher.draw(Assets.bbar, 544, 330);
                if (menus.extreme)
                    if (Settings.color == 2 || Settings.color == 3)
                        batcher.draw(Assets.bbar, 540, 248);
                    else
                        batcher.draw(Assets.bbar, 544, 250);

                // The settings highlight matches the lower centre plate at (292, 120).
                if (menus.sett)
                    if (Settings.color == 2 || Settings.color == 3)
                        batcher.draw(Assets.bbar, 298, 128);
                    else
                        batcher.draw(Assets.bbar, 300, 130);

            }
        }

        // Ends the batch begun at the top of render, flushing all queued draws.
        batcher.end();
    }

    /**
     * Releases the sprite batch; render must not be called after this.
     */
    public void dispose() {
        batcher.dispose();
    }
}
