/*
 * A dialog that shows the new-user tips picture with an OK button that closes it.
 */
package com.meltara.speech.voicereadsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.meltara.speech.voicereadsdk.R;

/**
 * Shows the picture that explains how to read a plan aloud.
 */
public class NewUserTipsDialog extends Dialog {
    public final ImageView tipsImageView;

    public NewUserTipsDialog(Context context) {
        super(context);
        setContentView(R.layout.xlx_voice_dialog_new_user_tips);
        // Public so the opener can load the picture into it after the dialog is built.
        tipsImageView = findViewById(R.id.xlx_voice_iv_tips);
        findViewById(R.id.xlx_voice_tv_tips_ok).setOnClickListener(v -> dismiss());
    }
}
