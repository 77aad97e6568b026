/*
 * Binds the act_poster layout, capturing five image views, a FrameLayout, two nested
 * LinearLayouts, two text views and an included header of type IncludeTop1Binding under a
 * LinearLayout root. inflate creates the tree and always finishes in bind, which can also wrap an
 * existing tree. bind resolves each child by ID in a fixed order, building the header's binding
 * along the way. It returns a complete instance only when every lookup succeeds, and otherwise
 * throws naming the first missing ID. All references are final, so the binding mirrors the tree as
 * it was at bind time.
 */
package com.zalvalio.hydraulicpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.hydraulicpressure.R;

public final class ActPosterBinding implements ViewBinding {
  @NonNull
    private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageCode;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  /**
   * A FrameLayout inside the tree, distinct from the LinearLayout root. Its lookup assigns to
   * FrameLayout, so a view of another class with this ID would throw a ClassCastException during
   * bind.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout lin1;

  /**
   * Unlike the other bindings in this package, the header here is an IncludeTop1Binding, so its
   * children are those of that included layout.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  /**
   * Private and called only from bind after all eleven children were found, which keeps every
   * non-null field valid.
   */
  private ActPosterBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
              @NonNull ImageView imageCode, @NonNull ImageView imageLogo, @NonNull ImageView img,
              @NonNull ImageView img1, @NonNull FrameLayout layout, @NonNull LinearLayout lin,
              @NonNull LinearLayout lin1, @NonNull IncludeTop1Binding top, @NonNull TextView tvName,
              @NonNull TextView tvSure) {
      this.rootView = rootView;
      this.image = image;
      this.imageCode = imageCode;
      this.imageLogo = imageLogo;
      this.img = img;
      this.img1 = img1;
      this.layout = layout;
      this.lin = lin;
      this.lin1 = lin1;
      this.top = top;
      this.tvName = tvName;
      this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
      return rootView;
  }

  @NonNull
  public static ActPosterBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent, producing a detached tree without container layout
      // parameters.
      return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPosterBinding inflate(@NonNull LayoutInflater inflater,
              @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attach set to false still lets the inflater derive layout parameters
      // from it, while attaching happens explicitly below. That explicit addView requires a
      // non-null parent whenever attachToParent is true.
      View root = inflater.inflate(R.layout.act_poster, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ActPosterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
      // Each lookup assigns id before searching, so on any break id identifies the view that was
      // not found. For example, if img1 is absent, image, image_code, image_logo and img are found
      // first, the break happens with id = R.id.img1, and layout through tv_sure are never
      // searched.
      missingId: {
          id = R.id.image;
          ImageView image = ViewBindings.findChildViewById(rootView, id);
          if (image == null) {
              break missingId;
          }

          id = R.id.image_code;
          ImageView imageCode = ViewBindings.findChildViewById(rootView, id);
          if (imageCode == null) {
              break missingId;
          }

          id = R.id.image_logo;
          ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
          if (imageLogo == null) {
              break missingId;
          }

          id = R.id.img;
          ImageView img = ViewBindings.findChildViewById(rootView, id);
          if (img == null) {
              break missingId;
          }

          id = R.id.img1;
          ImageView img1 = ViewBindings.findChildViewById(rootView, id);
          if (img1 == null) {
              break missingId;
          }

          id = R.id.layout;
          FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
          if (layout == null) {
              break missingId;
          }

          id = R.id.lin;
          LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
          if (lin == null) {
              break missingId;
          }

          id = R.id.lin1;
          LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
          if (lin1 == null) {
              break missingId;
          }

          id = R.id.top;
          View top = ViewBindings.findChildViewById(rootView, id);
          if (top == null) {
              break missingId;
          }
        IncludeTop1Binding binding_top1;
          {
                // Built immediately once the header root is found, before tv_name and tv_sure are
                // checked. If either of those is missing, this nested binding is discarded along
                // with the other references.
                binding_top1 = IncludeTop1Binding.bind(top);
          }
          id = R.id.tv_name;
          TextView tvName = ViewBindings.findChildViewById(rootView, id);
          if (tvName == null) {
              break missingId;
          }

          id = R.id.tv_sure;
          TextView tvSure = ViewBindings.findChildViewById(rootView, id);
          if (tvSure == null) {
              break missingId;
          }

          // Reached only when every lookup in the block succeeded; the root cast to LinearLayout
          // happens here.
          return new ActPosterBinding((LinearLayout) rootView, image, imageCode, imageLogo, img,
                  img1, layout, lin, lin1, binding_top1, tvName, tvSure);
      }
      // Looks up the resource name for the failing ID so the exception message names the element,
      // for example ending in id/tv_name when that text view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
