package app.profile.edit;

import app.client.chat.base.BaseView;

public interface ProfileEditModel extends BaseView {

    /**
     * Receives the profile results that ProfileEditViewImpl relays.
     */
    void onAvatarUploaded(String end);

    void onUploadFinished();

    void onNicknameUpdated(String end);
}
