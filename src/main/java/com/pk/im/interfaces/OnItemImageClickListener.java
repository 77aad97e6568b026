/*
 * Callback contract for clicks on chat message items: images, videos, user icons and job-info
 * cards.
 */
package com.pk.im.interfaces;

public interface OnItemImageClickListener {
    public void onImageClick(String imagurl);
    public void onVideoClick(String videourl);
    public void onUserIconClick(int pos, String userId);
    public void onJobInfoClick(String orderCode);
}
