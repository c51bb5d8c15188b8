/*
 * Carries live room launch values; codes and tokens may be null, while user fields default to
 * empty.
 */
package app.api.view

class LiveParams {
    var liveId: Long? =null
    var contentCode:String? = null
    var curriculumCode:String? = null
    var reviewToken:String? = null
    var sign:String? = null

    var origin = ""
    var headUrl = ""
    var nickName = ""
    var userId = ""
}
