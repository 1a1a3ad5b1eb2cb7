/*
 * Creates Presenter and Model instances by reading the generic arguments a subclass gives
 * BaseActivity or BaseFragment.
 */
package com.zenvalio.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按子类声明的泛型参数创建Presenter/Model；未声明泛型的子类得到null
 */
class TUtil {

    @SuppressWarnings("unchecked")
    static <T> T getT(Object o, Class<?> base, int i) {
        // Climbs from the runtime class towards base until it reaches the class whose generic
        // superclass is base with its arguments.
        for (Class<?> c = o.getClass(); c != null && c != base; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == base) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[i];
                // A type variable, as left by a generic intermediate class, cannot be instantiated
                // and gives null.
                if (!(arg instanceof Class)) {
                    return null;
                }
                try {
                    return (T) ((Class<?>) arg).newInstance();
                } catch (Exception e) {
                    throw new RuntimeException("cannot create " + arg, e);
                }
            }
        }
        return null;
    }
}
