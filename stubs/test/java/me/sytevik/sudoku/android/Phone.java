// Device stand-in: plays the phone's part for AndroidLauncher under Robolectric. It is not a
// renderer: its GL draws nothing. It builds the activity, gives the game a 640x1024 surface, runs
// frames about 60 times a second on the view's GL thread while the main thread idles the main
// looper, delivers taps, BACK, pause and resume, turns the surface when the activity asks for
// another orientation, and stops when the activity finishes.
// Run alone (mvn test -Dtest=Phone -Dtaps="x,y ... back pause") it plays the taps given.
package me.sytevik.sudoku.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.badlogic.gdx.graphics.GL20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class Phone {
    public ActivityController<AndroidLauncher> controller;
    public AndroidLauncher activity;
    public AndroidGraphics graphics;
    public volatile String screen = "";
    private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (p, m, a) -> null);
    private volatile boolean pumping;
    private volatile Throwable error;
    private boolean sized;
    private int width = 640, height = 1024;
    private Thread pump;

    /** The GPU stand-in: shaders compile, programs link, new ids are handed out, nothing is drawn. */
    static GL20 gl20() {
        AtomicInteger ids = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (p, m, a) -> {
            String name = m.getName();
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int pname = (Integer) a[1];
                ((IntBuffer) a[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
            } else if (name.equals("glGetIntegerv") && (Integer) a[0] == GL20.GL_MAX_TEXTURE_SIZE) {
                ((IntBuffer) a[1]).put(0, 4096);
            } else if ((name.startsWith("glGen") || name.startsWith("glCreate")) && a != null && a.length == 2) {
                IntBuffer buffer = (IntBuffer) a[1];
                for (int i = 0; i < (Integer) a[0]; i++) buffer.put(buffer.position() + i, ids.incrementAndGet());
            }
            if (m.getReturnType() == int.class) return name.startsWith("glGen") || name.startsWith("glCreate") ? ids.incrementAndGet() : 0;
            if (m.getReturnType() == boolean.class) return false;
            if (m.getReturnType() == String.class) return "";
            return null;
        });
    }

    /** Builds the launcher and shows its first frames. */
    public Phone start() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        graphics.setGL20(gl20());
        sized = false;
        width = 640;
        height = 1024;
        pumping = true;
        GLSurfaceView20 view = (GLSurfaceView20) graphics.getView();
        Semaphore done = new Semaphore(0);
        Runnable frame = () -> {
            try {
                if (pumping) frame();
            } catch (Throwable t) {
                error = t;
            }
            done.release();
        };
        pump = new Thread(() -> {
            long last = System.nanoTime();
            while (pumping) {
                view.queueEvent(frame);
                done.acquireUninterruptibly();
                sleep(16);
                // libGDX reads Robolectric's clock, which moves only when told: it moves with
                // the real time that passes.
                long passed = (System.nanoTime() - last) / 1000000;
                SystemClock.sleep(passed);
                last += passed * 1000000;
            }
        });
        pump.start();
        return this;
    }

    /** One frame on the GL thread, after turning the surface when the activity asked for it. */
    private void frame() {
        int wanted = activity.getRequestedOrientation();
        boolean land = wanted == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || wanted == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if (!sized || land != width > height) {
            if (sized) {
                int w = width;
                width = height;
                height = w;
            }
            sized = true;
            graphics.onSurfaceChanged(gl10, width, height);
            report();
        }
        graphics.onDrawFrame(gl10);
        report();
    }

    /** Prints the class of the screen shown when it changes. */
    private void report() {
        Screen shown = ((Game) activity.getApplicationListener()).getScreen();
        String name = shown == null ? "" : shown.getClass().getSimpleName();
        if (!name.equals(screen)) {
            screen = name;
            System.out.println(name);
        }
    }

    /** Lets the game run for the given seconds, idling the main looper. */
    public Phone run(double seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (error != null) throw new AssertionError("frame failed", error);
            if (pumping && activity.isFinishing()) stop();
            sleep(5);
        }
        return this;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs until the given screen shows, for at most fifteen seconds. */
    public Phone waitFor(String name) {
        for (int i = 0; i < 300 && !screen.equals(name); i++) run(0.05);
        if (!screen.equals(name)) throw new AssertionError("expected " + name + " but " + screen + " shows");
        return run(0.1);
    }

    /** A tap at surface pixel (x, y), counted from the top left. */
    public Phone tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        run(0.1);
        touch(MotionEvent.ACTION_UP, x, y);
        return run(0.2);
    }

    private void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    public Phone back() {
        View view = graphics.getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return run(0.2);
    }

    /** The activity goes to the background for a while and comes back. */
    public Phone pauseAndResume(double seconds) {
        controller.pause();
        sleep((long) (seconds * 1000));
        controller.resume();
        return run(0.2);
    }

    /** Ends the activity, as the system does once it finishes, and the frames with it. */
    public void stop() {
        if (!pumping) return;
        if (!activity.isFinishing()) activity.finish();
        // libGDX ends the game while pausing a finishing activity, which takes frames.
        controller.pause();
        pumping = false;
        while (pump.isAlive()) sleep(5);
        controller.stop().destroy();
    }

    @Test
    public void play() {
        start().waitFor("MenuScreen");
        String taps = System.getProperty("taps", "").trim();
        for (String step : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
            if (step.equals("back")) back();
            else if (step.equals("pause")) pauseAndResume(1);
            else tap(Integer.parseInt(step.split(",")[0]), Integer.parseInt(step.split(",")[1]));
            if (pumping) run(0.5);
        }
        if (activity.isFinishing()) System.out.println("Finished");
        System.out.println("Screen: " + screen);
        System.out.println("Settings (.msudoku):");
        System.out.println(Gdx.files.local(".msudoku").exists() ? Gdx.files.local(".msudoku").readString() : "(none saved)");
        stop();
    }
}
