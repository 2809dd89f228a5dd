/*
 * A Robolectric shadow for asset input streams, installed by AppStartTest through @Config. While
 * the static failing flag is set, every read(byte[]) after a stream's first throws IOException;
 * otherwise reads pass to the real stream through a reflector. Each shadow instance tracks its own
 * first read, so every newly opened asset yields one good chunk before failing.
 */
package cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowArscAssetInputStream;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.IOException;

/** An asset stream that fails after its first chunk while a test asks, as storage does partway. */
@Implements(AssetManager.AssetInputStream.class)
public class ShadowFailingAssetStream extends ShadowArscAssetInputStream {
    /**
     * Static so a test can switch it around one start; it outlives the test, so the test must
     * clear it.
     */
    public static boolean failing;

    @RealObject
    private AssetManager.AssetInputStream stream;
    /**
     * Per stream: set by the first read whether or not failing is on, so turning failing on
     * mid-stream fails the next read.
     */
    private boolean readOnce;

    @Implementation
    protected int read(byte[] buffer) throws IOException {
        if (failing && readOnce) {
            throw new IOException("I/O error");
        }
        readOnce = true;
        // Only read(byte[]) is shadowed; other read overloads reach the real stream unchanged.
        return reflector(StreamReflector.class, stream).read(buffer);
    }

    @ForType(AssetManager.AssetInputStream.class)
    interface StreamReflector {
        @Direct
        int read(byte[] buffer) throws IOException;
    }
}
