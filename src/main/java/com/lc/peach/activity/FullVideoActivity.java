/*
 * Plays a video full screen from the URL in the "url" extra, with system media controls and a back
 * button that finishes the screen. Playback starts once the player is prepared. Errors are
 * reported in a toast, and onDestroy stops playback.
 */
package com.lc.peach.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.zcx.helper.activity.ActivityStack;

public class FullVideoActivity extends BaseActivity {


    @BindView(R.id.video)
    VideoView videoView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_video);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Uri.parse throws on a null string, so the "url" extra is required.
        Uri uri = Uri.parse(getIntent().getStringExtra("url"));
        MediaController mediaController = new MediaController(this);
        // Anchoring the controller to the video view places the controls over it.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(uri);
        videoView.requestFocus();

        // Starts only after preparing, because setVideoURI loads the source asynchronously.
        videoView.setOnPreparedListener(mp -> videoView.start());

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });

        // Returning true also stops VideoView from showing its own error dialog.
        videoView.setOnErrorListener((mp, what, extra) -> {
            Toast.makeText(this, "播放错误: " + what, Toast.LENGTH_SHORT).show();
            return true; // 返回 true 表示错误已处理
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.finishActivity(this);
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
