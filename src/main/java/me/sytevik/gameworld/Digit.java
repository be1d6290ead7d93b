/*
 * A digit sprite that flies away from the board. The constructor places it at a grid cell and
 * sends it off in a random direction at 200 units per second. Each update moves it by velocity
 * times delta and returns true once it leaves the bounding box picked by the lands flag.
 */
package me.sytevik.gameworld;

import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class Digit {

    public Vector2 position;
    private Vector2 velocity;

    Random random = new Random();

    public int color;
    public int digit;

    private int pY;
    private int xMin, xMax;
    private int yMax, yMin;

    public Digit(int x, int y, int col, int dig, Boolean lands) {
        color = col;
        digit = dig;

        int X = x*70+28;

        if(!lands) {
            pY = 960 - 73;
            xMin = 0;
            xMax = 640;
            yMax = 900;
            yMin = 310;
        } else {
            pY = 860 - 237;
            xMin = 0;
            xMax = 600;
            yMax = 640;
            yMin = 0;
        }

        setSpeed(X, pY - y*70);
    }

    public Boolean update(float delta) {

        position.add(velocity.cpy().scl(delta));

        Boolean outOfBounds = false;

        if(position.x < xMin) outOfBounds = true;
        if(position.x > xMax) outOfBounds = true;
        if(position.y > yMax) outOfBounds = true;
        if(position.y < yMin) outOfBounds = true;

        return outOfBounds;

    }

    private void setSpeed(int x, int y) {

        position = new Vector2(x, y);

        velocity = new Vector2(200, 0);
        // nextInt(360) yields 0..359, so the angle runs from 180 down to -179 degrees, covering
        // every whole-degree direction.
        int az = 180 - random.nextInt(360);
        velocity = velocity.setAngle(az);

    }

}
