/*
 * Banner page holder that finds its image view in initView and loads each page's string into it
 * with Glide, adding the shared web host in front of relative strings.
 */
package com.pk.im.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.pk.mylibrary.widget.convenientbanner.holder.Holder;

import com.bumptech.glide.Glide;
import com.pk.im.R;
import com.pk.im.socket.WebSocketManager;

public class ImageBannerViewHolder extends Holder<String> {

    public ImageView imageView;

    private Context mContext;

    public ImageBannerViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    protected void initView(View itemView) {
        imageView = (ImageView) itemView.findViewById(R.id.preview_banner_image);
    }

    @Override
    public void updateUI(String data) {
        // URLs (any scheme) and local paths load as-is; anything else is treated as a path under
        // the web host.
        if (data.contains("://") || data.startsWith("/")) {
            Glide.with(mContext).load(data).into(imageView);
        } else {
            // For example, "img/a.png" becomes NET_HOST plus "img/a.png"; no slash is added, so
            // the host value must end with one. The data must not be null, since contains is
            // called on it.
            Glide.with(mContext).load(WebSocketManager.NET_HOST + data).into(imageView);
        }
    }
}
