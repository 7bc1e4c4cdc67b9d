/*
 * Screen for choosing a stored IP number, a home location and a dial mode, with the choices kept
 * in the private "setting" preferences. onCreate reads the saved number, city and mode and
 * attaches listeners to the list, the add button and the city and mode rows. onStart reloads the
 * number list on a new thread through IpLoadTask. onPause writes the number at selectedPosition
 * back to "ipnumber". loadLocations fills provinces and cityMap, and the province and city dialogs
 * read only those two collections, so both must be filled before either dialog opens.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.IpNumberDao;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IpSettingActivity extends Activity {
	SharedPreferences prefs;
	CheckBox checkBox;
	ListView ipList;
	IpListAdapter ipAdapter;
	Button addIpButton;
	public String selectedIp;
	/**
	 * -1 means no row has been picked; onPause saves nothing while it stays -1.
	 */
	public int selectedPosition = -1;
	IpNumberDao ipNumberDao;
	/**
	 * Items are read as Strings by list position in onContextItemSelected and onPause, so their
	 * order must match the rows shown.
	 */
	List ipNumbers;
	RelativeLayout cityLayout;
	TextView cityView;
	TextView dialModeView;
	LinearLayout modeLayout;
	/**
	 * onCreate defaults the displayed mode to "关闭", the third label here.
	 */
	String[] dialModes = { "拨打长途时", "拨打所有电话时", "关闭" };
	List provinces = new ArrayList();
	/**
	 * Keys are the second colon field of each city line, held as strings. Values are lists of city
	 * names in file order.
	 */
	Map cityMap = new HashMap();
	Handler handler = new IpSettingHandler(this);

	// 按省份序号弹出该省的城市选择框
	static void showCityDialog(IpSettingActivity activity, int province) {
		// province must match a key that loadLocations wrote, because the list is looked up by
		// String.valueOf(province).
		List citylist = (List) activity.cityMap.get(String.valueOf(province));
		String[] cityArray = (String[]) citylist.toArray(new String[citylist
				.size()]);
		new AlertDialog.Builder(activity).setTitle("选择所在地").setItems(
				cityArray, new SubCitySelectClickListener(activity, province)).show();
	}

	// 弹出省份选择框
	static void showProvinceDialog(IpSettingActivity activity) {
		// When provinces holds exactly 31 names, toArray fills this array. With more names it
		// returns a new, larger array instead.
		String[] provinceArray = new String[31];
		String[] provinces = (String[]) activity.provinces.toArray(provinceArray);
		new AlertDialog.Builder(activity).setTitle("选择所在地").setItems(
				provinces, new ProvinceSelectClickListener(activity)).show();
	}

	// 重新选择所在地：先选省份，再选城市
	final void chooseLocation() {
		showProvinceDialog(this);
	}

	final void showCity() {
		cityView.setText(prefs.getString("city", ""));
	}

	public final void fetchIpList() {
		new Thread(new IpLoadTask(this)).start();
	}

	/**
	 * The resource is two blocks separated by a blank line. The first block holds one line per
	 * province, whose second colon field is its name. The second block holds one line per city, as
	 * x:province:city. For example, a line "a:3:B" appends B to cityMap["3"]. Both collections are
	 * cleared first, so calling this again does not duplicate entries.
	 */
	public final void loadLocations() throws IOException {
		ClassLoader cl = getClass().getClassLoader();
		InputStream is = cl.getResourceAsStream("location.sim");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[4096];
			for (int n; (n = is.read(buffer)) != -1;)
				bytes.write(buffer, 0, n);
		} finally {
			// The stream is closed in finally, so a read error does not leak it.
			is.close();
		}
		String text = new String(bytes.toByteArray(), "utf-8");

		String blockSeparator = "\n\n";
		String lineSeparator = "\n";

		// 取出省份信息，然后根据省份在城市中查找
		String[] blocks = text.split(blockSeparator);
		String strProvince = blocks[0];
		String strCity = blocks[1];

		String[] provinceLines = strProvince.split(lineSeparator);
		provinces.clear();
		for (String str : provinceLines) {
			// A line with no colon throws ArrayIndexOutOfBoundsException here and aborts the load.
			String provinceName = str.split("\\:")[1];
			provinces.add(provinceName);
		}

		String[] cityLines = strCity.split(lineSeparator);
		cityMap.clear();

		for (String str : cityLines) {
			String province = str.split("\\:")[1];
			String city = str.split("\\:")[2];
			if (!cityMap.containsKey(province)) {
				List citylist = new ArrayList();
				citylist.add(city);
				cityMap.put(province, citylist);
			} else {
				((List) cityMap.get(province)).add(city);
			}
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		// The context-menu position indexes ipNumbers directly. The number and the menu info are
		// passed on for the delete confirmation.
		String ipnumber = (String) ipNumbers.get(menuInfo.position);
		new AlertDialog.Builder(this).setTitle("注意").setMessage(
				"确定删除" + ipnumber + " ?").setPositiveButton("确定",
				new DeleteIpListener(this, ipnumber, menuInfo)).setNegativeButton(
				"取消", new IpCancelDialogListener(this)).show();

		return super.onContextItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ipset);
		ipNumberDao = new IpNumberDao(this);

		prefs = getSharedPreferences("setting", MODE_PRIVATE);
		// This is null until a number has been saved once.
		selectedIp = prefs.getString("ipnumber", null);
		ipList = (ListView) findViewById(R.id.iplist);
		addIpButton = (Button) findViewById(R.id.addip);
		
		cityLayout = (RelativeLayout) findViewById(R.id.cityLayout);
		modeLayout = (LinearLayout) findViewById(R.id.modelayout);
		cityView = (TextView) findViewById(R.id.citytextview);
		showCity();
		String mode = prefs.getString("ip_dial","关闭");
		dialModeView = (TextView)findViewById(R.id.modetextview);
		dialModeView.setText(mode);

		ipList.setOnItemClickListener(new IpItemClickListener(this));
		ipList.setOnCreateContextMenuListener(new IpContextMenuListener(this));
		addIpButton.setOnClickListener(new AddIpClickListener(this));
		cityLayout.setOnClickListener(new ResetClickListener(this));
		modeLayout.setOnClickListener(new DialTypeClickListener(this));
		
	}

	@Override
	protected void onPause() {

		// The size check covers a list that shrank after a delete, which would leave
		// selectedPosition past its end.
		if (selectedPosition != -1 && (ipNumbers.size() > selectedPosition)) {
			String targetip = (String) (ipNumbers.get(selectedPosition));
			prefs.edit().putString("ipnumber", targetip).commit();
			selectedIp = targetip;
		}
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The list is reloaded each time the screen becomes visible, not only on creation.
		fetchIpList();
	}
}
