/*
 * Lets the user pick members of an existing group and asks the presenter to remove them. initView
 * reads channelId from the intent, hides the letter side bar while searching and calls
 * presenter.loadUsers. Nothing else is built until showUsers delivers the members; it drops the
 * current user and then runs setupViews and setupList. After that, the search box, side bar and
 * finish button work through filterByKeyword, scrollToLetter and onViewClicked. Removal is sent
 * through presenter.removeUsers, and notifyRemoved or notifyRemoveFailed report the outcome.
 */
package com.galnenia.chat.ui.activity.delete_group_user;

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

import app.ui.contacts.ChannelAvatarAdapter;
import app.ui.contacts.ContactAdapter;
import app.util.ErrorCodeMapper;
import app.channel.member2.ChannelMemberPresenterImpl;
import app.channel.member2.ChannelMemberPresenterView;
import app.channel.member2.ChannelMemberView;
import app.common.ClickGuard;
import app.sort.NicknameComparator;
import app.util.UserUtil;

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

public class DeleteGroupUserActivity extends BaseActivity<ChannelMemberView>
        implements ChannelMemberPresenterView, TextWatcher, SideBar.OnTouchingLetterChangedListener {

    @BindView(R.id.layout_cancel)
    public ImageView mCancelBtn;

    @BindView(R.id.et_search)
    public EditText mSearchEt;

    @BindView(R.id.lv_group_members)
    public StickyListHeadersListView mListView;

    @BindView(R.id.sidebar)
    public SideBar mSideBar;

    @BindView(R.id.tv_letter_hint)
    public TextView mLetterHintTv;

    @BindView(R.id.ll_finish)
    public LinearLayout mFinishBtn;

    @BindView(R.id.scrollview_selected)
    public HorizontalScrollView scrollViewSelected;

    @BindView(R.id.gv_image_selected)
    public GridView imageSelectedGridView;

    @BindView(R.id.noFriend)
    public TextView mTv_noFriend;

    @BindView(R.id.noFiltered)
    public TextView mTv_noFilter;

    /**
     * Only showUsers fills members; filteredMembers stays null until the first search.
     */
    public List<ChannelDB> filteredMembers, members = new ArrayList<>();
    public ContactAdapter memberAdapter;
    public ChannelAvatarAdapter selectedAdapter;
    /**
     * Taken from the intent in initView and sent with both the load request and the remove
     * request.
     */
    public int channelId;

    @Override
    public int getLayoutId() {
        // Uses the same layout as group creation, so both activities bind the same view ids.
        return R.layout.activity_create_group;
    }

    @Override
    public void initView() {
        // The intent must carry extras, or getExtras() returns null here; with extras but no
        // "channelId" key, getInt yields 0.
        channelId = getIntent().getExtras().getInt("channelId");

        mSearchEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mSideBar.setVisibility(View.GONE);
            } else {
                mSideBar.setVisibility(View.VISIBLE);
            }
        });

        // The list, the adapter and the search listener are created only when this request answers
        // through showUsers.
        presenter.loadUsers(channelId, true);
    }

    /**
     * Setup contact list
     */
    public final void setupList() {
        // Sorts members in place, so the adapter below receives the list already in nickname
        // order.
        Collections.sort(members, new NicknameComparator());

        selectedAdapter = new ChannelAvatarAdapter(this);
        imageSelectedGridView.setAdapter(selectedAdapter);
        // The adapter is given the selected-avatar strip views and their adapter along with the
        // members list.
        memberAdapter = new ContactAdapter(
                this,
                members,
                true,
                scrollViewSelected,
                imageSelectedGridView,
                selectedAdapter
        );

        mListView.setAdapter(memberAdapter);
        mSideBar.setOnTouchingLetterChangedListener(this);
    }

    /**
     * Setup views
     */
    public final void setupViews() {
        mSideBar.setTextView(mLetterHintTv);
        mSearchEt.addTextChangedListener(this);

        mListView.setDrawingListUnderStickyHeader(true);
        mListView.setAreHeadersSticky(true);
        mListView.setStickyHeaderTopOffset(0);
    }

    @Override
    public void scrollToLetter(String letter) {
        // Scroll to Position of the data list corresponding to the letter
        int position = memberAdapter.getPositionForLetter(letter);
        // Nothing to scroll to
        if (position == -1 || position >= memberAdapter.getCount())
            return;
        mListView.setSelection(position - 1);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        filterByKeyword(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.layout_cancel, R.id.ll_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_cancel:
                finish();
                break;
            case R.id.ll_finish:
                if (ClickGuard.isFastClick(view)) return;
                // Nothing can be selected before the members have loaded and the list is built.
                ArrayList<ChannelDB> data = memberAdapter == null ? new ArrayList<>() : memberAdapter.getSelectedChannels();
                if (data.size() > 0) {
                    List<Integer> userIds = new ArrayList<>();

                    for (ChannelDB item : data)
                        userIds.add(item.getUser_id());

                    // The activity finishes right after sending the request, without waiting for
                    // notifyRemoved or notifyRemoveFailed, which also call finish.
                    if (userIds.size() > 0) presenter.removeUsers(channelId, userIds);
                    finish();
                } else {
                    ErrorCodeMapper.getInstance().show(getString(R.string.select_users_tip));
                }
                break;
        }
    }

    /**
     * Filter contacts based on keyword
     */
    public final void filterByKeyword(String newFilter) {
        // A fresh list per call keeps members untouched, and an empty keyword shows all members.
        // Matching is case-sensitive, so "jo" matches "Mojo" but not "JOE".
        filteredMembers = new ArrayList<>();
        if (!TextUtils.isEmpty(newFilter)) {
            filteredMembers.clear();
            for (ChannelDB item : members) {
                // Match on nickname or alias
                String name = item.getNickname(), alias = item.getMemo_alias();

                if (((!TextUtils.isEmpty(name) && name.contains(newFilter))) ||
                        (!TextUtils.isEmpty(alias) && alias.contains(newFilter)))
                    filteredMembers.add(item);
            }
        } else {
            filteredMembers = members;
        }

        if (filteredMembers.size() > 0)
            mTv_noFilter.setVisibility(View.GONE);
        else
            mTv_noFilter.setVisibility(View.VISIBLE);

        Collections.sort(filteredMembers, new NicknameComparator());
        // The keyword goes to the adapter with the list; an empty keyword restores the full sorted
        // member list.
        memberAdapter.updateChannels(filteredMembers, true, newFilter);
    }

    @Override
    public void notifyRemoved() {
        ErrorCodeMapper.getInstance().show(getString(R.string.group_user_remove_ok));
        // Both outcomes end with finish, so the user returns to the previous screen whatever the
        // result.
        finish();
    }

    @Override
    public void notifyRemoveFailed() {
        ErrorCodeMapper.getInstance().show(getString(R.string.group_user_remove_failed_tip));
        finish();
    }

    @Override
    public ChannelMemberView createPresenter() {
        return new ChannelMemberPresenterImpl(this);
    }

    @Override
    public void showUsers(List<ChannelDB> channelDBList) {
        // The current user is not offered for removal
        for (ChannelDB item : channelDBList) {
            if (item.getUser_id() == UserUtil.getId()) continue;

            members.add(item);
        }

        // setupViews adds the search listener, and setupList then creates memberAdapter, which
        // that listener's filterByKeyword needs.
        setupViews();
        setupList();
    }
}
