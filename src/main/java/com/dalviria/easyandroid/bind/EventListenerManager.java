/*
 * Wires annotated handler methods to View listeners through java.lang.reflect.Proxy. For each
 * binding it finds the View, builds or reuses a listener proxy keyed by binding and listener type,
 * registers the method by callback name, and calls the View's setter. A DynamicHandler routes each
 * callback to its target method on a weakly held handler.
 */
package com.dalviria.easyandroid.bind;

import android.view.View;

import com.dalviria.easyandroid.bind.annotation.event.EventBase;
import com.dalviria.easyandroid.util.LogUtils;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

/**
 * <b>描述:</b>事件注解的监听器管理：按注解的EventBase创建监听器代理，把回调转给目标对象的注解方法<br>
 */
public class EventListenerManager {

    /**
     * 已设置的监听器，以绑定信息和监听器类型为键，同一对象的多个方法可共用一个监听器
     */
    private static final DoubleKeyValueMap<ViewBindInfo, Class<?>, Object> listenerCache =
            new DoubleKeyValueMap<ViewBindInfo, Class<?>, Object>();

    /**
     * No instances; all entry points are static and share listenerCache.
     */
    private EventListenerManager() {
    }

    /**
     * 给bindInfo对应的View设置注解描述的监听器，监听器的回调调用handler的method
     */
    public static void addEventMethod(ViewFinder finder, ViewBindInfo bindInfo, Annotation eventAnnotation,
                                      Object handler, Method method) {
        try {
            // bindInfo.value must be an Integer; any other type throws ClassCastException, which
            // the catch below logs.
            View view = finder.findViewById((Integer) bindInfo.value, bindInfo.parentId);
            if (view == null) {
                return;
            }
            EventBase eventBase = eventAnnotation.annotationType().getAnnotation(EventBase.class);
            Class<?> listenerType = eventBase.listenerType();

            // The proxy is reused only while its handler is the same object. A new handler, or one
            // already collected, gets a fresh proxy that drops the earlier methods.
            Object listener = listenerCache.get(bindInfo, listenerType);
            DynamicHandler dynamicHandler = listener == null ? null : (DynamicHandler) Proxy.getInvocationHandler(listener);
            if (dynamicHandler == null || dynamicHandler.getHandler() != handler) {
                dynamicHandler = new DynamicHandler(handler);
                listener = Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[]{listenerType}, dynamicHandler);
                listenerCache.put(bindInfo, listenerType, listener);
            }
            dynamicHandler.addMethod(eventBase.methodName(), method);
            // The setter is looked up by name with a parameter of exactly listenerType, e.g.
            // setOnClickListener(View.OnClickListener).
            view.getClass().getMethod(eventBase.listenerSetter(), listenerType).invoke(view, listener);
        } catch (Throwable ex) {
            LogUtils.logException(ex, ex.getMessage());
        }
    }

    /**
     * 监听器代理的调用处理：按回调方法名找到目标方法并在目标对象上调用
     */
    public static class DynamicHandler implements InvocationHandler {
        /**
         * Held weakly so the proxy does not keep the handler alive; once the handler is collected,
         * callbacks return null.
         */
        private final WeakReference<Object> handlerRef;
        private final HashMap<String, Method> methodMap = new HashMap<String, Method>(1);

        public DynamicHandler(Object handler) {
            this.handlerRef = new WeakReference<Object>(handler);
        }

        public void addMethod(String name, Method method) {
            methodMap.put(name, method);
        }

        public Object getHandler() {
            return handlerRef.get();
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                // equals/hashCode/toString of the proxy itself
                return method.invoke(this, args);
            }
            Object handler = handlerRef.get();
            // Methods are keyed by name only, so overloads of one callback name share a single
            // target.
            Method target = methodMap.get(method.getName());
            if (handler != null && target != null) {
                return target.invoke(handler, args);
            }
            return null;
        }
    }
}
