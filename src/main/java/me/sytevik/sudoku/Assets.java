/*
 * Holds the game's textures, sounds, colours, fonts and translated labels in static fields that
 * the rest of the game reads directly. loadGame runs first: it opens the five texture atlases,
 * reads every label from the locale bundle, generates the bitmap fonts and fetches the regions
 * that look the same in every theme. load then fills the theme-dependent regions and colours for
 * the theme number in Settings.color and recreates the two sounds. So load must follow loadGame,
 * and it can be run again to switch theme without reopening the atlases.
 */
package me.sytevik.sudoku;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

public class Assets {

	/**
	 * Opened by loadGame. load only looks regions up in them, so they must be non-null before load
	 * runs. grayEn2 is read from the darkEn atlas file.
	 */
	public static TextureAtlas blueEn;
	public static TextureAtlas brEn;
	public static TextureAtlas greenEn;
	public static TextureAtlas grayEn;
	public static TextureAtlas grayEn2;

	
	
	public static TextureRegion yelsq;
	public static TextureRegion redsq;
	public static TextureRegion grinsq;
	/**
	 * Nine regions each, one per digit: index i holds the region whose name ends in digit i + 1,
	 * so numpad3[4] is numpad35.
	 */
	public static TextureRegion[] numpad3  = new TextureRegion[9];
	public static TextureRegion[] numpad4 = new TextureRegion[9];
	public static TextureRegion numpad;
	public static TextureRegion numpadl;
	public static TextureRegion numpad2l;
	public static TextureRegion leterA;
	public static TextureRegion numpad2;
	public static TextureRegion numpad5;
	/**
	 * Four regions; shadow[i] comes from the region named shadow followed by i + 1, so shadow[0]
	 * is shadow1.
	 */
	public static TextureRegion[] shadow = new TextureRegion[4];
	public static TextureRegion vstroca;
	public static TextureRegion gstroca;
	public static TextureRegion fonts;
	public static TextureRegion ylfonts;
	public static TextureRegion butpen;
	public static TextureRegion butrez;
	public static TextureRegion number3;
	public static TextureRegion timebl;

	public static TextureRegion menusetQ;
	public static TextureRegion menusetDig;
	public static TextureRegion menusetPad;
	public static TextureRegion menusetBl;
	public static TextureRegion menusetBr;
	public static TextureRegion menusetGray;
	public static TextureRegion menusetGreen;
	public static TextureRegion menusetNt;
	public static TextureRegion nosig;

	
	/**
	 * Replaced on every load call; load disposes the previous pair first.
	 */
	public static Sound click;
	public static Sound gong;
	
	
	// game items
	public static TextureRegion background;
	/**
	 * Fields from button through switch1, plus butyel, are reassigned by load for the current
	 * theme, so a reference copied elsewhere before a theme change keeps showing the old theme.
	 */
	public static TextureRegion button; 
	public static TextureRegion buton;
	public static TextureRegion clear;
	public static TextureRegion hint;
	public static TextureRegion menu; 
	public static TextureRegion menubut; 
	public static TextureRegion menuset; 
	public static TextureRegion setting; 
	public static TextureRegion score; 
	public static TextureRegion name; 
	public static TextureRegion bar; 
	public static TextureRegion wbar; 
	public static TextureRegion dif; 
	public static TextureRegion bldig; 
	public static TextureRegion bldig2; 
	public static TextureRegion bldig3; 
	public static TextureRegion eldig; 
	public static TextureRegion bbar; 
	public static TextureRegion bpin;
	public static TextureRegion slide; 
	public static TextureRegion slide1; 
	public static TextureRegion spole; 
	public static TextureRegion switch0; 
	public static TextureRegion switch1; 

	public static TextureRegion butyel;
	
	public static TextureRegion scfont;
	public static TextureRegion penfont;
	public static TextureRegion fin;
	
	/**
	 * Each of these is read by loadGame from the locale bundle and stays null until then.
	 */
	public static String textScore;
	public static String tLast;
	public static String tBest;
	public static String tScore;
	public static String Easy;
	public static String VHard;
	public static String Medium;
	public static String Hard;
	public static String Extreme;
	public static String Clear;
	public static String Resume;
	public static String tYes;
	public static String tNo;
	public static String Congr;
	public static String tMenu;
	public static String Sett;
	public static String tSettings;
	public static String set1;
	public static String set2;
	public static String set3;
	public static String set4;
	public static String set5;
	public static String set6;
	public static String set7;
	public static String set8;
	public static String orient;
	public static String wite;
	public static String tHelp;
	
	/**
	 * Chosen by load for the current theme. Cases 0 to 3 point the Pole fields at the library's
	 * shared constants such as Color.RED, so changing one in place would change that constant for
	 * every user of it.
	 */
	public static Color SysLite;
	public static Color SysDark;
	public static Color SysMenu;
	public static Color PoleRED;
	public static Color PoleBLUE;
	public static Color PoleGREY;
	public static Color PoleYELOW;
	
	/**
	 * Components are red, green, blue and alpha in the range 0 to 1; these six are used only by
	 * cases 0 to 2 of load.
	 */
	private static Color liteBlue = new Color(0.83f,0.83f,0.99f,1f);
	private static Color darkBlue = new Color(0.1f,0.23f,0.43f,1f);
	private static Color liteBru = new Color(0.93f,0.93f,0.93f,1f);
	private static Color darkBru = new Color(0.25f,0.16f,0.02f,1f);
	private static Color liteGgy = new Color(0.23f,0.23f,0.48f,1f);
	private static Color darkGgy = new Color(0.02f,0.02f,0.02f,1f);
	
	/**
	 * Generated by loadGame. The number in each name is not the pixel size: fontSize15, 22, 30, 44
	 * and 20 are generated at 20, 38, 45, 57 and 30.
	 */
	public static BitmapFont fontSize15;
	public static BitmapFont fontSize22;
	public static BitmapFont fontSize30;
	public static BitmapFont fontSize44;
	public static BitmapFont fontSize20;
	
	/**
	 * Looks up the theme-dependent regions and colours in the atlases that loadGame opened, so
	 * loadGame has to run before the first call. Settings.color picks the atlas mainly used: 0
	 * blueEn, 1 brEn, 2 grayEn, 3 greenEn, 4 grayEn2, each still taking some regions from other
	 * atlases. Any other value assigns nothing, so the fields keep the previous theme, or stay
	 * null on a first call.
	 */
	public static void load() {
		int color = Settings.color;
		// pick theme-dependent regions and colours
		switch (color) {
			// This case reads every region from blueEn; butyel, eldig and buton also come from
			// blueEn in cases 1 to 3.
			case 0:
				
				butyel = blueEn.findRegion("butYel");
				eldig = blueEn.findRegion("eldig");

				background = blueEn.findRegion("background");
				bar = blueEn.findRegion("bar");
				bbar = blueEn.findRegion("bbar");
				bpin = blueEn.findRegion("bpin");
				slide = blueEn.findRegion("slide");
				slide1 = blueEn.findRegion("slide1");
				spole = blueEn.findRegion("spole");
				switch0 = blueEn.findRegion("switch0");
				switch1 = blueEn.findRegion("switch1");

				button = blueEn.findRegion("butBl");
				buton = blueEn.findRegion("butOn");
				score = blueEn.findRegion("Score");
				name = blueEn.findRegion("name");

				// Shares liteBru with case 1 rather than using one of the blue colours.
				SysMenu = liteBru;

				menu = blueEn.findRegion("menu");
				menuset = blueEn.findRegion("menuset");
				menusetQ = blueEn.findRegion("menusetQ");
				menubut = blueEn.findRegion("menubut");

				clear = blueEn.findRegion("clear");
				hint = blueEn.findRegion("hint");

				
				wbar = blueEn.findRegion("wbar");
				bldig = blueEn.findRegion("bldig");
				bldig2 = blueEn.findRegion("bldig2");
				bldig3 = blueEn.findRegion("bldig3");
				
				SysLite = liteBlue;
				SysDark = darkBlue;
				PoleRED = Color.RED;
				PoleBLUE = Color.BLUE;
				PoleGREY = Color.BLACK;
				PoleYELOW = Color.YELLOW;
				
				break;
			
			// Mixes atlases: the frame, slider and switch regions come from brEn, while button,
			// buton, menu and the wbar and bldig regions stay on blueEn.
			case 1:
				
				butyel = blueEn.findRegion("butYel");
				eldig = blueEn.findRegion("eldig");

				
				background = brEn.findRegion("background");
				bar = brEn.findRegion("bar");
				bbar = brEn.findRegion("bbar");
				bpin = brEn.findRegion("bpin");
				slide = brEn.findRegion("slide");
				slide1 = brEn.findRegion("slide1");
				spole = brEn.findRegion("spole");
				switch0 = brEn.findRegion("switch0");
				switch1 = brEn.findRegion("switch1");

				button = blueEn.findRegion("buyBr");
				buton = blueEn.findRegion("butOn");
				score = brEn.findRegion("Score");
				name = brEn.findRegion("name");

				SysMenu = liteBru;

				menu = blueEn.findRegion("menu");
				menuset = brEn.findRegion("menuset");
				menusetQ = brEn.findRegion("menusetQ");
				menubut = brEn.findRegion("menubut");

				clear = brEn.findRegion("clear");
				hint = brEn.findRegion("hint");

				
				wbar = blueEn.findRegion("wbar");
				bldig = blueEn.findRegion("bldig");
				bldig2 = blueEn.findRegion("bldig2");
				bldig3 = blueEn.findRegion("bldig3");
				
				
				SysLite = liteBru;
				SysDark = darkBru;
				PoleRED = Color.RED;
				PoleBLUE = Color.BLUE;
				PoleGREY = Color.BLACK;
				PoleYELOW = Color.YELLOW;
				
				break;
		
			
			// Reads grayEn for every theme region except butyel, eldig, button and buton, which
			// come from blueEn; SysMenu here is plain black.
			case 2:
				
				butyel = blueEn.findRegion("butYel");
				eldig = blueEn.findRegion("eldig");

				
				background = grayEn.findRegion("background");
				bar = grayEn.findRegion("bar");
				bbar = grayEn.findRegion("bbar");
				bpin = grayEn.findRegion("bpin");
				slide = grayEn.findRegion("slide");
				slide1 = grayEn.findRegion("slide1");
				spole = grayEn.findRegion("spole");
				switch0 = grayEn.findRegion("switch0");
				switch1 = grayEn.findRegion("switch1");

				button = blueEn.findRegion("butGr");
				buton = blueEn.findRegion("butOn");
				score = grayEn.findRegion("Score");
				name = grayEn.findRegion("name");

				SysMenu = Color.BLACK;

				menu = grayEn.findRegion("menu");
				menuset = grayEn.findRegion("menuset");
				menusetQ = grayEn.findRegion("menusetQ");
				menubut = grayEn.findRegion("menubut");

				clear = grayEn.findRegion("clear");
				hint = grayEn.findRegion("hint");

				
				wbar = grayEn.findRegion("wbar");
				bldig = grayEn.findRegion("bldig");
				bldig2 = grayEn.findRegion("bldig2");
				bldig3 = grayEn.findRegion("bldig3");
				
				SysLite = liteGgy;
				SysDark = darkGgy;
				PoleRED = Color.RED;
				PoleBLUE = Color.BLUE;
				PoleGREY = Color.BLACK;
				PoleYELOW = Color.YELLOW;
				
				break;
			
			// Uses greenEn except butyel, eldig and buton from blueEn and wbar from grayEn. Its
			// three Sys colours are new objects on every call.
			case 3:
				
				butyel = blueEn.findRegion("butYel");
				eldig = blueEn.findRegion("eldig");
				wbar = grayEn.findRegion("wbar");
				bldig = greenEn.findRegion("bldig");
				bldig2 = greenEn.findRegion("bldig2");
				bldig3 = greenEn.findRegion("bldig3");
				background = greenEn.findRegion("background");
				bbar = greenEn.findRegion("bbar");
				bar = greenEn.findRegion("bar");
				bpin = greenEn.findRegion("bpin");
				slide = greenEn.findRegion("slide");
				slide1 = greenEn.findRegion("slide1");
				spole = greenEn.findRegion("spole");
				switch0 = greenEn.findRegion("switch0");
				switch1 = greenEn.findRegion("switch1");

				button = greenEn.findRegion("butGr"); 
				buton = blueEn.findRegion("butOn");
				score = greenEn.findRegion("Score");
				name = greenEn.findRegion("name");

				clear = greenEn.findRegion("clear");
				hint = greenEn.findRegion("hint");

				menu = greenEn.findRegion("menu");
				menuset = greenEn.findRegion("menuset");
				menusetQ = greenEn.findRegion("menusetQ");
				menubut = greenEn.findRegion("menubut");

				SysLite = new Color(0.24f,0.43f,0.008f,1f);
				SysDark = new Color(0.3f,0.22f,0.01f,1f);
				SysMenu = new Color(0.3f,0.2f,0.01f,1f);
				PoleRED = Color.RED;
				PoleBLUE = Color.BLUE;
				PoleGREY = Color.BLACK;
				PoleYELOW = Color.YELLOW;
		
				break;
			
			// The only case with custom Pole colours instead of library constants. Regions come
			// from grayEn2 except button and buton, which come from blueEn.
			case 4:

				butyel = grayEn2.findRegion("butYel");
				eldig = grayEn2.findRegion("eldig");
				wbar = grayEn2.findRegion("wbar");
				bldig = grayEn2.findRegion("bldig");
				bldig2 = grayEn2.findRegion("bldig2");
				bldig3 = grayEn2.findRegion("bldig3");
				background = grayEn2.findRegion("background");
				bbar = grayEn2.findRegion("bbar");
				bar = grayEn2.findRegion("bar");
				bpin = grayEn2.findRegion("bpin");
				slide = grayEn2.findRegion("slide");
				slide1 = grayEn2.findRegion("slide1");
				spole = grayEn2.findRegion("spole");
				switch0 = grayEn2.findRegion("switch0");
				switch1 = grayEn2.findRegion("switch1");

				button = blueEn.findRegion("butGr");
				buton = blueEn.findRegion("butOn");
				score = grayEn2.findRegion("Score");
				name = grayEn2.findRegion("name");

				clear = grayEn2.findRegion("clear");
				hint = grayEn2.findRegion("hint");

				menu = grayEn2.findRegion("menu");
				menuset = grayEn2.findRegion("menuset");
				menusetQ = grayEn2.findRegion("menusetQ");
				menubut = grayEn2.findRegion("menubut");
				
				SysLite = new Color(0.7f,0.9f,0.7f,1f);
				SysDark = new Color(0.7f,0.7f,0.7f,1f);
				SysMenu = new Color(0.7f,0.7f,0.9f,1f);
				PoleRED = new Color(0.7f,0f,0f,1f);
				PoleBLUE = new Color(0.5f,0.5f,0.9f,1f);
				PoleGREY = new Color(0.75f,0.75f,0.75f,1f);
				PoleYELOW = new Color(0.63f,0.56f,0.043f,1f);
				
				break;
			default: break;
		}
		
		// The sounds do not depend on the theme. Each call creates new Sound instances and
		// releases the ones it replaces.
		if (click != null) { click.dispose(); gong.dispose(); }
		// Internal file handles resolve against the packaged assets, so both ogg files must ship
		// with the game.
		click = Gdx.audio.newSound(Gdx.files.internal("TypeKey.ogg"));
		gong = Gdx.audio.newSound(Gdx.files.internal("gong.ogg"));
		
	}
	
	
	public static void dispose(){
	}



	/**
	 * Must run before load. It creates new atlas objects and assigns them on every call, fills all
	 * label strings, generates the five fonts for the device language and fetches the regions that
	 * do not change with the theme.
	 */
	public static void loadGame(){
		Locale loc = Locale.getDefault();
		// getISO3Language gives a three-letter code such as rus; the same code chooses the bundle
		// variant and, in the check below, the glyph sets.
		final String language = loc.getISO3Language();
		// The bundle is looked up under locale/main for a Locale built from that three-letter
		// code; each get below throws if its key is absent from the bundle it resolves to.
		final I18NBundle bundle = I18NBundle.createBundle(Gdx.files.internal("locale/main"), new Locale(language));
		
		// All five atlases are opened up front because load may pick from any of them depending on
		// the theme, and the theme-independent lookups below use blueEn and grayEn2.
		blueEn = new TextureAtlas(Gdx.files.internal("blueEn.atlas"));
		brEn = new TextureAtlas(Gdx.files.internal("brEn.atlas"));
		greenEn = new TextureAtlas(Gdx.files.internal("greenEn.atlas"));
		grayEn = new TextureAtlas(Gdx.files.internal("grayEn.atlas"));
		grayEn2 = new TextureAtlas(Gdx.files.internal("darkEn.atlas"));
		

		Assets.Easy = bundle.get("levelLabelEasy");
		Assets.VHard = bundle.get("levelLabelVHard");
		Assets.Medium = bundle.get("levelLabelMedium");
		Assets.Hard = bundle.get("levelLabelHard");
		Assets.Extreme = bundle.get("levelLabelExtreme");
		Assets.Clear = bundle.get("LabelClear");
		Assets.tYes = bundle.get("LabelYes");
		Assets.tNo = bundle.get("LabelNo");
		Assets.tMenu = bundle.get("menuLabel");
		Assets.Resume = bundle.get("menuLabelResume");
		Assets.tScore = bundle.get("menuLabelStats");
		Assets.Sett = bundle.get("menuLabelPrefs");
		Assets.set1 = bundle.get("LabelS1");
		Assets.set2 = bundle.get("LabelS2");
		Assets.set3 = bundle.get("LabelS3");
		Assets.set4 = bundle.get("LabelS4");
		Assets.set5 = bundle.get("LabelS5");
		Assets.set6 = bundle.get("LabelS6");
		Assets.set7 = bundle.get("LabelS7");
		Assets.set8 = bundle.get("LabelS8");
		Assets.tHelp = bundle.get("LabelHelp");
		Assets.tLast = bundle.get("LabelScoreL");
		Assets.tBest = bundle.get("LabelScoreH");
		Assets.Congr = bundle.get("LabelCong");
		Assets.tSettings = bundle.get("LabelSett");
		Assets.textScore = bundle.get("LabelScoreT");
		Assets.orient = bundle.get("LabelOrient");
		Assets.wite = bundle.get("LabelWite");

		// Roboto supplies the three text fonts and the second face the two digit fonts. Both
		// generators are disposed only after every font has been generated, and the generated
		// fonts remain usable after that.
		FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/Roboto-Medium.ttf"));
		FreeTypeFontGenerator fontGeneratorG = new FreeTypeFontGenerator(Gdx.files.internal("fonts/texgyreheros-regular.otf"));
		// Only the exact code rus takes the Cyrillic glyph sets; every other language uses the
		// else branch.
		if (language.equals("rus")) {
			FreeTypeFontParameter parameter44 = new FreeTypeFontParameter();
			// Digits 1 to 9 only, with no zero, as in the else branch. A character left out of
			// characters is not rasterized, so a string using it has no glyph for it in this font.
			parameter44.size = 57;
			// Linear filtering on both sides keeps glyphs smooth when they are drawn scaled.
			parameter44.magFilter = TextureFilter.Linear;
			parameter44.minFilter = TextureFilter.Linear;
			parameter44.characters = "123456789";
			fontSize44 = fontGeneratorG.generateFont(parameter44);

			FreeTypeFontParameter parameter15 = new FreeTypeFontParameter();
			parameter15.size = 20;
			parameter15.magFilter = TextureFilter.Linear;
			parameter15.minFilter = TextureFilter.Linear;
			parameter15.characters = "0123456789";
			fontSize15 = fontGeneratorG.generateFont(parameter15);


			FreeTypeFontParameter parameter30 = new FreeTypeFontParameter();
			parameter30.size = 45;
			parameter30.magFilter = TextureFilter.Linear;
			parameter30.minFilter = TextureFilter.Linear;
			// Lower-case Cyrillic letters, a chosen set of capitals, digits and punctuation.
			parameter30.characters = "абвгдеёжзийклмнопрстуфхцчшщъыьэюяМПВСНЛТОЭДЗКЦЛР0A" +
					"Ж123456789.,:\"’!-";
			fontSize30 = fontGenerator.generateFont(parameter30);
			
			FreeTypeFontParameter parameter22 = new FreeTypeFontParameter();
			parameter22.size = 38;
			parameter22.magFilter = TextureFilter.Linear;
			parameter22.minFilter = TextureFilter.Linear;
			parameter22.characters = "абвгдеёжзийклмнопрстуфхцчшщъыьэюяA" +
					"МПВСНЛТОЭДЗКЦЛР0123456789.,:!-";
			fontSize22 = fontGenerator.generateFont(parameter22);

			FreeTypeFontParameter parameter20 = new FreeTypeFontParameter();
			parameter20.size = 30;
			parameter20.magFilter = TextureFilter.Linear;
			parameter20.minFilter = TextureFilter.Linear;
			// Only a handful of letters besides digits, so this font can draw only text whose
			// letters all appear here.
			parameter20.characters = "учшийоследнЛП0123456789.:";
			fontSize20 = fontGenerator.generateFont(parameter20);
		} else {
		// The two digit fonts match the Cyrillic branch exactly; only the three text fonts change
		// their character sets, here to Latin letters with some accented ones.
		FreeTypeFontParameter parameter44 = new FreeTypeFontParameter();
		parameter44.size = 57;
		parameter44.magFilter = TextureFilter.Linear;
		parameter44.minFilter = TextureFilter.Linear;
		parameter44.characters = "123456789";
		fontSize44 = fontGeneratorG.generateFont(parameter44);
				
		FreeTypeFontParameter parameter15 = new FreeTypeFontParameter();
		parameter15.size = 20;
		parameter15.magFilter = TextureFilter.Linear;
		parameter15.minFilter = TextureFilter.Linear;
		parameter15.characters = "0123456789";
			fontSize15 = fontGeneratorG.generateFont(parameter15);


			FreeTypeFontParameter parameter30 = new FreeTypeFontParameter();
		parameter30.size = 45;
		parameter30.magFilter = TextureFilter.Linear;
		parameter30.minFilter = TextureFilter.Linear;
		parameter30.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZáóöúüíìéêèÁÓÉÍÚñÑ" +
								"0123456789.,:\"’!-";
			fontSize30 = fontGenerator.generateFont(parameter30);

			FreeTypeFontParameter parameter22 = new FreeTypeFontParameter();
			parameter22.size = 38;
			parameter22.magFilter = TextureFilter.Linear;
			parameter22.minFilter = TextureFilter.Linear;
			parameter22.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZáóöúüíéèêÁÓÉÍÚñÑ" +
					"0123456789.,:!-";
			fontSize22 = fontGenerator.generateFont(parameter22);

			FreeTypeFontParameter parameter20 = new FreeTypeFontParameter();
			parameter20.size = 30;
			parameter20.magFilter = TextureFilter.Linear;
			parameter20.minFilter = TextureFilter.Linear;
			// As in the Cyrillic branch, only the letters listed here can be drawn with this font.
			parameter20.characters = "abcdefghijklmnopqrstuvwxyzBDELMOUÚ0123456789.:";
			fontSize20 = fontGenerator.generateFont(parameter20);
		}
		fontGenerator.dispose();
		fontGeneratorG.dispose();
		
		// findRegion returns null for a name not in the atlas, so a misspelled name surfaces
		// later, when the region is drawn, rather than here.
		yelsq = blueEn.findRegion("yelsq");
		redsq = blueEn.findRegion("redsq");
		grinsq = blueEn.findRegion("grinsq");
		numpad3[0] = blueEn.findRegion("numpad31");
		numpad3[1] = blueEn.findRegion("numpad32");
		numpad3[2] = blueEn.findRegion("numpad33");
		numpad3[3] = blueEn.findRegion("numpad34");
		numpad3[4] = blueEn.findRegion("numpad35");
		numpad3[5] = blueEn.findRegion("numpad36");
		numpad3[6] = blueEn.findRegion("numpad37");
		numpad3[7] = blueEn.findRegion("numpad38");
		numpad3[8] = blueEn.findRegion("numpad39");
		
		numpad4[0] = blueEn.findRegion("numpad41");
		numpad4[1] = blueEn.findRegion("numpad42");
		numpad4[2] = blueEn.findRegion("numpad43");
		numpad4[3] = blueEn.findRegion("numpad44");
		numpad4[4] = blueEn.findRegion("numpad45");
		numpad4[5] = blueEn.findRegion("numpad46");
		numpad4[6] = blueEn.findRegion("numpad47");
		numpad4[7] = blueEn.findRegion("numpad48");
		numpad4[8] = blueEn.findRegion("numpad49");
		numpad = blueEn.findRegion("numpad");
		numpadl = blueEn.findRegion("numpadl");
		numpad2l = blueEn.findRegion("numpad2l");
		leterA = blueEn.findRegion("leterA");
		numpad5 = blueEn.findRegion("numpad3");
		shadow[0] = blueEn.findRegion("shadow1");
		shadow[1] = blueEn.findRegion("shadow2");
		shadow[2] = blueEn.findRegion("shadow3");
		shadow[3] = blueEn.findRegion("shadow4");
		vstroca = blueEn.findRegion("vstroca");
		gstroca = blueEn.findRegion("gstroca");
		butpen = blueEn.findRegion("butPen");
		butrez = blueEn.findRegion("butRez");
		numpad2 = blueEn.findRegion("numpad2");
		
		// Most of these come from blueEn, but menusetDig, menusetPad and menusetNt are read from
		// grayEn2, so that atlas must contain those three names.
		menusetDig = grayEn2.findRegion("menusetDig");
		menusetPad = grayEn2.findRegion("menusetPad");
		menusetBl = blueEn.findRegion("menusetBl");
		menusetBr = blueEn.findRegion("menusetBr");
		menusetGray = blueEn.findRegion("menusetGray");
		menusetGreen = blueEn.findRegion("menusetGreen");
		menusetNt = grayEn2.findRegion("menusetNt");
		nosig = blueEn.findRegion("nosig");

	}
	
	
}
