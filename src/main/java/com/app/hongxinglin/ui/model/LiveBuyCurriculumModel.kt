/*
 * Empty MVP model; its protected constructor passes null to BaseModel.
 */
package com.app.hongxinglin.ui.model

import com.jess.arms.mvp.BaseModel
import com.jess.arms.mvp.IModel

class LiveBuyCurriculumModel protected constructor() : BaseModel(null), IModel {
}
