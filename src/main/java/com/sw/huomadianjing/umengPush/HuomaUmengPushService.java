/*
 * Uses UmengBaseIntentService as it is; the subclass adds no behaviour.
 */
package com.sw.huomadianjing.umengPush;

import com.umeng.message.UmengBaseIntentService;

public class HuomaUmengPushService extends UmengBaseIntentService {
}
