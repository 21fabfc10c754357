package com.ma.base.hk;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * 反射工具
 */
public class ReflectionUtil {

    /**
     * Creates an instance of the named class through its no-argument constructor, private or not.
     */
    public static Object newInstance(String className) throws Exception {
        Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /**
     * Reads the field declared by cls on target (null target for a static field).
     */
    public static Object get(Class<?> cls, String fieldName, Object target) throws Exception {
        Field field = cls.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Writes the field declared by cls on target; a primitive field takes its boxed value.
     */
    public static void set(Class<?> cls, String fieldName, Object target, Object value) throws Exception {
        Field field = cls.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(target, value);
    }
}
