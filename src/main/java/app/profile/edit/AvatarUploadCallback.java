/*
 * Receives the result of an avatar upload. On success it passes the returned url and the kept
 * nickname to the view's updateProfile, which starts the profile update. On failure it logs the
 * message and tells the view on the UI thread.
 */
package app.profile.edit;

import app.common.UploadManager;

import com.orhanobut.logger.Logger;

import net.qiujuer.genius.kit.handler.Run;

public class AvatarUploadCallback implements UploadManager.UploadCallback {
    public final ProfileEditPresenterImpl presenter;
    /**
     * Kept from the original request so the profile update after the upload carries the same
     * nickname.
     */
    public final String nickname;

    public AvatarUploadCallback(ProfileEditPresenterImpl profileEditPresenter, String nickname) {
        this.presenter = profileEditPresenter;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(String url) {
        ((ProfileEditView) ProfileEditPresenterImpl.getViewForEdit(presenter)).updateProfile(nickname, url);
    }

    @Override
    public void onFailure(String msg) {
        Logger.t("UploadModel").d("msg--->" + msg);
        Run.onUiAsync(() -> ((ProfileEditView) ProfileEditPresenterImpl.getViewForError(presenter)).onAvatarUploadFailed());
    }
}
