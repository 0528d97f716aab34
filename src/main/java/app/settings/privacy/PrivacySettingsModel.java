/*
 * Model interface for privacy settings that adds nothing to BaseView.
 */
package app.settings.privacy;

import app.client.chat.base.BaseView;

public interface PrivacySettingsModel extends BaseView {
}
