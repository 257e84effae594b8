/*
 * Binds the activity_main2 layout in the same way: inflate builds the tree and passes it to bind.
 * bind looks up seven children in order and wraps the last one in its own ItemNativeAdItemBinding.
 * It constructs this binding only when every lookup succeeds, and otherwise throws, naming the
 * first missing ID.
 */
package com.xq.qyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.nnjj.dmqs.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ATNativeAdView adContainer;

  @NonNull
  public final TextView closeCancel;

  @NonNull
  public final TextView closeSure;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PageNavigationView pagerBottomTab;

  /**
   * Holds a nested binding built over the self_render_view subtree rather than a view, so that
   * subtree's children are reached through this object's own fields.
   */
  @NonNull
  public final ItemNativeAdItemBinding selfRenderView;

  public ActivityMain2Binding(@NonNull RelativeLayout rootView,
      @NonNull ATNativeAdView adContainer, @NonNull TextView closeCancel,
      @NonNull TextView closeSure, @NonNull RelativeLayout finishLayout,
      @NonNull FrameLayout frameLayout, @NonNull PageNavigationView pagerBottomTab,
      @NonNull ItemNativeAdItemBinding selfRenderView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.closeCancel = closeCancel;
    this.closeSure = closeSure;
    this.finishLayout = finishLayout;
    this.frameLayout = frameLayout;
    this.pagerBottomTab = pagerBottomTab;
    this.selfRenderView = selfRenderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params fit parent. The root is then
    // added by hand only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw below, with id still holding the ID that was just
    // searched for.
    missingId: {
      id = R.id.ad_container;
      ATNativeAdView adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.close_cancel;
      TextView closeCancel = rootView.findViewById(id);
      if (closeCancel == null) {
        break missingId;
      }

      id = R.id.close_sure;
      TextView closeSure = rootView.findViewById(id);
      if (closeSure == null) {
        break missingId;
      }

      id = R.id.finish_layout;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.pager_bottom_tab;
      PageNavigationView pagerBottomTab = rootView.findViewById(id);
      if (pagerBottomTab == null) {
        break missingId;
      }

      id = R.id.self_render_view;
      // Found as a plain View because only its subtree is used. It must exist before
      // ItemNativeAdItemBinding.bind is called on it, and the nested binding that call returns is
      // stored in place of the view.
      View selfRenderView = rootView.findViewById(id);
      if (selfRenderView == null) {
        break missingId;
      }
      ItemNativeAdItemBinding binding_selfRenderView = ItemNativeAdItemBinding.bind(selfRenderView);

      // The cast to RelativeLayout runs only after all lookups and the nested bind have succeeded.
      // It fails if the layout root is some other type.
      return new ActivityMain2Binding((RelativeLayout) rootView, adContainer, closeCancel,
          closeSure, finishLayout, frameLayout, pagerBottomTab, binding_selfRenderView);
    }
    // Reports the missing view by its resource name rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
