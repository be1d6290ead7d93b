/*
 * Keeps the game's settings, high scores and current puzzle in static fields, and stores them in
 * two line-based text files: preferences and scores in one, the puzzle in the other. load and
 * save, and likewise loadGame and saveGame, must handle the fields in exactly the same order,
 * because the files hold no keys. verSDK picks app-local storage at 23 or above and external
 * storage otherwise, so it should be set before any of them runs. addScore fills paired slots of
 * highscores and date by difficulty, and testSign and setSign build candidate notes in pen from
 * the digits in lastmatrix.
 */
package me.sytevik.sudoku;

import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Settings {
    //состаяние настроек
    public static boolean soundEnabled = true, lastgame = false, hints = false, slide = false, symetr = false, help = false, colir = false, light = true, butstyle = true, lands = false,
            adshow = false, contgame = false, autosign =false;
    /**
     * There are ten slots, two per difficulty difer: index difer*2 holds the most recent score and
     * difer*2+1 the best, where 0 means no best has been set yet.
     */
    public static int[] highscores = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    /**
     * Parallel to highscores, one timestamp per slot; each entry holds the pattern text until
     * addScore replaces it.
     */
    public static String[] date = new String[] {"dd.MM.yyyy hh:mm","dd.MM.yyyy hh:mm","dd.MM.yyyy hh:mm","dd.MM.yyyy hh:mm","dd.MM.yyyy hh:mm","dd.MM.yyyy hh:mm","dd.MM.yyyy hh:mm","dd.MM.yyyy hh:mm","dd.MM.yyyy hh:mm","dd.MM.yyyy hh:mm"};
    public static int lastscore = 0, verSDK, color;

    //Игровые переменные
    public static int[][] matrix = new int[9][9]; // 1 (-1) фикс нам 0 любая другавя цифра это уже число
    /**
     * testSign reads this grid and treats a value and its negative as the same digit, with 0
     * meaning an empty cell.
     */
    public static int[][] lastmatrix = new int[9][9];
    /**
     * pen[i][k][z] is 1 when digit z+1 is noted as a candidate for cell (i,k), and 0 otherwise.
     */
    public static byte[][][] pen = new byte[9][9][9];
    public static int time = 0, difer = 0;
    //переменные рекламы
    public static int ad = 0;
    public static boolean adShow = false;
    public static String gametime = "dd.MM.yyyy hh:mm";

    public static void load () {

        BufferedReader in = null;
        try {

            // Both branches open the same file name; only the storage root differs.
            if (verSDK >= 23) { in = new BufferedReader(new InputStreamReader(Gdx.files.local(".msudoku").read()));}
            else { in = new BufferedReader(new InputStreamReader(Gdx.files.external(".msudoku").read()));}

            // Any missing file or malformed line throws, and the catch ignores it. Fields read
            // before the failure keep their new values and the rest stay as they were. At end of
            // file parseBoolean gives false for the null line, but parseInt throws.
            soundEnabled = Boolean.parseBoolean(in.readLine());
            lastgame = Boolean.parseBoolean(in.readLine());
            hints = Boolean.parseBoolean(in.readLine());
            slide = Boolean.parseBoolean(in.readLine());
            // Each score line is followed by its date line, matching save.
            for (int i = 0; i < 10; i++) {
                highscores[i] = Integer.parseInt(in.readLine());
                date[i] = in.readLine();

            }
            symetr = Boolean.parseBoolean(in.readLine());
            help = Boolean.parseBoolean(in.readLine());
            color = Integer.parseInt(in.readLine());
            light = Boolean.parseBoolean(in.readLine());
            butstyle = Boolean.parseBoolean(in.readLine());
            lands = Boolean.parseBoolean(in.readLine());
            autosign = Boolean.parseBoolean(in.readLine());
        } catch (Throwable e) {
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
            }
        }
    }

    public static void loadGame () {

        BufferedReader in = null;
        try {

            if (verSDK >= 23) { in = new BufferedReader(new InputStreamReader(Gdx.files.local(".msudokudat").read()));}
            else { in = new BufferedReader(new InputStreamReader(Gdx.files.external(".msudokudat").read()));}

            for (int i = 0; i < 9; i++) {
                for (int k = 0; k < 9; k++) {
                    // The first 81 lines are matrix, row by row, and the next 81 are lastmatrix.
                    matrix[i][k] = (Integer.parseInt(in.readLine()));
                }
            }
            for (int i = 0; i < 9; i++) {
                for (int k = 0; k < 9; k++) {
                    lastmatrix[i][k] = Integer.parseInt(in.readLine());
                }
            }
            for (int i = 0; i < 9; i++) {
                for (int k = 0; k < 9; k++) {
                    for (int z = 0; z < 9; z++) {
                        // Notes are stored as 729 raw characters with no line breaks, so each one
                        // is read with read() instead of readLine.
                        pen[i][k][z] = (byte) in.read();
                    }
                }
            }
            // time begins right after the last note character on the same line, so readLine
            // returns exactly its digits.
            time = Integer.parseInt(in.readLine());
            difer = Integer.parseInt(in.readLine());
        } catch (Throwable e) {
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
            }
        }
    }

    public static void save () {

        BufferedWriter out = null;
        try {
            // write(false) truncates the file, so every save replaces the previous contents.
            if (verSDK >= 23){ out = new BufferedWriter(new OutputStreamWriter(Gdx.files.local(".msudoku").write(false)));}
            else {out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(".msudoku").write(false)));}
            // This order is the file format and must match load line for line.
            out.write(Boolean.toString(soundEnabled));
            out.write("\n");
            out.write(Boolean.toString(lastgame));
            out.write("\n");
            out.write(Boolean.toString(hints));
            out.write("\n");
            out.write(Boolean.toString(slide));
            out.write("\n");
            for (int i = 0; i < 10; i++) {
                out.write(Integer.toString(highscores[i]));
                out.write("\n");
                out.write(date[i]);
                out.write("\n");
            }
            out.write(Boolean.toString(symetr));
            out.write("\n");
            out.write(Boolean.toString(help));
            out.write("\n");
            out.write(Integer.toString(color));
            out.write("\n");
            out.write(Boolean.toString(light));
            out.write("\n");
            out.write(Boolean.toString(butstyle));
            out.write("\n");
            out.write(Boolean.toString(lands));
            out.write("\n");
            out.write(Boolean.toString(autosign));
            out.write("\n");

        } catch ( Throwable e) {
        } finally {
            try {
                if (out != null) out.close();
                
            } catch (IOException e) {
            }
        }
    }

    public static void saveGame (){
        BufferedWriter out = null;
        try {
            if (verSDK >= 23){out = new BufferedWriter(new OutputStreamWriter(Gdx.files.local(".msudokudat").write(false)));}
            else{out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(".msudokudat").write(false)));}
                for (int i = 0; i < 9; i++) {
                    for (int k = 0; k < 9; k++) {
                        out.write(Integer.toString(matrix[i][k]));
                        out.write("\n");
                    }
                }
                for (int i = 0; i < 9; i++) {
                    for (int k = 0; k < 9; k++) {
                        out.write(Integer.toString(lastmatrix[i][k]));
                        out.write("\n");
                    }
                }
                for (int i = 0; i < 9; i++) {
                    for (int k = 0; k < 9; k++) {
                        for (int z = 0; z < 9; z++) {
                            // Writer.write(int) emits one character whose code is the note value,
                            // so a 0 or 1 becomes a single control character that loadGame reads
                            // back with read().
                            out.write(pen[i][k][z]);
                        }

                    }

                }
                out.write(Integer.toString(time));
                out.write("\n");
                out.write(Integer.toString(difer));
                out.write("\n");

        } catch ( Throwable e) {
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException e) {
            }
        }
    }

    public static String GetTime ()
    {
        Date l = new Date();

        // HH gives a 24-hour clock; the result is also cached in gametime.
        SimpleDateFormat df2 = new SimpleDateFormat ( "dd.MM.yyyy HH:mm");
        gametime = df2.format(l);
        return gametime;
    }


    /**
     * Worked example with difer 2: k=4 and p=5. Slot 4 always takes the new score. Slot 5 takes it
     * only if it is lower than the stored best or no best exists yet, so a smaller score counts as
     * better.
     */
    public static void addScore(int score) {
        int k = difer*2;
        int p = k+1;
        // This local variable hides the static time field; it holds the formatted timestamp.
        String time = GetTime();
        highscores[k] = score;
        date[k] = time;
        //Сохраняем лучший результат
        if (highscores[p] > score || highscores[p] == 0) {
            highscores[p] = score;
            date[p] = time;
        }
    }

    /**
     * Sets all 729 note entries to 0, removing every candidate from every cell.
     */
    public static void clearNotes ()
    {
        for (int i=0;i<9;i++){
            for (int k =0;k<9;k++){
                for (int z=0;z<9;z++){
                    pen[i][k][z] = 0;
                }
            }
        }
    }

    /**
     * For an empty cell, starts with all nine digits as candidates and removes each digit found in
     * the cell's row, column and 3x3 box. Filled cells are left untouched. For example, i=4 and
     * k=7 give box rows 3 to 5 and columns 6 to 8.
     */
    public static void testSign(int i, int k){
        if (lastmatrix[i][k] == 0){
            int[] mas = new int[]{1,1,1,1,1,1,1,1,1};
            int kk = i/3;
            int ll = k/3;
            //проверка по строкам
            for (int p = 0; p < 9; p++) {

                int t = lastmatrix[i][p];
                if (t < 0) {
                    // Negative entries are mapped to the same digit, so both kinds of cell value
                    // rule out candidates.
                    t = -t;
                }
                if (t != 0) {
                    mas[t -1] = 0;

                }
            }
            //проверка по колонкам
            for (int p = 0; p < 9; p++) {
                int t = lastmatrix[p][k];
                if (t < 0) {
                    t = -t;
                }
                if (t != 0) {
                    mas[t-1] = 0;


                }
            }
            //проверка по квадрату 3х3
            for (int kk1 = 0; kk1<3; kk1++){
                for (int ll1 = 0; ll1<3; ll1++){
                    // kk and ll pick the box, and 3*kk and 3*ll are its top-left corner.
                    int t = lastmatrix[3 * kk + kk1][3 * ll + ll1];
                    if (t < 0) {
                        t = -t;
                    }
                    if (t != 0) {


                        mas[t-1] = 0;
                    }
                }
            }
            // Overwrites whatever notes the cell had with the computed candidates.
            for (int p = 0; p< 9; p++) {
                pen[i][k][p] = (byte) mas[p];
            }
        }
    }

    /**
     * Recomputes notes only for empty cells that already have at least one note. Cells the player
     * left without notes stay blank, and all other cells keep their state.
     */
    public static void setSign (){
        for (int i = 0; i < 9; i++) {
            for (int k = 0; k < 9; k++) {
                if (lastmatrix[i][k] == 0){
                    int s = 0;
                    for (int p =0; p<9;p++){
                        // Each entry is 0 or 1, so s counts the noted digits, and a nonzero s
                        // means the cell has notes.
                        s += pen[i][k][p];
                    }
                if (s != 0) testSign (i,k);
                }
            }
        }
    }


}
