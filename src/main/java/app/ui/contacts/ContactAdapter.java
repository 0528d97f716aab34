/*
 * Binds a sorted contact list to a sticky-header list with an A to Z index. Section starts and
 * titles come from the first pinyin letter of each nickname and are recomputed whenever the list
 * is replaced. In multi-select mode, row and checkbox taps add or remove users in
 * selectedChannelMap, keyed by user id and capped at 50. Each change updates the count label and
 * select bar found in the host Activity and, when an avatar adapter was given, the strip of
 * selected avatars. In single-select mode a tap opens the friend detail screen instead.
 */
package app.ui.contacts;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import app.util.ErrorCodeMapper;
import app.common.pinyin.PinyinConverter;
import app.widget.sticky.StickyHeaderAdapter;

import com.galnenia.chat.R;
import com.galnenia.chat.ui.activity.friend_detail.FriendDetailActivity;
import com.galnenia.factory.db.ChannelDB;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactAdapter extends BaseAdapter implements StickyHeaderAdapter, SectionIndexer {

    public Context context;
    public List<ChannelDB> channels;		//当前朋友列表源
    public String[] sectionTitles;					//每个section的标题
    public int[] sectionPositions; 				//每个section开始的位置
    public LayoutInflater inflater;
    public TextView countView;
    public HorizontalScrollView selectedScrollView;
    public GridView selectedGrid;
    public LinearLayout selectBar;
    //多选
    public boolean multiSelect;

    /**
     * Rows whose user id matches any entry here, or excludedUserId, are drawn disabled and ignore
     * taps.
     */
    public List<ChannelDB> disabledChannels;
    public Integer excludedUserId;
    //标记，如果是true，按关键字匹配显示备注或昵称， 否则优先显示备注
    public boolean showMemoAlias;
    public String filterKeyword;


    /**
     * The source of truth for selection. Because it is keyed by user id, selecting the same user
     * twice keeps one entry, and updateChannels does not clear it.
     */
    public Map<Integer, ChannelDB> selectedChannelMap = new HashMap<>();

    /**
     * Reused buffer handed out by getSelectedChannels; the avatar adapter ends up holding this
     * same object.
     */
    public ArrayList<ChannelDB> selectedList = new ArrayList<>();
    public ChannelAvatarAdapter avatarAdapter;

    public ArrayList<ChannelDB> getSelectedChannels() {
        // Every call refills and returns this one list in HashMap iteration order, so a list
        // obtained earlier changes too. The avatar strip and the selected-grid click handler rely
        // on this shared order to map a grid position back to a user.
        selectedList.clear();
        Set<Integer> keySet = selectedChannelMap.keySet();
        for (Integer key : keySet) {
            ChannelDB value = selectedChannelMap.get(key);
            selectedList.add(value);
        }
        return selectedList;
    }

    public ContactAdapter(Context context, List<ChannelDB> channels, boolean multiSelect) {
        this.context = context;
        this.channels = channels;
        this.multiSelect = multiSelect;
        //初始化
        inflater = LayoutInflater.from(context);

        // The context must be an Activity. The count label and select bar are looked up in its
        // current content view, so they are null if that layout is not yet set.
        Activity activity = (Activity) this.context;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        countView = (TextView) activity.findViewById(R.id.count);
        selectBar = (LinearLayout) activity.findViewById(R.id.friendmulti_select_bar);
        // Positions must be computed before titles, because computeSectionTitles reads
        // sectionPositions.
        sectionPositions = computeSectionPositions();
        sectionTitles = computeSectionTitles();
    }

    /**
     * This variant also wires up the selected-avatar strip. Only here is avatarAdapter non-null,
     * which is what makes selection changes call refreshSelected, and that method needs the grid
     * and the scroll view.
     */
    public ContactAdapter(Context context, List<ChannelDB> channels, boolean multiSelect
            , HorizontalScrollView selectedScrollView, GridView selectedGrid, ChannelAvatarAdapter avatarAdapter) {
        this.context = context;
        this.channels = channels;
        this.multiSelect = multiSelect;
        this.selectedScrollView = selectedScrollView;
        this.selectedGrid = selectedGrid;
        this.avatarAdapter = avatarAdapter;
        //初始化
        inflater = LayoutInflater.from(context);

        Activity activity = (Activity) this.context;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        countView = (TextView) activity.findViewById(R.id.count);
        selectBar = (LinearLayout) activity.findViewById(R.id.friendmulti_select_bar);
        sectionPositions = computeSectionPositions();
        sectionTitles = computeSectionTitles();
    }

    public final int[] computeSectionPositions() {
        // Assumes channels is already ordered by sort letter, since a section starts wherever a
        // row's letter differs from the row before. E.g. nicknames Amy, Ann, Bob, Cat give [0, 2,
        // 3]; a letter that reappears later opens another section, and an empty list gives null
        // rather than an empty array.
        int[] sectionPositions = null;
        if (channels.size() > 0) {
            char lastFirstChar = getSortLetter(channels.get(0).getNickname()).charAt(0); //nicknames中第一个name的首字母
            List<Integer> sectionPositionsList = new ArrayList<>();
            sectionPositionsList.add(0); //nicknames中第一个name的位置必须为section的开始
            for (int i = 1; i < channels.size(); i++) {
                if (getSortLetter(channels.get(i).getNickname()).charAt(0) != lastFirstChar) {
                    lastFirstChar = getSortLetter(channels.get(i).getNickname()).charAt(0);
                    sectionPositionsList.add(i);
                }
            }
            sectionPositions = new int[sectionPositionsList.size()];
            for (int i = 0; i < sectionPositionsList.size(); i++) {
                sectionPositions[i] = sectionPositionsList.get(i);
            }
        }
        return sectionPositions;
    }

    public final String[] computeSectionTitles() {
        // Titles line up index by index with sectionPositions, so the example above gives A, B, C;
        // null positions give null titles.
        String[] sectionTitles = null;
        if (sectionPositions != null) {
            sectionTitles = new String[sectionPositions.length];
            for (int i = 0; i < sectionPositions.length; i++) {
                sectionTitles[i] = getSortLetter(channels.get(sectionPositions[i]).getNickname());
            }
        }
        return sectionTitles;
    }

    /**
     * 根据给定列表的position返回他属于哪个section
     *
     * @param pos The position of the list item.
     * @return The index of the section within the array returned by getSections().
     */
    @Override
    public int getSectionForPosition(int pos) {
        // Returns the last section starting at or before pos. With starts [0, 2, 3], pos 1 stops
        // at i 1 and returns 0, and pos 5 runs past the end and returns 2. A negative pos returns
        // -1.
        if (sectionPositions != null) {
            for (int i = 0; i < sectionPositions.length; i++) {
                if (pos < sectionPositions[i]) {
                    return i - 1;
                }
            }
            return sectionPositions.length - 1;
        } else {
            return -1;
        }
    }

    /**
     * 返回给定section第一个元素在列表的位置
     *
     * @param section The section of the list.
     * @return The position of the first element in the list.
     */
    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections are clamped, e.g. section 7 with three sections returns the start
        // of section 2; with no sections the result is 0.
        if (sectionPositions !=null && sectionPositions.length != 0) {
            if (section >= sectionPositions.length) {
                section = sectionPositions.length - 1;
            } else if (section < 0) {
                section = 0;
            }
            return sectionPositions[section];
        } else {
            return 0;
        }
    }

    @Override
    public Object[] getSections() {
        // Null when the list was empty at the last recompute.
        return sectionTitles;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int pos) {
        return channels.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public static class ChannelViewHolder {
        public LinearLayout itemLayout;

        public CheckBox checkBox;
        public TextView nameView;
        public RoundedImageView avatarView;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelViewHolder channelViewHolder;
        View view;
        if (null == convertView) {
            channelViewHolder = new ChannelViewHolder();
            view = inflater.inflate(R.layout.list_item_channel_select, parent, false);
            channelViewHolder.itemLayout = view.findViewById(R.id.channel_item_layout);
            channelViewHolder.checkBox = (CheckBox) view.findViewById(R.id.multi_select);
            channelViewHolder.avatarView = (RoundedImageView) view.findViewById(R.id.contact_avatar);
            channelViewHolder.nameView = (TextView) view.findViewById(R.id.contact_fullname);
            view.setTag(channelViewHolder);
        } else {
            channelViewHolder = (ChannelViewHolder) convertView.getTag();
            view = convertView;
        }
        // Per-row values are read once here and captured by the click lambdas below.
        ChannelDB channelDB = channels.get(position);
        final String nickname = channelDB.getNickname();
        ErrorCodeMapper.getInstance().loadImage(channelDB.getAvatar(), channelViewHolder.avatarView);
        final int user_id = channelDB.getUser_id();
        // Without the flag, a non-empty memo alias wins over the nickname. With the flag and a
        // keyword, the memo alias is shown if it contains the keyword, else the nickname if that
        // does. With the flag and no keyword, the nickname is shown.
        if (!showMemoAlias) {
            channelViewHolder.nameView.setText(TextUtils.isEmpty(channelDB.getMemo_alias())? channelDB.getNickname() : channelDB.getMemo_alias());
        } else {
            String memo_alias = channelDB.getMemo_alias();
            if (!TextUtils.isEmpty(filterKeyword)) {
                // 当备注不为空, 直接搜索备注, 假如匹配到, 那么显示备注
                if (!TextUtils.isEmpty(memo_alias) && memo_alias.contains(filterKeyword)) {
                    channelViewHolder.nameView.setText(memo_alias);
                }
                // 备注为空 或者 没匹配到, 搜索昵称, 假如匹配到, 那么显示昵称
                else if (!TextUtils.isEmpty(nickname) && nickname.contains(filterKeyword)) {
                    channelViewHolder.nameView.setText(nickname);
                }
            }
            else {
                channelViewHolder.nameView.setText(channelDB.getNickname());
            }
        }

        //禁用已经存在的朋友
        boolean isEnable = true;
        // Both checks compare user ids, so a disabled entry only needs the same id, not the same
        // object. The enabled branch must set every property back because the row view may be
        // recycled from a disabled row.
        if(disabledChannels != null && disabledChannels.size() > 0){
            for (ChannelDB disabledChannel : disabledChannels) {
                if(disabledChannel.getUser_id() == channelDB.getUser_id()){
                    isEnable = false;
                    break;
                }
            }
        }
        // excludedUserId is unboxed for the comparison, which is why the null check must come
        // first.
        if(excludedUserId != null && excludedUserId == channelDB.getUser_id()){
            isEnable = false;
        }
        if(!isEnable){
            channelViewHolder.checkBox.setBackgroundResource(R.drawable.friend_disable);
            channelViewHolder.itemLayout.setEnabled(false);
            channelViewHolder.checkBox.setEnabled(false);
        }else{
            channelViewHolder.checkBox.setBackgroundResource(R.drawable.channel_select_selector);
            channelViewHolder.itemLayout.setEnabled(true);
            channelViewHolder.checkBox.setEnabled(true);
        }
        if (multiSelect) {
            //把选择的朋友结果放在selectedChannelMap中，key是用户的user_id，value是对应的友人
            channelViewHolder.checkBox.setVisibility(View.VISIBLE);
            // Click handlers are attached on every bind. A tap that would select more than 50 users
            // shows a toast and leaves the row unselected; deselecting always works.
            {
                // Listeners are replaced on each bind, so they act on the row currently shown,
                // with user_id and channelDB captured from this bind.
                final ChannelViewHolder finalHolder = channelViewHolder;
                // A row tap toggles the checkbox in code. The cap is checked before selecting, so
                // with 50 already chosen a 51st tap only shows a toast.
                channelViewHolder.itemLayout.setOnClickListener(v -> {
                    if (finalHolder.checkBox.isChecked()) {
                        finalHolder.checkBox.setChecked(false);
                        selectedChannelMap.remove(user_id);
                        if (null != avatarAdapter) {
                            avatarAdapter.setChannels(getSelectedChannels());
                            refreshSelected();
                        }
                    } else if (selectedChannelMap.size() >= 50) {
                        ErrorCodeMapper.getInstance().showToast(context.getString(R.string.friend_max_to_50));
                    } else {
                        finalHolder.checkBox.setChecked(true);
                        selectedChannelMap.put(user_id, channelDB);
                        if (null != avatarAdapter) {
                            avatarAdapter.setChannels(getSelectedChannels());
                            refreshSelected();
                        }
                    }
                    // The count label and select bar background follow the map size, e.g. three
                    // selections show the count text formatted with 3, and zero hides the label.
                    if (selectedChannelMap.size() > 0) {
                        countView.setVisibility(View.VISIBLE);
                        countView.setText(String.format(context.getString(R.string.count_person), "" + selectedChannelMap.size()));
                        selectBar.setBackground(context.getDrawable(R.drawable.base_nav_circle_btn));
                    } else {
                        countView.setVisibility(View.GONE);
                        selectBar.setBackground(context.getDrawable(R.drawable.week_tab_select));
                    }
                });
                // A CheckBox has already flipped its own state when its click listener runs, so
                // isChecked is the new state. Checking a 51st user is undone by unchecking it
                // again.
                channelViewHolder.checkBox.setOnClickListener(v -> {
                   if (finalHolder.checkBox.isChecked() && selectedChannelMap.size() >= 50) {
                       finalHolder.checkBox.setChecked(false);
                       ErrorCodeMapper.getInstance().showToast(context.getString(R.string.friend_max_to_50));
                   } else if (finalHolder.checkBox.isChecked()) {
                       selectedChannelMap.put(user_id, channelDB);
                       if (null != avatarAdapter) {
                           avatarAdapter.setChannels(getSelectedChannels());
                           refreshSelected();
                       }
                   } else {
                       selectedChannelMap.remove(user_id);
                       if (null != avatarAdapter) {
                           avatarAdapter.setChannels(getSelectedChannels());
                           refreshSelected();
                       }
                   }
                    if (selectedChannelMap.size() > 0) {
                        countView.setVisibility(View.VISIBLE);
                        countView.setText(String.format(context.getString(R.string.count_person), "" + selectedChannelMap.size()));
                        selectBar.setBackground(context.getDrawable(R.drawable.base_nav_circle_btn));
                    } else {
                        countView.setVisibility(View.GONE);
                        selectBar.setBackground(context.getDrawable(R.drawable.week_tab_select));
                    }

                });
            }
            //校正checkBox状态
            ArrayList<ChannelDB> selectedFriends = getSelectedChannels();
            // Recycled views keep their old checkbox state, so it is set from the selection on
            // every bind; contains relies on ChannelDB.equals.
            if (selectedFriends.size() > 0) {
                if (selectedFriends.contains(channels.get(position))) {
                    channelViewHolder.checkBox.setChecked(true);
                } else {
                    channelViewHolder.checkBox.setChecked(false);
                }
            } else {
                channelViewHolder.checkBox.setChecked(false);
            }
        } else {//单选的时候checkBox隐藏，点击进入朋友详情
            channelViewHolder.checkBox.setVisibility(View.GONE);
            // Reads channels at tap time using the captured position, so it follows whatever list
            // is current.
            channelViewHolder.itemLayout.setOnClickListener(v -> {
                FriendDetailActivity.start(context, channels.get(position), true);
            });
        }

        if (null != selectedGrid) {
            // Set again on every row bind. position1 indexes the avatar list, which is the same
            // selectedList the avatar adapter holds, so it maps to the user shown at that spot.
            // notifyDataSetChanged then unchecks that user's row.
            selectedGrid.setOnItemClickListener((parent1, view1, position1, id) -> {
                int itemId = getSelectedChannels().get(position1).getUser_id();
                selectedChannelMap.remove(itemId);

                if (null != avatarAdapter) {
                    avatarAdapter.setChannels(getSelectedChannels());
                    refreshSelected();
                }
                notifyDataSetChanged();
                countView.setText(String.format(context.getString(R.string.count_person), "" + selectedChannelMap.size()));
                countView.setVisibility(selectedChannelMap.size() > 0 ? View.VISIBLE : View.GONE);
                selectBar.setBackground(context.getDrawable(selectedChannelMap.size() > 0 ? R.drawable.base_nav_circle_btn : R.drawable.week_tab_select));

            });
        }

        return view;
    }

    public final void refreshSelected() {
        // Sizes the avatar grid to a single row of 46 dp square cells, one per selected user. E.g.
        // density 2 with three users gives 92 px cells and a 276 px wide grid. It then scrolls the
        // strip to its end and redraws the contact rows.
        int hi = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                46, context.getResources().getDisplayMetrics()));
        ViewGroup.LayoutParams gridLayoutParams = selectedGrid.getLayoutParams();
        gridLayoutParams.width = hi * getSelectedChannels().size();
        gridLayoutParams.height = hi;
        selectedGrid.setLayoutParams(gridLayoutParams);
        selectedGrid.setNumColumns(getSelectedChannels().size());
        try {
            final int width = gridLayoutParams.width;
            final int height = gridLayoutParams.height;
            // Posted so the scroll runs after the new layout params take effect.
            selectedGrid.post(() -> selectedScrollView.scrollTo(width, height));
        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyDataSetChanged();
    }


    public int getPositionForLetter(String letter) {
        // Returns the start of the section titled letter plus one, e.g. titles A, B with starts 0,
        // 3 give 4 for B. The result is -1 when no title matches or the list is empty.
        if (sectionPositions != null) {
            for (int i = 0; i < sectionPositions.length; i++) {
                if (sectionTitles[i].equals(letter)) {
                    return sectionPositions[i] + 1;
                }
            }
        }
        return -1;
    }

    public void updateChannels(List<ChannelDB> channels, boolean showMemoAlias, String filterKeyword) {
        // Replaces the list by reference, recomputes its sections and redraws.
        this.channels = channels;
        this.showMemoAlias = showMemoAlias;
        this.filterKeyword = filterKeyword;
        // Only the list and display flags change; existing selections stay in selectedChannelMap.
        sectionPositions = computeSectionPositions();
        sectionTitles = computeSectionTitles();
        notifyDataSetChanged();
    }

    public void setExcludedUserId(int userId){
        // Stored boxed; getView disables the row carrying this user id.
        excludedUserId = userId;
    }


    @Override
    public long getHeaderId(int position) {
        // Rows with the same sort letter share a header id, the letter's char code, e.g. A gives
        // 65 and # gives 35.
        return getSortLetter(channels.get(position).getNickname()).charAt(0);
    }

    @Override
    public View getHeaderView(int pos, View convertView, ViewGroup parent) {
        HeaderViewHolder headerViewHolder;
        View headerView;
        final ChannelDB channelDB = channels.get(pos);
        if (null == convertView) {
            headerViewHolder = new HeaderViewHolder();
            headerView = inflater.inflate(R.layout.indexbar_list_item_header, parent, false);
            // Headers are drawn at 85 percent opacity.
            headerView.setAlpha(0.85f);
            headerViewHolder.headerView = (TextView) headerView.findViewById(R.id.header);
            headerView.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) convertView.getTag();
            headerView = convertView;
        }

        // The section lookup only decides whether pos starts a section, and the header text is the
        // sort letter either way.
        int section = getSectionForPosition(pos);
        headerViewHolder.headerView.setText(getSortLetter(channelDB.getNickname()));
        if (pos == getPositionForSection(section)) {
            headerViewHolder.headerView.setText(getSortLetter(channelDB.getNickname()));
        }

        return headerView;
    }

    public static class HeaderViewHolder {
        public TextView headerView;
    }


    public void setDisabledChannels(List<ChannelDB> disabledChannels) {
        this.disabledChannels = disabledChannels;
    }

    /**
     * 获得输入字符串的第一个字符的拼音的首字母，即我们需要根据返回值排序的字符
     */
    public final String getSortLetter(String last_name) {
        // Joins the converter's tokens, using the converted target for type 2 and the original
        // source otherwise, then keeps only the first character uppercased. No tokens at all gives
        // #.
        ArrayList<PinyinConverter.Token> list = PinyinConverter.getInstance().get(last_name);
        StringBuilder pinyin = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (PinyinConverter.Token token : list) {
                //type为2时用转换结果target，否则用原文source
                if (token.type == 2) {
                    pinyin.append(token.target);
                } else {
                    pinyin.append(token.source);
                }
            }
        }
        String sortString;
        if (pinyin.length() == 0) {
            return "#";
        } else {
            sortString = pinyin.toString().substring(0, 1).toUpperCase();
        }
        // Anything outside A to Z, such as a leading digit or punctuation, falls into the single #
        // section.
        return sortString.matches("[A-Z]") ? sortString.toUpperCase() : "#";
    }
}
