/*
 * Lets the user pick contacts for a new group chat and asks the presenter to create it. initView
 * reads an optional preset user id from the intent. It then runs setupViews to wire the search
 * box, side bar and sticky-header list, and setupList to load and sort the channels into a
 * ContactAdapter that shares the selected-avatar grid. Each keystroke goes through
 * filterByKeyword, which hands a narrowed, sorted list back to that same adapter. The finish
 * button gathers the selected user ids plus the preset id and calls presenter.createGroup; the
 * result returns through notifyGroupCreated or notifyError, and both dismiss the loading state.
 */
package com.galnenia.chat.ui.activity.create_group;

import android.content.Intent;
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
import app.channel.group.ChannelGroupPresenterImpl;
import app.channel.group.ChannelGroupPresenterView;
import app.channel.group.ChannelGroupView;
import app.common.ClickGuard;
import app.sort.NicknameComparator;
import app.util.ChannelRepository;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.chat.ChatActivity;
import com.galnenia.chat.widget.SideBar;
import com.galnenia.factory.db.ChannelDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Acts as its own side-bar letter listener, search-box text watcher and presenter view, so all
 * three kinds of callback land on this one instance and share the adapter and lists below.
 */
public class CreateGroupActivity extends BaseActivity<ChannelGroupView>
        implements SideBar.OnTouchingLetterChangedListener, TextWatcher, ChannelGroupPresenterView {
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

    public ContactAdapter contactAdapter;
    public ChannelAvatarAdapter selectedAdapter;
    /**
     * filteredContacts stays null until the first filterByKeyword call; contacts starts empty and
     * is replaced by the repository list in setupList.
     */
    public List<ChannelDB> filteredContacts, contacts = new ArrayList<>();
    /**
     * Null means no preset member; it is set only when the intent carries extras.
     */
    public Integer presetUserId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Bundle.getInt yields 0 when extras exist but hold no "user_id" key, so presetUserId is
        // then 0 rather than null.
        if (intent.getExtras() != null)
            presetUserId = intent.getExtras().getInt("user_id");
        // setupList creates contactAdapter, which both the search listener added in setupViews and
        // scrollToLetter call into.
        setupViews();
        setupList();
    }

    /**
     * Setup contact list
     */
    public final void setupList() {
        contacts = ChannelRepository.getChannels(false);
        Collections.sort(contacts, new NicknameComparator());

        if (contacts.size() > 0)
            mTv_noFriend.setVisibility(View.GONE);
        else
            mTv_noFriend.setVisibility(View.VISIBLE);

        selectedAdapter = new ChannelAvatarAdapter(this);
        imageSelectedGridView.setAdapter(selectedAdapter);
        // Besides the contacts, the list adapter is given the horizontal scroll view, the avatar
        // grid and that grid's adapter, so it holds the selected strip's views too.
        contactAdapter = new ContactAdapter(
                this,
                contacts,
                true,
                scrollViewSelected,
                imageSelectedGridView,
                selectedAdapter
        );

        // The preset user is handed to setExcludedUserId here and is appended to the member ids
        // separately when finishing.
        if (presetUserId != null)
            contactAdapter.setExcludedUserId(presetUserId);

        mListView.setAdapter(contactAdapter);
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

        // The letter side bar is hidden while the search box has focus and shown again when focus
        // leaves it.
        mSearchEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mSideBar.setVisibility(View.GONE);
            } else {
                mSideBar.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void scrollToLetter(String letter) {
        // Scroll to Position of the data list corresponding to the letter
        int position = contactAdapter.getPositionForLetter(letter);
        // Nothing to scroll to
        if (position == -1 || position >= contactAdapter.getCount())
            return;
        mListView.setSelection(position - 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        contactAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering runs on every change with the whole current text, not just the edited span.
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
                // A tap that ClickGuard flags as a fast repeat is dropped, so one gesture does not
                // send createGroup twice.
                if (ClickGuard.isFastClick(view)) return;
                ArrayList<ChannelDB> data = contactAdapter.getSelectedChannels();
                if (data.size() > 0) {
                    List<Integer> userIds = new ArrayList<>();

                    for (ChannelDB item : data)
                        userIds.add(item.getUser_id());

                    // The preset user joins the request even though the list excluded them; for
                    // example, selecting users 5 and 9 with preset 3 sends [5, 9, 3].
                    if (presetUserId != null)
                        userIds.add(presetUserId);

                    if (userIds.size() > 0) {
                        // The loading state stays up until notifyGroupCreated or notifyError
                        // dismisses it.
                        toggleLoading(R.string.create_group_title, true, false);
                        presenter.createGroup(userIds);
                    }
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
        // A fresh list is built on each call, so contacts itself is never trimmed; with an empty
        // keyword the full contacts list is shown instead.
        filteredContacts = new ArrayList<>();
        if (!TextUtils.isEmpty(newFilter)) {
            filteredContacts.clear();
            for (ChannelDB item : contacts) {
                // Match on nickname or alias
                String name = item.getNickname(), alias = item.getMemo_alias();

                // The test is a case-sensitive substring match, so "an" matches the nickname
                // "Dana" but not "ANNA".
                if (((!TextUtils.isEmpty(name) && name.contains(newFilter))) ||
                        (!TextUtils.isEmpty(alias) && alias.contains(newFilter)))
                    filteredContacts.add(item);
            }
        } else {
            filteredContacts = contacts;
        }

        if (filteredContacts.size() > 0)
            mTv_noFilter.setVisibility(View.GONE);
        else
            mTv_noFilter.setVisibility(View.VISIBLE);

        Collections.sort(filteredContacts, new NicknameComparator());
        // The keyword is passed along with the list; an empty keyword restores the full sorted
        // list.
        contactAdapter.updateChannels(filteredContacts, true, newFilter);
    }

    @Override
    public ChannelGroupView createPresenter() {
        return new ChannelGroupPresenterImpl(this);
    }

    @Override
    public void notifyGroupCreated(ChannelDB channel) {
        dismissLoading();
        // The picker finishes after opening the new chat, so going back skips it.
        ChatActivity.start(CreateGroupActivity.this, channel);
        finish();
    }

    @Override
    public void notifyError(String reason) {
        dismissLoading();
        // The loading state is cleared before the reason is shown, and the activity stays open
        // with its selection for another try.
        ErrorCodeMapper.getInstance().show(reason);
    }
}
