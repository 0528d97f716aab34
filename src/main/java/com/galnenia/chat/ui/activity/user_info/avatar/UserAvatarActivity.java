/*
 * Shows the current user's avatar and lets the user replace it. The edit button opens a dialog
 * with a camera item and an album item. Both launch the picture selector with a square crop, and
 * onActivityResult gets the cropped image back under request code 909 or 188. It compresses the
 * image, shows the local file at once and asks the presenter to upload it. The presenter then
 * reports back through onProfileUpdated, which saves the new avatar value and broadcasts the
 * change, or through onAvatarUploadFailed, which shows a toast.
 */
package com.galnenia.chat.ui.activity.user_info.avatar;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.util.ErrorCodeMapper;
import app.widget.dialog.DialogBuilder;
import app.common.CompressListenerAdapter;
import app.profile.edit.ProfileEditModel;
import app.profile.edit.ProfileEditView;
import app.profile.edit.ProfileEditViewImpl;
import app.model.AvatarUpdatedEvent;
import app.util.ChannelRepository;
import app.util.UserUtil;
import com.luck.picture.lib.PictureSelector;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.luck.picture.lib.entity.LocalMedia;

import me.shaohui.advancedluban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserAvatarActivity extends BaseActivity<ProfileEditView>
    implements ProfileEditModel {

    @BindView(R.id.activity_user_avatar_avatar_iv)
    public ImageView activityUserAvatarAvatarIv;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 909 comes from the camera item and 188 from the album item, both set by
                // forResult in onViewClicked. Both return the same kind of selection data and are
                // handled alike.
                case 188:
                case 909:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    final List<File> fileList = new ArrayList<>();
                    for (LocalMedia localMedia : selectList) {
                        // Both selector paths enable cropping, so the cropped file's path is used,
                        // not the original picture.
                        fileList.add(new File(localMedia.getCutPath()));
                    }
                    // The selector runs in single mode, so the list normally holds one file.
                    // setMaxSize(150) bounds the size of the compressed output.
                    Luban compressor = Luban.compress(UserAvatarActivity.this, fileList);
                    compressor.setMaxSize(150);
                    // Only onSuccess is overridden here; the compressed file arrives there and
                    // drives both the preview and the upload.
                    compressor.launch(new CompressListenerAdapter() {
                        @Override
                        public void onSuccess(File file) {
                            // The compressed file is shown before the upload starts, so the new
                            // image appears while the upload is pending. A failed upload does not
                            // put the old image back on screen.
                            ErrorCodeMapper.getInstance()
                                .loadLocalImage(file.getPath(), activityUserAvatarAvatarIv);
                            // 上传头像
                            presenter.uploadAvatar(null, file.getPath());
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.activity_user_avatar_back_iv, R.id.activity_user_avatar_edit_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_user_avatar_back_iv:
                //返回
                finish();
                break;
            case R.id.activity_user_avatar_edit_iv:
                //编辑
                DialogBuilder dialogBuilder = new DialogBuilder(UserAvatarActivity.this);
                dialogBuilder.create();
                // The camera item takes one image, crops it to a 1:1 square under a circular
                // dimmed overlay and returns under request code 909.
                dialogBuilder.addItem(getString(R.string.picture_take), i -> {
                    com.luck.picture.lib.PictureSelectionModel model = PictureSelector.create(UserAvatarActivity.this)
                        .openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage());
                    model.selectionMode(com.luck.picture.lib.PictureSelectionModel.SINGLE);
                    model.isCamera(true);
                    model.enableCrop(true);
                    model.compress(true);
                    model.circleDimmedLayer(true);
                    model.withAspectRatio(1, 1);
                    model.forResult(909);
                });
                // The album item uses the same crop settings but opens the gallery and returns
                // under 188. Both codes must match the cases in onActivityResult.
                dialogBuilder.addItem(getString(R.string.picture_album), i -> {
                    com.luck.picture.lib.PictureSelectionModel model = PictureSelector.create(UserAvatarActivity.this)
                        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
                    model.selectionMode(com.luck.picture.lib.PictureSelectionModel.SINGLE);
                    model.isCamera(true);
                    model.enableCrop(true);
                    model.compress(true);
                    model.circleDimmedLayer(true);
                    model.withAspectRatio(1, 1);
                    model.forResult(188);
                });
                dialogBuilder.setItemTextColor(getResources().getColor(R.color.dialog_item_blue));
                dialogBuilder.show();
                break;
        }
    }

    @Override
    public void initView() {
        // Loads the saved avatar when the view is set up. After an upload the image on screen
        // comes from the local file set in onActivityResult, not from a reload here.
        ErrorCodeMapper.getInstance().loadImage(UserUtil.getAvatar(), activityUserAvatarAvatarIv);
    }

    @Override
    public ProfileEditView createPresenter() {
        return new ProfileEditViewImpl(this);
    }

    @Override
    public void onProfileUpdated(final String avatar) {
        // Stores the avatar value reported by the presenter, then refreshes the current user's
        // entry in the channel repository by user id.
        UserUtil.setAvatar(avatar);

        ChannelRepository.updateUser(UserUtil.getId());

        // The AvatarUpdatedEvent notification is sent through runOnUiThread, so it runs on the main thread
        // whatever thread this callback arrives on.
        runOnUiThread(() -> EventBus.getDefault().post(new AvatarUpdatedEvent()));
    }

    @Override
    public void onProfileUpdateFailed(final String message) {

    }

    @Override
    public void onAvatarUploadFailed() {
        // Shown when the presenter reports the avatar upload failed, independent of onProfileUpdateFailed.
        ErrorCodeMapper.getInstance().showToast(getString(R.string.avatar_upload_failed));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_avatar;
    }
}
