/*
 * Holds one certificate record as an immutable value; as a data class it compares, hashes and
 * copies by all its fields, and Serializable lets it go through Java object serialization.
 */
package com.app.hongxinglin.ui.model.entity

import java.io.Serializable

/**
 * Every property is non-null and has no default, so each field must be supplied when an instance
 * is built.
 */
data class MedicalCardBean(
    val certificateId: String,
    val certificateName: String,
    val certificateType: Int,
    val certificateUrl: String,
    val createDate: String,
    val createUser: String,
    val deleteDate: String,
    val deleteUser: String,
    val id: Long,
    val isDelete: Int,
    val isFirst: Int,
    val isIssue: Int,
    val isExpiration: Int,
    val nickName: String,
    val contactName: String,
    val receiveName: String,
    val receiveTime: String,
    val expirationDate: String,
    val receiveDateSrc: String,
    val remark: String,
    val updateDate: String,
    val updateUser: String,
    val userId: String,
    val userName: String,
    val userPhone: String,
    val userReceiveLink: String,
    val canUseTimes: Int
) : Serializable
