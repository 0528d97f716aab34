/*
 * Shows contacts as an alphabetically sorted list with sticky headers and a letter side bar.
 * initView inflates a search bar and a header with search, new-friend, group and badge views.
 * setupListView then adds both as list headers and fills a ContactAdapter with channels from
 * ChannelRepository, sorted by NicknameComparator. onResume, and becoming visible once the view
 * exists, reload the list. Becoming visible also posts a FriendRequestCountChangedEvent, which
 * onFriendRequestEvent handles by recounting pending requests and updating the header badge.
 */
package com.galnenia.chat.ui.fragment.contact;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.contacts.ContactAdapter;
import app.chat.session.SessionDelegate;
import app.chat.session.SessionModel;
import app.chat.session.SessionView;
import app.model.FriendRequestCountChangedEvent;
import app.util.ChannelRepository;
import app.sort.NicknameComparator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseFragment;
import com.galnenia.chat.ui.activity.add_friend.AddFriendActivity;
import com.galnenia.chat.ui.activity.group_list.GroupListActivity;
import com.galnenia.chat.ui.activity.new_friend.NewFriendActivity;
import com.galnenia.chat.ui.activity.search_contact.SearchContactsActivity;
import com.galnenia.chat.widget.SideBar;
import com.galnenia.factory.db.ChannelDB;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 通讯录
 */
public class ContactFragment extends BaseFragment<SessionView> implements SessionModel, SideBar.OnTouchingLetterChangedListener
{
	@BindView(R.id.sticky_list)
	public StickyListHeadersListView mListView;

	@BindView(R.id.sidrbar)
	public SideBar mSideBar;

	@BindView(R.id.ib_goToAddFriend)
	public ImageView mIb_goToAddFriend;

	@BindView(R.id.dialog)
	public TextView mLetterHintTv;

	public LayoutInflater layoutInflater;
	public RelativeLayout headerLayout;
	public ContactAdapter adapter;
	public HeaderViewHolder headerViewHolder;
	public List<ChannelDB> contacts = new ArrayList<>();
	public View headerView;
	/**
	 * Holds the last count read from ChannelRepository, and the badge is set from it.
	 */
	public int newFriendCount;

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_contact;
	}

	@Override
	public boolean isEventBusEnabled()
	{
		return true;
	}

	@Override
	public void initView(View v)
	{
		layoutInflater = LayoutInflater.from(getActivity());

		// The side bar shows the touched letter in this TextView. Bringing the side bar to the
		// front keeps the list from drawing over it.
		mSideBar.setTextView(mLetterHintTv);
		mSideBar.bringToFront();

		headerView = layoutInflater.inflate(R.layout.header_contacts_layout, null);
		headerViewHolder = new HeaderViewHolder(headerView);
		headerViewHolder.onViewClicked(headerView);

		headerLayout = (RelativeLayout) layoutInflater.inflate(R.layout.search_bar_with_padding, null);

		setupListView();
	}

	@Override
	public void scrollToLetter(String letter)
	{
		// adapter stays null while setupListView has found no contacts, so letters are ignored
		// until refreshContacts runs.
		if (adapter != null)
		{
			//该字母首次出现的位置
			int position = adapter.getPositionForLetter(letter);
			// A result of -1 means no contact is listed under this letter.
			if (position != -1)
			{
				// Positions beyond the adapter's count are ignored. Otherwise, position 3 with two
				// header views selects list row 3 - 1 + 2 = 4.
				if (position < adapter.getCount())
				{
					// position is the row's index + 1; the list counts its two header views too
					mListView.setSelection(position - 1 + mListView.getHeaderViewsCount());
				}
			}
		}
	}

	@Subscribe
	public void onFriendRequestEvent(FriendRequestCountChangedEvent event)
	{
		// The event's contents are not used; the count is read again from the repository on every
		// event.
		newFriendCount = ChannelRepository.countNewFriendRequests();
		updateNewFriendBadge(newFriendCount);
	}


	@Override
	public void onResume()
	{
		super.onResume();
		// Reloading here makes changes made in other screens show up when the user returns.
		showListViews();
		refreshContacts();

	}

	/**
	 * Non-static so that its click handler can call the fragment's getContext and startActivity.
	 */
	public class HeaderViewHolder
	{

		@BindView(R.id.search_title)    public LinearLayout mSearch_title;
		@BindView(R.id.view_line)       public View         mView_line;
		@BindView(R.id.verify_ll)       public LinearLayout mVerify_ll;
		@BindView(R.id.group_ll)        public LinearLayout mGroup_ll;
		@BindView(R.id.new_friend_num)  public TextView     mNewFriendNum;

		public HeaderViewHolder(View v)
		{
			ButterKnife.bind(this, v);
		}

		@OnClick({R.id.search_title, R.id.verify_ll, R.id.group_ll})
		public void onViewClicked(View view) {
			// Search and verify clicks fill this intent, the group click builds its own, and any
			// other id starts nothing.
			Intent intent = new Intent();
			switch (view.getId()) {
				case R.id.search_title:
					intent.setClass(getContext(), SearchContactsActivity.class);
					startActivity(intent);
					break;
				case R.id.verify_ll:
					intent.setClass(getContext(), NewFriendActivity.class);
					startActivity(intent);
					break;
				case R.id.group_ll:
					startActivity(new Intent(getContext(), GroupListActivity.class));
					break;
			}
		}
	}
	@OnClick(R.id.ib_goToAddFriend)
	public void onViewClicked(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
			case R.id.ib_goToAddFriend:
				intent.setClass(getContext(), AddFriendActivity.class);
				getContext().startActivity(intent);
				break;

				default:
					break;
		}

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser)
		{
			// A pager may mark this page visible before its view is made; onResume loads it then.
			if (mListView != null) refreshContacts();
			// Subscribers, including onFriendRequestEvent here, recount new-friend requests
			// whenever the page is shown.
			EventBus.getDefault().post(new FriendRequestCountChangedEvent());
		}
	}

	/**
	 * The header divider is visible only while setupListView finds no contacts.
	 */
	public void showHeaderDivider()
	{
		headerViewHolder.mView_line.setVisibility(View.VISIBLE);
	}

	public void hideHeaderDivider()
	{
		headerViewHolder.mView_line.setVisibility(View.GONE);
	}

	public final void setupListView()
	{
		// The search bar is added first so that it sits above the header. The header is added as
		// non-selectable so that taps reach only its own click listeners.
		mListView.addHeaderView(headerLayout);
		mListView.addHeaderView(headerView, null, false);
		mListView.setDrawingListUnderStickyHeader(true);
		mListView.setAreHeadersSticky(true);
		mListView.setStickyHeaderTopOffset(0);

		contacts = ChannelRepository.queryChannels(false);

		// With an empty result no adapter is set, so adapter stays null until refreshContacts
		// runs.
		if (contacts.size() != 0)
		{
			// 根据a-z进行排序源数据
			Collections.sort(contacts, new NicknameComparator());
			adapter = new ContactAdapter(getActivity(), contacts, false);
			mListView.setAdapter(adapter);
			hideHeaderDivider();
		}
		else
		{
			showHeaderDivider();
		}

		mSideBar.setOnTouchingLetterChangedListener(this);
	}


	/**
	 * Unlike setupListView, this always builds a new adapter, even for an empty list, and leaves
	 * the header divider as it was.
	 */
	public void refreshContacts()
	{
		contacts = ChannelRepository.queryChannels(false);
		//根据a-z进行排序源数据
		Collections.sort(contacts, new NicknameComparator());
		adapter = new ContactAdapter(getActivity(), contacts, false);
		mListView.setAdapter(adapter);
	}


	@Override
	public SessionView createPresenter()
	{
		// Passes this fragment, which implements SessionModel, to the presenter.
		return new SessionDelegate(this);
	}

	/**
	 * The badge caps at 99: a count of 150 shows "99+" and 7 shows "7". A count of 0 or less hides
	 * the badge with INVISIBLE, which still keeps its space in the layout.
	 */
	public void updateNewFriendBadge(int num)
	{
		if (num > 99)
		{
			headerViewHolder.mNewFriendNum.setVisibility(View.VISIBLE);
			headerViewHolder.mNewFriendNum.setText("99+");
		}
		else if (num < 1)
		{
			headerViewHolder.mNewFriendNum.setVisibility(View.INVISIBLE);
		}
		else
		{
			headerViewHolder.mNewFriendNum.setVisibility(View.VISIBLE);
			headerViewHolder.mNewFriendNum.setText(String.valueOf(num));
		}
	}

	public void showListViews()
	{
		mSideBar.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.VISIBLE);

	}
}
