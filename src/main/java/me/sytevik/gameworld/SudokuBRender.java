/*
 * Draws the Sudoku play screen with libGDX each frame: the grid digits coloured by sign and
 * correctness, pencil marks, the number keypad, the pen and clear buttons, the selected-cell
 * marker, the level label and the timer. The layout is chosen once in the constructor from
 * Settings.lands, as a 640x1024 portrait or a 1024x640 landscape view. render reads game state
 * from SudokuB (reached through InputSudokuB) and from the Settings grids, and it also writes some
 * back: sdk.lastdig, sdk.viewpad, cells of Settings.lastmatrix and input.gotomenu. Once
 * sdk.endGame is set, each grid digit is turned into a falling Digit, and after that the menu is
 * requested. Call dispose after the last render.
 */
package me.sytevik.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.sytevik.sudoku.Assets;
import me.sytevik.sudoku.Settings;

/**
 * Orientation is read from Settings.lands only when the object is built, so a change to that
 * setting takes effect only in a new instance.
 */
public class SudokuBRender {

    /**
     * Taken from input, so this renderer and the input handler read and write the same game
     * object.
     */
    private SudokuB sdk;
    private InputSudokuB input;

    private OrthographicCamera cam;
    private SpriteBatch batcher;
    private ShapeRenderer shapeRenderer;
    /**
     * num holds the current cell's unsigned value during the grid loop; butX/butY are the
     * bottom-left of the first keypad row; digitCount counts the digits launched by the
     * end-of-game animation and is never reset, so that animation runs once per instance.
     */
    private int num = 0, butX = 100, butY = 171, digitCount = 0;
    /**
     * Digits that are still falling in the end-of-game animation; finished ones are removed in
     * render.
     */
    private List<Digit> fallingDigits = new ArrayList<Digit>();
    private Random random = new Random();
    private int color = 0;

    /**
     * Seconds since the launch timer was last reset; it only grows while sdk.endGame is true.
     */
    private float elapsed = 0;
    private Boolean land;
    /**
     * FIELDY shifts the grid down in portrait; deltaY is the virtual screen height that drawPen
     * uses to flip top-down y values into the camera's y-up space.
     */
    private int FIELDY, deltaY;

    public SudokuBRender( InputSudokuB input ) {
        sdk   = input.sdk;
        this.input = input;

         cam = new OrthographicCamera();

        // With yDown false, y grows upward, which is why the drawing code below subtracts from the
        // screen height to place rows from the top.
        if ( !Settings.lands ) {
            cam.setToOrtho(false, 640, 1024);
        } else {
            cam.setToOrtho(false, 1024, 640);
        }


        batcher = new SpriteBatch();
        // The projection is set only here and cam is not touched again, so every coordinate below
        // is in these fixed virtual units.
        batcher.setProjectionMatrix(cam.combined);

        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(cam.combined);

        fallingDigits.clear();

        land = Settings.lands;

        if( !land ) {
            FIELDY = 120 ;
            butX = 100;
            butY = 171;
            deltaY = 1024;
        } else {
            FIELDY = 0 ;
            butX = 700;
            butY = 350;
            deltaY = 640;
        }
    }


    public void render(float delta) {
        // The whole screen is redrawn each frame, so nothing from the previous frame remains.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batcher.begin();

        // The portrait and landscape branches repeat the same logic with different coordinates, so
        // a change to one usually needs the matching change in the other.
        if ( !land ){
            batcher.draw(Assets.background, 0, 0, 640, 1024);
            batcher.draw(Assets.spole, 0, 384-FIELDY);
            batcher.draw(Assets.bar, 0, 904);
            batcher.draw(Assets.menubut, 0, 924);
            Assets.fontSize22.setColor( Assets.SysMenu );
            Assets.fontSize22.draw( batcher, Assets.tMenu, 25, 980, 105, 3, true); // Menu
            if ( sdk.endGame ) {
                Assets.fontSize22.setColor( Assets.PoleYELOW );
                Assets.fontSize22.draw(batcher, Assets.Congr, 100, 980, 440, 3, true);
                // These steps run on every frame while the game is over, not only once: notes are
                // cleared, the last-digit highlight and the cell marker are turned off, and the
                // timer advances.
                Settings.clearNotes();
                sdk.lastdig=0;
                elapsed += delta;
                sdk.viewpad = false;

                // At most one digit is launched per tick of about 0.05 s, and the ticks continue
                // until 81 have been launched.
                if (digitCount < 81) {
                    if (elapsed > 0.05f) {
                       for (int j=0;j<50;j++)
                       { // выбираем не пустую клетку
                           // Up to 50 random picks look for a non-empty cell; for example, index
                           // 40 gives yy = 4 and xx = 4. If all 50 picks hit zero cells, nothing
                           // is launched this tick.
                           int index = random.nextInt(9*9);
                           int yy = index/9;
                           int xx = index-yy*9;
                           int digit = Settings.lastmatrix[yy][xx];
                           if ( digit != 0 ) {
                              // A negative cell value is drawn as its absolute value in blue (1);
                              // a positive one becomes colour 2, which the draw loop below shows
                              // as grey.
                              if ( digit < 0 ){
                                  digit = - digit;
                                  color = 1; // Blue
                              } else color = 2; // Grey
                               ++digitCount;
                               Digit dd = new Digit(xx, yy, color, digit, land);
                               fallingDigits.add(dd);
                               // Zeroing the cell hides it in the grid loop below (num 0 is drawn
                               // clear) and keeps it from being picked again.
                               Settings.lastmatrix[yy][xx] = 0;
                               // Setting j past 50 ends the search after the first hit, so each
                               // tick adds one digit at most.
                               j = 100;
                           }
                       }
                    // The timer is reset even when no cell was found, so the next try comes one
                    // tick later.
                    elapsed = 0f;
                    }
                } else if ( elapsed > 3.5f  ) { input.gotomenu = true; }
                int len = fallingDigits.size();
                if ( len > 0 ) {
                    for (int i=0; i < len; i++ ) {
                        Digit dd = fallingDigits.get(i);
                        // A true result from update is taken to mean that the digit has finished;
                        // it is still drawn on this frame and removed afterwards.
                        Boolean fin = dd.update(delta);
                        if ( dd.color == 2 ) Assets.fontSize44.setColor(Assets.PoleGREY);
                        if ( dd.color == 1 ) Assets.fontSize44.setColor(Assets.PoleBLUE);
                        Assets.fontSize44.draw(batcher, ""+ dd.digit, dd.position.x, dd.position.y);
                        if (fin) {
                            fallingDigits.remove(i--);
                            // len is re-read after a removal so that the loop bound follows the
                            // shrinking list, and i steps back to the digit shifted into slot i.
                            len = fallingDigits.size();
                        }
                    }
                }
            } else {    // Задание Level

                // Values of difer outside 0 to 4 draw no level label.
                switch ( Settings.difer ) {
                    case 0 : Assets.fontSize22.setColor(Assets.SysLite);
                        Assets.fontSize22.draw(batcher, Assets.Easy, 100, 980, 440, 3, true); //  	Easy	Medium		Hard	VHard	Extreme
                        break;
                    case 1 : Assets.fontSize22.setColor(Assets.SysLite);
                        Assets.fontSize22.draw(batcher, Assets.Medium, 100, 980, 440, 3, true); //  	Easy	Medium		Hard	VHard	Extreme
                        break;
                    case 2 : Assets.fontSize22.setColor(Assets.SysLite);
                        Assets.fontSize22.draw(batcher, Assets.Hard, 100, 980, 440, 3, true); //  	Easy	Medium		Hard	VHard	Extreme
                        break;
                    case 3 : Assets.fontSize22.setColor(Assets.SysLite);
                        Assets.fontSize22.draw(batcher, Assets.VHard, 100, 980, 440, 3, true); //  	Easy	Medium		Hard	VHard	Extreme
                        break;
                    case 4 : Assets.fontSize22.setColor(Assets.SysLite);
                        Assets.fontSize22.draw(batcher, Assets.Extreme, 100, 980, 440, 3, true); //  	Easy	Medium		Hard	VHard	Extreme
                        break;
                }
            }

            // Cells are 70 units square. In portrait, inty = 134 + yy*70, so the digit baseline
            // for row 0 is at 1021 - 134 = 887, and for row 8 it is at 327.
            for (int yy = 0; yy < 9; yy++) {
                for (int xx = 0; xx < 9; xx++) {
                    int intx = xx*70;
                    int inty = 14+FIELDY + yy*70;
                    int col = 0; // 0 - Grey
                    if ( Settings.lastmatrix[yy][xx] < 0 )  { // Blue
                        num = - Settings.lastmatrix[yy][xx];
                        col = 1;
                    } else {
                        num = Settings.lastmatrix[yy][xx];
                    }

                    // The order of these checks matters. For example, lastmatrix -3 against a
                    // solution of 5 becomes red when hints are on and blue when they are off;
                    // lastmatrix -5 against 5 stays blue; 7 against 7 stays grey; an empty cell
                    // always ends up clear.
                    if ( num != Settings.matrix[yy][xx] ) col = 2; // Red
                    if ( num != Settings.matrix[yy][xx] && !Settings.hints ) col = 1;  //  Если не правильный ответ и ИЗМЕНЯЕМ пользователем - то ... Blue
                    if ( num == 0 ) col = 4; // - невидимые !
                    // Drawn before the digit so the digit appears on top of the highlight square;
                    // 963 is the screen height minus 61, the same offset the landscape branch uses
                    // with 579.
                    if ( num == sdk.lastdig && num != 0  && Settings.light ) batcher.draw(Assets.grinsq, intx+6, 963-inty);
                    if (col == 0)  Assets.fontSize44.setColor(Assets.PoleGREY);   //  colorGREY
                    if (col == 1)  Assets.fontSize44.setColor(Assets.PoleBLUE);   //  colorBLUE
                    if (col == 2)  Assets.fontSize44.setColor(Assets.PoleRED);   //  colorRED
                    if (col == 3)  Assets.fontSize44.setColor(Color.WHITE);   //  colorWHITE
                    if (col == 4)  Assets.fontSize44.setColor(Color.CLEAR);   //  colorCLEAR
                    Assets.fontSize44.draw(batcher, ""+num, intx + 28, 1021-inty);

                    // Pencil marks appear only in empty cells, one for each non-zero entry of
                    // Settings.pen for that cell.
                    if (num == 0) { //   PEN
                        for (int i=0; i < 9; i++) {
                            if (Settings.pen[yy][xx][i] > 0) {
                                drawPen(i+1, intx-14, inty-8);
                            }
                        }
                    }
                }
            }

            // dgt runs from 1 to 9 across both keypad rows, so each button's label and its
            // selected check use the same number.
            int dgt = 1;

            if ( !sdk.endGame ) {  // игра
                // In portrait, digits 1 to 5 sit in a top row at x = 100, 190, …, 460, and digits
                // 6 to 9 sit in the row 90 units lower, shifted right by 45 to centre them.
                for (int i = 0; i < 5; i++) {
                    batcher.draw(Assets.button, butX+i*90, butY);
                    if (sdk.digit == dgt && sdk.setdig) batcher.draw(Assets.buton, butX+ i*90 + 5, butY + 8);
                    Assets.fontSize44.setColor(Color.WHITE);
                    Assets.fontSize44.draw(batcher, ""+dgt, butX+ i*90 + 25, butY + 68);

                    dgt++;
                }

                for (int i = 0; i < 4; i++) {
                    batcher.draw(Assets.button, butX+i*90+45, butY - 90);
                    if (sdk.digit == dgt && sdk.setdig) batcher.draw(Assets.buton, butX+ i*90 + 50, butY - 82);
                    Assets.fontSize44.setColor(Color.WHITE);
                    Assets.fontSize44.draw(batcher, ""+dgt, butX+ i*90 + 70, butY -90 + 68);

                    dgt++;
                }
                // Вывод жёлтого квадрата с цифрой .......................
                for (int i = 0; i < 9; i++) {
                    // dig[i] refers to digit i+1; the yellow overlay offsets (+6, +10, and +51,
                    // -81) line up with the button positions above.
                    if ( sdk.dig[i] == 9 ) {
                        if ( i < 5 ) {
                            batcher.draw(Assets.butyel, butX + 6 + i*90, butY + 10);
                        } else {
                            batcher.draw(Assets.butyel, butX + 51 + (i-5)*90, butY - 81);
                        }
                    }
                }

                // Unlike the keypad, the portrait pen and clear buttons use fixed x values of 35
                // and 525 rather than butX.
                batcher.draw(Assets.button, 35, butY - 90);
                if (sdk.penpad) batcher.draw(Assets.buton, 40, butY - 82);
                batcher.draw(Assets.butpen, 43, butY - 78);
                if (Settings.autosign) batcher.draw(Assets.leterA, 63, butY - 73);

                batcher.draw(Assets.button, 525, butY - 90);
                if (input.clear) batcher.draw(Assets.buton, 530, butY - 82);
                batcher.draw(Assets.butrez, 533, butY - 78);

            } else {
                // When the game is over, an image takes the place of the whole keypad.
                batcher.draw(Assets.name, 50, 134);
            }

            if (sdk.viewpad) {
                // With FIELDY = 120 this places the marker for row 0 at y = 1024 - 120 - 74 = 830,
                // just below the top of that cell.
                batcher.draw(Assets.redsq,sdk.pointX*70 + 6, 1024-sdk.pointY*70 -FIELDY -74);
                // Красные точки в сером квадрате - выбранага поля
                batcher.draw(Assets.bpin,sdk.pointX*70 + 9, 1024-sdk.pointY*70 -FIELDY -70);
            }

            // GetTime is not called by this method after endGame, so the label shows whatever
            // sdk.Time holds.
            if (!sdk.endGame) sdk.GetTime();

            Assets.fontSize22.setColor(Assets.SysMenu);
            Assets.fontSize22.draw(batcher,sdk.Time,520,981 );

        } else {  // lands

            // The landscape layout puts the grid at the left with FIELDY 0 and places the bar,
            // menu, timer and keypad in the 384-unit strip to the right of x = 640.
            batcher.draw(Assets.background, 0, 0, 1024, 640);
            batcher.draw(Assets.spole, 0, 0);
            batcher.draw(Assets.bar, 640, 520, 384, 120);
            batcher.draw(Assets.menubut, 860, 540);
            Assets.fontSize22.setColor( Assets.SysMenu );
            Assets.fontSize22.draw( batcher, Assets.tMenu, 885, 596, 105, 3, true); // Menu

            if ( sdk.endGame ) {
                Assets.fontSize30.setColor( Assets.PoleYELOW );
                // This is the same end-of-game sequence as in portrait, except that the
                // congratulation text uses the 30-size font.
                Assets.fontSize30.draw(batcher, Assets.Congr, 610      , 496, 440, 3, true);
                Settings.clearNotes(); // чистка всех Заметок
                sdk.lastdig=0;
                elapsed += delta;
                sdk.viewpad=false;

                if (digitCount < 81) {
                    if (elapsed > 0.05f) {
                        for (int j=0;j<50;j++)
                        { // выбираем не пустую клетку
                            int index = random.nextInt(9*9);
                            int yy = index/9;
                            int xx = index-yy*9;
                            int digit = Settings.lastmatrix[yy][xx];
                            if ( digit != 0 ) {
                                if ( digit < 0 ){
                                    digit = - digit;
                                    color = 1; // Blue
                                } else color = 2; // Grey
                                ++digitCount;
                                Digit dd = new Digit(xx, yy, color, digit, land);
                                fallingDigits.add(dd);
                                Settings.lastmatrix[yy][xx] = 0;
                                j = 100;
                            }
                        }
                        elapsed = 0f;
                    }
                } else if ( elapsed > 3.5f  ) { input.gotomenu = true; }

                int len = fallingDigits.size();
                if ( len > 0 ) {
                    for (int i=0; i < len; i++ ) {
                        Digit dd = fallingDigits.get(i);
                        Boolean fin = dd.update(delta);
                        if ( dd.color == 2 ) Assets.fontSize44.setColor(Assets.PoleGREY);
                        if ( dd.color == 1 ) Assets.fontSize44.setColor(Assets.PoleBLUE);
                        Assets.fontSize44.draw(batcher, ""+ dd.digit, dd.position.x, dd.position.y);
                        if (fin) {
                            fallingDigits.remove(i--);
                            len = fallingDigits.size();
                        }
                    }
                }
            }

            else { // Задача не решена

                // Landscape draws the level label with SysDark, while portrait uses SysLite.
                switch ( Settings.difer ) {
                    case 0 : Assets.fontSize22.setColor(Assets.SysDark);
                        Assets.fontSize22.draw(batcher, Assets.Easy, 620, 496, 440, 3, true); //  	Easy	Medium		Hard	VHard	Extreme
                        break;
                    case 1 : Assets.fontSize22.setColor(Assets.SysDark);
                        Assets.fontSize22.draw(batcher, Assets.Medium, 620, 496, 440, 3, true); //  	Easy	Medium		Hard	VHard	Extreme
                        break;
                    case 2 : Assets.fontSize22.setColor(Assets.SysDark);
                        Assets.fontSize22.draw(batcher, Assets.Hard, 620, 496, 440, 3, true); //  	Easy	Medium		Hard	VHard	Extreme
                        break;
                    case 3 : Assets.fontSize22.setColor(Assets.SysDark);
                        Assets.fontSize22.draw(batcher, Assets.VHard, 620, 496, 440, 3, true); //  	Easy	Medium		Hard	VHard	Extreme
                        break;
                    case 4 : Assets.fontSize22.setColor(Assets.SysDark);
                        Assets.fontSize22.draw(batcher, Assets.Extreme, 620, 496, 440, 3, true); //  	Easy	Medium		Hard	VHard	Extreme
                        break;
                }
            }

            // Вывод цветных цифр поля
            for (int yy = 0; yy < 9; yy++) {
                for (int xx = 0; xx < 9; xx++) {
                    int intx = xx*70;
                    // With FIELDY = 0, row 0 has inty = 14 and its digit baseline is at 637 - 14 =
                    // 623.
                    int inty = 14+FIELDY + yy*70;
                    int col = 0; // 0 - Серый
                    if ( Settings.lastmatrix[yy][xx] < 0 )  { //  colorBLUE
                        num = -Settings.lastmatrix[yy][xx];
                        col = 1;
                    } else {
                        num = Settings.lastmatrix[yy][xx];
                    }

                    if ( num != Settings.matrix[yy][xx] ) col = 2; // Красные ошибочные цифры
                    if ( num != Settings.matrix[yy][xx] && !Settings.hints ) col = 1;  // Если не правильный ответ и ИЗМЕНЯЕМ пользователем - то ... Blue
                    if ( num == 0 ) col = 4; // - невидимые !
                    if ( num == sdk.lastdig && num != 0  && Settings.light ) batcher.draw(Assets.grinsq, intx+6, 579-inty);
                    if (col == 0)  Assets.fontSize44.setColor(Assets.PoleGREY);   //  colorGREY
                    if (col == 1)  Assets.fontSize44.setColor(Assets.PoleBLUE);   //  colorBLUE
                    if (col == 2)  Assets.fontSize44.setColor(Assets.PoleRED);   //  colorRED
                    if (col == 3)  Assets.fontSize44.setColor(Color.WHITE);   //  colorWHITE
                    if (col == 4)  Assets.fontSize44.setColor(Color.CLEAR);   //  colorCLEAR
                    Assets.fontSize44.draw(batcher, ""+num, intx + 28, 637 - inty); // цифры

                    if (num == 0) { //   PEN
                        for (int i=0; i < 9; i++) {
                            if (Settings.pen[yy][xx][i] > 0) {
                                drawPen(i+1, intx-14, inty-8);
                            }
                        }
                    }
                }
            }
            int dgt = 1;

            if ( !sdk.endGame ) {

                // In landscape the keypad is a 3x3 block at x = 700, 790, 880, with rows at y =
                // 350, 260 and 170, holding digits 1-3, 4-6 and 7-9.
                for (int i = 0; i < 3; i++) {  // row 1
                    batcher.draw(Assets.button, butX + i*90, butY);
                    if (sdk.digit == dgt && sdk.setdig) batcher.draw(Assets.buton, butX + i*90 +5, butY + 8);
                    Assets.fontSize44.setColor(Color.WHITE);
                    Assets.fontSize44.draw(batcher, ""+dgt, butX+ i*90 + 25, butY + 68);
                    dgt++;
                }

                for (int i = 0; i < 3; i++) {   // row2
                    batcher.draw(Assets.button, butX + i*90, butY - 90);
                    if (sdk.digit == dgt && sdk.setdig) batcher.draw(Assets.buton, butX + i*90 + 5, butY - 82);
                    Assets.fontSize44.setColor(Color.WHITE);
                    Assets.fontSize44.draw(batcher, ""+dgt, butX+ i*90 + 25, butY -90 + 68);
                    dgt++;
                }

                for (int i = 0; i < 3; i++) {  // row 3
                    batcher.draw(Assets.button, butX + i*90, butY - 180);
                    if (sdk.digit == dgt && sdk.setdig) batcher.draw(Assets.buton, butX+ i*90 +5, butY - 172);
                    Assets.fontSize44.setColor(Color.WHITE);
                    Assets.fontSize44.draw(batcher, ""+dgt, butX+ i*90 + 25, butY -180 + 68);
                    dgt++;
                }

                for (int i = 0; i < 9; i++) {
                    if ( sdk.dig[i] == 9 ) {
                        // i/3 picks the row and i%3 the column, matching the three loops above;
                        // for example, i = 4 (digit 5) goes to the middle of the second row.
                        if (i < 3) batcher.draw(Assets.butyel, butX + 6+i*90,     butY + 10);
                        if (i >= 3 && i < 6) batcher.draw(Assets.butyel, butX + 6 + (i-3)*90, butY - 81);
                        if (i >= 6 && i < 9) batcher.draw(Assets.butyel, butX + 6 + (i-6)*90, butY - 171);
                    }
                }

                // The pen and clear buttons form a fourth row 270 units below the first, in the
                // left and right columns.
                batcher.draw(Assets.button, butX, butY - 270);
                if (sdk.penpad) batcher.draw(Assets.buton, butX + 5, butY - 262);
                batcher.draw(Assets.butpen, butX + 8, butY - 258);
                if (Settings.autosign) batcher.draw(Assets.leterA, butX + 28, butY - 253);

                batcher.draw(Assets.button, butX + 180, butY - 270);
                if (input.clear) batcher.draw(Assets.buton, butX + 185, butY - 262);
                batcher.draw(Assets.butrez, butX + 188, butY - 258);

            } else {

                batcher.draw(Assets.name, 640,134,380,100);
            }

            if (sdk.viewpad) {
                // This uses the same marker formula as portrait, but with the 640 landscape
                // height.
                batcher.draw(Assets.redsq,sdk.pointX*70 + 6, 640-sdk.pointY*70 -FIELDY -74);
                batcher.draw(Assets.bpin,sdk.pointX*70 + 9, 640-sdk.pointY*70 -FIELDY -70);
            }

            if (!sdk.endGame) sdk.GetTime();

            Assets.fontSize22.setColor(Assets.SysMenu);
            Assets.fontSize22.draw(batcher,sdk.Time,720,596);

        }

        // Every branch above draws inside this single begin/end pair; drawPen relies on being
        // called between them.
        batcher.end();
    }


    /**
     * value is a digit from 1 to 9, and x, y are the cell's top-left corner in top-down units,
     * offset by the caller by -14 and -8. The nine marks are laid out as a 3x3 block inside the
     * cell.
     */
    public void drawPen( int value, int x, int y) {

        // rowscr is the mark's row: 0 for values 1-3, 1 for 4-6, and 2 for 7-9.
        int rowscr = ( value-1 ) / 3 ;
        Assets.fontSize15.setColor(Assets.PoleGREY);
        // The column offset is (value - rowscr*3)*20 + 8, which gives 28, 48 or 68. For example,
        // for cell (0,0) in portrait and value 5, x = -14 + 48 = 34 and y = 1024 - (126 + 20 + 5)
        // = 873.
        Assets.fontSize15.draw(batcher, "" + value , x+ ( value - rowscr*3)*20 +8, deltaY-(y+ rowscr*20+5) );
    }

    /**
     * Releases both GPU-backed objects; the renderer must not be used after this call.
     */
    public void dispose() {
        batcher.dispose();
        shapeRenderer.dispose();
    }
}
