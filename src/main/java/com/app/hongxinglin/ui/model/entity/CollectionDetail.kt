/*
 * Holds a collection form as parsed JSON: header fields plus its question items. The JSON key "id"
 * also fills id.
 */
package com.app.hongxinglin.ui.model.entity

import com.google.gson.annotations.SerializedName

data class CollectionDetail(
        val collectionMethod: Int,// 收集方式
        var curriculumCode: String?,// 课程码
        var contactName: String?, // 联系人姓名
        val collectionName: String,
        @SerializedName(value = "collectionId", alternate = ["id"])
        var id: Int,
        val isOpen: Int,
        val items: List<CollectionItem>,
        var baseRecordDTO: Map<String, Any>?
)
