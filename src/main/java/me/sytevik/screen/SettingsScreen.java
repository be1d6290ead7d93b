/*
 * Runs the settings view: a SettInput scaled to the virtual portrait or landscape area and drawn
 * by SettRender, whose flags pick the next screen. goToMenu saves settings and returns to the
 * menu, goToSudoku opens the board screen picked by Settings.butstyle, and rotation passes
 * Settings.lands to the ad handler and rebuilds this screen. Pausing saves settings and the game.
 */
package me.sytevik.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import me.sytevik.gameworld.SettInput;
import me.sytevik.gameworld.SettRender;
import me.sytevik.sudoku.Settings;
import me.sytevik.sudoku.Sudoku;

public class SettingsScreen implements Screen {
    private float time = 0;
    /**
     * Set once a rotation has been handed to the ad handler.
     */
    private boolean rot = false;
    final Sudoku game;
    float gameWidth;
    float gameHeight;
    private SettInput world;
    private SettRender renderer;

    public SettingsScreen(Sudoku game) {
        this.game = game;

        float screenWidth = Gdx.app.getGraphics().getWidth();
        float screenHeight = Gdx.app.getGraphics().getHeight();


        if (!Settings.lands) {
            gameWidth = 640;
            gameHeight = 1024;
            game.adHandler.showAds(true);
        } else {
            gameWidth = 1024;
            gameHeight = 640;
            game.adHandler.showAds(true);
        }

        world = new SettInput(screenWidth / gameWidth, screenHeight / gameHeight);
        renderer = new SettRender(world);
    }

    @Override
    public void render(float delta) {
        renderer.render();

        if (world.goToMenu) {
            Settings.save();
            game.setScreen(new MenuScreen(game));
        }
        if (world.goToSudoku) {
            if (Settings.butstyle) game.setScreen(new SudokuScreen(game));
            else game.setScreen(new SudokuBScreen(game));
        }
        if (world.rotation) {
            // A fresh SettingsScreen rereads Settings.lands in its constructor, which is how the
            // new virtual size takes effect.
            game.adHandler.setOrientation(Settings.lands);
            rot = true;
            game.setScreen(new SettingsScreen(game));
        }
        if (!rot && world.rotation) {
            game.setScreen(new SettingsScreen(game));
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
        // Scale is recomputed per axis from the new window size over the virtual size.
        world.scaleX = Gdx.app.getGraphics().getWidth() / gameWidth;
        world.scaleY = Gdx.app.getGraphics().getHeight() / gameHeight;
    }

    @Override
    public void show() {
    }
}
