/*
 * Model callbacks for profile editing: update failed with a message, upload failed, and update
 * succeeded with the avatar.
 */
package app.profile.edit;

import app.client.chat.base.BaseView;

public interface ProfileEditModel extends BaseView {

    void onProfileUpdateFailed(String message);

    void onAvatarUploadFailed();

    void onProfileUpdated(String avatar);
}
