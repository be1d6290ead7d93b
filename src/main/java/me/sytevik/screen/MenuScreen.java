/*
 * Runs the main menu: builds a Menu world scaled from the real screen to a virtual 640x1024 area,
 * or 1024x640 in landscape, and each frame updates and draws it, then follows the flags it raises.
 * Starting a game shows an interstitial once and waits for the ad handler before opening the board
 * screen picked by Settings.butstyle; the settings and score flags open those screens. Pausing
 * saves settings and the current game.
 */
package me.sytevik.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import me.sytevik.gameworld.Menu;
import me.sytevik.gameworld.MenuRender;
import me.sytevik.sudoku.Settings;
import me.sytevik.sudoku.Sudoku;

public class MenuScreen implements Screen {
    private float gameWidth;
    private float gameHeight;
    private float time = 0;
    private boolean start = false;
    final Sudoku game;
    private Menu world;
    private MenuRender renderer;

    public MenuScreen(Sudoku game) {
        this.game = game;
        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();

        gameWidth = 640;
        gameHeight = 1024;
        if (!Settings.lands) {
            game.adHandler.showAds(true);
        } else {
            game.adHandler.showAds(true);
            gameWidth = 1024;
            gameHeight = 640;
        }

        // Scale factors are real size over virtual size, e.g. a 1080x1920 portrait screen gives
        // 1.6875 and 1.875.
        world = new Menu(screenWidth / gameWidth, screenHeight / gameHeight);
        renderer = new MenuRender(world);
        start = false;
        time = 0;
    }

    @Override
    public void render(float delta) {
        world.update(delta);
        renderer.render();

        if (world.StartGame) {

            if (!start) {

                // A new game always shows the interstitial; a continued one shows it only when
                // Settings.adshow is false, and then clears contgame.
                if (!Settings.contgame) game.adHandler.showInterstitial();
                if (!Settings.adshow && Settings.contgame) {
                    game.adHandler.showInterstitial();
                    Settings.contgame = false;
                }
                // Keeps the ad calls to a single frame.
                start = true;
            }
            if (start) {
                if (game.adHandler.getAdStarted()) {
                    // Time builds up only after the ad handler reports the ad started, and the
                    // switch waits until more than 0.1 seconds have built up.
                    if (time > 0.1f) {
                        if (Settings.butstyle) {
                            game.setScreen(new SudokuScreen(game));
                        } else {
                            game.setScreen(new SudokuBScreen(game));
                        }
                    } else time += delta;
                }
            }
        }

        if (world.settscreen) {
            game.setScreen(new SettingsScreen(game));
        }
        if (world.scorescreen) {
            game.setScreen(new ScoreScreen(game));
        }

    }

    @Override
    public void pause() {
        Settings.save();
        Settings.saveGame();
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        Gdx.app.log("GameScreen FPS", "Dispose");
    }

    @Override
    public void hide() {
        // Every screen change builds a new screen, so this one is not shown again.
        renderer.dispose();
    }

    @Override
    public void resize(int width, int height) {
        if (!Settings.lands) {
            gameWidth = 640;
            gameHeight = 1024;
        } else {
            gameWidth = 1024;
            gameHeight = 640;
        }
        // Recomputed per axis from the new window size over the virtual size.
        world.scaleX = Gdx.app.getGraphics().getWidth() / gameWidth;
        world.scaleY = Gdx.app.getGraphics().getHeight() / gameHeight;
    }

    @Override
    public void show() {
    }
}
