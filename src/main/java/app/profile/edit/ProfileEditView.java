package app.profile.edit;

import app.client.chat.base.BasePresenter;

public interface ProfileEditView extends BasePresenter {
    void updateProfile(String nickname, String avatar);

    void uploadAvatar(String nickname, String avatar);

    void onProfileUpdateFailed(String message);

    /**
     * Fired from the avatar upload failure path, with no profile update after it.
     */
    void onAvatarUploadFailed();

    void onProfileUpdated(String avatar);
}
