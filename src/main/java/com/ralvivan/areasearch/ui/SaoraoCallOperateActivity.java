/*
 * Batch-delete screen for the call records passed in the "calllist" extra. selectedPositions holds
 * Integer indexes into calls. selectAll, deselectAll and the listeners change those indexes, and
 * each change is followed by an adapter refresh and updateDeleteButton so the button shows the
 * current count. showDeleteConfirm opens a confirm dialog handled by ConfirmDeleteListener, and
 * postDelete queues an OperateDeleteRunnable on the activity's handler.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.CallInfoDao;
import com.ralvivan.areasearch.model.CallInfo;

import java.util.ArrayList;
import java.util.List;

public class SaoraoCallOperateActivity extends Activity
{
    TextView backButton;
    TextView titleView;
    ListView listView;
    Button deleteButton;
    ToggleButton selectAllToggle;
    ProgressDialog progressDialog;
    OperateListAdapter adapter;
    CallInfoDao callRecordDao;
    ArrayList<CallInfo> calls = new ArrayList<CallInfo>();
    /**
     * Holds list positions rather than CallInfo objects, so each entry only means something while
     * calls keeps its order.
     */
    List selectedPositions = new ArrayList();

    /**
     * Static entry point that receives the activity explicitly and queues the delete on its
     * handler instead of running it inline.
     */
    static void postDelete(SaoraoCallOperateActivity activity)
    {
        activity.handler.post(new OperateDeleteRunnable(activity));
    }

    public final void updateDeleteButton()
    {
      // For example, three selected positions give "删除(3)"; with none the plain label is restored.
      if (this.selectedPositions.size() > 0)
      {
        this.deleteButton.setText("删除(" + this.selectedPositions.size() + ")");
        return;
      }
      this.deleteButton.setText("删除");
    }
    
    public final void selectAll()
    {
      // Clearing first keeps repeated calls from adding duplicate indexes.
      this.selectedPositions.clear();
      // The exit check sits inside the loop: for three calls it adds 0, 1 and 2, then at i = 3
      // refreshes and returns; an empty list adds nothing and only refreshes.
      for (int i = 0; ; i++)
      {
        if (i >= this.calls.size())
        {
          this.adapter.notifyDataSetChanged();
          updateDeleteButton();
          return;
        }
        this.selectedPositions.add(Integer.valueOf(i));
      }
    }
    
    public final void deselectAll()
    {
      this.selectedPositions.clear();
      this.adapter.notifyDataSetChanged();
      updateDeleteButton();
    }

    public final void showDeleteConfirm()
    {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确认删除所选记录？")
                .setPositiveButton("确认",  new ConfirmDeleteListener(this))
                .setNegativeButton("取消", new CancelDialogListener(this)).show();
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callfilter_call_operate);
        this.progressDialog = new ProgressDialog(this);
        this.callRecordDao = new CallInfoDao(this);
        // Replaces the empty list from the field initializer with the list carried by the intent.
        this.calls = getIntent().getParcelableArrayListExtra("calllist");
        this.backButton = ((TextView) findViewById(R.id.backButton));
        this.titleView = ((TextView) findViewById(R.id.middleTitle));
        this.deleteButton = ((Button) findViewById(R.id.leftImageButton));
        this.selectAllToggle = ((ToggleButton) findViewById(android.R.id.toggle));
        this.titleView.setText("批量删除");
        this.listView = ((ListView) findViewById(android.R.id.list));
        this.adapter = new OperateListAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new OperateItemClickListener(this));
        this.backButton.setOnClickListener(new CallOperateFinishClickListener(this));
        this.deleteButton.setOnClickListener(new DeleteClickListener(this));
        this.selectAllToggle.setOnClickListener(new ToggleSelectClickListener(this));
    }

    /**
     * Created at construction so postDelete can use it once the activity exists.
     */
    public Handler handler = new OperateHandler(this);
}
