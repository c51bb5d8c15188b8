/*
 * Carries a live curriculum's fields, all non-null, with isBuy stored as Int and sellPrice as
 * Double.
 */
package com.app.hongxinglin.ui.model.entity

data class LiveCurriculumData(
    val curriculumCategory: Int,
    val curriculumCode: String,
    val curriculumCover: String,
    val curriculumName: String,
    val enrollStartDate: String,
    val liveBroadcastGoodsId: Int,
    val id: Int,
    val isBuy: Int,
    val sellPrice: Double
)
