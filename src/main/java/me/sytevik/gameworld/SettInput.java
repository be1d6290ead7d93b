/*
 * Draws nothing itself: it turns taps and the back key on the settings screen into changes of the
 * static Settings fields, plus three public flags. The constructor registers the instance as the
 * active libGDX input processor and builds fixed hit rectangles for a portrait or landscape
 * layout, chosen from Settings.lands. touchDown maps each tap into that virtual layout and tests
 * it against every rectangle in turn. Settings changes take effect at once, while screen changes
 * are only signalled through goToMenu, goToSudoku and rotation, which this class sets but never
 * clears.
 */
package me.sytevik.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Rectangle;

import me.sytevik.sudoku.Assets;
import me.sytevik.sudoku.Settings;

public class SettInput implements InputProcessor 
{
	/**
	 * Divisors that map raw touch pixels into the virtual layout the rectangles are defined in;
	 * touchDown divides by them, so a zero value would give infinite coordinates.
	 */
	public float scaleX, scaleY;
	/**
	 * Hit areas in virtual coordinates with the origin at bottom-left, at the same places
	 * SettRender draws the matching buttons and switches.
	 */
	private Rectangle style1, style2, color1, color2, color3, color4, light, bhint, orient, symm, sound, errors, sign, autosign, gmenu;
	/**
	 * Only rotation gets the false initializer; goToMenu and goToSudoku are set to false in the
	 * constructor, so all three start false.
	 */
	public Boolean goToMenu, goToSudoku, rotation = false; 
	
	public SettInput (float scaleX, float scaleY) 
	{
		// From here on, touches and keys reach this object instead of any processor registered
		// before.
		Gdx.input.setInputProcessor(this);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		// The layout is fixed here; toggling orientation later does not rebuild the rectangles, it
		// only sets rotation.
		if (Settings.lands==false) 
		{
			style1 = new Rectangle(535, 147, 70, 70);
			style2 = new Rectangle(445, 147, 70, 70);
			color1 = new Rectangle(535, 227, 70, 70);
			color2 = new Rectangle(445, 227, 70, 70);
			color3 = new Rectangle(355, 227, 70, 70);
			color4 = new Rectangle(265, 227, 70, 70);
			orient = new Rectangle(535, 307, 70, 70);
			light = new Rectangle(535, 387, 70, 70);
			bhint = new Rectangle(535, 467, 70, 70);
			symm = new Rectangle(535, 547, 70, 70);
			sound = new Rectangle(535, 627, 70, 70);
			errors = new Rectangle(535, 707, 70, 70);
			sign = new Rectangle(535, 787, 70, 70);
			autosign = new Rectangle(445, 787, 70, 70);
			gmenu = new Rectangle(20, 934, 120, 60);
		}
		else
		{
			style1 = new Rectangle(525, 117, 70, 70);
			style2 = new Rectangle(435, 117, 70, 70);
			color1 = new Rectangle(935, 197, 70, 70);	
			color2 = new Rectangle(845, 197, 70, 70);
			color3 = new Rectangle(935, 107, 70, 70);	
			color4 = new Rectangle(845, 107, 70, 70);
			orient = new Rectangle(935, 277, 70, 70);
			light = new Rectangle(530, 277, 70, 70);
			bhint = new Rectangle(935, 437, 70, 70);
			symm = new Rectangle(530, 197, 70, 70);
			sound = new Rectangle(935, 357, 70, 70);
			errors = new Rectangle(530, 357, 70, 70);
			sign = new Rectangle(530, 437, 70, 70);
			autosign = new Rectangle(440, 437, 70, 70);
			gmenu = new Rectangle(20, 550, 120, 60);
		}
		goToMenu = false;
		goToSudoku = false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) 
	{	
		// screen coordinates to camera coordinates, y axis flipped
		int screenY2 = (int) ((Gdx.graphics.getHeight() - screenY)/scaleY);
		// With a window height of 2048 and scaleY 2, a tap at screenY 100 maps to (2048 - 100) / 2
		// = 974; the int casts truncate the fractions.
		int screenX2 = (int) (screenX/scaleX);
			
		// The checks are separate ifs, so a point inside several rectangles triggers each of them.
		// Each colour slot selects a value that depends on the current colour, and SettRender
		// draws that value's texture in the slot; with color 0 the four slots set 1, 2, 3 and 4.
		// Only the colour branches call Settings.save and Assets.load.
		if (color1.contains(screenX2, screenY2)) 
		{
			switch(Settings.color) 
			{
				case 0: Settings.color=1; break;	
				case 1: Settings.color=2; break;
				case 2: Settings.color=3; break;
				case 3: Settings.color=0; break;
				case 4: Settings.color=1; break;
			}
			Settings.save();
			if (Settings.soundEnabled) Assets.click.play(1);
			Assets.load();
		}
		if (color2.contains(screenX2, screenY2)) 
		{
			switch(Settings.color) 
			{
				case 0: Settings.color=2; break;
				case 1: Settings.color=3; break;
				case 2: Settings.color=0; break;
				case 3: Settings.color=1; break;
				case 4: Settings.color=3; break;
			}
			Settings.save();
			if (Settings.soundEnabled) Assets.click.play(1);
			Assets.load();
		}			
		if (color3.contains(screenX2, screenY2)) 
		{
			switch(Settings.color) 
			{
				case 0: Settings.color=3; break;
				case 1: Settings.color=0; break;
				case 2: Settings.color=1; break;
				case 3: Settings.color=2; break;
				case 4: Settings.color=0; break;
			}
			Settings.save();
			if (Settings.soundEnabled) Assets.click.play(1);
			Assets.load();
		}
		// From colours 0 to 3 this slot always selects 4; from 4 it selects 2.
		if (color4.contains(screenX2, screenY2)) 
		{
			switch(Settings.color) 
			{
				case 0: Settings.color=4; break;
				case 1: Settings.color=4; break;
				case 2: Settings.color=4; break;
				case 3: Settings.color=4; break;
				case 4: Settings.color=2; break;
			}
			Settings.save();
			if (Settings.soundEnabled) Assets.click.play(1);
			Assets.load();
		}
		if (style1.contains(screenX2, screenY2)) 
		{
			Settings.butstyle = true;
			if (Settings.soundEnabled) Assets.click.play(1);
		}
		if (style2.contains(screenX2, screenY2)) 
		{
			Settings.butstyle = false;
			if (Settings.soundEnabled) Assets.click.play(1);
		}
		if (light.contains(screenX2, screenY2)) 
		{
			Settings.light =! Settings.light;
			if (Settings.soundEnabled) Assets.click.play(1);
		}		
		if (orient.contains(screenX2, screenY2))
		{
			Settings.lands =! Settings.lands;
			rotation = true;
			if (Settings.soundEnabled) Assets.click.play(1);
		}
		if (symm.contains(screenX2, screenY2)) 
		{
			Settings.symetr =! Settings.symetr;
			if (Settings.soundEnabled) Assets.click.play(1);
		}
		// Ignored unless butstyle is true, the same condition under which SettRender draws this
		// switch.
		if (bhint.contains(screenX2, screenY2) && Settings.butstyle) 
		{
			Settings.help =! Settings.help;
			if (Settings.soundEnabled) Assets.click.play(1);
		}
		if (errors.contains(screenX2, screenY2)) 
		{
			Settings.hints =! Settings.hints;
			if (Settings.soundEnabled) Assets.click.play(1);
		}
		// The flag flips before the sound check, so the click is heard only when sound is being
		// turned on.
		if (sound.contains(screenX2, screenY2)) 
		{
			Settings.soundEnabled =! Settings.soundEnabled;
			if (Settings.soundEnabled) Assets.click.play(1);
		}
		if (autosign.contains(screenX2, screenY2)) 
		{
			Settings.autosign =! Settings.autosign;
			if (Settings.soundEnabled) Assets.click.play(1);
		}
		// Works only when Settings.lastgame is true; notes are cleared before goToSudoku is
		// raised.
		if (sign.contains(screenX2, screenY2) && Settings.lastgame) 
		{
			Settings.clearNotes();
			goToSudoku = true;
			if (Settings.soundEnabled) Assets.click.play(1);
		}
		if (gmenu.contains(screenX2, screenY2)) 
		{
			goToMenu = true;
			if (Settings.soundEnabled) Assets.click.play(1);
		}
		// Reports the touch as unhandled even when a button was hit.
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
	public boolean scrolled(float amount,float amount2) 
	{
		return false;
	}

	@Override
	public boolean keyDown(int keycode) 
	{
		// Back raises the same flag as the menu button, but plays no click.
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
	public boolean touchCancelled(int screenX, int screenY, int pointer,int button) 
	{
		return false;
	}
}
