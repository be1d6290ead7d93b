// Device stand-in: the phone's GPU has OpenGL ES 2.0, which Robolectric's JVM cannot report, so
// libGDX's check for it answers true. Registered for every run in robolectric.properties.
package me.sytevik.sudoku.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
