package ixvelio.app.remove;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.egl.EGL;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's EGL answers the GPU's configuration look-up as a phone's does: one config whose
 * largest pbuffer is 4096 px wide, so CanHub's cropper can size the image it loads (its
 * max-texture-size look-up). There is no display: nothing is drawn through EGL here, and every
 * other call fails as on a device without GL. Registered for every test in robolectric.properties;
 * AppTestRunner lets the sandbox load EGL's classes so that this shadow applies.
 */
@Implements(EGLContext.class)
public class PhoneEgl {

    private static final EGL10 EGL = (EGL10) Proxy.newProxyInstance(PhoneEgl.class.getClassLoader(), new Class<?>[] {EGL10.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglGetConfigs":
                        ((int[]) args[3])[0] = 1;
                        return true;
                    case "eglGetConfigAttrib":
                        if ((int) args[2] != EGL10.EGL_MAX_PBUFFER_WIDTH) return false;
                        ((int[]) args[3])[0] = 4096;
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

    /** GL's implementation, which EGL10's constants create, needs the native GL library; its class set-up is skipped. */
    @Implements(className = "com.google.android.gles_jni.GLImpl", isInAndroidSdk = false)
    public static class PhoneGl {
        @Implementation
        protected static void __staticInitializer__() {}
    }
}
