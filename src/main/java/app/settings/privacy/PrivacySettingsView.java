/*
 * View contract for privacy settings that adds no methods to BasePresenter.
 */
package app.settings.privacy;

import app.client.chat.base.BasePresenter;

public interface PrivacySettingsView extends BasePresenter {

}
