/*
 * Runs a friend search by account id or phone number. While the user types, a tappable row echoes
 * the query, and pressing Enter or tapping that row calls searchFriend. In normal mode the
 * presenter searches by the key and answers through showSearchResult, onViewCallback or showError.
 * In blacklist mode, chosen by the "searchBlack" intent extra, only local channels flagged as
 * blacklisted can match, and a miss is passed to presenter.notifyEmpty. The presenter comes from
 * createPresenter and is used through the inherited presenter field.
 */
package com.galnenia.chat.ui.activity.add_friend;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.friend.search.SearchFriendUi;
import app.friend.search.SearchFriendView;
import app.friend.search.SearchFriendViewImpl;
import app.util.ErrorCodeMapper;
import app.loading.SimpleTextWatcher;
import app.util.ChannelRepository;
import app.util.UserUtil;
import app.widget.dialog.MessageDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.friend_detail.FriendDetailActivity;
import com.galnenia.factory.db.ChannelDB;

public class AddFriendSecondActivity extends BaseActivity<SearchFriendView> implements SearchFriendUi {

    @BindView(R.id.activity_add_friend_et)
    public EditText activityAddFriendEt;
    @BindView(R.id.add_second_tv)
    public TextView addSecondTv;
    @BindView(R.id.add_second_search_rl)
    public RelativeLayout addSecondSearchRl;
    @BindView(R.id.add_second_empty_tv)
    public TextView addSecondEmptyTv;
    @BindView(R.id.activity_add_friend_clear_iv)
    public ImageView activityAddFriendClearIv;
    /**
     * Read once in initView from the "searchBlack" extra, which defaults to false. It chooses
     * between the local blacklist lookup and the presenter search.
     */
    public boolean searchBlack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend_second;
    }

    @Override
    public SearchFriendView createPresenter() {
        return new SearchFriendViewImpl(this);
    }

    @Override
    public void initView() {
        searchBlack = getIntent().getBooleanExtra("searchBlack", false);
        activityAddFriendEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the search row, the empty notice and the clear icon. The icon
                // is made invisible rather than gone, so it keeps its space in the layout.
                if (s.toString().isEmpty()) {
                    addSecondEmptyTv.setVisibility(View.GONE);
                    addSecondSearchRl.setVisibility(View.GONE);
                    activityAddFriendClearIv.setVisibility(View.INVISIBLE);
                } else {
                    // New typing hides a "nothing found" notice left over from the previous
                    // search.
                    if (addSecondEmptyTv.getVisibility() == View.VISIBLE) {
                        addSecondEmptyTv.setVisibility(View.GONE);
                    }
                    addSecondSearchRl.setVisibility(View.VISIBLE);
                    activityAddFriendClearIv.setVisibility(View.VISIBLE);
                    // The row echoes the raw text untrimmed, although searchFriend later trims it.
                    addSecondTv.setText(s.toString());
                }
            }
        });
        activityAddFriendEt.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter is handled, so one press searches once and not also
            // on key-up.
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Input made only of whitespace is cleared instead of searched. For example "   "
                // becomes "", and the watcher then hides the row.
                if (activityAddFriendEt.getText().toString().trim().isEmpty()) {
                    activityAddFriendEt.setText("");
                    return true;
                }
                searchFriend();
                // Enter is consumed in both branches. Other keys return false and reach the
                // EditText as usual.
                return true;
            }

            return false;
        });

    }


    @Override
    public void showSearchResult(Object user, boolean isAdd) {
        // The user object and isAdd flag are passed to the detail screen unchanged.
        FriendDetailActivity.start(this, user, isAdd);
    }

    @Override
    public void onViewCallback() {
        super.onViewCallback();
        // Shows the empty notice in place of the search row.
        addSecondEmptyTv.setVisibility(View.VISIBLE);
        addSecondSearchRl.setVisibility(View.GONE);
    }


    @Override
    public void showError(String message) {
        // The message is appended directly after the search_empty text.
        ErrorCodeMapper.getInstance().showToast(getString(R.string.search_empty) + message);
    }


    @OnClick({R.id.activity_add_friend_clear_iv, R.id.back_iv, R.id.add_second_search_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_add_friend_clear_iv:
                // Clearing the field also fires the text watcher, which hides the row and the
                // clear icon.
                activityAddFriendEt.setText("");
                addSecondTv.setText("");
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_second_search_rl:
                searchFriend();
                break;
        }


    }


    public final void searchFriend() {
        // The key is trimmed, so " 123 " matches an account "123".
        String key = activityAddFriendEt.getText().toString().trim();
        if (searchBlack) {
            // In blacklist mode only blacklisted local channels are opened
            ChannelDB channel = ChannelRepository.findByUid(key);
            if (channel != null && channel.isBlacklisted()) {
                // The local channel is opened with true as the isAdd flag.
                FriendDetailActivity.start(this, channel, true);
                return;
            }
            channel = ChannelRepository.findByPhone(key);
            if (channel != null && channel.isBlacklisted()) {
                FriendDetailActivity.start(this, channel, true);
                return;
            }
            presenter.notifyEmpty();
        } else {
            // Searching for the own account shows a notice instead
            if (UserUtil.getUid().equals(key) || UserUtil.getPhone().equals(key)) {
                MessageDialog messageDialog = new MessageDialog(this);
                messageDialog.init();
                messageDialog.setMessage(getString(R.string.add_friend_self));
                messageDialog.setPositiveButton(getString(R.string.agree), null);
                messageDialog.show();
                return;
            }
            presenter.searchUser(key);
        }


    }
}
