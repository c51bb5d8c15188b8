/*
 * Pairs a mutable string key with a value of any type; the companion supplies six fixed key
 * strings.
 */
package com.app.hongxinglin.ui.model.entity

data class FragParamData( var key:String, var data:Any ) {

    companion object {
        const val KEY_STRING = "key_string"
        const val KEY_INTEGER = "key_integer"
        const val KEY_BOOLEAN = "key_boolean"
        const val KEY_STRING_1 = "key_string_1"
        const val KEY_INTEGER_1 = "key_integer_1"
        const val KEY_BOOLEAN_1 = "key_boolean_1"
    }
}
