/*
 * Collects a profile photo and nickname, then hands both to the presenter for upload. Tapping the
 * portrait opens a two-item dialog. One item opens the camera and the other the gallery, and both
 * crop the image to a square. The picked image comes back through onActivityResult, is compressed
 * with Luban, and is stored in avatarPath and previewed. The login button checks the nickname and
 * the agreedToTerms flag, which the checkbox keeps current, before calling presenter.uploadAvatar.
 * The presenter reports back through the three ProfileEditModel callbacks at the end of the class.
 */
package com.galnenia.chat.ui.activity.upload_photo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ErrorCodeMapper;
import app.common.CompressListenerAdapter;
import app.profile.edit.ProfileEditModel;
import app.profile.edit.ProfileEditView;
import app.profile.edit.ProfileEditViewImpl;
import app.widget.dialog.DialogBuilder;
import com.luck.picture.lib.PictureSelectionModel;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.login.UserAgreementActivity;
import com.galnenia.chat.ui.activity.main.MainActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import me.shaohui.advancedluban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ProfileEditModel so the presenter created in createPresenter can report upload
 * results to this screen.
 */
public class UploadActivity extends BaseActivity<ProfileEditView> implements ProfileEditModel {

    @BindView(R.id.btn_login)
    public Button btn_login;
    @BindView(R.id.tv_user_agreement)
    public TextView tvUserAgree;
    @BindView(R.id.mPortrait)
    public RoundedImageView mPortrait;
    @BindView(R.id.et_nickname)
    public EditText etNickName;
    @BindView(R.id.cb_user_agreement)
    public CheckBox cbUserAgree;
    /**
     * Stays null until a compression finishes. If no photo was picked, uploadAvatar receives null.
     */
    public String avatarPath;
    /**
     * Mirrors the agreement checkbox. It starts false, so login is refused until the box is
     * ticked.
     */
    public Boolean agreedToTerms = false;

    /**
     * Opens this screen without finishing the caller.
     */
    public static void start(BaseActivity context) {
        Intent intent = new Intent(context, UploadActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ProfileEditView createPresenter() {
        // Passes this activity as the presenter's callback target.
        return new ProfileEditViewImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload;
    }

    @Override
    public void initView() {

    }

    @OnCheckedChanged(R.id.cb_user_agreement)
    public void onAgreementCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the agreement checkbox is bound to this handler. Both branches simply copy
        // isChecked into the flag.
        switch (buttonView.getId()) {
            case R.id.cb_user_agreement:
                if (isChecked) {
                    agreedToTerms = true;
                } else {
                    agreedToTerms = false;
                }
                break;
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_user_agreement, R.id.mPortrait})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mPortrait:
                showPhotoPickerDialog();
                break;
            case R.id.btn_login:
                // Trimming makes a whitespace-only nickname count as empty. For example, "   "
                // becomes "" and shows the nickname prompt.
                String nickName = this.etNickName.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    ErrorCodeMapper.getInstance().showToast(getString(R.string.input_nickname_msg));
                    return;
                }
                // The nickname is checked first. When both the nickname and the agreement are
                // missing, only the nickname toast appears.
                if (agreedToTerms) {
                    presenter.uploadAvatar(nickName, avatarPath);
                } else {
                    ErrorCodeMapper.getInstance().showToast(getString(R.string.agree_tip_msg));
                }
                break;
            case R.id.tv_user_agreement:
                // Opens the agreement page without finishing this one, so Back returns here with
                // the entered values kept.
                Intent intent = new Intent(UploadActivity.this, UserAgreementActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a modal picker dialog. Each item starts a picture-selector flow whose result arrives
     * in onActivityResult.
     */
    public final void showPhotoPickerDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.create();
        // With these two settings, Back and taps outside the dialog do not close it.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setDefaultStyle(new DialogBuilder.ButtonStyle("#0888ff", Gravity.CENTER));

        // square crop, result handled with request code 909
        builder.addItem(getString(R.string.picture_tag), which -> {
            // Opens the camera for a single image. The result returns under request code 909.
            PictureSelectionModel pictureSelectionModel = com.luck.picture.lib.PictureSelector.create(UploadActivity.this).openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage());
            pictureSelectionModel.selectionMode(PictureSelectionModel.SINGLE);
            pictureSelectionModel.isCamera(true);
            pictureSelectionModel.enableCrop(true);
            pictureSelectionModel.compress(true);
            pictureSelectionModel.circleDimmedLayer(true);
            pictureSelectionModel.withAspectRatio(1, 1);
            pictureSelectionModel.forResult(909);
        });
        // square crop, result handled with request code 188
        builder.addItem(getString(R.string.picture_camera), which -> {
            // Opens the gallery for a single image, using the same crop and compression settings
            // as the camera item.
            PictureSelectionModel pictureSelectionModel = com.luck.picture.lib.PictureSelector.create(UploadActivity.this).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
            pictureSelectionModel.selectionMode(PictureSelectionModel.SINGLE);
            pictureSelectionModel.isCamera(true);
            pictureSelectionModel.enableCrop(true);
            pictureSelectionModel.compress(true);
            pictureSelectionModel.circleDimmedLayer(true);
            pictureSelectionModel.withAspectRatio(1, 1);
            pictureSelectionModel.forResult(188);
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker request codes share this handling. Cancelled or unrelated results are
        // ignored.
        if (resultCode == RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            // Reads the chosen media list that the picture selector put into the result intent.
            List<LocalMedia> selectList = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
            List<File> fileList = new ArrayList<>();
            for (LocalMedia media : selectList) {
                // Uses the cropped file's path, which is available because both flows enable
                // cropping.
                fileList.add(new File(media.getCutPath()));
            }
            Luban imageCompressor = Luban.compress(this, fileList);
            // Asks Luban to compress each file to a maximum size of 150.
            imageCompressor.setMaxSize(150);
            imageCompressor.launch(new CompressListenerAdapter() {
                @Override
                public void onSuccess(File file) {
                    // The compressed file replaces any earlier avatarPath and is shown in the
                    // portrait view right away.
                    avatarPath = file.getPath();
                    ErrorCodeMapper.getInstance().loadPortrait(avatarPath, mPortrait);
                }
            });
        }
    }

    @Override
    public void onAvatarUploadFailed() {
        // Shows a fixed message and keeps the screen open, so the user can try again.
        ErrorCodeMapper.getInstance().showToast(getString(R.string.finish_profile_msg));
    }

    @Override
    public void onProfileUpdateFailed(String message) {
        // Shows the presenter's message text unchanged.
        ErrorCodeMapper.getInstance().showToast(message);
    }

    @Override
    public void onProfileUpdated(String avatar) {
        // Profile confirmation ends the flow: it opens the main screen and finishes this one, so
        // Back does not return here.
        Intent intent = new Intent(UploadActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
