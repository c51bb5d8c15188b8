/*
 * Builds a study-record payload from playback details and posts it as a StudyRecordEvent, dropping
 * the call when contentCode, currCode or playId is null or empty.
 */
package app.adapter

import app.event.LiveEvents
import app.event.StudyRecordEvent
import com.app.hongxinglin.ui.model.entity.StudyRecordParams

object PlayRecordReporter {

    fun saveStudyRecord(
        contentCode: String?,
        currCode: String?,
        currName: String?,
        playId: String?,
        lastSec: Int
    ) {
        if (contentCode.isNullOrEmpty() || currCode.isNullOrEmpty() ||
            playId.isNullOrEmpty()
        ) {
            return
        }
        val params = StudyRecordParams()
        params.contentCode = contentCode
        params.curriculumCode = currCode
        params.currName = currName
        // playId serves as the start value, and a new ID from PlayIdGenerator serves as the end
        // value.
        params.startDate = playId
        params.endDate = PlayIdGenerator.generate()
        // A lastSec of 0 leaves lastPlaySecond at its default.
        if (lastSec != 0) {
            params.lastPlaySecond = lastSec
        }
        LiveEvents.recordStudy().post(StudyRecordEvent(params))
    }
}
