package com.ralvivan.areasearch.callfilter;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the area of a number from the classpath resource area_code.txt, lines "key:area". A key
 * is a 7-digit mobile prefix or a fixed-line area code without its 0; the area is province + city
 * with no separator, as IpSettingActivity saves "city".
 */
public class AddressLookup
{
    static final String DATA_FILE = "area_code.txt";

    /** Loaded once per process and shared by every instance. */
    private static volatile Map<String, String> areas;

    private final Context context;

    /** Only keeps the context; TelAreaSearchActivity builds one before it has a base context. */
    public AddressLookup(Context context)
    {
        this.context = context;
    }

    public static boolean isPrepared()
    {
        return areas != null;
    }

    /** Reads the data file into memory. */
    public void prepare() throws Exception
    {
        synchronized (AddressLookup.class)
        {
            if (areas != null)
                return;
            InputStream in = AddressLookup.class.getClassLoader().getResourceAsStream(DATA_FILE);
            if (in == null)
                throw new IOException(DATA_FILE + " not found");
            Map<String, String> map = new HashMap<String, String>();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            try
            {
                String line;
                while ((line = reader.readLine()) != null)
                {
                    int colon = line.indexOf(':');
                    // Comment lines start with '#'; a line without a colon is skipped.
                    if (line.startsWith("#") || colon <= 0)
                        continue;
                    map.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
            finally
            {
                reader.close();
            }
            areas = map;
        }
    }

    /** The area of the key; an unknown key comes back as itself. */
    public String lookup(String key)
    {
        if (!isPrepared())
        {
            try
            {
                prepare();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return key;
            }
        }
        String area = areas.get(key);
        return area != null ? area : key;
    }

    /** The area of a whole phone number, or null when the number carries no known area. */
    public String lookupNumber(String number)
    {
        String key = keyOf(PhoneUtils.normalizeNumber(number));
        if (key == null)
            return null;
        String area = lookup(key);
        return area.equals(key) ? null : area;
    }

    /**
     * The lookup key of a normalized number: the first 7 digits of a mobile number, or the area
     * code without its 0 (2 digits after 01/02, else 3). Local and short numbers have none.
     */
    public static String keyOf(String number)
    {
        if (number.length() == 11 && number.startsWith("1"))
            return number.substring(0, 7);
        if (number.length() > 4 && number.startsWith("0"))
        {
            char second = number.charAt(1);
            return number.substring(1, second == '1' || second == '2' ? 3 : 4);
        }
        return null;
    }
}
