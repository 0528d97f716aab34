package app.profile.edit;

import app.client.chat.base.BasePresenter;

public interface ProfileEditView extends BasePresenter {
    void updateProfile(String nickname, String avatar);

    void uploadAvatar(String nickname, String avatar);

    void onAvatarUploaded(String end);

    /**
     * Fired from the upload failure path, with no profile update after it.
     */
    void onUploadFinished();

    void onNicknameUpdated(String end);
}
