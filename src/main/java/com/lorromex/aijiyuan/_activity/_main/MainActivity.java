/*
 * Launch screen that only hosts ShortVideoFragment in the fl_content container.
 */
package com.lorromex.aijiyuan._activity._main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._news._video.ShortVideoFragment;

/**
 * 启动页：短视频列表
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the existing fragment. Adding one only when
        // there is no saved state avoids stacking a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, ShortVideoFragment.newInstance())
                    .commit();
        }
    }
}
