package com.app.hongxinglin.ui.model.entity

import app.adapter.annotation.Ignore

/**
 * 收集x，y轴数据
 * @property key String?
 * @property lable String?
 * @property sort String
 * @property xKey String?
 * @property xLable String?
 * @constructor
 */
data class CollectionXYData (
    val key: String?,
    val lable: String?,
    val sort:String,
    @field:Ignore
    var xKey:String?,
    @field:Ignore
    var xLable:String?
)
