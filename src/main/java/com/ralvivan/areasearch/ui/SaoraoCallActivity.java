/*
 * Shows blocked call records in a list and offers an options menu for clearing them or picking
 * some for batch handling. onCreate wires the list view, its adapter and an item click listener,
 * and onStart queues a CallListLoader on the shared handler each time the screen becomes visible.
 * The menu is rebuilt with two items whenever it opens, and onMenuItemSelected acts on them only
 * while selectedCalls is non-empty: item 0 asks for confirmation before a CallClearListener runs,
 * and item 1 passes selectedCalls to SaoraoCallOperateActivity under the "calllist" extra.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.BlackNumberDao;
import com.ralvivan.areasearch.callfilter.CallInfoDao;
import com.ralvivan.areasearch.callfilter.WhitelistDao;
import com.ralvivan.areasearch.model.CallInfo;

import java.util.ArrayList;

public class SaoraoCallActivity extends Activity
{
    CallInfoDao callRecordDao;
    BlackNumberDao blackDao;
    WhitelistDao whiteDao;
    ListView callListView;
    RelativeLayout emptyView;
    CallListAdapter adapter;
    /**
     * The menu handlers read this list; while it is empty every menu choice does nothing and
     * returns false.
     */
    ArrayList<CallInfo> selectedCalls = new ArrayList<CallInfo>();
    String[] menuItems = new String[]
        { "删除", "回复短信", "呼叫联系人", "将号码添加到黑名单", "将号码添加到白名单", "将号码添加为联系人" };

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callfilter_call_history);
        this.callRecordDao = new CallInfoDao(this);
        this.blackDao = new BlackNumberDao(this);
        this.whiteDao = new WhitelistDao(this);
        this.callListView = ((ListView) findViewById(android.R.id.list));
        this.emptyView =((RelativeLayout) findViewById(android.R.id.empty));

        this.adapter = new CallListAdapter(this);
        this.callListView.setAdapter(this.adapter);
        this.callListView.setOnItemClickListener(new CallItemClickListener(this));
    }

    
    public boolean onMenuItemSelected(int featureId, MenuItem item)
    {
        int itemId = item.getItemId();
        boolean selected = false;
        // The null or empty check also covers item 0, so "delete all" is ignored when no records
        // are held.
        if(selectedCalls != null && selectedCalls.size() != 0){
            switch (itemId)
            {
            default:
              break;
            
            case 0:
		        new AlertDialog.Builder(this).setTitle("提示").setMessage("确认删除全部信息记录？")
		                .setPositiveButton("确认", new CallClearListener(this))
		                .setNegativeButton("取消", new CallNoOpCancelListener(this)).show();
		        break;
            case 1:
		        Intent i = new Intent(this, SaoraoCallOperateActivity.class);
		        i.putParcelableArrayListExtra("calllist", selectedCalls);
		        startActivity(i);
                break;
            }
            // Reached for every item id, including unmatched ones, and its result becomes the
            // return value.
            selected = super.onMenuItemSelected(featureId, item);
        }
        
        return selected;
    }

    
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Clearing first keeps items from piling up, since this runs each time the menu is shown;
        // ids 0 and 1 match the switch cases.
        menu.clear();
        menu.add(0, 0, 0, "全部删除");
        menu.add(0, 1, 0, "批量删除");
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Created at construction, before onCreate, so onStart can always post to it.
     */
    public Handler handler = new CallListHandler(this);

    protected void onStart()
    {
        // The loader is queued rather than run inline, so the list refreshes on every start,
        // including the return from the batch screen.
        this.handler.post(new CallListLoader(this));
        super.onStart();
    }
}
