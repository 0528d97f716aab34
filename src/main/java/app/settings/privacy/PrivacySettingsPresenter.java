/*
 * Presenter contract for privacy settings that declares nothing beyond Presenter.
 */
package app.settings.privacy;

import app.client.chat.base.Presenter;

public interface PrivacySettingsPresenter extends Presenter {
}
