/*
 * Lets the user write a complaint text and attach up to nine pictures, then hands both to the
 * presenter. Pictures come from the PictureSelector gallery under request code 188 and are
 * compressed with Luban in onActivityResult. They are then prepended to picPaths, whose last entry
 * is an "add" placeholder that the grid adapter shows as a tile. A PictureDeletedEvent removes a
 * path, and commit strips the placeholder before calling createComplaint with the type and id read
 * from the launch intent. The presenter reports back through notifyError or notifySuccess, and an
 * unreachable network swaps the form for a failure layout.
 */
package com.galnenia.chat.ui.activity.complaint;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.complaint.ComplaintPresenterImpl;
import app.complaint.ComplaintPresenterView;
import app.complaint.ComplaintView;
import app.common.ClickGuard;
import app.util.ErrorCodeMapper;
import app.loading.SimpleTextWatcher;
import app.model.PictureDeletedEvent;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.adapter.FeedbackOrComplaintAdapter;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.PicDetailActivity;
import com.luck.picture.lib.entity.LocalMedia;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ComplaintActivity extends BaseActivity<ComplaintView> implements ComplaintPresenterView {
    @BindView(R.id.activity_complaint_pic_count_tv)
    public TextView activityComplaintPicCountTv;
    @BindView(R.id.activity_complaint_rv)
    public RecyclerView activityComplaintRv;
    @BindView(R.id.activity_complaint_et)
    public EditText activityComplaintEt;
    @BindView(R.id.activity_complaint_count_tv)
    public TextView activityComplaintCountTv;
    @BindView(R.id.activity_complaint_commit_tv)
    public TextView activityComplaintCommitTv;
    @BindView(R.id.activity_complaint_ll)
    public LinearLayout activityComplaintLl;
    @BindView(R.id.activity_complaint_failure_ll)
    public LinearLayout activityComplaintFailureLl;

    /**
     * Chosen picture paths, newest first, with the "add" placeholder kept last, so the list is one
     * longer than the picture count; that is why counts use size() - 1.
     */
    public List<String> picPaths;
    public FeedbackOrComplaintAdapter adapter;
    /**
     * Type and id come from the launch intent and are passed unchanged to createComplaint.
     */
    public String type;
    public int complaintId;
    /**
     * Upper limit on attached pictures; the checks compare it against picPaths.size(), which
     * includes the placeholder.
     */
    public int maxPicCount = 9;

    @Override
    public ComplaintView createPresenter() {
        return new ComplaintPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Builds the four-column picture grid and creates picPaths, so it must run before
     * onActivityResult or onDeletePicEvent touch the list.
     */
    public final void setupPicGrid() {
        // Vertical scrolling is turned off, so the grid itself never scrolls.
        GridLayoutManager picManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        activityComplaintRv.setLayoutManager(picManager);

        // the last entry is always the "add" placeholder
        picPaths = new ArrayList<>();
        picPaths.add("add");
        adapter = new FeedbackOrComplaintAdapter(picPaths, maxPicCount);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.iv_pic) {
                if ("add".equals(picPaths.get(position))) {
                    // With the placeholder counted, size 10 means nine pictures are already
                    // attached, so the picker is not opened.
                    if (picPaths.size() > maxPicCount) return;

                    // The picker may return only the free slots: with two pictures attached, size
                    // is 3 and maxSelectNum is 1 + 9 - 3 = 7.
                    PictureSelectionModel model = PictureSelector.create(ComplaintActivity.this)
                            .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
                    // 188 is the request code checked in onActivityResult
                    model.maxSelectNum(1 + maxPicCount - picPaths.size())
                            .selectionMode(PictureSelectionModel.MULTIPLE)
                            .isCamera(true)
                            .enableCrop(false)
                            .forResult(188);
                } else {
                    // Tapping a picture opens the detail view over a copy without the placeholder;
                    // since the placeholder is last, position still indexes the same picture.
                    List<String> pics = new ArrayList<>(picPaths);
                    pics.remove(picPaths.size() - 1);
                    PicDetailActivity.start(ComplaintActivity.this, pics, pics.get(position));
                }
            }
        });

        activityComplaintRv.setAdapter(adapter);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Reads the extras written by launch; a missing id defaults to 0.
        type = intent.getStringExtra("type");
        complaintId = intent.getIntExtra("id", 0);

        setupPicGrid();
        activityComplaintEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows characters left out of 200 after trimming, so "  hi " leaves
                // 198.
                String content = s.toString().trim();
                activityComplaintCountTv.setText(String.valueOf(200 - content.length()));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from picker request 188 is handled; a cancelled pick changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 188) {
            toggleLoading(R.string.loading_compressing, true, false);
            List<LocalMedia> picSelected = PictureSelector.obtainMultipleResult(data);

            List<File> fileList = new ArrayList<>();
            for (LocalMedia localMedia : picSelected) {
                File file = new File(localMedia.getPath());
                fileList.add(file);
            }
            // All selected files are compressed in one batch, and the loading dialog shown above
            // stays until onSuccess or onError dismisses it.
            Luban compressor = Luban.compress(this, fileList);
            compressor.setMaxSize(200);
            compressor.launch(new OnMultiCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(List<File> fileList) {
                    dismissLoading();
                    for (File file : fileList) {
                        // Inserting at index 0 keeps the placeholder last but reverses the batch:
                        // [x, add] plus compressed [a, b] becomes [b, a, x, add].
                        picPaths.add(0, file.getPath());
                    }
                    activityComplaintPicCountTv.setText((picPaths.size() - 1) + getString(R.string.pic_count));
                    // At least one picture is now attached, so the commit button takes the red
                    // background.
                    activityComplaintCommitTv.setBackground(getDrawable(R.drawable.btn_red_bg));
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                    ErrorCodeMapper.getInstance().showError(e.getMessage());
                }
            });
        }
    }

    @Subscribe
    public void onDeletePicEvent(PictureDeletedEvent event) {
        // Only the first entry equal to the event's path is removed; any duplicates after it stay.
        for (String path : picPaths) {
            if (!event.getPath().equals(path)) continue;

            picPaths.remove(path);
            activityComplaintPicCountTv.setText((picPaths.size() - 1) + getString(R.string.pic_count));
            // A size above 1 means a real picture remains besides the placeholder; otherwise the
            // button goes back to gray.
            if (picPaths.size() > 1) {
                activityComplaintCommitTv.setBackground(getDrawable(R.drawable.btn_red_bg));
            } else {
                activityComplaintCommitTv.setBackground(getDrawable(R.drawable.btn_gray_bg));
            }
            adapter.notifyDataSetChanged();
            // Leaving right after the removal keeps the for-each iterator from stepping over the
            // changed list, which would throw ConcurrentModificationException.
            break;
        }
    }

    @Override
    public void notifyError(String error) {
        dismissLoading();
        ErrorCodeMapper.getInstance().showError(error);
    }

    @Override
    public void notifySuccess() {
        showLoadingSuccess();
        // Finishing waits 1000 ms so the success state stays visible; posting through the layout
        // runs it on the UI thread.
        activityComplaintLl.postDelayed(this::finish, 1000);
    }

    @OnClick({R.id.activity_complaint_back_iv, R.id.activity_complaint_commit_tv, R.id.activity_complaint_failure_retry_tv, R.id.activity_complaint_failure_notice_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_complaint_back_iv:
                finish();
                break;
            case R.id.activity_complaint_commit_tv:
                // Repeated taps that ClickGuard reports as too fast are dropped.
                if (ClickGuard.isFastClick(view)) return;
                // A commit needs at least one picture besides the placeholder, while the text may
                // be empty.
                if (picPaths.size() <= 1) return;
                // When the network status reads "NotReachable", the form is replaced by the
                // failure layout and nothing is sent.
                if ("NotReachable".equals(ErrorCodeMapper.getNetworkStatus(this))) {
                    showFailureView(true);
                    return;
                }
                toggleLoading(R.string.loading_commit, true, false);
                String content = activityComplaintEt.getText().toString().trim();
                // Loading stays up until notifyError or notifySuccess, and the placeholder is
                // dropped from a copy so that picPaths itself keeps it.
                List<String> pics = new ArrayList<>(picPaths);
                pics.remove(pics.size() - 1);
                presenter.createComplaint(content, pics, type, complaintId);
                break;
            case R.id.activity_complaint_failure_retry_tv:
                // Retry only restores the form; the user must tap commit again to resend.
                showFailureView(false);
                break;
            case R.id.activity_complaint_failure_notice_tv:
                startActivity(new Intent(this, ComplaintNoticeActivity.class));
                break;
        }
    }

    public final void showFailureView(boolean isFailure) {
        // INVISIBLE rather than GONE keeps the hidden layout's space.
        activityComplaintLl.setVisibility(isFailure ? View.INVISIBLE : View.VISIBLE);
        activityComplaintFailureLl.setVisibility(isFailure ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Writes the type and id extras that initView reads.
     */
    public static void launch(BaseActivity baseActivity, String type, int id) {
        Intent intent = new Intent(baseActivity, ComplaintActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        baseActivity.startActivity(intent);
    }
}
