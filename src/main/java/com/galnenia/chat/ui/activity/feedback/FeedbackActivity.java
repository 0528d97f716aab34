/*
 * Collects a feedback text and up to maxPicCount pictures, then passes both to the presenter.
 * picPaths backs the picture grid and keeps an "add" placeholder as its last item. initPicRecycler
 * appends that placeholder, and tapping it opens the gallery with request code 188.
 * onActivityResult compresses the picked images with Luban and inserts them before the
 * placeholder, and a PictureDeletedEvent removes one again. The text watcher and the commit
 * handler use the same 10-character minimum on the trimmed text. Commit sends picPaths without its
 * last item, and an unreachable network swaps the form for the failure panel until retry is
 * tapped.
 */
package com.galnenia.chat.ui.activity.feedback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import com.luck.picture.lib.config.PictureMimeType;

import app.common.ClickGuard;
import app.common.MultiCompressListenerAdapter;
import app.util.ErrorCodeMapper;
import app.feedback.FeedbackPresenterImpl;
import app.feedback.FeedbackPresenterView;
import app.feedback.FeedbackView;
import app.loading.SimpleTextWatcher;
import app.model.PictureDeletedEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.adapter.FeedbackOrComplaintAdapter;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.PicDetailActivity;
import com.luck.picture.lib.entity.LocalMedia;

import me.shaohui.advancedluban.Luban;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//意见反馈
public class FeedbackActivity extends BaseActivity<FeedbackView> implements FeedbackPresenterView {
    @BindView(R.id.activity_feedback_number_count_tv)
    public TextView activityFeedbackNumberCountTv;
    @BindView(R.id.activity_feedback_et)
    public EditText activityFeedbackEt;
    @BindView(R.id.activity_feedback_pic_count_tv)
    public TextView activityFeedbackPicCountTv;
    @BindView(R.id.activity_feedback_rv)
    public RecyclerView activityFeedbackRv;
    @BindView(R.id.activity_feedback_commit_tv)
    public TextView activityFeedbackCommitTv;
    @BindView(R.id.activity_feedback_failure_ll)
    public LinearLayout activityFeedbackFailureLl;
    @BindView(R.id.activity_feedback_ll)
    public LinearLayout activityFeedbackLl;

    public FeedbackOrComplaintAdapter adapter;
    /**
     * Paths of the chosen pictures followed by the placeholder, which is why every count shown to
     * the user is size() - 1. It is created in initView, before initPicRecycler uses it.
     */
    public List<String> picPaths;

    public final void initPicRecycler() {
        // Four cells per row, so with maxPicCount at 3 the three pictures and the placeholder fit
        // in a single row.
        activityFeedbackRv.setLayoutManager(new GridLayoutManager(this, 4) {
            //禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        //末尾的"add"为添加图片的占位项
        picPaths.add("add");
        // The adapter receives maxPicCount, the same limit that is checked before the gallery
        // opens.
        adapter = new FeedbackOrComplaintAdapter(picPaths, maxPicCount);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_pic) {
                // Only the cell holding the placeholder string opens the picker; any other cell
                // opens the picture viewer.
                if ("add".equals(picPaths.get(position))) {
                    // The size includes the placeholder, so the pictures are size() - 1.
                    if (picPaths.size() - 1 >= maxPicCount) {
                        return;
                    }

                    PictureSelectionModel builder = PictureSelector.create(FeedbackActivity.this)
                            .openGallery(PictureMimeType.ofImage());
                    // Allows only the slots still free. With a limit of 3 and one picture chosen,
                    // size() is 2, so 3 - 2 + 1 = 2 more may be picked.
                    builder.maxSelectNum(maxPicCount - picPaths.size() + 1);
                    builder.selectionMode(PictureSelectionModel.MULTIPLE);
                    builder.isCamera(true);
                    builder.enableCrop(false);
                    // onActivityResult checks for 188 before it reads the selection.
                    builder.forResult(188);
                } else {
                    ArrayList<String> pics = new ArrayList<>(picPaths);//点击查看图片
                    // The argument is an int, so List.remove(int) drops the placeholder by index.
                    // Since the placeholder is last, every picture keeps its position in the copy,
                    // so position still finds the tapped picture.
                    pics.remove((picPaths.size() - 1));
                    PicDetailActivity.start(this, pics, pics.get(position));
                }
            }
        });

        activityFeedbackRv.setAdapter(adapter);
    }

    /**
     * Static, so every instance shares it; the picker limit, the full-grid check and the adapter
     * all read it.
     */
    public static int maxPicCount = 3;

    @Override
    public void notifyError(String data) {
        ErrorCodeMapper.getInstance().showToast(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectedMedia = PictureSelector.obtainMultipleResult(data);

            List<File> files = new ArrayList<>();
            for (LocalMedia localMedia : selectedMedia) {
                files.add(new File(localMedia.getPath()));
            }

            Luban.compress(FeedbackActivity.this, files).launch(new MultiCompressListenerAdapter() {
                @Override
                public void onSuccess(List<File> compressFiles) {
                    for (File file : compressFiles) {
                        // Inserting at index 0 keeps the placeholder last. Because each file goes
                        // to the front, a batch ends up in reverse order, ahead of the pictures
                        // chosen earlier.
                        picPaths.add(0, file.getPath());
                    }
                    // The int subtraction happens before the string concatenation. With two
                    // pictures plus the placeholder, the text is "2" followed by the upload text.
                    activityFeedbackPicCountTv.setText(picPaths.size() - 1 + getString(R.string.upload));
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable e) {
                    // This callback adds nothing to picPaths; it only shows the message.
                    ErrorCodeMapper.getInstance().showToast(e.getMessage());
                }
            });
        }
    }

    @Subscribe
    public void onDeletePicEvent(PictureDeletedEvent event) {
        // Removes the first matching path. The loop breaks right after remove because iterating on
        // over the changed list would throw ConcurrentModificationException.
        for (String path : picPaths) {
            if (event.getPath().equals(path)) {
                picPaths.remove(path);
                activityFeedbackPicCountTv.setText(picPaths.size() - 1 + getString(R.string.upload));
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void notifySuccess() {
        ErrorCodeMapper.getInstance().showToast(getString(R.string.commit_success));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        // The list must exist before initPicRecycler runs, because that method appends the
        // placeholder and hands the list to the adapter.
        picPaths = new ArrayList<>();
        initPicRecycler();

        activityFeedbackEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads and trims the whole field instead of using s, so leading and trailing
                // spaces count toward neither the counter nor the 10-character minimum.
                String input = activityFeedbackEt.getText().toString().trim();
                activityFeedbackNumberCountTv.setText(input.length() + "/200");

                // The green background signals that commit will accept the text; 10 matches the
                // check in onViewClicked.
                if (input.length() >= 10) {
                    activityFeedbackCommitTv.setBackground(getDrawable(R.drawable.shape_style1_radius20_start_green));
                } else {
                    activityFeedbackCommitTv.setBackground(getDrawable(R.drawable.shape_style1_radius20_start_transparent));
                }
            }
        });
    }

    @Override
    public FeedbackView createPresenter() {
        return new FeedbackPresenterImpl(this);
    }

    @OnClick({R.id.activity_feedback_back_iv, R.id.activity_feedback_commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_feedback_back_iv:
                finish();
                break;
            case R.id.activity_feedback_commit_tv:
                if (ClickGuard.isFastClick(view)) {
                    return;
                }

                String input = activityFeedbackEt.getText().toString().trim();
                // Fewer than 10 trimmed characters make the tap do nothing; only the button style
                // tells the user why.
                if (input.length() < 10) {
                    return;
                }

                // With no network, the form is swapped for the failure panel and nothing is sent.
                if (ErrorCodeMapper.getNetworkStatus(this).equals("NotReachable")) {
                    showFailureView(true);
                    return;
                }

                //去掉末尾的"add"占位项
                ArrayList<String> pics = new ArrayList<>(picPaths);
                // The copy lets picPaths and the grid keep their placeholder.
                pics.remove(pics.size() - 1);
                presenter.createFeedback(input, pics);
                break;
        }
    }

    @OnClick(R.id.activity_feedback_retry_tv)
    public void onViewClicked() {
        // Retry only brings the form back; the user has to tap commit again to send.
        showFailureView(false);
    }

    public final void showFailureView(boolean isShow) {
        // INVISIBLE rather than GONE, so the hidden panel still takes up its space in the layout.
        activityFeedbackLl.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
        activityFeedbackFailureLl.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }
}
