package com.ralvivan.areasearch.trancation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.AddressLookup;
import com.ralvivan.areasearch.callfilter.BlackNumberDao;
import com.ralvivan.areasearch.callfilter.CallInfoDao;
import com.ralvivan.areasearch.callfilter.MessageDao;
import com.ralvivan.areasearch.callfilter.WhitelistDao;
import com.ralvivan.areasearch.model.Message;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown()
    {
        PhoneService.hideArea();
    }

    private void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> windows()
    {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    private void phoneState(String state, String number)
    {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(intent);
        idle();
    }

    /** Sends an ordered broadcast and returns the result data the last receiver sees. */
    private String[] ordered(Intent intent, String data)
    {
        final String[] result = new String[1];
        app.sendOrderedBroadcast(intent, null, new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent i)
            {
                result[0] = getResultData() == null ? "delivered" : getResultData();
            }
        }, null, 0, data, null);
        idle();
        return result;
    }

    /** A GSM SMS-DELIVER PDU with a UCS-2 body, from an international number. */
    static byte[] pdu(String from, String text)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x04);
        out.write(from.length());
        out.write(0x91);
        String digits = from.length() % 2 == 1 ? from + "F" : from;
        for (int i = 0; i < digits.length(); i += 2)
            out.write(Character.digit(digits.charAt(i + 1), 16) << 4 | Character.digit(digits.charAt(i), 16));
        out.write(0x00);
        out.write(0x08);
        out.write(new byte[] { 0x62, 0x21, 0x30, 0x21, 0x20, 0x00, 0x00 }, 0, 7);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        out.write(body.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    private Intent sms(String from, String text)
    {
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[] { pdu(from, text) });
        intent.putExtra("format", "3gpp");
        return intent;
    }

    @Test
    public void startRegistersReceiversServiceAndObservers()
    {
        ShadowApplication shadowApp = shadowOf(app);
        assertTrue(AddressLookup.isPrepared());
        assertEquals(PhoneService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        List<String> receivers = new ArrayList<String>();
        for (ShadowApplication.Wrapper wrapper : shadowApp.getRegisteredReceivers())
            receivers.add(wrapper.broadcastReceiver.getClass().getSimpleName() + wrapper.intentFilter.getPriority());
        assertTrue(receivers.contains("SmsReceiver" + Integer.MAX_VALUE));
        assertTrue(receivers.contains("PhoneReceiver" + Integer.MAX_VALUE));

        AreaSearchApp.callLogChanged = false;
        AreaSearchApp.contactsChanged = false;
        app.getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
        idle();
        assertTrue(AreaSearchApp.callLogChanged);
        assertFalse(AreaSearchApp.contactsChanged);
        app.getContentResolver().notifyChange(Uri.parse("content://com.android.contacts/raw_contacts/7"), null);
        idle();
        assertTrue(AreaSearchApp.contactsChanged);
    }

    @Test
    public void smsFromBlackListIsKeptOutOfInboxAndCanBeRestored()
    {
        new BlackNumberDao(app).insert("13800100001", "", 2);
        new WhitelistDao(app).addToWhitelist("13800100002", "");
        final List<String> inbox = new ArrayList<String>();
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        app.registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                inbox.add(intent.getStringExtra("tag"));
            }
        }, filter);
        app.sendOrderedBroadcast(sms("8613800100001", "中奖了").putExtra("tag", "black"), null);
        idle();
        app.sendOrderedBroadcast(sms("8613800100002", "你好").putExtra("tag", "white"), null);
        idle();
        assertEquals("[white]", inbox.toString());

        List<Message> stored = new MessageDao(app).getAll();
        assertEquals(1, stored.size());
        Message message = stored.get(0);
        assertEquals("13800100001", message.getPhoneNumber());
        assertEquals("中奖了", message.getBody());
        assertEquals(0, message.getStatus());
        assertTrue(new MessageDao(app).restoreToInbox(message) != null);
    }

    @Test
    public void ringingCallFromBlockedNumberIsEndedAndStored()
    {
        new BlackNumberDao(app).insert("13800100001", "", 1);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+8613800100001");
        assertEquals("13800100001", new CallInfoDao(app).getAll().get(0).getPhoneNumber());
        assertTrue(windows().isEmpty());
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "13800100002");
        assertEquals(1, new CallInfoDao(app).getAll().size());
    }

    @Test
    public void areaWindowShowsDuringCalls()
    {
        app.getSharedPreferences("setting", 0).edit().putInt("in_size", 22).putInt("in_showtime", 15)
                .putInt("in_color", R.color.black).commit();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "02012345678");
        assertEquals("02012345678", AreaSearchApp.currentNumber);
        TextView area = (TextView) windows().get(0).findViewById(R.id.phonearea);
        assertEquals("广东广州", area.getText().toString());
        assertEquals(22f, area.getTextSize(), 0.5f);
        assertEquals(WindowManager.LayoutParams.TYPE_PHONE,
                ((WindowManager.LayoutParams) windows().get(0).getLayoutParams()).type);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(windows().isEmpty());

        Intent outgoing = new Intent(Intent.ACTION_NEW_OUTGOING_CALL);
        ordered(outgoing, "075512345678");
        assertEquals(1, windows().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(1, windows().size());
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertTrue(windows().isEmpty());
        assertNull(AreaSearchApp.currentNumber);
    }

    @Test
    public void outgoingLongDistanceCallGetsIpPrefix()
    {
        app.getSharedPreferences("setting", 0).edit().putString("ipnumber", "17951")
                .putString("ip_dial", "拨打长途时").putString("city", "广东深圳").commit();
        assertEquals("1795101012345678", ordered(new Intent(Intent.ACTION_NEW_OUTGOING_CALL), "010-12345678")[0]);
    }

    @Test
    public void ipPrefixFollowsDialModeAndCity()
    {
        SharedPreferences prefs = app.getSharedPreferences("setting", 0);
        assertEquals("01012345678", PhoneReceiver.withIpPrefix(app, "01012345678"));
        prefs.edit().putString("ip_dial", "拨打所有电话时").commit();
        assertEquals("01012345678", PhoneReceiver.withIpPrefix(app, "01012345678"));
        prefs.edit().putString("ipnumber", "17951").putString("city", "北京").commit();
        assertEquals("1795113800100001", PhoneReceiver.withIpPrefix(app, "+86 138 0010 0001"));
        prefs.edit().putString("ip_dial", "拨打长途时").commit();
        assertEquals("01012345678", PhoneReceiver.withIpPrefix(app, "01012345678"));
        assertEquals("12345678", PhoneReceiver.withIpPrefix(app, "12345678"));
        assertEquals("1795119912345678", PhoneReceiver.withIpPrefix(app, "19912345678"));
        prefs.edit().putString("ip_dial", "关闭").commit();
        assertEquals("02012345678", PhoneReceiver.withIpPrefix(app, "02012345678"));
    }

    /** The SMS provider: rows in memory; query answers the unread ones. */
    public static class FakeSms extends ContentProvider
    {
        final List<ContentValues> rows = new ArrayList<ContentValues>();

        void add(String address, String body, int read)
        {
            ContentValues row = new ContentValues();
            row.put("_id", rows.size() + 1L);
            row.put("address", address);
            row.put("body", body);
            row.put("date", 5000L);
            row.put("date_sent", 4000L);
            row.put("read", read);
            rows.add(row);
        }

        List<String> addresses()
        {
            List<String> list = new ArrayList<String>();
            for (ContentValues row : rows)
                list.add(row.getAsString("address"));
            return list;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order)
        {
            assertEquals("read=0", selection);
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows)
                if (row.getAsInteger("read") == 0)
                {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++)
                        values[i] = row.get(projection[i]);
                    cursor.addRow(values);
                }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values)
        {
            add(values.getAsString("address"), values.getAsString("body"), values.getAsInteger("read"));
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args)
        {
            for (ContentValues row : rows)
                if (row.getAsString("_id").equals(args[0]))
                    return rows.remove(row) ? 1 : 0;
            return 0;
        }

        @Override
        public boolean onCreate()
        {
            return true;
        }

        @Override
        public String getType(Uri uri)
        {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args)
        {
            return 0;
        }
    }

    @Test
    public void smsObserverMovesBlockedInboxMessagesOnce()
    {
        FakeSms sms = Robolectric.setupContentProvider(FakeSms.class, "sms");
        new BlackNumberDao(app).insert("13800100001", "", 0);
        sms.add("+8613800100001", "广告", 0);
        sms.add("13800100005", "你好", 0);
        Uri inbox = Uri.parse("content://sms/inbox");
        app.getContentResolver().notifyChange(inbox, null);
        idle();
        assertEquals("[13800100005]", sms.addresses().toString());
        MessageDao dao = new MessageDao(app);
        assertEquals("广告", dao.getAll().get(0).getBody());
        assertEquals(4000L, dao.getAll().get(0).getSentAt());

        assertTrue(dao.restoreToInbox(dao.getAll().get(0)) != null);
        app.getContentResolver().notifyChange(inbox, null);
        idle();
        assertEquals("[13800100005, 13800100001]", sms.addresses().toString());
        assertEquals(1, dao.getAll().size());
    }
}
