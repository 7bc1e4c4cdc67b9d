/*
 * Lists blocked messages, with an options menu for deleting all, batch deleting and batch
 * restoring, and can restore one message behind a progress dialog. onStart queues an MmsListLoader
 * on the shared handler each time the screen becomes visible. Menu items 1 and 2 both open
 * SaoraoMmsOperateActivity with selectedMessages under "msglist"; they differ only in the
 * "operate" extra, "delete" or "restore", which that screen reads to pick its title and button
 * labels. selectedPosition starts at -1.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.BlackNumberDao;
import com.ralvivan.areasearch.callfilter.MessageDao;
import com.ralvivan.areasearch.callfilter.WhitelistDao;
import com.ralvivan.areasearch.model.Message;

import java.util.ArrayList;

public class SaoraoMmsActivity extends Activity
{
    MessageDao mmsRecordDao;
    BlackNumberDao blackDao;
    WhitelistDao whiteDao;
    ListView listView;
    RelativeLayout emptyView;
    LinearLayout footerLayout;
    MmsListAdapter adapter;
    TextView contentView;
    ProgressDialog progressDialog;
    /**
     * Every menu action reads this list; while it is empty no menu choice has any effect.
     */
    ArrayList<Message> selectedMessages = new ArrayList<Message>();
    public int selectedPosition = -1;
    String[] menuItems = new String[]
    		{ "将号码添加到黑名单", "将号码添加到白名单", "恢复到手机收件箱", "回复短信", "呼叫联系人", "将号码添加为联系人" };

    /**
     * The indeterminate progress dialog is shown before the restore is queued, so the user sees it
     * while the MmsRestoreRunnable waits and runs; this method does not dismiss it.
     */
    public final void restoreMessage(Message message)
    {
        this.progressDialog.setTitle("提示");
        this.progressDialog.setMessage("正在恢复,请稍候...");
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.show();
        this.handler.post(new MmsRestoreRunnable(this, message));
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callfilter_mms_history);
        this.mmsRecordDao = new MessageDao(this);
        this.whiteDao = new WhitelistDao(this);
        this.blackDao = new BlackNumberDao(this);
        this.progressDialog = new ProgressDialog(this);
        this.listView = ((ListView) findViewById(android.R.id.list));
          this.emptyView = ((RelativeLayout) findViewById(android.R.id.empty));
        this.adapter = new MmsListAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new MmsItemClickListener(this));
    }

	@Override
    public boolean onMenuItemSelected(int featureId, MenuItem item)
    {
        int itemId = item.getItemId();
		boolean selected = false;
		// The null or empty check gates all three actions, including "delete all", and in that
		// case false is returned.
		if(selectedMessages != null && selectedMessages.size() != 0){
			switch (itemId)
			{
			default:
			  break;
			case 0:
			        new AlertDialog.Builder(this).setTitle("提示").setMessage("确认删除全部信息记录？")
			                .setPositiveButton("确认", new MmsClearListener(this))
			                .setNegativeButton("取消", new MmsCancelListener(this)).show();
			        break;
			case 1:
		            Intent i = new Intent(this, SaoraoMmsOperateActivity.class);
		            // The receiving screen compares this value with "delete" and treats any other
		            // value as a restore.
		            i.putExtra("operate", "delete");
		            i.putParcelableArrayListExtra("msglist", selectedMessages);
		            startActivity(i);
		        	break;
            case 2:
        		// Reuses the variable declared under case 1, which stays in scope for the whole
        		// switch block.
        		i = new Intent(this, SaoraoMmsOperateActivity.class);
        		i.putExtra("operate", "restore");
        		i.putParcelableArrayListExtra("msglist", selectedMessages);
        		startActivity(i);
		        break;
			}
			// Runs for every item id, including unmatched ones, and its result is what the method
			// returns.
			selected = super.onMenuItemSelected(featureId, item);
		}
	
	    return selected;
	}

	@Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Clearing first keeps items from piling up across openings; ids 0 to 2 match the switch
        // cases.
        menu.clear();
        menu.add(0, 0, 0, "全部删除");
        menu.add(0, 1, 0, "批量删除");
        menu.add(0, 2, 0, "批量恢复");
        return super.onPrepareOptionsMenu(menu);
    }

    public Handler handler = new MmsHandler(this);

    protected void onStart()
    {
        // Queued before super.onStart, so the list reloads on each start, including the return
        // from the batch screen.
        this.handler.post(new MmsListLoader(this));
        super.onStart();
    }
 }
