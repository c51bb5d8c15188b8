/*
 * A Serializable item holding one String, goodsName, behind a getter.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class CurriculumGoodssBean implements Serializable {

    private String goodsName;

    public String getGoodsName() {
        return goodsName;
    }
}
