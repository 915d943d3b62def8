/*
 * A dialog anchored at the bottom for entering a new user name. Building it wires the field to an
 * Enter-key handler and a 14-unit length watcher, then focuses the field. It also posts a delayed
 * task that opens the soft keyboard, and attaches cancel, confirm and touch-to-dismiss handlers.
 * Confirm passes the field's text to the listener set through setOnNameConfirmListener.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.util.constants.UUVideoConstant;


/**
 * description：修改用户名字的输入框
 */

public class NameInputDialog extends Dialog{

    private TextView cancelText;
    private TextView confirmText;
    private Context context;

    /**
     * Package-private because the watcher, the keyboard task and the confirm handler read it
     * directly.
     */
    EditText nameEdit;
    OnNameConfirmListener nameListener;

    public NameInputDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Only this constructor builds the views; the themed one leaves nameEdit null.
     */
    public NameInputDialog(Context context) {
        this(context, R.style.quick_option_dialog);
        this.context = context;
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width comes from the application's stored window width rather than from the display.
        params.width = UUVideoApplication.windowWith;
        getWindow().setAttributes(params);
    }

    private void initViews() {
        View view = getLayoutInflater().inflate(R.layout.popup_account_management, null);
        cancelText = view.findViewById(R.id.tv_popup_cancel);
        confirmText = view.findViewById(R.id.tv_popup_confirm);
        nameEdit = view.findViewById(R.id.et_popup_name);

        nameEdit.setOnEditorActionListener(new EnterKeyListener(this));
        nameEdit.addTextChangedListener(new LengthLimitWatcher(this));
        nameEdit.setFocusable(true);
        nameEdit.setFocusableInTouchMode(true);
        nameEdit.requestFocus();


        // Delayed 200 ms so the dialog is showing and the field focused before the keyboard is
        // asked for. The task runs on the UI thread.
        UUVideoApplication.getMainHandler().postDelayed(new ShowKeyboardTask(this), UUVideoConstant.DELAYMILLIS_ZERO2);

        cancelText.setOnClickListener(new CancelClickListener(this));
        confirmText.setOnClickListener(new ConfirmClickListener(this));

        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view.setOnTouchListener(new NameDialogTouchListener(this));
        super.setContentView(view);

    }

    /**
     * Can be set any time before confirm is tapped, because the confirm handler reads it at click
     * time. Without a listener, confirm only closes the dialog.
     */
    public void setOnNameConfirmListener(OnNameConfirmListener listener){
        this.nameListener = listener;
    }

    public interface OnNameConfirmListener{

        /**
         * 点击确认回调函数
         */
        void onConfirm(String name);

    }

}
