/*
 * initData reads three intent extras: name for the title, chat_room_id for the chat-room label,
 * and url for the VideoView, which starts playing at once. onDestroy stops playback.
 */
package com.peltetra.live.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.utils.CustomToolBar;

// 直播：播放目录传来的直播流地址（url），显示直播名与聊天室号
public class LiveActivity extends BaseActivity {

    private CustomToolBar mTitlebar;
    private VideoView mVideoView;
    private TextView mChatRoom;

    @Override
    public int getLayoutID() {
        return R.layout.activity_live;
    }

    @Override
    public void initView() {
        setImmBar(false);
        mTitlebar = findViewById(R.id.titlebar);
        mVideoView = findViewById(R.id.video_view);
        mChatRoom = findViewById(R.id.chat_room);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle(getIntent().getStringExtra("name"));
        mChatRoom.setText("聊天室：" + getIntent().getStringExtra("chat_room_id"));
        String url = getIntent().getStringExtra("url");
        // A missing or empty url shows a toast and returns before playback starts; the title and
        // chat-room text have already been set.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "直播地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        mVideoView.setVideoURI(Uri.parse(url));
        mVideoView.start();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player when this screen is destroyed.
        mVideoView.stopPlayback();
    }
}
