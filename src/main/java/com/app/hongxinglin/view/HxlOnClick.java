/*
 * Retained at run time and allowed only on methods, so reflection can read each annotated method's
 * ids() when binding clicks.
 */
package com.app.hongxinglin.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen's onClick(View) with the ids of the views it handles; HxlOnClickBinder reads it at
 * run time and sets the click listeners.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HxlOnClick {
    int[] ids();
}
