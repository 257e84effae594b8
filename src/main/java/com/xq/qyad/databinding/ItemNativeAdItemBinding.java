/*
 * Wraps the item_native_ad_item layout, whose root is a RelativeLayout holding a description text,
 * an icon and a title text. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up the three children by ID and stores them in final fields, so callers reach them
 * without further lookups, and it throws if a child is absent.
 */
package com.xq.qyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nnjj.dmqs.R;

/**
 * Holds the views of item_native_ad_item, the self-render view a native ad is filled into.
 */
public final class ItemNativeAdItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView adTitle;

  public ItemNativeAdItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView adDesc,
      @NonNull ImageView adIcon, @NonNull TextView adTitle) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and attaching is done by hand
    // below. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_native_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the first child not found.
    // For example, a missing ad_icon skips the ad_title lookup and the exception reports ad_icon.
    missingId: {
      id = R.id.ad_desc;
      TextView adDesc = rootView.findViewById(id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      return new ItemNativeAdItemBinding((RelativeLayout) rootView, adDesc, adIcon, adTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
