/*
 * Starts the launcher on a simulated phone until the menu shows, then reloads Assets for each of
 * five colour themes and uses reflection to check that each public static TextureRegion field
 * outside UNUSED, and each element of every TextureRegion array field, is non-null. It then checks
 * that every menu, dialog and score text has a glyph in the font that draws it. The glyph check
 * runs once in the default locale and again after switching to Russian and reloading the game
 * texts.
 */
package me.sytevik.sudoku;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.sytevik.sudoku.android.Phone;

@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
    // The regions Assets declares but never loads.
    private static final List<String> UNUSED = Arrays.asList("fonts", "ylfonts", "number3", "timebl", "setting", "dif", "scfont", "penfont", "fin");
    private final Phone phone = new Phone();
    /**
     * Captured when the test instance is built, so stop() can restore the locale that the Russian
     * pass replaces.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void stop() {
        Locale.setDefault(locale);
        phone.stop();
    }

    private static void assertDrawable(BitmapFont font, String... texts) {
        for (String text : texts) {
            // getGlyph gives null for a character the font lacks, and the message then names both
            // the text and that character.
            for (char c : text.toCharArray()) assertNotNull(text + " has no glyph for " + c, font.getData().getGlyph(c));
        }
    }

    /** Every text in the glyph set of the font that draws it. */
    private static void assertTextsDrawable() {
        assertDrawable(Assets.fontSize30, Assets.Easy, Assets.Medium, Assets.Hard, Assets.VHard, Assets.Extreme, Assets.Resume, Assets.Sett,
                Assets.tYes, Assets.tNo, Assets.set1, Assets.set2, Assets.set3, Assets.set4, Assets.set5, Assets.set6, Assets.set7, Assets.set8,
                Assets.orient, Assets.Congr, "A");
        assertDrawable(Assets.fontSize22, Assets.tMenu, Assets.Congr, Assets.Easy, Assets.Medium, Assets.Hard, Assets.VHard, Assets.Extreme,
                Assets.tScore, Assets.Clear, Assets.textScore, Assets.tSettings, Assets.tHelp, "12:05");
        assertDrawable(Assets.fontSize20, Assets.tLast, Assets.tBest, "17.12.2026 10:05");
    }

    @Test
    public void everyThemeFindsItsRegionsAndBothLanguagesTheirGlyphs() throws Exception {
        Settings.lands = false;
        phone.start().waitFor("MenuScreen");
        // Runs themes 0 to 4, reloading every region for each one.
        for (int color = 0; color < 5; color++) {
            Settings.color = color;
            Assets.load();
            for (Field field : Assets.class.getFields()) {
                Object value = field.get(null);
                // Only an exact TextureRegion type takes this branch, so array fields fall through
                // to the element check below.
                if (field.getType() == TextureRegion.class && !UNUSED.contains(field.getName())) {
                    assertNotNull("theme " + color + ": " + field.getName(), value);
                } else if (value instanceof TextureRegion[]) {
                    for (TextureRegion region : (TextureRegion[]) value) assertNotNull(field.getName(), region);
                }
            }
        }
        // Only the setting goes back to theme 0, so the fonts checked below are the ones from the
        // last load, for theme 4.
        Settings.color = 0;
        assertTextsDrawable();

        Locale.setDefault(new Locale("ru"));
        Assets.loadGame();
        // The leading Cyrillic П shows that loadGame picked up the Russian texts before their
        // glyphs are checked.
        assertTrue(Assets.tLast.startsWith("П"));
        assertTextsDrawable();
    }
}
