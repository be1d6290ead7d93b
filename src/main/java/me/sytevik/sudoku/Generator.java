/*
 * Builds a Sudoku puzzle. It copies a fixed solved grid into pole and scrambles it with 1000
 * random moves that keep the grid valid, then stores that solution in Settings.matrix. Next it
 * blanks random cells, keeping each removal only when sudokuSolv.solve() returns 1. Every step
 * edits pole in place, so GenPazl must copy and mix before digging. Blanked cells hold -1 while
 * digging and become 0 in the result copied to Settings.lastmatrix.
 */
package me.sytevik.sudoku;

import java.util.Random;

public class Generator {
    /**
     * Solved base grid that every puzzle starts from; GenPazl copies it into pole, so the
     * transforms never change it.
     */
    public int[][] matrix = {{8, 5, 1, 3, 9, 2, 6, 4, 7},
                             {4, 3, 2, 6, 7, 8, 1, 9, 5},
                             {7, 9, 6, 5, 1, 4, 3, 8, 2},
                             {6, 1, 4, 8, 2, 3, 7, 5, 9},
                             {5, 7, 8, 9, 6, 1, 4, 2, 3},
                             {3, 2, 9, 4, 5, 7, 8, 1, 6},
                             {9, 4, 7, 2, 8, 6, 5, 3, 1},
                             {1, 8, 5, 7, 3, 9, 2, 6, 4},
                             {2, 6, 3, 1, 4, 5, 9, 7, 8}};
    /**
     * Working grid shared by the transforms and the digging loop; poleTemp is only the buffer for
     * Rotation.
     */
    public int[][] pole = new int[9][9];
    public int[][] poleTemp = new int[9][9];

    Random rand = new Random();

    public void StoreMatrix(int[][] matrixColm){
        for (int i = 0; i < 9; i++){
            for(int j = 0; j < 9; j++){
                Settings.matrix[i][j] = matrixColm[i][j];
            }
        }
    }

    /**
     * Transposes pole: pole[i][k] goes to poleTemp[k][i], and the result is copied back. Writing
     * in place would overwrite cells before they were read.
     */
    public void Rotation(){
        for (int k = 0; k < 9; k++){
            for(int i = 0; i < 9; i++){
                poleTemp[k][i] = pole[i][k];
            }
        }
        for (int k = 0; k < 9; k++){
            for(int i = 0; i < 9; i++){
                pole[k][i] = poleTemp[k][i];
            }
        }

    }

    /**
     * Picks a band a (0 to 2) and a row b inside it, then sets c to b plus 1 or 2, wrapped once by
     * 3, so c never equals b. For example, b=2 with offset 2 gives 4, which wraps to 1. Both rows
     * are then shifted by 3a so they stay in the same band, which keeps every box valid.
     */
    public void SwapRows(){

        int a = rand.nextInt(3);
        int b = rand.nextInt(3);
        int c = 1 + rand.nextInt(2) + b;
        if (c > 2){
            c -= 3;
        }
        a *= 3 ;
        b += a;
        c += a;
        for (int i = 0; i < 9; i++){
            int m = pole[b][i];
            pole[b][i] = pole[c][i];
            pole[c][i] = m;
        }
    }

    /**
     * Same choice as SwapRows, applied to two columns within one vertical stack.
     */
    public void SwapColm(){

        int a = rand.nextInt(3);
        int b = rand.nextInt(3);
        int c = 1 + rand.nextInt(2) + b;
        if (c > 2){
            c -= 3;
        }
        a *= 3 ;
        b += a;
        c += a;
        for (int i = 0; i < 9; i++){
            int m = pole[i][b];
            pole[i][b] = pole[i][c];
            pole[i][c] = m;
        }
    }

    /**
     * Chooses two distinct bands with the same wrap trick and swaps their three rows as a block.
     */
    public void SwapRegVer(){

        int a = rand.nextInt(3);
        int b = 1 + rand.nextInt(2) + a;
        if (b > 2){
            b -= 3;
        }
        a *= 3;
        b *= 3;
        for (int j = 0; j < 9; j++){
            for (int i = 0; i < 3; i++){
                int m = pole[i + a][j];
                pole[i + a][j] = pole[i + b][j];
                pole[i + b][j] = m;
            }
        }

    }

    /**
     * Chooses two distinct column stacks and swaps their three columns as a block.
     */
    public void SwapRegHor(){

        int a = rand.nextInt(3);
        int b = 1 + rand.nextInt(2) + a;
        if (b > 2){
            b -= 3;
        }
        a *= 3;
        b *= 3;
        for (int i = 0; i < 9; i++){
            for (int k = 0; k < 3; k++){
                int m = pole[i][k + a];
                pole[i][k + a] = pole[i][k + b];
                pole[i][k + b] = m;
            }


        }
    }

    /**
     * Applies 1000 randomly chosen moves, each picked with equal odds from the five transforms.
     */
    public void MatrixMix(){
        for (int i = 0; i < 1000; i++){
            switch (rand.nextInt(5)){
                case 0: Rotation();break;
                case 1: SwapRows();break;
                case 2: SwapRegHor();break;
                case 3: SwapColm();break;
                case 4: SwapRegVer();break;
            }
        }
    }

    /**
     * Here diff is a clue floor. Digging stops once the clue count drops below diff, so diff=30
     * ends at 29 clues, or at 28 when symmetric removal takes a pair at once.
     */
    public void GenPazl(int diff){
        int[][] maskdigit = new int[9][9];
        for (int i = 0; i < 9; i++){
            for (int j = 0; j < 9; j++){
                maskdigit[i][j] = 0;
            }
        }
        for (int i = 0; i < 9; i++){
            for (int j = 0; j < 9; j++){
                pole[i][j] = matrix[i][j];
            }
        }
        MatrixMix();
        StoreMatrix(pole);
        // Counts the clues still on the board; it drops only when a removal is kept.
        int digitsToDelete = 81;
        int cntr = 0;
        int b = 0;
        int c = 0;
        SudokuSolv sudokuSolv = new SudokuSolv(pole);

        // cntr counts cells tried, including rejected ones; maskdigit stops a cell from being
        // tried twice.
        while(cntr < 81){
            b = rand.nextInt(9);
            c = rand.nextInt(9);
            int m = 0;
            if(Settings.symetr){
                // remove a cell together with its point-symmetric counterpart
                if (maskdigit[b][c] != 1 && maskdigit[8 - b][8 - c] != 1){

                    m =  pole[b][c];
                    int n = pole[8-b][8-c];
                    pole[b][c] = -1;
                    pole[8-b][8-c] = -1;
                    cntr += 2;
                    maskdigit[b][c] = 1;
                    maskdigit[8 - b][8 - c] = 1;
                    int nf = sudokuSolv.solve();
                    // The solver did not return 1, so both values are restored. The cells stay
                    // marked in maskdigit and are never retried.
                    if (nf != 1){
                        pole[b][c] = m;
                        pole[8-b][8-c] = n;
                    }else{
                        // The centre cell is its own mirror, so only one cell was blanked.
                        digitsToDelete -= (b == 4 && c == 4) ? 1 : 2;
                    }
                    if(digitsToDelete < diff) {cntr = 81;}
                }
            }else{
                if (maskdigit[b][c] != 1){
                    m = pole[b][c];
                    pole[b][c] = -1;
                    cntr++;
                    maskdigit[b][c] = 1;
                    int nf = sudokuSolv.solve();
                    if (nf != 1){
                        pole[b][c] = m;
                    }else{
                        digitsToDelete--;
                    }
                    if(digitsToDelete < diff) {cntr = 81;}
                }
            }
        }
        // Turns the -1 blanks into 0 while copying the puzzle to Settings.lastmatrix.
        for (int i = 0; i < 9; i++){
            for (int j = 0; j < 9; j++){
                if (pole[i][j] == -1){
                    pole[i][j] = 0;
                }
                Settings.lastmatrix[i][j] = pole[i][j];
            }
        }
    }

}
