/*
 * Stand-in for android-gif-drawable's GifInfoHandle (package-private in the library), written out
 * because the library's GIF decoder is a native library built for Android devices only, which the
 * JVM under Robolectric cannot load. Same members as the ones the library's Java classes call.
 * The GIF is decoded by the platform's BitmapFactory and shown as a still image: its first frame,
 * as the library shows a one-frame GIF (no next frame, so no loop and no animation callbacks).
 */
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

final class GifInfoHandle {
    private Bitmap frame;
    private final long sourceLength;
    /**
     * Starts at 0 and changes only through setLoopCount, whereas the library reads the loop count
     * from the GIF.
     */
    private int loopCount;

    GifInfoHandle(byte[] bytes) throws GifIOException {
        sourceLength = bytes.length;
        frame = bytes.length > 6 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F'
                ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
        if (frame == null) {
            throw new GifIOException(GifError.NOT_GIF_FILE.getErrorCode(), null);
        }
    }

    GifInfoHandle(ByteBuffer buffer) throws GifIOException {
        this(copy(buffer));
    }

    GifInfoHandle(InputStream stream) throws GifIOException {
        this(readAll(stream));
    }

    GifInfoHandle(FileDescriptor fd) throws GifIOException {
        this(new FileInputStream(fd));
    }

    GifInfoHandle(String path) throws GifIOException {
        this(open(path));
    }

    GifInfoHandle(AssetFileDescriptor afd) throws IOException {
        this(afd.createInputStream());
    }

    static GifInfoHandle openUri(ContentResolver resolver, Uri uri) throws IOException {
        return new GifInfoHandle(resolver.openInputStream(uri));
    }

    private static byte[] copy(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.duplicate().get(bytes);
        return bytes;
    }

    private static InputStream open(String path) throws GifIOException {
        try {
            return new FileInputStream(path);
        } catch (IOException e) {
            throw new GifIOException(GifError.OPEN_FAILED.getErrorCode(), e.getMessage());
        }
    }

    private static byte[] readAll(InputStream stream) throws GifIOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new GifIOException(GifError.READ_FAILED.getErrorCode(), e.getMessage());
        }
    }

    /** Draws the frame into the drawable's buffer; -1: there is no next frame to schedule. */
    synchronized long renderFrame(Bitmap buffer) {
        if (frame != null) {
            buffer.eraseColor(0);
            new Canvas(buffer).drawBitmap(frame, 0f, 0f, null);
        }
        return -1;
    }

    synchronized void recycle() {
        if (frame != null) {
            frame.recycle();
            frame = null;
        }
    }

    synchronized boolean isRecycled() {
        return frame == null;
    }

    synchronized long restoreRemainder() {
        return -1;
    }

    synchronized void saveRemainder() {
    }

    synchronized boolean reset() {
        return frame != null;
    }

    /**
     * Always null here, whereas the library returns the GIF's comment text if it has one.
     */
    synchronized String getComment() {
        return null;
    }

    synchronized int getLoopCount() {
        return loopCount;
    }

    void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    synchronized long getSourceLength() {
        return sourceLength;
    }

    synchronized int getNativeErrorCode() {
        return GifError.NO_ERROR.getErrorCode();
    }

    /**
     * Ignored here; the library scales frame delays by this factor.
     */
    void setSpeedFactor(float factor) {
    }

    /**
     * Both arguments are ignored, so the frame keeps full size, whereas the library decodes
     * downsampled by sampleSize.
     */
    void setOptions(char sampleSize, boolean isOpaque) {
    }

    /**
     * Always 0 here, whereas the library returns the total of all frame delays in milliseconds.
     */
    synchronized int getDuration() {
        return 0;
    }

    synchronized int getCurrentPosition() {
        return 0;
    }

    synchronized int getCurrentFrameIndex() {
        return 0;
    }

    synchronized int getCurrentLoop() {
        return 0;
    }

    synchronized boolean isAnimationCompleted() {
        return true;
    }

    synchronized int getFrameDuration(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Frame index is out of bounds");
        }
        return 0;
    }

    synchronized void seekToTime(int position, Bitmap buffer) {
        renderFrame(buffer);
    }

    synchronized void seekToFrame(int index, Bitmap buffer) {
        renderFrame(buffer);
    }

    synchronized long[] getSavedState() {
        return new long[0];
    }

    synchronized int restoreSavedState(long[] savedState, Bitmap buffer) {
        return (int) renderFrame(buffer);
    }

    synchronized long getAllocationByteCount() {
        return frame == null ? 0 : frame.getAllocationByteCount();
    }

    synchronized long getMetadataByteCount() {
        return 0;
    }

    synchronized int getWidth() {
        return frame == null ? 0 : frame.getWidth();
    }

    synchronized int getHeight() {
        return frame == null ? 0 : frame.getHeight();
    }

    /**
     * Fixed at 1 here, whereas the library counts the file's frames.
     */
    synchronized int getNumberOfFrames() {
        return 1;
    }

    synchronized boolean isOpaque() {
        return frame != null && !frame.hasAlpha();
    }
}
