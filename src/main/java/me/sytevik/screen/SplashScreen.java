/*
 * Shows a title splash for a little over two seconds, then loads the assets and opens the menu.
 * The camera spans the virtual 640x1024 area, or 1024x640 in landscape; each frame clears the
 * screen, stretches the background over that area and draws the title image at a fixed position.
 * Ads are hidden while it shows and turned back on before the switch.
 */
package me.sytevik.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import me.sytevik.sudoku.Assets;
import me.sytevik.sudoku.Settings;
import me.sytevik.sudoku.Sudoku;

public class SplashScreen implements Screen {
    private final Sudoku game;
    private OrthographicCamera cam;
    private float time = 0;
    private SpriteBatch batcher;

    private Texture ttrSplash;
    private Texture ttrSplashB;
    /**
     * Title position and background size in virtual units, chosen by orientation.
     */
    private int X, Y;
    private int sX, sY;

    public SplashScreen(Sudoku game) {
        this.game = game;
        game.adHandler.showAds(false);
        cam = new OrthographicCamera();
        if (!Settings.lands) {
            cam.setToOrtho(false, 640, 1024);
            X = 64;
            Y = 322;
            sX = 640;
            sY = 1024;
        } else {
            cam.setToOrtho(false, 1024, 640);
            X = 256;
            Y = 130;
            sX = 1024;
            sY = 640;
        }
        batcher = new SpriteBatch();
        batcher.setProjectionMatrix(cam.combined);
        ttrSplash = new Texture("nameSp.png");
        ttrSplashB = new Texture("nameSpB.png");
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(.02f, .15f, 0.39f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batcher.setProjectionMatrix(cam.combined);
        batcher.begin();
        batcher.draw(ttrSplashB, 0, 0, sX, sY);
        batcher.draw(ttrSplash, X, Y);
        batcher.end();

        time += delta;
        if (time > 2) {
            // Assets load only after the splash has been on screen, so the splash needs just its
            // own two textures.
            Assets.loadGame();
            Assets.load();
            game.adHandler.showAds(true);
            // setScreen calls hide, which disposes the textures and batch, so nothing may draw
            // after this call.
            game.setScreen(new MenuScreen(game));

        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
        // The menu replaces the splash for good.
        dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        ttrSplash.dispose();
        ttrSplashB.dispose();
        batcher.dispose();
    }

}
