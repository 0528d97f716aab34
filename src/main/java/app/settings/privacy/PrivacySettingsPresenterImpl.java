/*
 * Presenter for privacy settings that only passes its view to BasePresenterImpl and has no
 * behaviour of its own.
 */
package app.settings.privacy;

import app.client.chat.base.BasePresenterImpl;

public class PrivacySettingsPresenterImpl extends BasePresenterImpl<PrivacySettingsView> implements PrivacySettingsPresenter {
    public PrivacySettingsPresenterImpl(PrivacySettingsView privacySettingsView) {
        super(privacySettingsView);
    }
}
