/*
 * Holds typed references to the views of the fragment_tixian layout and builds them in one pass.
 * inflate creates the view tree from the layout resource, optionally attaches it to a parent, and
 * hands the root to bind. bind looks up each required child by id in a fixed order, wraps the
 * self_render_view child in a nested ItemNativeAdItemBinding, and passes everything to the
 * constructor, which only stores the references. If any lookup returns null, bind stops at that
 * view and throws a NullPointerException naming its resource id, so a returned binding has every
 * view field set. The object keeps no other state, and its fields never change after construction.
 */
package com.xq.qyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.nnjj.dmqs.R;
import com.xq.qyad.widget.AutoBlackTextView;

/**
 * Each public field is final and assigned once by the constructor, so a binding is a fixed
 * snapshot of one inflated tree; inflating again gives a new binding with new view objects, and
 * references taken from an older binding keep pointing at the old tree.
 */
public final class FragmentTixianBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; when the binding comes from bind, this
   * is the same object as rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Held as a FrameLayout; bind adds no child to it, so it stays as the layout defines it until
   * other code fills it.
   */
  @NonNull
  public final FrameLayout adBanner;

  /**
   * Held with the imported ad library's native ad view type, unlike adBanner, which is a plain
   * FrameLayout.
   */
  @NonNull
  public final ATNativeAdView adContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView hbGzClose;

  @NonNull
  public final LinearLayout hbGzLayout;

  /**
   * The binding only stores this refresh container and attaches no refresh listener, so a caller
   * must add one for a pull gesture to trigger any work.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Not a view but a nested binding built from the view with id self_render_view; this class keeps
   * no separate reference to that view itself.
   */
  @NonNull
  public final ItemNativeAdItemBinding selfRenderView;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tipFl;

  /**
   * Held as the app's own AutoBlackTextView type; bind casts the found view to it, so the layout
   * must use that class for the tips id.
   */
  @NonNull
  public final AutoBlackTextView tips;

  @NonNull
  public final RelativeLayout txActiveCountNullLayout;

  @NonNull
  public final TextView txActiveCountNullSend;

  @NonNull
  public final LinearLayout txBottomFinger;

  @NonNull
  public final TextView txBottomMoney;

  @NonNull
  public final TextView txBottomMoneyAll;

  @NonNull
  public final TextView txBottomMoneyBtn;

  /**
   * bind sets no adapter or layout manager on either RecyclerView field, so each one shows no
   * items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView txBottomRecycler;

  @NonNull
  public final RelativeLayout txBtnLayout;

  @NonNull
  public final TextView txCgDes;

  @NonNull
  public final TextView txCgName;

  @NonNull
  public final TextView txCoinCoin;

  @NonNull
  public final TextView txCoinCoinZs;

  @NonNull
  public final RelativeLayout txCoinLayout;

  @NonNull
  public final TextView txCoinTxq;

  @NonNull
  public final RelativeLayout txCoinTxqLayout;

  @NonNull
  public final TextView txCoinXj;

  @NonNull
  public final TextView txCoinXjContent;

  @NonNull
  public final TextView txCoinXjZs;

  @NonNull
  public final RelativeLayout txCoinZsLayout;

  @NonNull
  public final LinearLayout txDesLayout;

  @NonNull
  public final TextView txGridCount;

  @NonNull
  public final TextView txGridName;

  @NonNull
  public final TextView txHdDes;

  @NonNull
  public final TextView txHdDes1;

  @NonNull
  public final TextView txHdName;

  @NonNull
  public final RelativeLayout txLayoutMid;

  /**
   * Held as a TextView even though the neighbouring fields with Layout in their names are
   * containers; the field type follows the lookup in bind.
   */
  @NonNull
  public final TextView txLayoutTop;

  @NonNull
  public final RelativeLayout txMoreEmptyLayout;

  @NonNull
  public final TextView txMoreEmptyLayoutNum;

  @NonNull
  public final LinearLayout txMoreLayout;

  @NonNull
  public final TextView txMoreLayoutNum;

  @NonNull
  public final TextView txRecord;

  @NonNull
  public final RecyclerView txRecycler;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is the same object
   * as rootView and shares its RelativeLayout type.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout txTaskLayout;

  @NonNull
  public final TextView txTaskTitle;

  @NonNull
  public final TextView txTaskTxqCount;

  /**
   * Fields ending in 2 come from ids ending in _2 and form a second set parallel to the fields
   * without the suffix; each set holds its own view objects.
   */
  @NonNull
  public final TextView txTaskTxqCount2;

  @NonNull
  public final TextView txTaskTxqGet;

  @NonNull
  public final TextView txTaskTxqGet2;

  @NonNull
  public final TextView txTaskTxqNum;

  @NonNull
  public final TextView txTaskTxqNum2;

  /**
   * bind does not touch max or progress on this or the other ProgressBar fields, so their range
   * and starting value are whatever the layout gives them, and callers update them directly.
   */
  @NonNull
  public final ProgressBar txTaskTxqProgress;

  @NonNull
  public final ProgressBar txTaskTxqProgress2;

  @NonNull
  public final TextView txTaskVideoCount;

  @NonNull
  public final TextView txTaskVideoGet;

  @NonNull
  public final TextView txTaskVideoNum;

  @NonNull
  public final ProgressBar txTaskVideoProgress;

  @NonNull
  public final LinearLayout txTopLayout;

  @NonNull
  public final LinearLayout txTxqFinger;

  @NonNull
  public final TextView txTxqFingerDes;

  @NonNull
  public final ImageView txTxqFingerIcon;

  @NonNull
  public final RelativeLayout txTxqLayout;

  @NonNull
  public final RelativeLayout txTxqLayout2;

  @NonNull
  public final TextView txTxqLayout2Title;

  @NonNull
  public final RelativeLayout txTxqLayoutTip;

  @NonNull
  public final RelativeLayout txVideoLayout;

  @NonNull
  public final TextView txWxAccount;

  @NonNull
  public final ImageView txqNotClose;

  @NonNull
  public final LinearLayout txqNotDo;

  @NonNull
  public final ImageView txqNotDoIcon;

  @NonNull
  public final TextView txqNotDoNum;

  @NonNull
  public final RelativeLayout txqNotLayout;

  @NonNull
  public final TextView txqNotNum;

  @NonNull
  public final LinearLayout txqNotSign;

  /**
   * Despite progress in its name, this is held as a TextView, so ProgressBar methods are not
   * available on it; the ProgressBar fields are the ones under txTask.
   */
  @NonNull
  public final TextView txzqVideoProgress;

  @NonNull
  public final TextView wxName;

  public FragmentTixianBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull ATNativeAdView adContainer, @NonNull ImageView back, @NonNull ImageView hbGzClose,
      @NonNull LinearLayout hbGzLayout, @NonNull SwipeRefreshLayout refresh,
      @NonNull ItemNativeAdItemBinding selfRenderView, @NonNull NestedScrollView sv,
      @NonNull TextView tipFl, @NonNull AutoBlackTextView tips,
      @NonNull RelativeLayout txActiveCountNullLayout, @NonNull TextView txActiveCountNullSend,
      @NonNull LinearLayout txBottomFinger, @NonNull TextView txBottomMoney,
      @NonNull TextView txBottomMoneyAll, @NonNull TextView txBottomMoneyBtn,
      @NonNull RecyclerView txBottomRecycler, @NonNull RelativeLayout txBtnLayout,
      @NonNull TextView txCgDes, @NonNull TextView txCgName, @NonNull TextView txCoinCoin,
      @NonNull TextView txCoinCoinZs, @NonNull RelativeLayout txCoinLayout,
      @NonNull TextView txCoinTxq, @NonNull RelativeLayout txCoinTxqLayout, @NonNull TextView txCoinXj,
      @NonNull TextView txCoinXjContent, @NonNull TextView txCoinXjZs,
      @NonNull RelativeLayout txCoinZsLayout, @NonNull LinearLayout txDesLayout,
      @NonNull TextView txGridCount, @NonNull TextView txGridName, @NonNull TextView txHdDes,
      @NonNull TextView txHdDes1, @NonNull TextView txHdName, @NonNull RelativeLayout txLayoutMid,
      @NonNull TextView txLayoutTop, @NonNull RelativeLayout txMoreEmptyLayout,
      @NonNull TextView txMoreEmptyLayoutNum, @NonNull LinearLayout txMoreLayout,
      @NonNull TextView txMoreLayoutNum, @NonNull TextView txRecord,
      @NonNull RecyclerView txRecycler, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout txTaskLayout,
      @NonNull TextView txTaskTitle, @NonNull TextView txTaskTxqCount,
      @NonNull TextView txTaskTxqCount2, @NonNull TextView txTaskTxqGet,
      @NonNull TextView txTaskTxqGet2, @NonNull TextView txTaskTxqNum,
      @NonNull TextView txTaskTxqNum2, @NonNull ProgressBar txTaskTxqProgress,
      @NonNull ProgressBar txTaskTxqProgress2, @NonNull TextView txTaskVideoCount,
      @NonNull TextView txTaskVideoGet, @NonNull TextView txTaskVideoNum,
      @NonNull ProgressBar txTaskVideoProgress, @NonNull LinearLayout txTopLayout,
      @NonNull LinearLayout txTxqFinger, @NonNull TextView txTxqFingerDes,
      @NonNull ImageView txTxqFingerIcon, @NonNull RelativeLayout txTxqLayout,
      @NonNull RelativeLayout txTxqLayout2, @NonNull TextView txTxqLayout2Title,
      @NonNull RelativeLayout txTxqLayoutTip, @NonNull RelativeLayout txVideoLayout,
      @NonNull TextView txWxAccount, @NonNull ImageView txqNotClose, @NonNull LinearLayout txqNotDo,
      @NonNull ImageView txqNotDoIcon, @NonNull TextView txqNotDoNum,
      @NonNull RelativeLayout txqNotLayout, @NonNull TextView txqNotNum,
      @NonNull LinearLayout txqNotSign, @NonNull TextView txzqVideoProgress,
      @NonNull TextView wxName) {
    // Because every field is final, each must be assigned exactly once in this constructor or the
    // class does not compile.
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adContainer = adContainer;
    this.back = back;
    this.hbGzClose = hbGzClose;
    this.hbGzLayout = hbGzLayout;
    this.refresh = refresh;
    this.selfRenderView = selfRenderView;
    this.sv = sv;
    this.tipFl = tipFl;
    this.tips = tips;
    this.txActiveCountNullLayout = txActiveCountNullLayout;
    this.txActiveCountNullSend = txActiveCountNullSend;
    this.txBottomFinger = txBottomFinger;
    this.txBottomMoney = txBottomMoney;
    this.txBottomMoneyAll = txBottomMoneyAll;
    this.txBottomMoneyBtn = txBottomMoneyBtn;
    this.txBottomRecycler = txBottomRecycler;
    this.txBtnLayout = txBtnLayout;
    this.txCgDes = txCgDes;
    this.txCgName = txCgName;
    this.txCoinCoin = txCoinCoin;
    this.txCoinCoinZs = txCoinCoinZs;
    this.txCoinLayout = txCoinLayout;
    this.txCoinTxq = txCoinTxq;
    this.txCoinTxqLayout = txCoinTxqLayout;
    this.txCoinXj = txCoinXj;
    this.txCoinXjContent = txCoinXjContent;
    this.txCoinXjZs = txCoinXjZs;
    this.txCoinZsLayout = txCoinZsLayout;
    this.txDesLayout = txDesLayout;
    this.txGridCount = txGridCount;
    this.txGridName = txGridName;
    this.txHdDes = txHdDes;
    this.txHdDes1 = txHdDes1;
    this.txHdName = txHdName;
    this.txLayoutMid = txLayoutMid;
    this.txLayoutTop = txLayoutTop;
    this.txMoreEmptyLayout = txMoreEmptyLayout;
    this.txMoreEmptyLayoutNum = txMoreEmptyLayoutNum;
    this.txMoreLayout = txMoreLayout;
    this.txMoreLayoutNum = txMoreLayoutNum;
    this.txRecord = txRecord;
    this.txRecycler = txRecycler;
    this.rootLayout = rootLayout;
    this.txTaskLayout = txTaskLayout;
    this.txTaskTitle = txTaskTitle;
    this.txTaskTxqCount = txTaskTxqCount;
    this.txTaskTxqCount2 = txTaskTxqCount2;
    this.txTaskTxqGet = txTaskTxqGet;
    this.txTaskTxqGet2 = txTaskTxqGet2;
    this.txTaskTxqNum = txTaskTxqNum;
    this.txTaskTxqNum2 = txTaskTxqNum2;
    this.txTaskTxqProgress = txTaskTxqProgress;
    this.txTaskTxqProgress2 = txTaskTxqProgress2;
    this.txTaskVideoCount = txTaskVideoCount;
    this.txTaskVideoGet = txTaskVideoGet;
    this.txTaskVideoNum = txTaskVideoNum;
    this.txTaskVideoProgress = txTaskVideoProgress;
    this.txTopLayout = txTopLayout;
    this.txTxqFinger = txTxqFinger;
    this.txTxqFingerDes = txTxqFingerDes;
    this.txTxqFingerIcon = txTxqFingerIcon;
    this.txTxqLayout = txTxqLayout;
    this.txTxqLayout2 = txTxqLayout2;
    this.txTxqLayout2Title = txTxqLayout2Title;
    this.txTxqLayoutTip = txTxqLayoutTip;
    this.txVideoLayout = txVideoLayout;
    this.txWxAccount = txWxAccount;
    this.txqNotClose = txqNotClose;
    this.txqNotDo = txqNotDo;
    this.txqNotDoIcon = txqNotDoIcon;
    this.txqNotDoNum = txqNotDoNum;
    this.txqNotLayout = txqNotLayout;
    this.txqNotNum = txqNotNum;
    this.txqNotSign = txqNotSign;
    this.txzqVideoProgress = txzqVideoProgress;
    this.wxName = wxName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout stored at construction; no lookup happens on each call.
    return rootView;
  }

  @NonNull
  public static FragmentTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, while a non-null parent still lets the inflater
    // build layout params for the root from the layout's attributes; with a null parent those
    // params are left unset.
    View root = inflater.inflate(R.layout.fragment_tixian, parent, false);
    // Attaching happens only after inflation succeeds. parent must be non-null when attachToParent
    // is true, since addView is called on it directly and a null parent then throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, but rootView must itself be a
   * RelativeLayout because it is cast twice: once for rootLayout and once for the constructor's
   * first argument.
   */
  @NonNull
  public static FragmentTixianBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error path; the block ends in a return, so a run in which every view is found never reaches
    // the code after it.
    missingId: {
      // id is updated before every lookup so that, when a break happens, it still holds the id of
      // the view that was not found. For example, if ad_banner is present but ad_container is
      // absent, the break at the second check leaves id equal to R.id.ad_container.
      id = R.id.ad_banner;
      // findViewById searches rootView and all its descendants and returns the first match. The
      // generic result is cast to the declared variable type, so a view with this id but an
      // incompatible class throws ClassCastException here instead of reaching the missing-view
      // message.
      FrameLayout adBanner = rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.ad_container;
      ATNativeAdView adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.hb_gz_close;
      ImageView hbGzClose = rootView.findViewById(id);
      if (hbGzClose == null) {
        break missingId;
      }

      id = R.id.hb_gz_layout;
      LinearLayout hbGzLayout = rootView.findViewById(id);
      if (hbGzLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.self_render_view;
      // Declared as a plain View because it is only handed to the nested binding's bind, not
      // stored in a field of this class.
      View selfRenderView = rootView.findViewById(id);
      if (selfRenderView == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null; its result is
      // stored in place of the raw view.
      ItemNativeAdItemBinding binding_selfRenderView = ItemNativeAdItemBinding.bind(selfRenderView);

      id = R.id.sv;
      NestedScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tip_fl;
      TextView tipFl = rootView.findViewById(id);
      if (tipFl == null) {
        break missingId;
      }

      id = R.id.tips;
      AutoBlackTextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tx_active_count_null_layout;
      RelativeLayout txActiveCountNullLayout = rootView.findViewById(id);
      if (txActiveCountNullLayout == null) {
        break missingId;
      }

      id = R.id.tx_active_count_null_send;
      TextView txActiveCountNullSend = rootView.findViewById(id);
      if (txActiveCountNullSend == null) {
        break missingId;
      }

      id = R.id.tx_bottom_finger;
      LinearLayout txBottomFinger = rootView.findViewById(id);
      if (txBottomFinger == null) {
        break missingId;
      }

      id = R.id.tx_bottom_money;
      TextView txBottomMoney = rootView.findViewById(id);
      if (txBottomMoney == null) {
        break missingId;
      }

      id = R.id.tx_bottom_money_all;
      TextView txBottomMoneyAll = rootView.findViewById(id);
      if (txBottomMoneyAll == null) {
        break missingId;
      }

      id = R.id.tx_bottom_money_btn;
      TextView txBottomMoneyBtn = rootView.findViewById(id);
      if (txBottomMoneyBtn == null) {
        break missingId;
      }

      id = R.id.tx_bottom_recycler;
      RecyclerView txBottomRecycler = rootView.findViewById(id);
      if (txBottomRecycler == null) {
        break missingId;
      }

      id = R.id.tx_btn_layout;
      RelativeLayout txBtnLayout = rootView.findViewById(id);
      if (txBtnLayout == null) {
        break missingId;
      }

      id = R.id.tx_cg_des;
      TextView txCgDes = rootView.findViewById(id);
      if (txCgDes == null) {
        break missingId;
      }

      id = R.id.tx_cg_name;
      TextView txCgName = rootView.findViewById(id);
      if (txCgName == null) {
        break missingId;
      }

      id = R.id.tx_coin_coin;
      TextView txCoinCoin = rootView.findViewById(id);
      if (txCoinCoin == null) {
        break missingId;
      }

      id = R.id.tx_coin_coin_zs;
      TextView txCoinCoinZs = rootView.findViewById(id);
      if (txCoinCoinZs == null) {
        break missingId;
      }

      id = R.id.tx_coin_layout;
      RelativeLayout txCoinLayout = rootView.findViewById(id);
      if (txCoinLayout == null) {
        break missingId;
      }

      id = R.id.tx_coin_txq;
      TextView txCoinTxq = rootView.findViewById(id);
      if (txCoinTxq == null) {
        break missingId;
      }

      id = R.id.tx_coin_txq_layout;
      RelativeLayout txCoinTxqLayout = rootView.findViewById(id);
      if (txCoinTxqLayout == null) {
        break missingId;
      }

      id = R.id.tx_coin_xj;
      TextView txCoinXj = rootView.findViewById(id);
      if (txCoinXj == null) {
        break missingId;
      }

      id = R.id.tx_coin_xj_content;
      TextView txCoinXjContent = rootView.findViewById(id);
      if (txCoinXjContent == null) {
        break missingId;
      }

      id = R.id.tx_coin_xj_zs;
      TextView txCoinXjZs = rootView.findViewById(id);
      if (txCoinXjZs == null) {
        break missingId;
      }

      id = R.id.tx_coin_zs_layout;
      RelativeLayout txCoinZsLayout = rootView.findViewById(id);
      if (txCoinZsLayout == null) {
        break missingId;
      }

      id = R.id.tx_des_layout;
      LinearLayout txDesLayout = rootView.findViewById(id);
      if (txDesLayout == null) {
        break missingId;
      }

      id = R.id.tx_grid_count;
      TextView txGridCount = rootView.findViewById(id);
      if (txGridCount == null) {
        break missingId;
      }

      id = R.id.tx_grid_name;
      TextView txGridName = rootView.findViewById(id);
      if (txGridName == null) {
        break missingId;
      }

      id = R.id.tx_hd_des;
      TextView txHdDes = rootView.findViewById(id);
      if (txHdDes == null) {
        break missingId;
      }

      id = R.id.tx_hd_des1;
      TextView txHdDes1 = rootView.findViewById(id);
      if (txHdDes1 == null) {
        break missingId;
      }

      id = R.id.tx_hd_name;
      TextView txHdName = rootView.findViewById(id);
      if (txHdName == null) {
        break missingId;
      }

      id = R.id.tx_layout_mid;
      RelativeLayout txLayoutMid = rootView.findViewById(id);
      if (txLayoutMid == null) {
        break missingId;
      }

      id = R.id.tx_layout_top;
      // A failure here reports tx_layout_top. If the layout turns this view into a container, the
      // variable type here and the field type must be changed together.
      TextView txLayoutTop = rootView.findViewById(id);
      if (txLayoutTop == null) {
        break missingId;
      }

      id = R.id.tx_more_empty_layout;
      RelativeLayout txMoreEmptyLayout = rootView.findViewById(id);
      if (txMoreEmptyLayout == null) {
        break missingId;
      }

      id = R.id.tx_more_empty_layout_num;
      TextView txMoreEmptyLayoutNum = rootView.findViewById(id);
      if (txMoreEmptyLayoutNum == null) {
        break missingId;
      }

      id = R.id.tx_more_layout;
      LinearLayout txMoreLayout = rootView.findViewById(id);
      if (txMoreLayout == null) {
        break missingId;
      }

      id = R.id.tx_more_layout_num;
      TextView txMoreLayoutNum = rootView.findViewById(id);
      if (txMoreLayoutNum == null) {
        break missingId;
      }

      id = R.id.tx_record;
      TextView txRecord = rootView.findViewById(id);
      if (txRecord == null) {
        break missingId;
      }

      id = R.id.tx_recycler;
      RecyclerView txRecycler = rootView.findViewById(id);
      if (txRecycler == null) {
        break missingId;
      }

      // No id is set before this cast, so id still holds R.id.tx_recycler. If the root is not a
      // RelativeLayout, a ClassCastException leaves here and none of the later ids are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Lookups resume after the root cast, and from here a missing view is again reported through
      // the same id variable.
      id = R.id.tx_task_layout;
      RelativeLayout txTaskLayout = rootView.findViewById(id);
      if (txTaskLayout == null) {
        break missingId;
      }

      id = R.id.tx_task_title;
      TextView txTaskTitle = rootView.findViewById(id);
      if (txTaskTitle == null) {
        break missingId;
      }

      id = R.id.tx_task_txq_count;
      TextView txTaskTxqCount = rootView.findViewById(id);
      if (txTaskTxqCount == null) {
        break missingId;
      }

      // Each _2 id is checked right after its unsuffixed partner, so when both count views are
      // missing, the message names tx_task_txq_count, the first one reached.
      id = R.id.tx_task_txq_count_2;
      TextView txTaskTxqCount2 = rootView.findViewById(id);
      if (txTaskTxqCount2 == null) {
        break missingId;
      }

      id = R.id.tx_task_txq_get;
      TextView txTaskTxqGet = rootView.findViewById(id);
      if (txTaskTxqGet == null) {
        break missingId;
      }

      id = R.id.tx_task_txq_get_2;
      TextView txTaskTxqGet2 = rootView.findViewById(id);
      if (txTaskTxqGet2 == null) {
        break missingId;
      }

      id = R.id.tx_task_txq_num;
      TextView txTaskTxqNum = rootView.findViewById(id);
      if (txTaskTxqNum == null) {
        break missingId;
      }

      id = R.id.tx_task_txq_num_2;
      TextView txTaskTxqNum2 = rootView.findViewById(id);
      if (txTaskTxqNum2 == null) {
        break missingId;
      }

      id = R.id.tx_task_txq_progress;
      ProgressBar txTaskTxqProgress = rootView.findViewById(id);
      if (txTaskTxqProgress == null) {
        break missingId;
      }

      id = R.id.tx_task_txq_progress_2;
      ProgressBar txTaskTxqProgress2 = rootView.findViewById(id);
      if (txTaskTxqProgress2 == null) {
        break missingId;
      }

      id = R.id.tx_task_video_count;
      TextView txTaskVideoCount = rootView.findViewById(id);
      if (txTaskVideoCount == null) {
        break missingId;
      }

      id = R.id.tx_task_video_get;
      TextView txTaskVideoGet = rootView.findViewById(id);
      if (txTaskVideoGet == null) {
        break missingId;
      }

      id = R.id.tx_task_video_num;
      TextView txTaskVideoNum = rootView.findViewById(id);
      if (txTaskVideoNum == null) {
        break missingId;
      }

      id = R.id.tx_task_video_progress;
      ProgressBar txTaskVideoProgress = rootView.findViewById(id);
      if (txTaskVideoProgress == null) {
        break missingId;
      }

      id = R.id.tx_top_layout;
      LinearLayout txTopLayout = rootView.findViewById(id);
      if (txTopLayout == null) {
        break missingId;
      }

      id = R.id.tx_txq_finger;
      LinearLayout txTxqFinger = rootView.findViewById(id);
      if (txTxqFinger == null) {
        break missingId;
      }

      id = R.id.tx_txq_finger_des;
      TextView txTxqFingerDes = rootView.findViewById(id);
      if (txTxqFingerDes == null) {
        break missingId;
      }

      id = R.id.tx_txq_finger_icon;
      ImageView txTxqFingerIcon = rootView.findViewById(id);
      if (txTxqFingerIcon == null) {
        break missingId;
      }

      id = R.id.tx_txq_layout;
      RelativeLayout txTxqLayout = rootView.findViewById(id);
      if (txTxqLayout == null) {
        break missingId;
      }

      id = R.id.tx_txq_layout_2;
      RelativeLayout txTxqLayout2 = rootView.findViewById(id);
      if (txTxqLayout2 == null) {
        break missingId;
      }

      id = R.id.tx_txq_layout_2_title;
      TextView txTxqLayout2Title = rootView.findViewById(id);
      if (txTxqLayout2Title == null) {
        break missingId;
      }

      id = R.id.tx_txq_layout_tip;
      RelativeLayout txTxqLayoutTip = rootView.findViewById(id);
      if (txTxqLayoutTip == null) {
        break missingId;
      }

      id = R.id.tx_video_layout;
      RelativeLayout txVideoLayout = rootView.findViewById(id);
      if (txVideoLayout == null) {
        break missingId;
      }

      id = R.id.tx_wx_account;
      TextView txWxAccount = rootView.findViewById(id);
      if (txWxAccount == null) {
        break missingId;
      }

      id = R.id.txq_not_close;
      ImageView txqNotClose = rootView.findViewById(id);
      if (txqNotClose == null) {
        break missingId;
      }

      id = R.id.txq_not_do;
      LinearLayout txqNotDo = rootView.findViewById(id);
      if (txqNotDo == null) {
        break missingId;
      }

      id = R.id.txq_not_do_icon;
      ImageView txqNotDoIcon = rootView.findViewById(id);
      if (txqNotDoIcon == null) {
        break missingId;
      }

      id = R.id.txq_not_do_num;
      TextView txqNotDoNum = rootView.findViewById(id);
      if (txqNotDoNum == null) {
        break missingId;
      }

      id = R.id.txq_not_layout;
      RelativeLayout txqNotLayout = rootView.findViewById(id);
      if (txqNotLayout == null) {
        break missingId;
      }

      id = R.id.txq_not_num;
      TextView txqNotNum = rootView.findViewById(id);
      if (txqNotNum == null) {
        break missingId;
      }

      id = R.id.txq_not_sign;
      LinearLayout txqNotSign = rootView.findViewById(id);
      if (txqNotSign == null) {
        break missingId;
      }

      id = R.id.txzq_video_progress;
      TextView txzqVideoProgress = rootView.findViewById(id);
      if (txzqVideoProgress == null) {
        break missingId;
      }

      // Last required lookup; only when this check also passes does control reach the constructor
      // call below.
      id = R.id.wx_name;
      TextView wxName = rootView.findViewById(id);
      if (wxName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so all constructor arguments satisfy
      // their @NonNull contract. The root view fills the rootLayout slot, which makes rootView and
      // rootLayout the same object.
      return new FragmentTixianBinding((RelativeLayout) rootView, adBanner, adContainer, back,
          hbGzClose, hbGzLayout, refresh, binding_selfRenderView, sv, tipFl, tips,
          txActiveCountNullLayout, txActiveCountNullSend, txBottomFinger, txBottomMoney,
          txBottomMoneyAll, txBottomMoneyBtn, txBottomRecycler, txBtnLayout, txCgDes, txCgName,
          txCoinCoin, txCoinCoinZs, txCoinLayout, txCoinTxq, txCoinTxqLayout, txCoinXj, txCoinXjContent,
          txCoinXjZs, txCoinZsLayout, txDesLayout, txGridCount, txGridName, txHdDes, txHdDes1,
          txHdName, txLayoutMid, txLayoutTop, txMoreEmptyLayout, txMoreEmptyLayoutNum, txMoreLayout,
          txMoreLayoutNum, txRecord, txRecycler, rootLayout, txTaskLayout, txTaskTitle, txTaskTxqCount,
          txTaskTxqCount2, txTaskTxqGet, txTaskTxqGet2, txTaskTxqNum, txTaskTxqNum2, txTaskTxqProgress,
          txTaskTxqProgress2, txTaskVideoCount, txTaskVideoGet, txTaskVideoNum, txTaskVideoProgress,
          txTopLayout, txTxqFinger, txTxqFingerDes, txTxqFingerIcon, txTxqLayout, txTxqLayout2,
          txTxqLayout2Title, txTxqLayoutTip, txVideoLayout, txWxAccount, txqNotClose, txqNotDo,
          txqNotDoIcon, txqNotDoNum, txqNotLayout, txqNotNum, txqNotSign, txzqVideoProgress, wxName);
    }
    // Reached only by a break, with id holding the first missing view in the fixed lookup order.
    // getResourceName turns it into the package:type/entry form, such as a name ending in
    // id/ad_banner when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returned, so callers never receive a partly filled
    // binding; concat builds the message by appending the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
