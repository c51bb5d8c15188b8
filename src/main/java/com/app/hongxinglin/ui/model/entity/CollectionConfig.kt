/*
 * Holds the settings for one form question as parsed by Gson, plus mutable fields that hold
 * display state. xData and yData accept either camel-case or hyphenated JSON keys.
 */
package com.app.hongxinglin.ui.model.entity

import app.adapter.annotation.Ignore
import app.collect.form.BaseItemHolder
import com.google.gson.annotations.SerializedName

class CollectionConfig {
    /**
     * These are vals with null defaults, but Gson fills them through reflection, so the defaults
     * only show when a key is missing from the JSON.
     */
    val title: String? = null
    val lable: String? = null
    val key: String? = null
    val options: List<CollectionOption>? = null
    val isRequired: Boolean = false
    val subtype: String? = null // 小类型
    val level: String? = null
    val limit: Int = 0
    val format: String? = null // 富文本内容
    val titleDesc: String? = null //星星评分标题左右描述
    @SerializedName(value = "xData", alternate = ["x-data"])
    val xData: List<CollectionXYData> = ArrayList() // x数据
    @SerializedName(value = "yData", alternate = ["y-data"])
    val yData: List<CollectionXYData> = ArrayList()// y数据
    val defaultTips: String? = null // 星星默认tips
    val mapkey: String? = null // 地址选择标识
    var isHide: Boolean? = false  // 是否隐藏该题
    /**
     * Transient stops Gson and Java serialization from writing or reading the view holder.
     */
    @Ignore
    @Transient
    var adpHolder: BaseItemHolder? = null

    @Ignore
    var linkShowKeys: ArrayList<String>? = null

    /**
     * Starts at -1, which is outside any valid list index.
     */
    @Ignore
    var selectPosition: Int = -1

    @Ignore
    var questionNum: Int = -1
}
