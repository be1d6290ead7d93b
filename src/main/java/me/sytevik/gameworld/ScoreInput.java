package me.sytevik.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Rectangle;

import me.sytevik.sudoku.Assets;
import me.sytevik.sudoku.Settings;

/**
 * Hit area of the score screen, in the same camera units as ScoreRender: the menu button.
 */
public class ScoreInput implements InputProcessor
{
	private float scaleX, scaleY;
	private Rectangle gmenu;
	/**
	 * Set by the menu button or BACK, for the owner to poll.
	 */
	public Boolean goToMenu = false;

	public ScoreInput (float scaleX, float scaleY)
	{
		Gdx.input.setInputProcessor(this);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		// Where ScoreRender draws menubut in each orientation, as in SettInput.
		if (Settings.lands==false) gmenu = new Rectangle(20, 934, 120, 60);
		else gmenu = new Rectangle(20, 550, 120, 60);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		// screen coordinates to camera coordinates, y axis flipped
		int screenY2 = (int) ((Gdx.graphics.getHeight() - screenY)/scaleY);
		int screenX2 = (int) (screenX/scaleX);
		if (gmenu.contains(screenX2, screenY2))
		{
			goToMenu = true;
			if (Settings.soundEnabled) Assets.click.play(1);
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY)
	{
		return false;
	}

	@Override
	public boolean keyDown(int keycode)
	{
		if (keycode == Keys.BACK) goToMenu = true;
		return false;
	}

	@Override
	public boolean keyUp(int keycode)
	{
		return false;
	}

	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}

	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button)
	{
		return false;
	}
}
