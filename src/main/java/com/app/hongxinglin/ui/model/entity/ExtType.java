package com.app.hongxinglin.ui.model.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int holding an option's extra-view type.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ExtType {
}
