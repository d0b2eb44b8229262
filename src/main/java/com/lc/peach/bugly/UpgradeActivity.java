/*
 * Shows an upgrade dialog built from the upgrade info that Beta holds: the version name, the
 * new-feature text and one action button whose label follows the current download task's status.
 * Tapping the button calls Beta.startDownload and relabels the button from the returned task. The
 * close button ends the process when the upgrade type is 2, and otherwise cancels the download and
 * closes the dialog. A download listener registered in onCreate keeps the label in step with
 * progress, and onDestroy unregisters it.
 */
package com.lc.peach.bugly;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.utils.ChangeUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

public class UpgradeActivity extends Activity {

    private TextView tvInfo, tvMsg, tvUpdata;
    //右上角删除按钮
    private ImageView new_version_delete;

    private ImageView new_version_red;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView, because requesting a window feature after the
        // content is set throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_new_version);

        // deleteView and the new_version_delete field refer to the same close-button view. The
        // click listener is attached through deleteView, while visibility is set through the
        // field.
        ImageView deleteView = findViewById(R.id.new_version_delete);
        tvInfo = findViewById(R.id.new_version_ver1);
        tvMsg = findViewById(R.id.new_version_ver2);
        tvUpdata = findViewById(R.id.new_version_updata);

        //右上角关闭
        new_version_delete = findViewById(R.id.new_version_delete);

        new_version_red = findViewById(R.id.new_version_red);
        ChangeUtils.setImageColor(new_version_red);

        // Labels the button from the existing strategy task before any click, so the first label
        // already reflects whatever state that task is in.
        updateBtn(Beta.getStrategyTask());
        // Beta.getUpgradeInfo() is dereferenced here, and again in the close handler, without a
        // null check. BuglyManager only starts this activity when upgrade info is non-null.
        tvInfo.setText("V " + Beta.getUpgradeInfo().versionName);//新版本号
        tvMsg.setText(Beta.getUpgradeInfo().newFeature);//获取更新内容

        // Hiding the close button for upgrade type 2 leaves the action button as the only control.
        // The close handler below still checks the same value.
        if (Beta.getUpgradeInfo().upgradeType == 2) {
            // 强制更新
            new_version_delete.setVisibility(View.GONE);
        }else{
            new_version_delete.setVisibility(View.VISIBLE);
        }



        //开始下载
        tvUpdata.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                DownloadTask task = Beta.startDownload();
                updateBtn(task);

                // If the task returned by startDownload already reports status 2, the dialog
                // finishes. Finishing leads to onDestroy, which unregisters the download listener.
                if (task.getStatus() == 2) {
                    finish();
                }


            }
        });

        deleteView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Upgrade type 2 finishes the activity and then ends the whole process with
                // System.exit(0). Any other type cancels the download through Beta and only closes
                // the dialog.
                if (Beta.getUpgradeInfo().upgradeType == 2) {
                        // 强制更新

                        finish();

                        // 强行杀死整个程序
                        System.exit(0);

                } else {
                    Beta.cancelDownload();
                    finish();

                }

            }
        });


        //下载状态封装回调监听
        Beta.registerDownloadListener(new DownloadListener() {
            // Progress, completion and failure all funnel into updateBtn, so every download event
            // just relabels the button from the task's new status.
            @Override
            public void onReceive(DownloadTask downloadTask) {
                // 下载中
                updateBtn(downloadTask);
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                updateBtn(downloadTask);

            }

            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {
                // 下载失败
                updateBtn(downloadTask);
            }
        });
    }

    /**
     * Maps task status to a button label: 1 shows install, 2 shows pause, 3 shows continue
     * download, and 0, 4 and 5 show start download. Any other value leaves the current label
     * unchanged.
     */
    private void updateBtn(DownloadTask task) {
        int status = task.getStatus();

        switch (status) {
            case 1:
                tvUpdata.setText("安装");
                break;

            case 2:
                tvUpdata.setText("暂停");
                break;

            case 3:
                tvUpdata.setText("继续下载");
                break;

            case 0:

            case 4:

            case 5:
                tvUpdata.setText("开始下载");
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration is global on Beta. Without this call, later download events would still run
        // updateBtn against the views of a finished activity.
        Beta.unregisterDownloadListener();
    }

}
