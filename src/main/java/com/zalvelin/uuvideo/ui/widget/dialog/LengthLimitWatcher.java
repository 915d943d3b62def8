/*
 * Keeps the name field within 14 units, counting each character in the 0x00-0x7F range as one and
 * any other character as two. After each change it recounts the whole text. When the count is over
 * the limit, it shows a toast and deletes the character before the cursor.
 */
package com.zalvelin.uuvideo.ui.widget.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalvelin.uuvideo.util.ToastUtil;

import java.util.regex.Pattern;

/**
 * description：对输入框的长度进行监听
 */

class LengthLimitWatcher implements TextWatcher {

    final NameInputDialog nameDialog;

    // 记录输入的长度
    private int selectionStart;
    private int selectionEnd;
    private int textlength;

    LengthLimitWatcher(NameInputDialog nameInputDialog) {
        this.nameDialog = nameInputDialog;
        textlength = 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        String editable = s.toString();
        Pattern p = Pattern.compile("^[\\x00-\\x7f]*");
        textlength = 0;
        //非ASCII字符按两个字计算
        for (int i = 0; i < editable.length(); i++) {

            String temp = editable.charAt(i)+"";
            if (p.matcher(temp).matches()) {
                textlength++;
            } else {
                textlength += 2;
            }

        }


        selectionStart = nameDialog.nameEdit.getSelectionStart();
        selectionEnd = nameDialog.nameEdit.getSelectionEnd();
        // Example: "abc" plus six two-unit characters counts 3 + 12 = 15, so the last typed
        // character is removed. Deleting from selectionStart - 1 to selectionEnd also drops any
        // selected text.
        if (textlength > 14) {
            ToastUtil.showToast("你输入的字数已经超过了限制");
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            nameDialog.nameEdit.setText(s);
            nameDialog.nameEdit.setSelection(tempSelection);//恢复光标位置
        }

    }
}
