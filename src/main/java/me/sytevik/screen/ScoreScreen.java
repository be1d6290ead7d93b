/*
 * Shows the score view: a ScoreInput scaled from the real screen to the virtual 640x1024 area, or
 * 1024x640 in landscape, drawn by ScoreRender each frame. When the input sets goToMenu, settings
 * are saved and a new MenuScreen replaces this one, whose hide then frees the renderer.
 */
package me.sytevik.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import me.sytevik.gameworld.ScoreInput;
import me.sytevik.gameworld.ScoreRender;
import me.sytevik.sudoku.Settings;
import me.sytevik.sudoku.Sudoku;

public class ScoreScreen implements Screen {
    final Sudoku game;
    private ScoreRender renderer;
    private ScoreInput world;

    public ScoreScreen(Sudoku game) {
        this.game = game;
        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();
        float gameWidth = 640;
        float gameHeight = 1024;
        if (Settings.lands) {
            gameWidth = 1024;
            gameHeight = 640;
        }
        game.adHandler.showAds(true);
        // Scale is real size over virtual size on each axis.
        world = new ScoreInput(screenWidth / gameWidth, screenHeight / gameHeight);
        renderer = new ScoreRender(world);
    }

    @Override
    public void render(float delta) {
        renderer.render();

        if (world.goToMenu) {
            Settings.save();
            game.setScreen(new MenuScreen(game));
        }
    }

    @Override
    public void pause() {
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
    }

    @Override
    public void show() {
    }
}
