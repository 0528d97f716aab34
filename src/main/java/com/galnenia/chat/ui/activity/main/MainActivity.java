package com.galnenia.chat.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import app.util.ErrorCodeMapper;
import app.socket.SocketClient;
import app.chat.contact.ContactView;
import app.chat.contact.ContactDelegate;
import app.chat.contact.ContactModel;
import app.model.AllDataClearedEvent;
import app.model.FriendRequestCountChangedEvent;
import app.model.SocketEvent;
import app.model.UnreadCountChangedEvent;
import app.model.MessageWithdrawnEvent;
import app.util.ChannelRepository;

import butterknife.BindView;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.receiver.NetworkStateReceiver;
import com.galnenia.chat.ui.activity.login.LoginActivity;
import com.galnenia.chat.ui.fragment.contact.ContactFragment;
import com.galnenia.chat.ui.fragment.home.HomeFragment;
import com.galnenia.chat.ui.fragment.mine.MineFragment;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.next.easynavigation.view.EasyNavigationBar;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ContactView> implements ContactModel {

    @BindView(R.id.main_bottom_bar)
    public EasyNavigationBar mainBottomBar;
    public NetworkStateReceiver networkStateReceiver;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public long lastBackPressTime; // 上次按下返回键的时间
    // 底部导航栏图标
    public int tabSelectedIcons[] = {R.mipmap.tab_chats_selected, R.mipmap.tab_contacts_selected, R.mipmap.tab_me_selected};
    // 底部导航栏第二组图标
    public int tabUnselectedIcons[] = new int[]{R.mipmap.tab_chats_normal, R.mipmap.tab_contacts_normal, R.mipmap.tab_me_normal};
    // 底部导航栏的Fragment列表
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // 设置导航栏的标题
        String[] tabTitles = new String[]{
                getString(R.string.tab_chats),
                getString(R.string.tab_contacts),
                getString(R.string.tab_me)};
        // 放入Fragment集合
        fragments.add(new HomeFragment());
        fragments.add(new ContactFragment());
        fragments.add(new MineFragment());
        // 构建底部导航栏
        mainBottomBar
                .titleItems(tabTitles)
                .selectIconItems(tabSelectedIcons)
                .normalIconItems(tabUnselectedIcons)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .build();
        mainBottomBar.setMsgPointCount(
                0,
                ChannelRepository.getUnreadCount()
        );
        // 注册广播接收者
        registerNetworkReceiver();
    }

    public final void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        networkStateReceiver = new NetworkStateReceiver();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkStateReceiver, filter);
    }

    /**
     * Back键点击事件
     *
     * @param keyCode 按键
     * @param event   事件消息
     * @return 是否已处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime > 2000) {
                ErrorCodeMapper.getInstance().showToast(getString(R.string.press_again_to_exit));
                lastBackPressTime = currentTime;
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public ContactView createPresenter() {
        return new ContactDelegate(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SocketClient.getInstance().disconnect();
        PictureFileUtils.deleteCacheDirFile(this);
        unregisterReceiver(networkStateReceiver);
    }

    /**
     * socket event
     *
     * @param event the socket event's name and data
     */
    @Subscribe
    public void onSocketEvent(SocketEvent event) {
        if ("auth:push-kicked".equals(event.getEvent())) {
            ErrorCodeMapper.logout();
            redirectToLogin(getString(R.string.account_kicked));
        } else if ("auth:push-account-deleted".equals(event.getEvent())) {
            ErrorCodeMapper.logout();
            redirectToLogin(getString(R.string.account_deleted));
        }
    }

    @Subscribe
    public void onWithdrawEvent(MessageWithdrawnEvent event) {
        mainBottomBar.setMsgPointCount(
                0,
                ChannelRepository.getUnreadCount()
        );
    }

    @Subscribe
    public void onClearAllDataEvent(AllDataClearedEvent event) {
        mainBottomBar.setMsgPointCount(
                0,
                ChannelRepository.getUnreadCount()
        );
    }

    @Subscribe
    public void onUnReadEvent(UnreadCountChangedEvent event) {
        mainBottomBar.setMsgPointCount(
                0,
                ChannelRepository.getUnreadCount()
        );
    }

    @Subscribe
    public void onFriendRequestAddNewEvent(FriendRequestCountChangedEvent event) {
        mainBottomBar.setMsgPointCount(
                1,
                ChannelRepository.getNewFriendRequestCount()
        );
    }

    public final void redirectToLogin(String errorMessage) {
        ErrorCodeMapper.getInstance().showToast(errorMessage);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

}
