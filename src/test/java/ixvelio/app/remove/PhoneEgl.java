package ixvelio.app.remove;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import javax.microedition.khronos.egl.EGL;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;
import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * A plain stand-in for the phone's GPU, which this host lacks, so that GPUImage's off-screen
 * renders (PixelBuffer) finish. EGL gives one config (its largest pbuffer 4096 px wide, for CanHub's
 * max-texture-size look-up), makes contexts and pbuffer surfaces and makes them current. GL
 * ({@link PhoneGles}, over Robolectric's ShadowGLES20, which compiles every shader and links every
 * program) keeps each texture's picture: a draw copies the picture of the texture bound on unit 0,
 * unchanged, into the bound framebuffer's texture or the pbuffer, at that one's size, and
 * glReadPixels gives back the last picture drawn there, bottom row first as GL does. Shader effects
 * draw nothing here: a render hands back its input. Registered for every test in
 * robolectric.properties; AppTestRunner lets the sandbox load EGL's classes so that this shadow applies.
 */
@Implements(EGLContext.class)
public class PhoneEgl {

    /** The context current on each thread (a fresh, unused one where none was made current). */
    private static final ThreadLocal<Gl> CURRENT = ThreadLocal.withInitial(Gl::new);

    private static final EGLConfig CONFIG = new EGLConfig() {};

    private static final EGL10 EGL = (EGL10) Proxy.newProxyInstance(PhoneEgl.class.getClassLoader(), new Class<?>[] {EGL10.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglGetConfigs":
                        ((int[]) args[3])[0] = 1;
                        return true;
                    case "eglChooseConfig":
                        if (args[2] != null) ((EGLConfig[]) args[2])[0] = CONFIG;
                        ((int[]) args[4])[0] = 1;
                        return true;
                    case "eglGetConfigAttrib":
                        if ((int) args[2] != EGL10.EGL_MAX_PBUFFER_WIDTH) return false;
                        ((int[]) args[3])[0] = 4096;
                        return true;
                    case "eglCreateContext":
                        return new Gl();
                    case "eglCreatePbufferSurface":
                        return new Pbuffer((int[]) args[2]);
                    case "eglMakeCurrent":
                        if (args[3] instanceof Gl) {
                            ((Gl) args[3]).surface = ((Pbuffer) args[1]).picture;
                            CURRENT.set((Gl) args[3]);
                        } else {
                            CURRENT.remove();
                        }
                        return true;
                    case "eglInitialize":
                    case "eglDestroySurface":
                    case "eglDestroyContext":
                    case "eglTerminate":
                        return true;
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    case "toString":
                        return "PhoneEgl";
                    default:
                        return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                }
            });

    /** The framework's EGL implementation needs the native GL library; it is never created here. */
    @Implementation
    protected static void __staticInitializer__() {}

    @Implementation
    protected static EGL getEGL() {
        return EGL;
    }

    /** A context's GL objects: each texture's picture, each framebuffer's texture, the bindings and the surface's picture. */
    private static final class Gl extends EGLContext {
        final Map<Integer, Bitmap> pictures = new HashMap<>();
        final Map<Integer, Integer> attached = new HashMap<>();
        final Map<Integer, Integer> units = new HashMap<>();
        int unit = GLES20.GL_TEXTURE0;
        int framebuffer;
        Bitmap surface;

        /** GPUImage draws through GLES20 alone. */
        @Override
        public GL getGL() {
            return null;
        }

        Bitmap drawn() {
            return framebuffer == 0 ? surface : pictures.get(attached.get(framebuffer));
        }

        void upload(Bitmap bitmap) {
            pictures.put(units.get(unit), bitmap.copy(Bitmap.Config.ARGB_8888, false));
        }
    }

    /** A pbuffer surface: a blank picture of the asked size. */
    private static final class Pbuffer extends EGLSurface {
        final Bitmap picture;

        Pbuffer(int[] attributes) {
            int width = 1, height = 1;
            for (int i = 0; attributes[i] != EGL10.EGL_NONE; i += 2) {
                if (attributes[i] == EGL10.EGL_WIDTH) width = attributes[i + 1];
                if (attributes[i] == EGL10.EGL_HEIGHT) height = attributes[i + 1];
            }
            picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }

    /** [rows] of [rowBytes] each, last row first. */
    private static byte[] upsideDown(byte[] rows, int rowBytes) {
        byte[] flipped = new byte[rows.length];
        for (int top = 0, bottom = rows.length - rowBytes; bottom >= 0; top += rowBytes, bottom -= rowBytes) {
            System.arraycopy(rows, top, flipped, bottom, rowBytes);
        }
        return flipped;
    }

    /** GL's implementation, which EGL10's constants create, needs the native GL library; its class set-up is skipped. */
    @Implements(className = "com.google.android.gles_jni.GLImpl", isInAndroidSdk = false)
    public static class PhoneGl {
        @Implementation
        protected static void __staticInitializer__() {}
    }

    /** GLES 2.0 on the current context: textures, framebuffers, draws and the read-back. */
    @Implements(GLES20.class)
    public static class PhoneGles extends ShadowGLES20 {
        @Implementation
        protected static void glActiveTexture(int texture) {
            CURRENT.get().unit = texture;
        }

        @Implementation
        protected static void glBindTexture(int target, int texture) {
            Gl gl = CURRENT.get();
            gl.units.put(gl.unit, texture);
        }

        /** A texture of that size, blank (GPUImage gives no pixels here: framebuffer textures). */
        @Implementation
        protected static void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels) {
            CURRENT.get().upload(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        @Implementation
        protected static void glBindFramebuffer(int target, int framebuffer) {
            CURRENT.get().framebuffer = framebuffer;
        }

        @Implementation
        protected static void glFramebufferTexture2D(int target, int attachment, int textarget, int texture, int level) {
            Gl gl = CURRENT.get();
            gl.attached.put(gl.framebuffer, texture);
        }

        @Implementation
        protected static void glDrawArrays(int mode, int first, int count) {
            Gl gl = CURRENT.get();
            Bitmap source = gl.pictures.get(gl.units.get(GLES20.GL_TEXTURE0));
            Bitmap target = gl.drawn();
            if (source == null || target == null) return;
            Bitmap picture = Bitmap.createScaledBitmap(source, target.getWidth(), target.getHeight(), true);
            if (gl.framebuffer == 0) gl.surface = picture;
            else gl.pictures.put(gl.attached.get(gl.framebuffer), picture);
        }

        /** RGBA bytes of the last picture drawn on the bound framebuffer, bottom row first. */
        @Implementation
        protected static void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
            Bitmap drawn = CURRENT.get().drawn();
            if (drawn == null) return;
            ByteBuffer rows = ByteBuffer.allocate(width * height * 4);
            Bitmap.createBitmap(drawn, x, drawn.getHeight() - y - height, width, height).copyPixelsToBuffer(rows);
            ((ByteBuffer) pixels).duplicate().put(upsideDown(rows.array(), width * 4));
        }
    }

    /** Bitmap uploads to the texture bound on the active unit; GPUImage's updates replace the whole picture. */
    @Implements(GLUtils.class)
    public static class PhoneGlUtils {
        @Implementation
        protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
            CURRENT.get().upload(bitmap);
        }

        @Implementation
        protected static void texSubImage2D(int target, int level, int xoffset, int yoffset, Bitmap bitmap) {
            CURRENT.get().upload(bitmap);
        }
    }

    /** GPUImage's native library (which needs the phone's GL): its read-back of a render, turned upright. */
    @Implements(value = GPUImageNativeLibrary.class, isInAndroidSdk = false)
    public static class PhoneGpuImage {
        @Implementation
        protected static void __staticInitializer__() {}

        @Implementation
        protected static void adjustBitmap(Bitmap bitmap) {
            int rowBytes = bitmap.getWidth() * 4;
            ByteBuffer read = ByteBuffer.allocate(rowBytes * bitmap.getHeight());
            GLES20.glReadPixels(0, 0, bitmap.getWidth(), bitmap.getHeight(), GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, read);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(upsideDown(read.array(), rowBytes)));
        }
    }
}
