package com.ralvivan.areasearch.ui;

import com.ralvivan.areasearch.model.RegionInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/** 按中文排序规则比较名称 */
final class PinyinComparator implements Comparator
{
    /** 操作的对象 */
    final ThreeWayActivity activity;

    private Comparator collator;

	PinyinComparator(ThreeWayActivity target) {
        this.activity = target;
        // Collator with Locale.CHINA compares name by Chinese collation rules, not char
        // codes. Both arguments must be RegionInfo.
        collator = Collator.getInstance(Locale.CHINA);
    }

    @Override
    public int compare(Object first, Object second)
    {
        return collator.compare(((RegionInfo) first).getName(), ((RegionInfo) second).getName());
    }

}
