/*
 * Wraps a single AdverInfo in a public field, which is null until it is assigned.
 */
package com.app.hongxinglin.ui.model.entity;

import com.app.hongxinglin.ui.model.entity.adver.AdverInfo;

public class AdverResultBean {
    public AdverInfo adverInfo;
}
