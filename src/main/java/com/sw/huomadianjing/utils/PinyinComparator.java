/*
 * Orders items by the value of their b(): equal values tie, "@" sorts before every other value and
 * "#" after every other, and the rest use compareTo. Arguments that are not b throw
 * ClassCastException.
 */
package com.sw.huomadianjing.utils;

import java.util.Comparator;

import cn.qqtheme.framework.picker.a_2.b;

public class PinyinComparator implements Comparator {

	@Override
public int compare(Object obj1, Object obj2) {
	
	b o1 = (b) obj1;
	b o2 = (b) obj2;
	
	return compareItems(o1, o2);
}

	/**
	 * 关键的排序算法：以"@"开头的排在前面，以"#"开头的排在后面
	 */
	public int compareItems(b o1,b o2) {
		if (o1.b().equals(o2.b())) {
			return 0;
		}
		if (o1.b().equals("@")
				|| o2.b().equals("#")) {
			return -1;
		} else if (o1.b().equals("#")
				|| o2.b().equals("@")) {
			return 1;
		} else {
			return o1.b().compareTo(o2.b());
		}
	}
}
