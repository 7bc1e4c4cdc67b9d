package com.ralvivan.areasearch.callfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralvivan.areasearch.model.CallInfo;
import com.ralvivan.areasearch.model.Message;
import com.ralvivan.areasearch.model.PlaceRecord;
import com.ralvivan.areasearch.model.SearchHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void blackAndWhiteListsKeepNormalizedNumbers()
    {
        BlackNumberDao black = new BlackNumberDao(context);
        assertTrue(black.insert("+86 138-0010-0001", "ad", 2));
        assertFalse(black.insert("13800100001", "again", 0));
        assertTrue(black.exists("0086 13800100001"));
        assertEquals(2, black.getMode("13800100001"));
        assertEquals(-1, black.getMode("13800100002"));
        PlaceRecord record = black.getAll().get(0);
        assertEquals("13800100001", record.getNumber());
        assertTrue(black.update(record.getRecordId(), "13800100003", "changed", 1));
        assertEquals(1, black.getMode("13800100003"));
        black.delete(record.getRecordId());
        assertTrue(black.getAll().isEmpty());

        WhitelistDao white = new WhitelistDao(context);
        assertTrue(white.addToWhitelist("010-6000 0001", "office"));
        assertTrue(white.addToWhitelist("01060000002", "home"));
        assertTrue(white.isWhitelisted("01060000001"));
        List<SearchHistory> all = white.queryAll();
        assertEquals("01060000002", all.get(0).getNumber());
        long savedAt = all.get(1).getSavedAt();
        assertTrue(white.updateEntry(savedAt, "01060000003", "office"));
        assertFalse(white.isWhitelisted("01060000001"));
        white.delete(savedAt);
        assertEquals(1, white.queryAll().size());
    }

    @Test
    public void callsAndMessagesDeleteByKeyManyOrAll()
    {
        CallInfoDao calls = new CallInfoDao(context);
        for (long t = 1; t <= 4; t++)
            calls.add(new CallInfo("1380010000" + t, "", t * 1000, 0));
        calls.delete(4000L);
        calls.delete(Arrays.asList(1000L, 2000L));
        assertEquals(1, calls.getAll().size());
        assertEquals(3000, calls.getAll().get(0).getStartTime());
        calls.delete((List<Long>) null);
        assertTrue(calls.getAll().isEmpty());

        MessageDao messages = new MessageDao(context);
        messages.add(new Message("13800100001", "", "one", 1000, 1100, 0));
        messages.add(new Message("13800100001", "", "one", 1000, 1200, 0));
        messages.add(new Message("13800100002", "", "two", 2000, 2100, 0));
        messages.add(new Message("13800100003", "", "three", 3000, 3100, 0));
        assertEquals(3, messages.getAll().size());
        messages.markRead(2000);
        assertEquals(1, messages.getAll().get(1).getStatus());
        messages.delete(3000);
        messages.delete(Arrays.asList(1000L));
        assertEquals("two", messages.getAll().get(0).getBody());
        messages.delete((List<Long>) null);
        assertTrue(messages.getAll().isEmpty());
    }

    @Test
    public void ipNumbersStartSeededAndStayUnique()
    {
        IpNumberDao ips = new IpNumberDao(context);
        assertEquals(Arrays.asList("17951", "12593", "17911", "10193", "17909"), ips.loadIpNumbers());
        assertTrue(ips.addIp("96688"));
        assertFalse(ips.addIp("17951"));
        assertTrue(ips.removeIp("12593"));
        assertEquals(Arrays.asList("17951", "17911", "10193", "17909", "96688"), ips.loadIpNumbers());
    }
}
