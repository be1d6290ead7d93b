/*
 * Draws the settings screen every frame from the current Settings values, in the same virtual
 * coordinates SettInput uses for its hit rectangles. The constructor fixes a 640x1024 or 1024x640
 * orthographic camera and hands its projection to a SpriteBatch and a ShapeRenderer. Each render
 * call clears the screen and opens one batch. It then picks the portrait or landscape branch from
 * Settings.lands, drawing background, title bar, the sign and autosign buttons, colour swatches,
 * style buttons, labels and on/off switches. Later draws cover earlier ones, so frames, switches
 * and the style marker are drawn after the images they sit on. dispose must be called to release
 * the batch and renderer.
 */
package me.sytevik.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import me.sytevik.sudoku.Assets;
import me.sytevik.sudoku.Settings;

public class SettRender 
{
	/**
	 * Baseline y of the first label; render resets it to 830 and the landscape branch to 480, and
	 * each further label sits a multiple of 80 below it.
	 */
	private float setY;
	/**
	 * Its world size matches the layout of SettInput, so a texture drawn at x, y lands where that
	 * class tests for a tap.
	 */
	private OrthographicCamera cam = new OrthographicCamera();
	private SpriteBatch batcher;
	private ShapeRenderer shapeRenderer;
	
	public SettRender (SettInput input) 
	{
		// The camera size is chosen once from Settings.lands; render picks its branch from
		// Settings.lands again each frame, but the camera is never resized here.
		if(Settings.lands==false) cam.setToOrtho(false, 640, 1024);
		else cam.setToOrtho(false, 1024, 640);
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);
		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);
	}
	
	public void render () 
	{
		setY=830; 
		// Only the colour buffer is cleared; the full-screen background drawn next covers the
		// rest.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batcher.begin();
		batcher.enableBlending();
		
		if (Settings.lands==false) 
		{
			batcher.draw(Assets.background, 0, 0, 640, 1024);				
			batcher.draw(Assets.bar, 0, 904);	
			batcher.draw(Assets.menubut, 0, 924);	
			// The first menuset tile, with butrez on it, is the sign button hit by SettInput's
			// sign rectangle at 535, 787; the second, lettered A, is autosign, and nosig is laid
			// over it when autosign is off.
			batcher.draw(Assets.menuset, 530, 787);
			batcher.draw(Assets.butrez, 547, 802, 40, 40);
			batcher.draw(Assets.menuset, 440, 787);
			Assets.fontSize30.setColor(Assets.SysLite);
			Assets.fontSize30.draw(batcher, "A", 463, 840);
			if(Settings.autosign==false) batcher.draw(Assets.nosig, 442, 787);
			// Each slot shows the texture of the colour that tapping it selects in SettInput. With
			// color 1 the slots show Gray, Green, Bl and Nt, and tapping them sets 2, 3, 0 and 4.
			// The current colour is never among them.
			switch(Settings.color) 
			{
				case 0:
					batcher.draw(Assets.menusetBr, 540, 232);
					batcher.draw(Assets.menusetGray, 450, 232);
					batcher.draw(Assets.menusetGreen, 360, 232);
					batcher.draw(Assets.menusetNt, 270, 232);
					break;
				case 1:
					batcher.draw(Assets.menusetGray, 540, 232);
					batcher.draw(Assets.menusetGreen, 450, 232);
					batcher.draw(Assets.menusetBl, 360, 232);
					batcher.draw(Assets.menusetNt, 270, 232);
					break;
				case 2:
					batcher.draw(Assets.menusetGreen, 540, 232);
					batcher.draw(Assets.menusetBl, 450, 232);
					batcher.draw(Assets.menusetBr, 360, 232);
					batcher.draw(Assets.menusetNt, 270, 232);
					break;
				case 3:
					batcher.draw(Assets.menusetBl, 540, 232);
					batcher.draw(Assets.menusetBr, 450, 232);
					batcher.draw(Assets.menusetGray, 360, 232);
					batcher.draw(Assets.menusetNt, 270, 232);
					break;
				case 4:
					batcher.draw(Assets.menusetBr, 540, 232);
					batcher.draw(Assets.menusetGreen, 450, 232);
					batcher.draw(Assets.menusetBl, 360, 232);
					batcher.draw(Assets.menusetGray, 270, 232);
					break;
				default: break;
			}
			batcher.draw(Assets.menusetPad, 540, 152);
			batcher.draw(Assets.menusetDig, 450, 152);
			// The menusetQ frames are drawn after the style icons and swatches so they lie on top
			// of them.
			batcher.draw(Assets.menusetQ, 540, 152);
			batcher.draw(Assets.menusetQ, 450, 152);
			batcher.draw(Assets.menusetQ, 540, 232);
			batcher.draw(Assets.menusetQ, 450, 232);
			batcher.draw(Assets.menusetQ, 360, 232);
			batcher.draw(Assets.menusetQ, 270, 232);
			
			Assets.fontSize22.setColor(Assets.SysMenu); 
			Assets.fontSize22.draw(batcher, Assets.tMenu , 25, 980, 105, 3, true);
			Assets.fontSize22.setColor(Assets.SysLite);
			Assets.fontSize22.draw(batcher, Assets.tSettings, 100, 980, 440, 3, true);
			Assets.fontSize30.setColor(Assets.SysDark);
			// Labels line up with the 80-pixel rows of the hit rectangles: set1 at 830 sits in the
			// sign row, which spans 787 to 857, and set8 at 830 - 640 = 190 sits in the style row,
			// which spans 147 to 217.
			Assets.fontSize30.draw(batcher, Assets.set1, 20, setY);
			Assets.fontSize30.draw(batcher, Assets.set2, 20, setY-80);
			Assets.fontSize30.draw(batcher, Assets.set3, 20, setY-160);
			Assets.fontSize30.draw(batcher, Assets.set4, 20, setY-240);
			Assets.fontSize30.draw(batcher, Assets.set5, 20, setY-320);
			Assets.fontSize30.draw(batcher, Assets.set6, 20, setY-400);
			Assets.fontSize30.draw(batcher, Assets.set7, 20, setY-560);
			Assets.fontSize30.draw(batcher, Assets.orient, 20, setY-480);
			Assets.fontSize30.draw(batcher, Assets.set8, 20, setY-640);
			
			if(Settings.hints) batcher.draw(Assets.switch1, 540, 712);
			else batcher.draw(Assets.switch0, 540, 712);
			if(Settings.soundEnabled) batcher.draw(Assets.switch1, 540, 632);
			else batcher.draw(Assets.switch0, 540, 632);
			if(Settings.symetr) batcher.draw(Assets.switch1, 540, 552);
			else batcher.draw(Assets.switch0, 540, 552);	
			
			// The help switch appears only with butstyle true, matching the condition SettInput
			// checks before toggling help.
			if(Settings.butstyle) 
			{
				if(Settings.help) batcher.draw(Assets.switch1, 540, 472);
				else batcher.draw(Assets.switch0, 540, 472);
			}
			if(Settings.lands) batcher.draw(Assets.switch1, 540, 312);
			else batcher.draw(Assets.switch0, 540, 312);
			if(Settings.light) batcher.draw(Assets.switch1, 540, 392);
			else batcher.draw(Assets.switch0, 540, 392);
			
			// The yellow square sits 9 pixels inside whichever style button matches butstyle: true
			// marks the one at 535, false the one at 445.
			if (Settings.butstyle==true) batcher.draw(Assets.yelsq, 544, 156);
			else batcher.draw(Assets.yelsq, 454, 156);	
		}
		else 
		{
			// In landscape the labels form two columns, at x 10 and x 612, each beside its row of
			// controls.
			setY=480; 
			batcher.draw(Assets.background, 0, 0, 1024, 640);				
			batcher.draw(Assets.bar, 0, 520, 1024, 120);	
			batcher.draw(Assets.menubut, 0, 540);	
			batcher.draw(Assets.menuset, 520, 437);
			batcher.draw(Assets.butrez, 537, 452, 40, 40);
			batcher.draw(Assets.menuset, 430, 437);
			Assets.fontSize30.setColor(Assets.SysLite);
			Assets.fontSize30.draw(batcher, "A", 453, 490);
			if(Settings.autosign==false) batcher.draw(Assets.nosig, 432, 437);
			switch(Settings.color) 
			{
				case 0:
					batcher.draw(Assets.menusetBr, 940, 202);
					batcher.draw(Assets.menusetGray, 850, 202);
					batcher.draw(Assets.menusetGreen, 940, 112);
					batcher.draw(Assets.menusetNt, 850, 112);
					break;
				case 1:
					batcher.draw(Assets.menusetGray, 940, 202);
					batcher.draw(Assets.menusetGreen, 850, 202);
					batcher.draw(Assets.menusetBl, 940, 112);
					batcher.draw(Assets.menusetNt, 850, 112);
					break;
				case 2:
					batcher.draw(Assets.menusetGreen, 940, 202);
					batcher.draw(Assets.menusetBl, 850, 202);
					batcher.draw(Assets.menusetBr, 940, 112);
					batcher.draw(Assets.menusetNt, 850, 112);
					break;
				case 3:
					batcher.draw(Assets.menusetBl, 940, 202);
					batcher.draw(Assets.menusetBr, 850, 202);
					batcher.draw(Assets.menusetGray, 940, 112);
					batcher.draw(Assets.menusetNt, 850, 112);
					break;
				case 4:
					batcher.draw(Assets.menusetBr, 940, 202);
					batcher.draw(Assets.menusetGreen, 850, 202);
					batcher.draw(Assets.menusetBl, 940, 112);
					batcher.draw(Assets.menusetGray, 850, 112);
					break;
				default: break;
			}
			batcher.draw(Assets.menusetPad, 530, 122);
			batcher.draw(Assets.menusetDig, 440, 122);
			batcher.draw(Assets.menusetQ, 530, 122);
			batcher.draw(Assets.menusetQ, 440, 122);
			batcher.draw(Assets.menusetQ, 940, 202);
			batcher.draw(Assets.menusetQ, 850, 202);
			batcher.draw(Assets.menusetQ, 940, 112);
			batcher.draw(Assets.menusetQ, 850, 112);

			Assets.fontSize22.setColor(Assets.SysMenu); 
			Assets.fontSize22.draw(batcher, Assets.tMenu , 25, 596, 105, 3, true);
			Assets.fontSize22.setColor(Assets.SysLite);
			Assets.fontSize22.draw(batcher, Assets.tSettings, 292, 596, 440, 3, true);
			Assets.fontSize30.setColor(Assets.SysDark);
			
			// Traced against SettInput: set1 at 480 matches sign at y 437, set6 at 320 matches
			// light at 277, and set8 at 160 matches the style row at 117; on the right, set5 at
			// 480 matches bhint.
			Assets.fontSize30.draw(batcher, Assets.set1, 10, setY);
			Assets.fontSize30.draw(batcher, Assets.set2, 10, setY-80);
			Assets.fontSize30.draw(batcher, Assets.set6, 10, setY-160);
			Assets.fontSize30.draw(batcher, Assets.set4, 10, setY-240);
			Assets.fontSize30.draw(batcher, Assets.set5, 612, setY);
			Assets.fontSize30.draw(batcher, Assets.set3, 612, setY-80);
			Assets.fontSize30.draw(batcher, Assets.set7, 612, setY-240);
			Assets.fontSize30.draw(batcher, Assets.orient, 612, setY-160);
			Assets.fontSize30.draw(batcher, Assets.set8, 10, setY-320);
			
			if(Settings.hints) batcher.draw(Assets.switch1, 530, 362);
			else batcher.draw(Assets.switch0, 530, 362);
			if(Settings.soundEnabled) batcher.draw(Assets.switch1, 940, 362);
			else batcher.draw(Assets.switch0, 940, 362);
			if(Settings.symetr) batcher.draw(Assets.switch1, 530, 202);
			else batcher.draw(Assets.switch0, 530, 202);
			
			if(Settings.butstyle) 
			{
				if(Settings.help) batcher.draw(Assets.switch1, 940, 442);
				else batcher.draw(Assets.switch0, 940, 442);
			}
			if(Settings.lands) batcher.draw(Assets.switch1, 940, 282);
			else batcher.draw(Assets.switch0, 940, 282);
			if(Settings.light) batcher.draw(Assets.switch1, 530, 282);
			else batcher.draw(Assets.switch0, 530, 282);
			
			if (Settings.butstyle==true) batcher.draw(Assets.yelsq, 534, 126);
			else batcher.draw(Assets.yelsq, 444, 126);	
		}
		// Ending the batch flushes every queued draw to the screen; any draw placed after this
		// line would need a new begin.
		batcher.end();
	}

	/**
	 * Frees the GPU resources of both renderers; neither may be used after this call.
	 */
	public void dispose()
	{
		batcher.dispose();
		shapeRenderer.dispose();
	}
}
