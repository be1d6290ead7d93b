/*
 * Shows a title splash on a plain clear color for a little over two seconds, then loads the assets
 * and opens the menu. The camera covers the virtual 640x1024 area, or 1024x640 in landscape, and
 * the title sits at a fixed position in it. Ads stay hidden during the splash and are turned on
 * again just before the switch.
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

public class SplashScreen2 implements Screen {
    private final Sudoku game;
    private OrthographicCamera cam;
    private float time = 0;
    private SpriteBatch batcher;

    private Texture ttrSplash;
    private int X, Y;

    public SplashScreen2(Sudoku game) {
        this.game = game;
        game.adHandler.showAds(false);
        cam = new OrthographicCamera();
        if (!Settings.lands) {
            cam.setToOrtho(false, 640, 1024);
            X = 64;
            Y = 322;
        } else {
            cam.setToOrtho(false, 1024, 640);
            X = 256;
            Y = 130;
        }
        batcher = new SpriteBatch();
        // Set again every frame in render; here it readies the batch before the first frame.
        batcher.setProjectionMatrix(cam.combined);
        ttrSplash = new Texture("nameSp.png");

    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(.3f, .45f, 0.9f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batcher.setProjectionMatrix(cam.combined);
        batcher.begin();
        batcher.draw(ttrSplash, X, Y);
        batcher.end();
        time += delta;
        // Once the delay passes, asset loading and the switch happen in one frame; setScreen runs
        // hide, which disposes the texture and batch.
        if (time > 2) {
            Assets.loadGame();
            Assets.load();
            game.adHandler.showAds(true);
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
        batcher.dispose();
    }

}
