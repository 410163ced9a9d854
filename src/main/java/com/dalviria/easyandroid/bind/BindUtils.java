/*
 * Fills a target object's annotated layout, view fields, resource fields and preference fields by
 * reflection, then registers its annotated methods as event handlers. Each public bind overload
 * wraps the given view, activity, preference group or preference activity in a ViewFinder and
 * hands it, with the target, to bindObject. The one-argument forms use the host itself as the
 * target. bindObject always works in a fixed order: content view first, then declared fields, then
 * declared methods, so in an activity the layout is inflated before any view lookup. A failure in
 * one step is logged and skipped, so one bad annotation does not stop the rest.
 */
package com.dalviria.easyandroid.bind;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.view.View;

import com.dalviria.easyandroid.bind.annotation.Bind;
import com.dalviria.easyandroid.bind.annotation.BindContentView;
import com.dalviria.easyandroid.bind.annotation.BindPreference;
import com.dalviria.easyandroid.bind.annotation.BindRes;
import com.dalviria.easyandroid.bind.annotation.event.EventBase;
import com.dalviria.easyandroid.util.LogUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * <b>描述:</b>Android通用布局工具类<br>
 */
public class BindUtils {

    /**
     * 关联View类型的对象
     *
     * @param view 组件所在的父类布局
     */
    public static void bind(View view) {
        // The view is both the target and the search root, so fields declared on a custom view
        // class are filled from its own children.
        bindObject(view, new ViewFinder(view));
    }

    /**
     * 关联Activity类型的对象
     *
     * @param activity 组件所在的Activity类
     */
    public static void bind(Activity activity) {
        bindObject(activity, new ViewFinder(activity));
    }

    /**
     * 关联PreferenceActivity类型的对象
     *
     * @param preferenceActivity 组件所在的PreferenceActivity类
     */
    public static void bind(PreferenceActivity preferenceActivity) {
        bindObject(preferenceActivity, new ViewFinder(preferenceActivity));
    }

    /**
     * 关联View类型的对象
     */
    public static void bind(Object target, View view) {
        // The target and the search root are separate here, so an object that is not a view, such
        // as a fragment or holder, gets fields filled with views found under the given view.
        bindObject(target, new ViewFinder(view));
    }

    /**
     * 关联Activity类型的对象
     */
    public static void bind(Object target, Activity activity) {
        bindObject(target, new ViewFinder(activity));
    }

    /**
     * 关联PreferenceGroup类型的对象
     */
    public static void bind(Object target, PreferenceGroup preferenceGroup) {
        bindObject(target, new ViewFinder(preferenceGroup));
    }

    public static void bind(Object target, PreferenceActivity preferenceActivity) {
        bindObject(target, new ViewFinder(preferenceActivity));
    }

    /**
     * @param target 需要关联View的类对象，例如为Activity或Fragment或自定义的VIew
     * @param finder 目标类对应的视图查找操作对象
     */
    private static void bindObject(Object target, ViewFinder finder) {

        // The runtime class is used, and getDeclaredFields/getDeclaredMethods below only return
        // members declared by that exact class, not those inherited from superclasses.
        Class<?> clazz = target.getClass();

        // 通过反射调用目标类的setContentView方法设置布局
        BindContentView contentView = clazz.getAnnotation(BindContentView.class);
        if (contentView != null) {
            try {
                // getMethod finds public methods including inherited ones, so an Activity's
                // setContentView(int) is found. A target without it throws, and the exception is
                // logged and field binding still runs.
                clazz.getMethod("setContentView", int.class).invoke(target, contentView.value());
            } catch (Throwable ex) {
                LogUtils.logException(ex, ex.getMessage());
            }
        }

        // inject view
        Field[] fields = clazz.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                // 查找Bind注解的字段
                Bind bindView = field.getAnnotation(Bind.class);
                // Bind, BindRes and BindPreference are tried in that order, so a field carrying
                // more than one of them is bound only by the first match.
                if (bindView != null) {
                    try {
                        View view = finder.findViewById(bindView.value(), bindView.parentId());
                        // A null lookup leaves the field at its current value instead of
                        // overwriting it with null.
                        if (view != null) {
                            // Needed because bound fields may be private; without it field.set
                            // throws IllegalAccessException.
                            field.setAccessible(true);
                            field.set(target, view);
                        }
                    } catch (Throwable ex) {
                        LogUtils.logException(ex, ex.getMessage());
                    }
                } else {
                    // 查找BindRes注解的字段
                    BindRes bindRes = field.getAnnotation(BindRes.class);
                    if (bindRes != null) {
                        try {
                            // ResLoader returns null for a null context or an id below 1, and in
                            // that case the field is left unchanged.
                            Object result = ResLoader.loadRes(bindRes.type(), finder.getContext(), bindRes.id());
                            if (result != null) {
                                field.setAccessible(true);
                                field.set(target, result);
                            }
                        } catch (Throwable ex) {
                            LogUtils.logException(ex, ex.getMessage());
                        }
                    } else {
                        BindPreference bindPreference = field.getAnnotation(BindPreference.class);
                        if (bindPreference != null) {
                            try {
                                Preference preference = finder.findPreference(bindPreference.value());
                                if (preference != null) {
                                    field.setAccessible(true);
                                    field.set(target, preference);
                                }
                            } catch (Throwable ex) {
                                LogUtils.logException(ex, ex.getMessage());
                            }
                        }
                    }
                }
            }
        }

        // 处理方法上的事件注解，注册对应的监听器
        Method[] methods = clazz.getDeclaredMethods();
        if (methods != null && methods.length > 0) {
            for (Method method : methods) {
                Annotation[] annotations = method.getDeclaredAnnotations();
                if (annotations != null && annotations.length > 0) {
                    for (Annotation annotation : annotations) {
                        Class<?> annType = annotation.annotationType();
                        // Only annotations whose own type is marked with EventBase are treated as
                        // event bindings; every other annotation on the method is ignored.
                        if (annType.getAnnotation(EventBase.class) != null) {
                            // Allows private handler methods to be invoked later by the registered
                            // listener.
                            method.setAccessible(true);
                            try {
                                Method valueMethod = annType.getDeclaredMethod("value");
                                Method parentIdMethod = null;
                                try {
                                    // parentId is optional on event annotations: if the type has
                                    // no such member, the exception is swallowed and every id gets
                                    // parent 0.
                                    parentIdMethod = annType.getDeclaredMethod("parentId");
                                } catch (Throwable ex) {
                                }
                                // The member values are read as plain Objects so any array type
                                // works; a non-array value makes Array.getLength throw, which is
                                // logged.
                                Object values = valueMethod.invoke(annotation);
                                Object parentIds = parentIdMethod == null ? null : parentIdMethod.invoke(annotation);
                                int parentIdLength = parentIds == null ? 0 : Array.getLength(parentIds);
                                int length = Array.getLength(values);
                                for (int i = 0; i < length; i++) {
                                    ViewBindInfo bindInfo = new ViewBindInfo();
                                    bindInfo.value = Array.get(values, i);
                                    // Ids and parent ids are paired by index, and missing parents
                                    // default to 0. For example, value {10, 11, 12} with parentId
                                    // {5} gives parents 5, 0, 0.
                                    bindInfo.parentId = parentIdLength > i ? (int) Array.get(parentIds, i) : 0;
                                    // One registration per id, so a single method can handle
                                    // events from several views.
                                    EventListenerManager.addEventMethod(finder, bindInfo, annotation, target, method);
                                }
                            } catch (Throwable ex) {
                                // A failure stops the remaining ids of this annotation only; later
                                // annotations and methods are still processed.
                                LogUtils.logException(ex, ex.getMessage());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 构造方法私有化
     */
    private BindUtils() {
    }
}
