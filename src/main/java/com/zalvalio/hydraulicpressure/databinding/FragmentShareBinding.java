/*
 * Holds typed references to the views of the fragment_share layout, so callers don't repeat id
 * lookups. Callers get an instance from inflate, which inflates the layout and then calls bind, or
 * from bind on a view already inflated from that layout. bind looks up each required child by id
 * in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. Only when all 27 are found does it call the private constructor. The nested top area is
 * wrapped by IncludeTop4Binding, so its views are reached through the top field rather than
 * directly.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;
import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.hydraulicpressure.R;
import com.yc.pagerlib.pager.VerticalViewPager;

/**
 * Every public field is final and set once in the constructor, so a binding reflects the views
 * present when bind ran; re-inflating the layout needs a new binding.
 */
public final class FragmentShareBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts it to LinearLayout, so the root
   * of fragment_share must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final RoundImageView imageAvatar;

  @NonNull
  public final ImageView imageChat;

  @NonNull
  public final ImageView imageIsCollect;

  @NonNull
  public final ImageView imageIsLike;

  @NonNull
  public final ImageView imageJb;

  @NonNull
  public final ImageView imagePl;

  @NonNull
  public final ImageView imageZf;

  @NonNull
  public final ImageView ivJb;

  @NonNull
  public final ImageView ivRing;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linCity;

  @NonNull
  public final LinearLayout linJb;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerviewLabel;

  /**
   * Not a raw view: bind passes the view with id top to IncludeTop4Binding.bind and keeps the
   * resulting binding, so its children are reached as fields of top.
   */
  @NonNull
  public final IncludeTop4Binding top;

  @NonNull
  public final TextView tvAuthorize;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvTiktokCollect;

  @NonNull
  public final TextView tvTiktokComment;

  @NonNull
  public final TextView tvTiktokDes;

  @NonNull
  public final TextView tvTiktokLike;

  @NonNull
  public final TextView tvTiktokShare;

  @NonNull
  public final VerticalViewPager vvp;

  /**
   * Private, so instances only come from bind, which confirms each argument was found before
   * construction. Each argument maps one-to-one onto the field of the same name.
   */
  private FragmentShareBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull RoundImageView imageAvatar, @NonNull ImageView imageChat,
      @NonNull ImageView imageIsCollect, @NonNull ImageView imageIsLike,
      @NonNull ImageView imageJb, @NonNull ImageView imagePl, @NonNull ImageView imageZf,
      @NonNull ImageView ivJb, @NonNull ImageView ivRing, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout linBottom, @NonNull LinearLayout linCity, @NonNull LinearLayout linJb,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerviewLabel,
      @NonNull IncludeTop4Binding top, @NonNull TextView tvAuthorize, @NonNull TextView tvCity,
      @NonNull TextView tvDistance, @NonNull TextView tvGz, @NonNull TextView tvTiktokCollect,
      @NonNull TextView tvTiktokComment, @NonNull TextView tvTiktokDes,
      @NonNull TextView tvTiktokLike, @NonNull TextView tvTiktokShare,
      @NonNull VerticalViewPager vvp) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.imageAvatar = imageAvatar;
    this.imageChat = imageChat;
    this.imageIsCollect = imageIsCollect;
    this.imageIsLike = imageIsLike;
    this.imageJb = imageJb;
    this.imagePl = imagePl;
    this.imageZf = imageZf;
    this.ivJb = ivJb;
    this.ivRing = ivRing;
    this.layoutLocation = layoutLocation;
    this.linBottom = linBottom;
    this.linCity = linCity;
    this.linJb = linJb;
    this.multiStateView = multiStateView;
    this.recyclerviewLabel = recyclerviewLabel;
    this.top = top;
    this.tvAuthorize = tvAuthorize;
    this.tvCity = tvCity;
    this.tvDistance = tvDistance;
    this.tvGz = tvGz;
    this.tvTiktokCollect = tvTiktokCollect;
    this.tvTiktokComment = tvTiktokComment;
    this.tvTiktokDes = tvTiktokDes;
    this.tvTiktokLike = tvTiktokLike;
    this.tvTiktokShare = tvTiktokShare;
    this.vvp = vvp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so when a check fails and breaks out, id still names the view
    // that was not found. For example, if ed_content is present but image_avatar is not, the break
    // at the avatar check leaves id equal to R.id.image_avatar and no later lookup runs.
    missingId: {
      id = R.id.ed_content;
      // The result type is inferred from the local variable, so a view of a different class under
      // this id fails with a cast error here rather than at the null check.
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      RoundImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_chat;
      ImageView imageChat = ViewBindings.findChildViewById(rootView, id);
      if (imageChat == null) {
        break missingId;
      }

      id = R.id.image_isCollect;
      ImageView imageIsCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageIsCollect == null) {
        break missingId;
      }

      id = R.id.image_isLike;
      ImageView imageIsLike = ViewBindings.findChildViewById(rootView, id);
      if (imageIsLike == null) {
        break missingId;
      }

      id = R.id.image_jb;
      ImageView imageJb = ViewBindings.findChildViewById(rootView, id);
      if (imageJb == null) {
        break missingId;
      }

      id = R.id.image_pl;
      ImageView imagePl = ViewBindings.findChildViewById(rootView, id);
      if (imagePl == null) {
        break missingId;
      }

      id = R.id.image_zf;
      ImageView imageZf = ViewBindings.findChildViewById(rootView, id);
      if (imageZf == null) {
        break missingId;
      }

      id = R.id.iv_jb;
      ImageView ivJb = ViewBindings.findChildViewById(rootView, id);
      if (ivJb == null) {
        break missingId;
      }

      id = R.id.iv_ring;
      ImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.lin_city;
      LinearLayout linCity = ViewBindings.findChildViewById(rootView, id);
      if (linCity == null) {
        break missingId;
      }

      id = R.id.lin_jb;
      LinearLayout linJb = ViewBindings.findChildViewById(rootView, id);
      if (linJb == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recyclerview_label;
      RecyclerView recyclerviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLabel == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // resolved when it is handed to IncludeTop4Binding.bind on the next step.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The include is bound in the middle of the sequence, so the text views and vvp below are
      // looked up only after this call returns.
      IncludeTop4Binding binding_top = IncludeTop4Binding.bind(top);

      id = R.id.tv_authorize;
      TextView tvAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorize == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_tiktokCollect;
      TextView tvTiktokCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvTiktokCollect == null) {
        break missingId;
      }

      id = R.id.tv_tiktokComment;
      TextView tvTiktokComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTiktokComment == null) {
        break missingId;
      }

      id = R.id.tv_tiktokDes;
      TextView tvTiktokDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTiktokDes == null) {
        break missingId;
      }

      id = R.id.tv_tiktokLike;
      TextView tvTiktokLike = ViewBindings.findChildViewById(rootView, id);
      if (tvTiktokLike == null) {
        break missingId;
      }

      id = R.id.tv_tiktokShare;
      TextView tvTiktokShare = ViewBindings.findChildViewById(rootView, id);
      if (tvTiktokShare == null) {
        break missingId;
      }

      id = R.id.vvp;
      VerticalViewPager vvp = ViewBindings.findChildViewById(rootView, id);
      if (vvp == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes the layout's root is a
      // LinearLayout, and binding_top, not the raw top view, fills the top field.
      return new FragmentShareBinding((LinearLayout) rootView, edContent, imageAvatar, imageChat,
          imageIsCollect, imageIsLike, imageJb, imagePl, imageZf, ivJb, ivRing, layoutLocation,
          linBottom, linCity, linJb, multiStateView, recyclerviewLabel, binding_top, tvAuthorize,
          tvCity, tvDistance, tvGz, tvTiktokCollect, tvTiktokComment, tvTiktokDes, tvTiktokLike,
          tvTiktokShare, vvp);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout missing a view this binding requires; a partial binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
