/*
 * Privacy settings view that passes its model to BaseViewImpl and builds a presenter bound to
 * itself.
 */
package app.settings.privacy;

import app.client.chat.base.BaseViewImpl;

public class PrivacySettingsViewImpl extends BaseViewImpl<PrivacySettingsModel, PrivacySettingsPresenter> implements PrivacySettingsView {
    public PrivacySettingsViewImpl(PrivacySettingsModel privacySettingsModel) {
        super(privacySettingsModel);
    }

    @Override
    public PrivacySettingsPresenter createPresenter() {
        // Passing this lets the presenter reach back into this view.
        return new PrivacySettingsPresenterImpl(this);
    }
}
