package com.galnenia.chat.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * jpush 服务
 */
public class PushService extends JCommonService {
}
