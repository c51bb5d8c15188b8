/*
 * A Serializable dictionary entry holding a name, a code, a numeric category, a description and a
 * link. getCategoryStr turns the category number into its display label.
 */
package com.app.hongxinglin.ui.model;

import java.io.Serializable;

public class DictData implements Serializable {

    public String dictName;  //词典名称
    public String dictCode; //词典编码
    public int category;//1:经络,2:穴位,3:中药,4:名医,5:疾病,99:词典
    public String description; //词条描述
    public String href;

    /**
     * Categories 1 to 5 and 99 map to their own labels; for example, category 3 gives "中药". Any
     * other value, including the default 0 of an unset field, gives "详情". Every branch assigns
     * str, so the initial value is never returned.
     */
    public String getCategoryStr() {
        String str = "";
        switch (category) {
            case 1:
                str = "经络";
                break;
            case 2:
                str = "穴位";
                break;
            case 3:
                str = "中药";
                break;
            case 4:
                str = "名医";
                break;
            case 5:
                str = "疾病";
                break;
            case 99:
                str = "词典";
                break;
            default:
                str = "详情";
                break;
        }
        return str;
    }
}
