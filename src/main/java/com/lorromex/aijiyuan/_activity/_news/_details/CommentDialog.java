/*
 * A dialog fragment that asks for a comment and passes the trimmed text to the caller's listener.
 * Hint and listener come through the constructor, not through arguments, so a copy the framework
 * rebuilds has neither and closes itself in onCreate.
 */
package com.lorromex.aijiyuan._activity._news._details;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorromex.aijiyuan.R;

/**
 * 写评论的对话框：提示语、输入框和发送
 */
@SuppressLint("ValidFragment")
public class CommentDialog extends DialogFragment {
    private final String hint;
    private final CommentListener listener;

    public interface CommentListener {
        void onSubmit(String content);
    }

    public CommentDialog(String hint, CommentListener listener) {
        this.hint = hint;
        this.listener = listener;
    }

    /** 旋转或恢复后由框架重建：没有了发送的去处，随即关闭 */
    public CommentDialog() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers the no-argument constructor. Without this, a rebuilt dialog would show, and
        // pressing send would call a null listener.
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        EditText input = view.findViewById(R.id.et_content);
        input.setHint(hint);
        view.findViewById(R.id.tv_send).setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            // The listener gets every send, even empty text, and can react to it. The dialog
            // closes only when text remains after trimming, so "  " keeps it open.
            listener.onSubmit(content);
            if (content.length() > 0) {
                dismiss();
            }
        });
        return view;
    }
}
