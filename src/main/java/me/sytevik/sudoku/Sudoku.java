package me.sytevik.sudoku;

import com.badlogic.gdx.Game;

import me.sytevik.screen.SplashScreen;

/**
 * The game itself: loads what was saved and opens the splash screen. The platform hands in the
 * AdHandler, which every screen reaches through adHandler.
 */
public class Sudoku extends Game {
    public AdHandler adHandler;

    public Sudoku(AdHandler handler) {
        adHandler = handler;
    }

    @Override
    public void create() {
        Settings.load();
        Settings.loadGame();
        // The launcher asked for an orientation before the settings were read.
        adHandler.setOrientation(Settings.lands);
        setScreen(new SplashScreen(this));
    }
}
