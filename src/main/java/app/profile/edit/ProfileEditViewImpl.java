/*
 * Pass-through view for profile editing: update and upload requests go to the presenter, and the
 * three outcome callbacks go to the model. The presenter and AvatarUploadCallback call back into
 * this object, so each result comes back here before it reaches the model.
 */
package app.profile.edit;

import app.client.chat.base.BaseViewImpl;

public class ProfileEditViewImpl extends BaseViewImpl<ProfileEditModel, ProfileEditPresenter> implements ProfileEditView {
    public ProfileEditViewImpl(ProfileEditModel profileEditModel) {
        super(profileEditModel);
    }

    @Override
    public void updateProfile(String nickname, String avatar) {
        presenter.updateProfile(nickname, avatar);
    }

    @Override
    public void onAvatarUploadFailed() {
        model.onAvatarUploadFailed();
    }

    @Override
    public void onProfileUpdateFailed(String message) {
        model.onProfileUpdateFailed(message);
    }

    @Override
    public ProfileEditPresenter createPresenter() {
        return new ProfileEditPresenterImpl(this);
    }

    @Override
    public void uploadAvatar(String nickname, String avatar) {
        presenter.uploadAvatar(nickname, avatar);
    }

    @Override
    public void onProfileUpdated(String avatar) {
        model.onProfileUpdated(avatar);
    }
}
