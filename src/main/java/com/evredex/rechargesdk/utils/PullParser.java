/*
 * Turns XML response streams into result objects. Each method runs one pull parser over the stream
 * as UTF-8, walks events until END_DOCUMENT and matches tags by name. The result element's code
 * and msg attributes fill every result type, while child elements fill the status, the order
 * fields or the nested payway lists. Tags and attributes with other names are skipped, and the
 * stream is not closed here.
 */
package com.evredex.rechargesdk.utils;

import android.util.Xml;

import com.evredex.rechargesdk.entity.BussItemInfo;
import com.evredex.rechargesdk.entity.CommonResult;
import com.evredex.rechargesdk.entity.ItemInfo;
import com.evredex.rechargesdk.entity.LogStatusResult;
import com.evredex.rechargesdk.entity.OrderResult;
import com.evredex.rechargesdk.entity.PaywayResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PullParser {

	/*
	 * <?xml version="1.0" encoding="UTF-8"?> <result code="1000"
	 * msg="参数错误"/>
	 */
	public CommonResult parseToLog(InputStream is) throws IOException, XmlPullParserException {
		// result stays null unless a result tag is seen, so a response without one yields null.
		CommonResult result = null;
		XmlPullParser pullParser = Xml.newPullParser();
		pullParser.setInput(is, "UTF-8");
		int event = pullParser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
			case XmlPullParser.START_TAG:
				// Each result tag creates a new object, so if there are several the last one wins.
				if (pullParser.getName().equals("result")) {
					result = new CommonResult();
					for (int i = 0; i < pullParser.getAttributeCount(); i++) {
						String name = pullParser.getAttributeName(i);
						if (name.equals("code"))
							result.setCode(pullParser.getAttributeValue(i));
						else if (name.equals("msg"))
							result.setMsg(pullParser.getAttributeValue(i));
					}
				}
				break;
			}
			// next() advances to the following event; text, end tags and other events fall through
			// the switch untouched.
			event = pullParser.next();
		}
		return result;
	}

	/*
	 * <?xml version="1.0" encoding="UTF-8"?> 
	 * <result code="0" msg="成功"/> 
	 * <status>
	 * 0
	 * </status>
	 */
	public LogStatusResult parseToLogStatus(InputStream is) throws IOException, XmlPullParserException {
		// Created before parsing, so this method never returns null; fields whose tags are absent
		// are simply never set.
		LogStatusResult result = new LogStatusResult();
		XmlPullParser pullParser = Xml.newPullParser();
		pullParser.setInput(is, "UTF-8");
		int event = pullParser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
			case XmlPullParser.START_TAG:
				// nextText returns the element's text, such as "0" for <status>0</status>, and
				// leaves the parser on the end tag, so the following next() moves past it.
				String name = pullParser.getName();
				if (name.equals("result")) {
					for (int i = 0; i < pullParser.getAttributeCount(); i++) {
						String key = pullParser.getAttributeName(i);
						if (key.equals("code"))
							result.setCode(pullParser.getAttributeValue(i));
						else if (key.equals("msg"))
							result.setMsg(pullParser.getAttributeValue(i));
					}
				}
				else if (name.equals("status"))
					result.setStatus(pullParser.nextText());
				break;
			}
			event = pullParser.next();
		}
		return result;

	}

	/*
	 * <?xml version="1.0" encoding="UTF-8"?> 
	 * <result code="0" msg="成功"> 
	 * <item name="test" key="test">
	 * <bussItem name="test" key="test" defaultMode="1" cashUsableBalance="0.00" promotion="1">
	 * </bussItem> 
	 * </item>
	 * </result>
	 */
	public PaywayResult parseToPaywayData(InputStream is) throws IOException, XmlPullParserException {
		PaywayResult paywayResult = new PaywayResult();
		XmlPullParser pullParser = Xml.newPullParser();
		pullParser.setInput(is, "UTF-8");
		int event = pullParser.getEventType();
		// itemInfoList is created only when the result code attribute is "0"; for any other code
		// the returned payways is null.
		List<ItemInfo> itemInfoList = null;
		// item and bussItemList hold the item currently being read and bussItemInfo holds the open
		// bussItem, so bussItem tags are expected to sit inside an item.
		ItemInfo item = null;
		List<BussItemInfo> bussItemList = null;
		BussItemInfo bussItemInfo = null;
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
			case XmlPullParser.START_TAG:
				String name = pullParser.getName();
				if (name.equals("result")) {
					for (int i = 0; i < pullParser.getAttributeCount(); i++) {
						String key = pullParser.getAttributeName(i);
						if (key.equals("code")) {
							String code = pullParser.getAttributeValue(i);
							paywayResult.setCode(code);
							if (code.equals("0"))
								itemInfoList = new ArrayList<ItemInfo>();
						}
						else if (key.equals("msg"))
							paywayResult.setMsg(pullParser.getAttributeValue(i));
					}
				}
				else if (name.equals("item")) {
					item = new ItemInfo();
					// A fresh list starts with each item, so bussItems never carry over from one
					// item to the next.
					bussItemList = new ArrayList<BussItemInfo>();
					for (int i = 0; i < pullParser.getAttributeCount(); i++) {
						String key = pullParser.getAttributeName(i);
						if (key.equals("name"))
							item.setPayName(pullParser.getAttributeValue(i));
						else if (key.equals("key"))
							item.setKey(pullParser.getAttributeValue(i));
					}
				}
				else if (name.equals("bussItem")) {
					bussItemInfo = new BussItemInfo();
					for (int i = 0; i < pullParser.getAttributeCount(); i++) {
						String key = pullParser.getAttributeName(i);
						if (key.equals("name"))
							bussItemInfo.setName(pullParser.getAttributeValue(i));
						else if (key.equals("key"))
							bussItemInfo.setKey(pullParser.getAttributeValue(i));
						else if (key.equals("defaultMode"))
							bussItemInfo.setDefaultPayMode(pullParser.getAttributeValue(i));
						else if (key.equals("cashUsableBalance"))
							bussItemInfo.setCashUseableBalance(pullParser.getAttributeValue(i));
						else if (key.equals("promotion"))
							bussItemInfo.setPromotion(pullParser.getAttributeValue(i));
					}
				}
				break;

			// Entries are added on end tags, after their attributes and children have been read.
			// For one item holding two bussItems, each bussItem end tag appends to bussItemList,
			// then the item end tag attaches that two-entry list and adds the item, so payways has
			// size 1.
			case XmlPullParser.END_TAG:
				if (pullParser.getName().equals("item")) {
					item.setBussItemList(bussItemList);
					itemInfoList.add(item);
					item = null;
				}
				else if (pullParser.getName().equals("bussItem")) {
					bussItemList.add(bussItemInfo);
					bussItemInfo = null;
				}
				break;
			}
			event = pullParser.next();
		}
		// Both lists keep document order.
		paywayResult.setPayways(itemInfoList);
		return paywayResult;
	}

	/*
	 * <?xml version="1.0" encoding="UTF-8"?> 
	 * <result code="1000" msg="系统错误"> 
	 * <payNo>1234567890</payNo> 
	 * <disburseNo>99990002</disburseNo>
	 * <serverCallbackUrl>http://callback.example/call.action
	 * </serverCallbackUrl> 
	 * <body>...</body>
	 * </result>
	 */

	public OrderResult parserToRecharge(InputStream is) throws IOException, XmlPullParserException {
		// Null until the result tag is seen; payNo, disburseNo, serverCallbackUrl and body write
		// into this object, so they must come after the result start tag.
		OrderResult result = null;
		XmlPullParser pullParser = Xml.newPullParser();
		pullParser.setInput(is, "UTF-8");
		int event = pullParser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
			case XmlPullParser.START_TAG:
				// nextText accepts only text content, so a child element inside payNo, disburseNo,
				// serverCallbackUrl or body raises XmlPullParserException.
				String name = pullParser.getName();
				if (name.equals("result")) {
					result = new OrderResult();
					for (int i = 0; i < pullParser.getAttributeCount(); i++) {
						String key = pullParser.getAttributeName(i);
						if (key.equals("code"))
							result.setCode(pullParser.getAttributeValue(i));
						else if (key.equals("msg"))
							result.setMsg(pullParser.getAttributeValue(i));
					}
				}
				else if (name.equals("payNo"))
					result.setPayNo(pullParser.nextText());
				else if (name.equals("disburseNo"))
					result.setDisburseNo(pullParser.nextText());
				else if (name.equals("serverCallbackUrl"))
					result.setServerCallbackUrl(pullParser.nextText());
				else if (name.equals("body"))
					result.setBody(pullParser.nextText());

				break;
			}
			event = pullParser.next();
		}
		return result;
	}

}
