/*
 * Holds payment callbacks in a process-wide synchronized map keyed by increasing ids, so a
 * callback stored with put can later be looked up or taken out with remove by that id.
 */
package com.zaltedex.smc.sdk.callback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 保存调用方在处理回调信息时所需要的回调实例，并以ID进行索引
 */
public class CallbackRegistry {

	
	/**
	 * 每当回调信息被存入内部维护的Map表中时，nextId就自增1
	 */
	private static AtomicLong nextId = new AtomicLong(0);
	private static Map<Long, PaymentCallback> callbacks =
			Collections.synchronizedMap(new HashMap<Long, PaymentCallback>());
	
	/**
	 * <li>方法名：put</li>
	 * <li>类型：long</li>
	 * <li>作用：将PaymentCallback回调实例存入Map表中，并且返回其对应的ID值</li>
	 * @return	存入对象在内部Map中对应的ID值
	 */
	public static long put(PaymentCallback callback){
		// A null callback is not stored and gets id 0; real ids start at 1, so 0 never maps to an
		// entry.
		long callbackId = 0;
		if(callback != null){
			callbackId = nextId.incrementAndGet();
			callbacks.put(callbackId, callback);
		}
		return callbackId;
	}
	
	public static PaymentCallback remove(long id){
		return callbacks.remove(id);
	}
	
	public static boolean contains(long id){
		return callbacks.containsKey(id);
	}
}
