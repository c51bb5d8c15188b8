package shared.app.core.ui.bind;

import app.client.core.mvp.page.BindPhoneView;

/**
 * A bind-phone page (bind a phone, or show the bound one) driven by BindPhonePresenter.
 */
public interface PageView extends BindPhoneView {
}
