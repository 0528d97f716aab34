/*
 * Declares updating the profile directly and uploading an avatar before the update.
 */
package app.profile.edit;

import app.client.chat.base.Presenter;

public interface ProfileEditPresenter extends Presenter {
    void updateProfile(String nickname, String avatar);

    void uploadAvatar(String nickname, String avatar);
}
