package com.pk.im.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.pk.mylibrary.widget.convenientbanner.holder.Holder;

import com.bumptech.glide.Glide;
import com.pk.im.R;

/**
 * Banner page showing one image per string item.
 */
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
        // Values starting with http, https included, load as-is; anything else is treated as a
        // path under the web host.
        if (data.startsWith("http")) {
            Glide.with(mContext).load(data).into(imageView);
        } else {
            Glide.with(mContext).load("https://im.example/web/" + data).into(imageView);
        }
    }
}
