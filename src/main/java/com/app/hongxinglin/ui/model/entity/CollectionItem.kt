/*
 * Models one form question. showTypeMapper turns numeric showType codes, refined by type and the
 * config subtype, into widget name constants. configJsonObj is set after construction and supplies
 * the title, required flag and subtype. Types 8 to 11 are never required.
 */
package com.app.hongxinglin.ui.model.entity

import app.adapter.annotation.Ignore

data class CollectionItem(
        val id: Int,
        @Ignore
        val isAdd: Int,
        val showType: Int,
        val sort: Int,
        val submitId: Int,
        var submitValue: String?,
        @Ignore
        var tempInput: String?,
        @Ignore
        var tempNodeCount: Int = 0,
        val type: Int,
        val title: String,
        val lable: String,
        var submitLable: String? = null
) {

    @Ignore
    var configJsonObj: CollectionConfig? = null

    /**
     * Type 8 always uses the item's own title. Other types prefer the config title and fall back
     * to the item title when the config or its title is null.
     */
    fun getCompatibleTitle(): String? {
        val compatibleTitle: String? = if (showType == 8) {
            this.title
        } else {
            configJsonObj?.title ?: title
        }
        return compatibleTitle
    }


    /**
     * Never null: when no config is set, this returns a fresh empty CollectionConfig, with subtype
     * null and isRequired false. That object is not stored back.
     */
    val config: CollectionConfig
        get() = configJsonObj ?: CollectionConfig()

    fun isRequired(): Boolean {
        return if (showType == 8 || showType == 9 || showType == 10 || showType == 11) {
            false
        } else {
            configJsonObj?.isRequired ?: false
        }
    }

    /**
     * Type 1 prefixes "请输入" and every other type prefixes "请选择". A null title is appended as the
     * text "null".
     */
    fun showTips(): String {
        return (if (this.showType == 1)
            "请输入"
        else
            "请选择") + this.getCompatibleTitle()
    }


    fun showTypeMapper(): String {
        return when (showType) {
            9 -> REMARKS
            10 -> LINE
            11 -> PARAGRAPH
            12 -> Date
            1 -> {
                // For example, type 3 with a null subtype gives INPUT, while subtype "textarea" or
                // type 0 gives TEXT_AREA.
                if (!"textarea".equals(config.subtype) && type != 0) {
                    INPUT
                } else {
                    TEXT_AREA
                }
            }
            2 -> SELECT//单选
            3 -> RADIO
            // Type 0 selects the newer checkbox and any other type the old one.
            4 -> {
                if (type == 0) {
                    CHECKBOX
                } else {
                    CHECKBOX_OLD
                }
            }
            // Only a subtype exactly equal to "checkbox" yields CHECKBOX; anything else, null
            // included, gives RADIO.
            5 -> if (CHECKBOX.equals(config.subtype)) CHECKBOX else RADIO
            6 -> MATRIX
            7 -> ADDRESS
            13 -> CARD_UPLOAD
            14 -> RADIO_INPUT
            15 -> STAR
            16 -> IMG_UPLOAD
            17 -> CHECKBOX_INPUT
            2001 -> ILLNESS // 特殊处理数据
            else -> TITLE
        }
    }


    companion object {
        const val TITLE = "title"
        const val INPUT = "input"
        const val SELECT = "select"
        const val TEXT_AREA = "text_area"
        const val CHECKBOX = "checkbox"
        const val RADIO = "radio"
        const val MATRIX = "matrix"
        const val CHECKBOX_OLD = "checkbox_old"
        const val ADDRESS = "address"
        const val Date = "date"
        const val LINE = "line"
        const val PARAGRAPH = "paragraph"
        const val REMARKS = "remarks"
        const val CARD_UPLOAD = "card_upload"
        const val RADIO_INPUT = "radio_input"
        const val STAR = "star"
        const val IMG_UPLOAD = "img_upload"
        const val CHECKBOX_INPUT = "checkbox_input"
        const val ILLNESS = "illness"

        const val IMG = "img"
        const val RADIO_OLD = "radio_old"
    }
}
