/*
 * Holds a certificate id, name and getTime string, all nullable.
 */
package com.app.hongxinglin.ui.model.entity

data class FirstCertificate(
    val cerId: Int?,
    val cerName: String?,
    val getTime: String?
)
