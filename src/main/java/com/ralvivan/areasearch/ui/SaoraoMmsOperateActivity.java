/*
 * Batch screen that either deletes or restores the messages passed in the "msglist" extra; the
 * "operate" string extra picks the mode. Only the exact value "delete" selects delete labels, and
 * any other value, including a missing extra, gets restore labels. selected holds Integer indexes
 * into messages and is changed by selectAll, deselectAll and the listeners, each followed by an
 * adapter refresh and updateActionButton. showOperateConfirm builds a dialog that carries the
 * chosen action to OperationConfirmListener. postDelete and postRestore queue the matching
 * runnable on the activity's handler.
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
import com.ralvivan.areasearch.callfilter.MessageDao;

import java.util.ArrayList;
import java.util.List;

public class SaoraoMmsOperateActivity extends Activity
{
    MessageDao mmsRecordDao;
    ListView listView;
    Button actionButton;
    TextView backButton;
    TextView titleView;
    ToggleButton selectAllToggle;
    ProgressDialog progressDialog;
    /**
     * May be null when the extra is absent; every comparison calls equals on the "delete" literal,
     * so null takes the restore branch without throwing.
     */
    String operation;
    OperateMmsAdapter adapter;
    ArrayList messages = new ArrayList();
    /**
     * Positions into messages, not the messages themselves.
     */
    List selected = new ArrayList();

    static void postDelete(SaoraoMmsOperateActivity activity)
    {
        activity.handler.post(new DeleteMessagesRunnable(activity));
    }

    static void postRestore(SaoraoMmsOperateActivity activity)
    {
        activity.handler.post(new RestoreMessagesRunnable(activity));
    }

    public final void updateActionButton()
    {
      if (this.selected.size() > 0)
      {
        // For example, two selected in delete mode give "删除(2)", and in restore mode "恢复(2)".
        if ("delete".equals(this.operation))
          this.actionButton.setText("删除(" + this.selected.size() + ")");
        else
          this.actionButton.setText("恢复(" + this.selected.size() + ")");
        return;
      }
      // With nothing selected the label falls back to the plain verb for the current mode.
      if ("delete".equals(this.operation))
      {
        this.actionButton.setText("删除");
        return;
      }
      this.actionButton.setText("恢复");
    }
    
    public final void showOperateConfirm(String action)
    {
        // The action argument, not the operation field, chooses the text: "delete" produces the
        // delete question and anything else the restore question.
        String message = "确认执行";
        if ("delete".equals(action))
            message = message+"删除操作？";
        else
            message = message+"恢复操作？";

        // The action is passed on to the confirm listener, so the dialog and the work it triggers
        // use the same value.
        new AlertDialog.Builder(this).setTitle("提示").setMessage(message)
                .setPositiveButton("确认", new OperationConfirmListener(this, action))
                .setNegativeButton("取消", new OperationCancelListener(this)).show();
    }

    public final void selectAll()
    {
        // Clearing first avoids duplicate indexes when selectAll is pressed more than once.
        this.selected.clear();
        for (int i = 0; ; i++)
        {
            // The exit check sits inside the loop: for four messages it adds 0 to 3, then at i = 4
            // refreshes and returns.
            if (i >= this.messages.size())
            {
                this.adapter.notifyDataSetChanged();
                updateActionButton();
                return;
            }
            this.selected.add(Integer.valueOf(i));
        }
        
    }
    
    public final void deselectAll()
    {
        this.selected.clear();
        this.adapter.notifyDataSetChanged();
        updateActionButton();
    }

    /**
     * Created at construction, so postDelete and postRestore can queue work from anywhere once the
     * activity exists.
     */
    public Handler handler = new OperateMmsHandler(this);

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callfilter_mms_operate);
        this.mmsRecordDao = new MessageDao(this);
        this.progressDialog = new ProgressDialog(this);
        this.operation = getIntent().getStringExtra("operate");
        // Replaces the initial empty list with the list carried by the intent.
        this.messages = getIntent().getParcelableArrayListExtra("msglist");
        this.backButton = ((TextView) findViewById(R.id.backButton));
        this.titleView = ((TextView) findViewById(R.id.middleTitle));
        this.actionButton = ((Button) findViewById(android.R.id.button1));
        this.selectAllToggle = ((ToggleButton) findViewById(android.R.id.toggle));
        // Sets the starting labels here; updateActionButton applies the same rule once selections
        // change.
        if ("delete".equals(this.operation))
        {
          this.titleView.setText("批量删除");
          this.actionButton.setText("删除");
        }
        else
        {
          this.titleView.setText("批量恢复");
          this.actionButton.setText("恢复");
        }
        this.listView = ((ListView) findViewById(android.R.id.list));
        this.adapter = new OperateMmsAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new OperateMmsItemClickListener(this));
        this.backButton.setOnClickListener(new OperateFinishClickListener(this));
        this.actionButton.setOnClickListener(new OperateActionClickListener(this));
        this.selectAllToggle.setOnClickListener(new SelectAllClickListener(this));
    }
}
