/*
 * Handles profile edits over the socket. uploadAvatar either skips the upload when there is no
 * avatar or starts one whose callback hands the url back through the view, which then calls
 * updateProfile. updateProfile sends the nickname and avatar; on success it stores them locally
 * and tells the view, and on failure it shows the message and forwards it.
 */
package app.profile.edit;

import android.text.TextUtils;

import app.client.chat.base.BasePresenter;
import app.client.chat.base.BasePresenterImpl;
import app.util.ErrorCodeMapper;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.common.UploadManager;
import app.core.AppCore;
import app.util.ChannelRepository;
import app.util.UserUtil;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class ProfileEditPresenterImpl extends BasePresenterImpl<ProfileEditView> implements ProfileEditPresenter {
    public ProfileEditPresenterImpl(ProfileEditView profileEditView) {
        super(profileEditView);
    }

    // Gives AvatarUploadCallback access to the view held by the presenter
    public static BasePresenter getViewForEdit(ProfileEditPresenterImpl presenter) {
        return presenter.view;
    }

    /**
     * Gives the same result as getViewForEdit; AvatarUploadCallback uses this one on its failure
     * path.
     */
    public static BasePresenter getViewForError(ProfileEditPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public void updateProfile(String nickname, String avatar) {
        Map<String, Object> request = new HashMap<>();
        // avatar is always put, even when null, while nickname is added only when it is non-null.
        request.put("avatar", avatar);
        if (nickname != null) {
            request.put("nickname", nickname);
        }

        SocketClient.getInstance().emit("profile:update", request, new ResultCallback() {
            @Override
            public void onSuccess(String message) {
                Logger.t("UploadModel").json(message);

                if (nickname != null) {
                    UserUtil.setNickname(nickname);
                }

                // The view hears of success before the avatar is written locally and to the user's
                // own channel. A null or empty avatar skips that write and keeps the stored
                // avatar.
                view.onProfileUpdated(avatar);

                if (!TextUtils.isEmpty(avatar)) {
                    UserUtil.setAvatar(avatar);
                    ChannelRepository.updateAvatar(UserUtil.getId(), avatar);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                ErrorCodeMapper.getInstance().showMessage(message);

                // After the error is shown, the view gets the message through onProfileUpdateFailed.
                view.onProfileUpdateFailed(message);
            }
        });
    }

    @Override
    public void uploadAvatar(String nickname, String avatar) {
        // With no avatar the call still goes through the view, so it ends in updateProfile with
        // avatar null and only the nickname changes locally.
        if (avatar == null) {
            view.updateProfile(nickname, null);
        } else {
            AppCore.post(() -> UploadManager.uploadAvatar(avatar, new AvatarUploadCallback(this, nickname)));
        }
    }
}
