/*
 * Hosts the SudokuL board: an InputSudoku scaled to the virtual portrait or landscape area, drawn
 * by SudokuRender, with the SudokuL taken from the input. Each frame it draws, handles a request
 * to return to the menu and, once, the end of the game.
 */
package me.sytevik.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import me.sytevik.gameworld.InputSudoku;
import me.sytevik.gameworld.SudokuL;
import me.sytevik.gameworld.SudokuRender;
import me.sytevik.sudoku.Assets;
import me.sytevik.sudoku.Settings;
import me.sytevik.sudoku.Sudoku;

public class SudokuScreen implements Screen {
    private Boolean startGame = true;
    final Sudoku game;
    private InputSudoku input;
    private SudokuRender renderer;
    SudokuL sdk;

    public SudokuScreen(Sudoku game) {
        this.game = game;
        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();

        float gameWidth = 640;
        float gameHeight = 1024;
        if (Settings.lands) {
            gameWidth = 1024;
            gameHeight = 640;
        }
        input = new InputSudoku(screenWidth / gameWidth, screenHeight / gameHeight);
        renderer = new SudokuRender(input);
        sdk = input.sdk;
        Settings.save();
        startGame = true;
        game.adHandler.showAds(false);

    }

    @Override
    public void render(float delta) {

        renderer.render(delta);

        if (input.gotomenu) {
            // StopTime copies the elapsed seconds into Settings.time before saveGame runs, and a
            // later SudokuL reads them back as pauseTime.
            sdk.StopTime();

            Settings.saveGame();
            Settings.save();
            game.adHandler.showAds(true);
            game.setScreen(new MenuScreen(game));
        }
        if ((sdk.endGame) && (startGame)) {
            // With lastgame false, the next SudokuL starts fresh and clears its pencil marks
            // instead of resuming.
            Settings.lastgame = false;
            // The score is the finished board's elapsed seconds, and startGame keeps this block to
            // one frame.
            Settings.addScore(sdk.lastTime);
            startGame = false;
            game.adHandler.showAds(true);
            if (Settings.soundEnabled) Assets.gong.play(1);
        }
    }

    @Override
    public void pause() {
        Settings.save();
        // Stopped between the two saves so Settings.time is current when saveGame runs.
        sdk.StopTime();
        Settings.saveGame();
    }

    @Override
    public void resume() {
        // Resetting the start time keeps the time spent in the background off the clock.
        sdk.StartTime();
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
