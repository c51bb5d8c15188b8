/*
 * Serializable value holding one phone string, with data-class equality and copy.
 */
package com.app.hongxinglin.ui.model.entity

import java.io.Serializable

data class BindPhoneInfo(val phone: String) : Serializable {
}
