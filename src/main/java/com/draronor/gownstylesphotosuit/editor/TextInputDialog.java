/*
 * Full-screen translucent dialog for editing the text of an EditableTextView. The view to edit is
 * bound with attachTarget, and the OK button, through TextDialogOkClick, writes the trimmed input
 * back to it.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

@SuppressLint("ResourceType")
public class TextInputDialog extends Dialog {
    Button confirmButton;
    EditText inputField;
    public EditableTextView target;

    public TextInputDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        initViews();
        // Must follow initViews, because that is where inputField is looked up.
        this.inputField.setText("Type Something Here...");
    }

    public void initViews() {
        setContentView(R.layout.dialog);
        this.confirmButton = (Button) findViewById(R.id.setText_inStickerView);
        this.inputField = (EditText) findViewById(R.id.textEdit_update);
        // Keeps the soft keyboard shown whenever the dialog's window gets input focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        this.confirmButton.setOnClickListener(new TextDialogOkClick(this));
    }

    public void attachTarget(EditableTextView target) {
        this.target = target;
        target.setText(target.getText());
    }
}
