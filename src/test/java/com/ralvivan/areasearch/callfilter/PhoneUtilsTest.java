package com.ralvivan.areasearch.callfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneUtilsTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void normalizeAndOperator()
    {
        assertEquals("13800100001", PhoneUtils.normalizeNumber("+86 138-0010-0001"));
        assertEquals("01060000001", PhoneUtils.normalizeNumber("0086010-60000001"));
        assertEquals("02012345678", PhoneUtils.normalizeNumber("+86 20 1234 5678"));
        assertEquals("8613800100001", PhoneUtils.normalizeNumber("8613800100001"));
        assertEquals("", PhoneUtils.normalizeNumber(null));
        assertEquals("中国移动", PhoneUtils.getOperator("1380010"));
        assertEquals("中国联通", PhoneUtils.getOperator("186"));
        assertEquals("中国电信", PhoneUtils.getOperator("189"));
        assertEquals("", PhoneUtils.getOperator("755"));
        assertEquals("", PhoneUtils.getOperator("13"));
    }

    @Test
    public void lookupKeysAndNumbers()
    {
        AddressLookup lookup = new AddressLookup(context);
        assertEquals("北京", lookup.lookup("10"));
        assertEquals("广东深圳", lookup.lookup("755"));
        assertEquals("北京", lookup.lookup("1380100"));
        assertEquals("9999", lookup.lookup("9999"));
        assertEquals("广东广州", lookup.lookupNumber("020-12345678"));
        assertEquals("广东深圳", lookup.lookupNumber("+86 0755 1234 5678"));
        assertEquals("上海", lookup.lookupNumber("13816001234"));
        assertNull(lookup.lookupNumber("10086"));
        assertNull(lookup.lookupNumber("19999999999"));
    }

    @Test
    public void blockDecisionFollowsSwitchModeAndLists()
    {
        new BlackNumberDao(context).insert("13800100001", "calls", 1);
        new BlackNumberDao(context).insert("13800100002", "sms", 2);
        new BlackNumberDao(context).insert("13800100003", "both", 0);
        new WhitelistDao(context).addToWhitelist("13800100004", "friend");
        // block_switch block_mode number call/sms expected
        String[] table = { "on 1 13800100001 call true", "on 1 +8613800100001 sms false",
                "on 1 13800100002 call false", "on 1 13800100002 sms true", "on 1 13800100003 call true",
                "on 1 13800100003 sms true", "on 2 13800100005 call false", "on 2 13800100001 call true",
                "on 3 13800100005 call true", "on 3 13800100004 call false", "on 4 13800100005 sms true",
                "on 4 13800100004 sms true", "off 4 13800100005 call false", "off 1 13800100003 sms false" };
        for (String row : table)
        {
            String[] f = row.split(" ");
            context.getSharedPreferences("setting", 0).edit().putBoolean("block_switch", f[0].equals("on"))
                    .putInt("block_mode", Integer.parseInt(f[1])).commit();
            assertEquals(row, Boolean.parseBoolean(f[4]), PhoneUtils.isBlocked(context, f[2], f[3].equals("call")));
        }
    }

    @Test
    public void pinyinOfChineseOnly()
    {
        assertEquals("zhang", PinyinConverter.toPinyin("张"));
        assertEquals("lv", PinyinConverter.toPinyin("吕"));
        assertEquals("Tom", PinyinConverter.toPinyin("Tom"));
        assertEquals("#", PinyinConverter.toPinyin(""));
    }
}
