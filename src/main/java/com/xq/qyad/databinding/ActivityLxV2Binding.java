/*
 * Wraps the views of the activity_lx_v2 layout so callers get typed references instead of repeated
 * lookups. Either inflate overload builds the view tree from the layout and hands it to bind. bind
 * looks up every required child by ID in a fixed order and calls the constructor only after all of
 * them are found; a caller that already has an inflated tree can call bind directly. Every field
 * is final and points into the tree returned by getRoot. If any ID is missing, no binding is
 * created and bind throws instead.
 */
package com.xq.qyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nnjj.dmqs.R;

public final class ActivityLxV2Binding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts whatever view it receives to RelativeLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The child fields below follow the order in which bind looks them up. Each is non-null only
   * because bind refuses to build a binding when a lookup fails.
   */
  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView closeCancel;

  @NonNull
  public final TextView closeSure;

  /**
   * Unlike most fields, this view and title are found with IDs from the com.kwad.sdk library's R
   * class rather than the app's own R.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView failContent;

  @NonNull
  public final RelativeLayout failLayout;

  @NonNull
  public final TextView failTitle;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView numDanwei;

  @NonNull
  public final LinearLayout numDanweiLayout;

  @NonNull
  public final TextView numHigh;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final RelativeLayout numLayoutAmount;

  @NonNull
  public final RelativeLayout numLayoutTxq;

  @NonNull
  public final TextView numName;

  @NonNull
  public final ImageView secondBg;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final RelativeLayout secondLayoutTopLayout;

  @NonNull
  public final TextView secondStep1;

  @NonNull
  public final TextView secondStep2;

  @NonNull
  public final TextView step;

  @NonNull
  public final LinearLayout stepLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView todo;

  @NonNull
  public final TextView totry;

  @NonNull
  public final TextView txq;

  @NonNull
  public final TextView txqDanwei;

  @NonNull
  public final LinearLayout txqDanweiLayout;

  @NonNull
  public final TextView txqHigh;

  @NonNull
  public final TextView txqName;

  public ActivityLxV2Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull RelativeLayout baseLayout, @NonNull ImageView bg, @NonNull LinearLayout btnLayout,
      @NonNull ImageView close, @NonNull TextView closeCancel, @NonNull TextView closeSure,
      @NonNull TextView content, @NonNull TextView des, @NonNull TextView failContent,
      @NonNull RelativeLayout failLayout, @NonNull TextView failTitle,
      @NonNull RelativeLayout firstLayout, @NonNull TextView num, @NonNull TextView numDanwei,
      @NonNull LinearLayout numDanweiLayout, @NonNull TextView numHigh,
      @NonNull LinearLayout numLayout, @NonNull RelativeLayout numLayoutAmount,
      @NonNull RelativeLayout numLayoutTxq, @NonNull TextView numName, @NonNull ImageView secondBg,
      @NonNull RelativeLayout secondLayout, @NonNull RelativeLayout secondLayoutTopLayout,
      @NonNull TextView secondStep1, @NonNull TextView secondStep2, @NonNull TextView step,
      @NonNull LinearLayout stepLayout, @NonNull TextView title, @NonNull TextView todo,
      @NonNull TextView totry, @NonNull TextView txq, @NonNull TextView txqDanwei,
      @NonNull LinearLayout txqDanweiLayout, @NonNull TextView txqHigh, @NonNull TextView txqName) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.baseLayout = baseLayout;
    this.bg = bg;
    this.btnLayout = btnLayout;
    this.close = close;
    this.closeCancel = closeCancel;
    this.closeSure = closeSure;
    this.content = content;
    this.des = des;
    this.failContent = failContent;
    this.failLayout = failLayout;
    this.failTitle = failTitle;
    this.firstLayout = firstLayout;
    this.num = num;
    this.numDanwei = numDanwei;
    this.numDanweiLayout = numDanweiLayout;
    this.numHigh = numHigh;
    this.numLayout = numLayout;
    this.numLayoutAmount = numLayoutAmount;
    this.numLayoutTxq = numLayoutTxq;
    this.numName = numName;
    this.secondBg = secondBg;
    this.secondLayout = secondLayout;
    this.secondLayoutTopLayout = secondLayoutTopLayout;
    this.secondStep1 = secondStep1;
    this.secondStep2 = secondStep2;
    this.step = step;
    this.stepLayout = stepLayout;
    this.title = title;
    this.todo = todo;
    this.totry = totry;
    this.txq = txq;
    this.txqDanwei = txqDanwei;
    this.txqDanweiLayout = txqDanweiLayout;
    this.txqHigh = txqHigh;
    this.txqName = txqName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLxV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLxV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build layout params
    // suited to parent's type without adding the view. With attachToRoot true, inflate would
    // return parent rather than the layout's own root, and bind would then be searching the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_lx_v2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLxV2Binding bind(@NonNull View rootView) {
    // Set just before each lookup, so after an early exit it still holds the ID of the view that
    // was not found. For example, if close_sure is absent, id equals R.id.close_sure when the
    // block is left.
    int id;
    // The labelled block is the single failure exit. Any null result breaks past the constructor
    // call straight to the throw below, so a binding with some views missing is never returned.
    missingId: {
      id = R.id.ad_banner;
      FrameLayout adBanner = rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.base_layout;
      RelativeLayout baseLayout = rootView.findViewById(id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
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

      // Taken from com.kwad.sdk.R, not com.nnjj.dmqs.R. The layout must declare this view with
      // that library's content ID, or the lookup returns null and bind fails here.
      id = com.kwad.sdk.R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.fail_content;
      TextView failContent = rootView.findViewById(id);
      if (failContent == null) {
        break missingId;
      }

      id = R.id.fail_layout;
      RelativeLayout failLayout = rootView.findViewById(id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.fail_title;
      TextView failTitle = rootView.findViewById(id);
      if (failTitle == null) {
        break missingId;
      }

      id = R.id.first_layout;
      RelativeLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.num_danwei;
      TextView numDanwei = rootView.findViewById(id);
      if (numDanwei == null) {
        break missingId;
      }

      id = R.id.num_danwei_layout;
      LinearLayout numDanweiLayout = rootView.findViewById(id);
      if (numDanweiLayout == null) {
        break missingId;
      }

      id = R.id.num_high;
      TextView numHigh = rootView.findViewById(id);
      if (numHigh == null) {
        break missingId;
      }

      id = R.id.num_layout;
      LinearLayout numLayout = rootView.findViewById(id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.num_layout_amount;
      RelativeLayout numLayoutAmount = rootView.findViewById(id);
      if (numLayoutAmount == null) {
        break missingId;
      }

      id = R.id.num_layout_txq;
      RelativeLayout numLayoutTxq = rootView.findViewById(id);
      if (numLayoutTxq == null) {
        break missingId;
      }

      id = R.id.num_name;
      TextView numName = rootView.findViewById(id);
      if (numName == null) {
        break missingId;
      }

      id = R.id.second_bg;
      ImageView secondBg = rootView.findViewById(id);
      if (secondBg == null) {
        break missingId;
      }

      id = R.id.second_layout;
      RelativeLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_layout_top_layout;
      RelativeLayout secondLayoutTopLayout = rootView.findViewById(id);
      if (secondLayoutTopLayout == null) {
        break missingId;
      }

      id = R.id.second_step_1;
      TextView secondStep1 = rootView.findViewById(id);
      if (secondStep1 == null) {
        break missingId;
      }

      id = R.id.second_step_2;
      TextView secondStep2 = rootView.findViewById(id);
      if (secondStep2 == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = rootView.findViewById(id);
      if (step == null) {
        break missingId;
      }

      id = R.id.step_layout;
      LinearLayout stepLayout = rootView.findViewById(id);
      if (stepLayout == null) {
        break missingId;
      }

      // Also resolved from com.kwad.sdk.R, so the layout's title view must carry that library's
      // ID, not an app-local one.
      id = com.kwad.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.todo;
      TextView todo = rootView.findViewById(id);
      if (todo == null) {
        break missingId;
      }

      id = R.id.totry;
      TextView totry = rootView.findViewById(id);
      if (totry == null) {
        break missingId;
      }

      id = R.id.txq;
      TextView txq = rootView.findViewById(id);
      if (txq == null) {
        break missingId;
      }

      id = R.id.txq_danwei;
      TextView txqDanwei = rootView.findViewById(id);
      if (txqDanwei == null) {
        break missingId;
      }

      id = R.id.txq_danwei_layout;
      LinearLayout txqDanweiLayout = rootView.findViewById(id);
      if (txqDanweiLayout == null) {
        break missingId;
      }

      id = R.id.txq_high;
      TextView txqHigh = rootView.findViewById(id);
      if (txqHigh == null) {
        break missingId;
      }

      id = R.id.txq_name;
      TextView txqName = rootView.findViewById(id);
      if (txqName == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The cast comes last, so a root
      // that is not a RelativeLayout fails with ClassCastException only after all child lookups
      // have passed.
      return new ActivityLxV2Binding((RelativeLayout) rootView, adBanner, baseLayout, bg,
          btnLayout, close, closeCancel, closeSure, content, des, failContent, failLayout,
          failTitle, firstLayout, num, numDanwei, numDanweiLayout, numHigh, numLayout,
          numLayoutAmount, numLayoutTxq, numName, secondBg, secondLayout, secondLayoutTopLayout,
          secondStep1, secondStep2, step, stepLayout, title, todo, totry, txq, txqDanwei,
          txqDanweiLayout, txqHigh, txqName);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so the message
    // names the view, such as id/close_sure, rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the missing view's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
