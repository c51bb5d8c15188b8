package app.listener;

import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean;

/**
 * Callback fired with a chosen curriculum's two strings, its id and its contents bean.
 */
public interface CurriculumSelectListener {

    void onCurriculumSelected(String item1, String item2, int id, CurriculumContentsBean item3);

}
