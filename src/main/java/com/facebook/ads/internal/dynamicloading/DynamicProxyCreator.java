/*
 * Creates runtime proxies for one given interface, loaded through DynamicLoaderFallback's class
 * loader; each call on a proxy goes to the shared invocationHandler, built with a reference back
 * to this creator.
 */
package com.facebook.ads.internal.dynamicloading;

import handlers.EditorScreenState;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class DynamicProxyCreator {
    public Method method;

    public final EditorScreenState invocationHandler = new EditorScreenState(this, 1);

    public final Object createProxy(Class cls) {
        return cls.cast(
                Proxy.newProxyInstance(
                        DynamicLoaderFallback.class.getClassLoader(),
                        new Class[]{cls},
                        invocationHandler));
    }
}
