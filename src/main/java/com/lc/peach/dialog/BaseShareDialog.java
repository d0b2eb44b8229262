/*
 * Builds the bottom-anchored share sheet that subclasses complete: an optional poster view on top
 * and a grid of ShareItem choices below, with each tap passed to onShare. Subclasses call
 * shareImage with posterBitmap's result to send the drawn poster to WeChat, or copyLink to put a
 * URL on the clipboard. Both close the dialog, except that a missing bitmap keeps it open. The
 * listener from setPlatformActionListener is read at share time, so it must be set before a share
 * starts.
 */
package com.lc.peach.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.entity.ShareItem;
import com.zcx.helper.view.AppAdaptGrid;

import java.util.List;

/**
 * 分享弹框的共同部分：上方可选的海报（图片、标题、说明），下方分享方式的网格和取消。
 * 微信好友、朋友圈把海报画成图片分享；复制链接把链接放进剪贴板。
 */
abstract class BaseShareDialog extends BaseDialog {

    AppAdaptGrid gridView;
    TextView cancel;
    View poster;
    ImageView posterImage;
    TextView posterTitle;
    TextView posterText;
    private PlatformActionListener platformActionListener;

    BaseShareDialog(Context context, final List<ShareItem> items) {
        super(context);
        // The layout must be set before the findViewById calls below, because they look up views
        // inside it.
        setContentView(R.layout.dialog_share);
        getWindow().setGravity(Gravity.BOTTOM);
        gridView = findViewById(R.id.share_grid_view);
        cancel = findViewById(R.id.share_cancel);
        poster = findViewById(R.id.share_poster);
        posterImage = findViewById(R.id.share_poster_image);
        posterTitle = findViewById(R.id.share_poster_title);
        posterText = findViewById(R.id.share_poster_text);
        // The column count is the item count clamped to 1..4. Two items give two columns, six give
        // four columns over two rows, and an empty list still gives one column.
        gridView.setNumColumns(Math.max(1, Math.min(4, items.size())));
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when the grid offers one and inflates only when it does
                // not. The icon and name are always reset for the new position.
                View view = convertView != null ? convertView
                        : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, parent, false);
                ShareItem item = items.get(position);
                ((ImageView) view.findViewById(R.id.share_item_icon)).setImageResource(item.imageId);
                ((TextView) view.findViewById(R.id.share_item_name)).setText(item.name);
                return view;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hands the tapped ShareItem to the subclass; this listener does not dismiss the
                // sheet itself.
                onShare(items.get(position));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    /**
     * 点了一种分享方式
     */
    protected abstract void onShare(ShareItem item);

    /**
     * 把图片分享到微信好友（WXHY）或朋友圈（WXPYQ）
     */
    protected void shareImage(ShareItem item, Bitmap bitmap) {
        // A null bitmap, which posterBitmap returns before layout, shows a retry toast and leaves
        // the dialog open for another tap.
        if (bitmap == null) {
            ToastUtils.showShort("当前网络不好，请重试");
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setImageData(bitmap);
        // Only WXPYQ picks Moments; every other item, WXHY included, goes to WeChat friends.
        Platform platform = ShareSDK.getPlatform(item == ShareItem.WXPYQ ? WechatMoments.NAME : Wechat.NAME);
        platform.setPlatformActionListener(platformActionListener);
        platform.share(sp);
        dismiss();
    }

    /**
     * 复制链接
     */
    protected void copyLink(String url) {
        ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The toast appears only when the clipboard service is found, but the dialog closes either
        // way.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("link", url));
            ToastUtils.showShort("链接已复制");
        }
        dismiss();
    }

    /**
     * 海报画成图片；海报还没布局好时返回 null
     */
    protected Bitmap posterBitmap() {
        // A zero width or height means the poster has no size yet. Bitmap.createBitmap rejects
        // those dimensions, so the method returns null instead.
        if (poster.getWidth() == 0 || poster.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts transparent, so it is filled with white first; see-through
        // parts of the poster then come out white in the shared image.
        canvas.drawColor(Color.WHITE);
        poster.draw(canvas);
        return bitmap;
    }
}
