package app.client.core.mvp.page;

import app.api.page.VerifyView;

/**
 * The view of BindPhonePresenter: the bind-phone, bound-phone and country-code screens (country
 * codes, SMS countdown, list and messages).
 */
public interface BindPhoneView extends VerifyView {
}
