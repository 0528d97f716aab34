/*
 * Lets the user choose friends to add to an existing group. initView reads the group id and asks
 * the presenter for the current members. showMembers then stores them and builds the list, search
 * box and side bar, so filtering and letter jumps only work after that callback. Friends come from
 * ChannelRepository, sorted by nickname, and are shown in a sticky-header list with a strip of
 * selected avatars, where existing members are disabled. Finish sends the selected user ids to
 * presenter.addMembers and closes the screen.
 */
package com.galnenia.chat.ui.activity.add_group_user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.channel.member.ChannelMemberUi;
import app.channel.member.ChannelMemberView;
import app.channel.member.ChannelMemberViewDelegate;
import app.common.ClickGuard;
import app.sort.NicknameComparator;
import app.ui.contacts.ChannelAvatarAdapter;
import app.ui.contacts.ContactAdapter;
import app.util.ChannelRepository;
import app.util.ErrorCodeMapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.widget.SideBar;
import com.galnenia.factory.db.ChannelDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AddGroupUserActivity extends BaseActivity<ChannelMemberView> implements SideBar.OnTouchingLetterChangedListener, TextWatcher, ChannelMemberUi {

    @BindView(R.id.cancel_btn)
    public ImageView mCancelBtn;
    @BindView(R.id.search_et)
    public EditText mSearchEt;
    @BindView(R.id.list_view)
    public StickyListHeadersListView mListView;
    @BindView(R.id.side_bar)
    public SideBar mSideBar;
    @BindView(R.id.letter_hint_tv)
    public TextView mLetterHintTv;
    @BindView(R.id.finish_btn)
    public LinearLayout mFinishBtn;
    /**
     * The group's current members from showMembers. The adapter shows them as disabled, and the
     * field stays null until the callback arrives.
     */
    public List<ChannelDB> userList;

    @BindView(R.id.scroll_view_selected)
    public HorizontalScrollView scrollViewSelected;
    @BindView(R.id.image_selected_grid_view)
    public GridView imageSelectedGridView;
    @BindView(R.id.tv_noFriend)
    public TextView mTv_noFriend;
    @BindView(R.id.tv_noFilter)
    public TextView mTv_noFilter;
    public ChannelAvatarAdapter selectedAdapter;
    /**
     * Starts empty and is replaced by the sorted friends list in initAdapters.
     */
    public List<ChannelDB> allUsers = new ArrayList<>();
    /**
     * Holds either a new list of matches or, for an empty keyword, the same list object as
     * allUsers.
     */
    public List<ChannelDB> filteredUsers;
    public ContactAdapter contactAdapter;

    /**
     * The group id from the "channelId" extra, used both to load members and to add the new ones.
     */
    public int channelId;

    public final void initAdapters() {
        allUsers = ChannelRepository.getFriends(false);
        Collections.sort(allUsers, new NicknameComparator());
        // The avatar adapter is created and attached to the grid before ContactAdapter receives it
        // with the scroll view. Selection changes in the list can then update that strip.
        selectedAdapter = new ChannelAvatarAdapter(this);
        imageSelectedGridView.setAdapter(selectedAdapter);
        contactAdapter = new ContactAdapter(this, allUsers, true, scrollViewSelected, imageSelectedGridView, selectedAdapter);
        // Channels that are already members of the group
        contactAdapter.setDisabledChannels(userList);
        mListView.setAdapter(contactAdapter);
        // The side bar reports letter touches to this activity only from this point on.
        mSideBar.setOnTouchingLetterChangedListener(this);
    }

    public final void initListView() {
        // The side bar shows the touched letter in the hint text view.
        mSideBar.setTextView(mLetterHintTv);
        mSearchEt.addTextChangedListener(this);
        // Rows draw beneath the sticky header, which stays pinned at the very top with no offset.
        mListView.setDrawingListUnderStickyHeader(true);
        mListView.setAreHeadersSticky(true);
        mListView.setStickyHeaderTopOffset(0);
    }

    @Override
    public void showAddError() {
        // On an add error the screen closes without showing a message.
        finish();
    }

    @Override
    public void showAddSuccess() {
        ErrorCodeMapper.getInstance().showToast(getString(R.string.success_add));
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter exists only after showMembers, so a pause before that point skips the
        // refresh.
        if (contactAdapter != null) {
            contactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyword = s.toString();
        filterUsers(keyword);
    }

    @OnClick({R.id.cancel_btn, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.finish_btn:
                // The tap is ignored when ClickGuard reports it as a fast click on this view.
                if (ClickGuard.isFastClick(view)) {
                    return;
                }
                // Nothing can be selected before the members have loaded and the list is built.
                ArrayList<ChannelDB> rows = contactAdapter == null ? new ArrayList<>() : contactAdapter.getSelectedChannels();
                if (rows.size() > 0) {
                    List<Integer> memberIds = new ArrayList<>();
                    // Each selected channel contributes its user id, in selection order.
                    for (ChannelDB info : rows) {
                        memberIds.add(info.getUser_id());
                    }
                    if (memberIds.size() > 0) {
                        presenter.addMembers(channelId, memberIds);
                    }

                    // The screen closes right after the request is issued and does not wait for
                    // showAddSuccess or showAddError.
                    finish();
                } else {
                    // With nothing selected the screen stays open and only a toast is shown.
                    ErrorCodeMapper.getInstance().showToast(getString(R.string.please_select_Friend));

                }
                break;
        }
    }

    /**
     * Filtering uses a case-sensitive substring match on the nickname or the memo alias, and empty
     * values never match. For example "an" matches "Dan" but not "Andy". The && conditions bind
     * tighter than ||, so either field alone can match.
     */
    public final void filterUsers(String keyword) {
        filteredUsers = new ArrayList<>();
        if (!TextUtils.isEmpty(keyword)) {
            filteredUsers.clear();
            for (ChannelDB info : allUsers) {
                String name = info.getNickname();
                String alias = info.getMemo_alias();
                if (!TextUtils.isEmpty(name) && name.contains(keyword)
                        || !TextUtils.isEmpty(alias) && alias.contains(keyword)) {
                    filteredUsers.add(info);
                }
            }
        } else {
            // An empty keyword shows the full friends list again.
            filteredUsers = allUsers;
        }
        // The "no match" notice is shown exactly when the result is empty.
        if (filteredUsers.size() > 0) {
            mTv_noFilter.setVisibility(View.GONE);
        } else {
            mTv_noFilter.setVisibility(View.VISIBLE);
        }
        // With an empty keyword this sorts allUsers itself, in place.
        Collections.sort(filteredUsers, new NicknameComparator());
        // The keyword is passed along with the list.
        contactAdapter.updateChannels(filteredUsers, true, keyword);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_group_user;
    }

    @Override
    public void initView() {

        channelId = getIntent().getExtras().getInt("channelId");

        // The side bar is hidden while the search box has focus and comes back when focus leaves.
        mSearchEt.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {
                mSideBar.setVisibility(View.GONE);
            } else {
                mSideBar.setVisibility(View.VISIBLE);
            }
        });
        // The list is built only when the members arrive through showMembers.
        presenter.loadMembers(channelId, true);

    }

    @Override
    public ChannelMemberView createPresenter() {
        return new ChannelMemberViewDelegate(this);
    }

    @Override
    public void showMembers(List<ChannelDB> members) {
        userList = members;
        // The list view is set up before the adapters are created and attached.
        initListView();
        initAdapters();
    }


    @Override
    public void scrollToLetter(String letter) {
        // A result of -1 means no row for that letter. Otherwise the list selects the row before
        // it, so a letter at position 5 selects row 4.
        int position = contactAdapter.getPositionForLetter(letter);
        if (position != -1) {
            if (position < contactAdapter.getCount()) {
                mListView.setSelection(position - 1);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
