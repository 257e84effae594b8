/*
 * Ties the views of the fragment_task layout to typed fields. inflate builds the tree and passes
 * its root to bind, which finds sixty-one children by id in a fixed order. Twenty-one of these are
 * found as plain Views and wrapped at once by ItemTaskSignBinding, ItemTaskPhoneBinding or
 * ItemTaskChangeBinding. Only when every lookup succeeds does bind cast the root and call the
 * constructor, which stores all sixty-three references. The first absent id stops bind and raises
 * a NullPointerException naming that id, and getRoot returns the stored root.
 */
package com.xq.qyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.nnjj.dmqs.R;

/**
 * Holds the views of fragment_task; bind finds each one once.
 */
public final class FragmentTaskBinding implements ViewBinding {
  /**
   * The layout root, cast to RelativeLayout only after all sixty-one lookups succeed; rootLayout
   * below refers to this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Fields are declared in alphabetical order, which differs from the order in which bind
   * searches; the search order decides which missing id gets reported.
   */
  @NonNull
  public final ImageView awardStatusIcon;
  @NonNull
  public final TextView awardSuccessCount;
  @NonNull
  public final RelativeLayout awardTaskBg;
  @NonNull
  public final LinearLayout awardTaskLayout;
  @NonNull
  public final TextView awardTaskMore;
  @NonNull
  public final TextView balance;
  @NonNull
  public final RelativeLayout bannerLayout;
  /**
   * changeDay1 to changeDay7 hold ItemTaskChangeBinding objects, not views: bind finds
   * change_day_1 to change_day_7 as plain Views and wraps each one, so code reaches the inner
   * views through these bindings. They are seven separate fields, not an array.
   */
  @NonNull
  public final ItemTaskChangeBinding changeDay1;
  @NonNull
  public final ItemTaskChangeBinding changeDay2;
  @NonNull
  public final ItemTaskChangeBinding changeDay3;
  @NonNull
  public final ItemTaskChangeBinding changeDay4;
  @NonNull
  public final ItemTaskChangeBinding changeDay5;
  @NonNull
  public final ItemTaskChangeBinding changeDay6;
  @NonNull
  public final ItemTaskChangeBinding changeDay7;
  @NonNull
  public final TextView currentCoins;
  @NonNull
  public final TextView frozenCoins;
  /**
   * phoneChallengeBtn is a TextView; the cast on assignment in bind requires phone_challenge_btn
   * to be a TextView or a subclass.
   */
  @NonNull
  public final TextView phoneChallengeBtn;
  @NonNull
  public final LinearLayout phoneChallengeLayout;
  /**
   * phoneLevel1 to phoneLevel7 are ItemTaskPhoneBinding wrappers around the plain Views under
   * phone_level_1 to phone_level_7.
   */
  @NonNull
  public final ItemTaskPhoneBinding phoneLevel1;
  @NonNull
  public final ItemTaskPhoneBinding phoneLevel2;
  @NonNull
  public final ItemTaskPhoneBinding phoneLevel3;
  @NonNull
  public final ItemTaskPhoneBinding phoneLevel4;
  @NonNull
  public final ItemTaskPhoneBinding phoneLevel5;
  @NonNull
  public final ItemTaskPhoneBinding phoneLevel6;
  @NonNull
  public final ItemTaskPhoneBinding phoneLevel7;
  /**
   * redPacketBtn and welfareRedPacketBtn are ImageViews from red_packet_btn and
   * welfare_red_packet_btn, looked up one after the other.
   */
  @NonNull
  public final ImageView redPacketBtn;
  /**
   * From refresh_layout, the first lookup in bind; a layout without it reports refresh_layout
   * before anything else.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  /**
   * Not looked up by id: bind sets it to the root view itself, so rootLayout and rootView are two
   * names for one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView signBonusBtn;
  @NonNull
  public final TextView signBtn;
  /**
   * signDay1 to signDay7 are ItemTaskSignBinding wrappers, each built from the plain View under
   * sign_day_1 to sign_day_7.
   */
  @NonNull
  public final ItemTaskSignBinding signDay1;
  @NonNull
  public final ItemTaskSignBinding signDay2;
  @NonNull
  public final ItemTaskSignBinding signDay3;
  @NonNull
  public final ItemTaskSignBinding signDay4;
  @NonNull
  public final ItemTaskSignBinding signDay5;
  @NonNull
  public final ItemTaskSignBinding signDay6;
  @NonNull
  public final ItemTaskSignBinding signDay7;
  @NonNull
  public final LinearLayout signLayout;
  /**
   * signRemainDays and signRemainDesc are separate TextViews from sign_remain_days and
   * sign_remain_desc, found right after sign_tip_layout.
   */
  @NonNull
  public final TextView signRemainDays;
  @NonNull
  public final TextView signRemainDesc;
  @NonNull
  public final TextView signTipEmpty;
  @NonNull
  public final LinearLayout signTipLayout;
  /**
   * From task_recycler, the last lookup; it is reported missing only when all sixty other ids were
   * found.
   */
  @NonNull
  public final RecyclerView taskRecycler;
  @NonNull
  public final TextView tipText;
  @NonNull
  public final TextView tixianBtn;
  @NonNull
  public final TextView todayCoins;
  @NonNull
  public final TextView totalCoins;
  @NonNull
  public final TextView txqAmount;
  /**
   * txqEnoughLayout and txqNotEnoughLayout are both held here; this class shows or hides neither.
   */
  @NonNull
  public final LinearLayout txqEnoughLayout;
  @NonNull
  public final TextView txqNeedAmount;
  @NonNull
  public final LinearLayout txqNotEnoughLayout;
  /**
   * A ProgressBar from txq_progress; this class sets no max or progress value.
   */
  @NonNull
  public final ProgressBar txqProgress;
  @NonNull
  public final TextView txqProgressText;
  @NonNull
  public final TextView txqRemainCount;
  @NonNull
  public final TextView txqTaskBtn;
  @NonNull
  public final LinearLayout txqTaskLayout;
  @NonNull
  public final TextView txqTaskTitle;
  /**
   * userId is a TextView from user_id, not a number.
   */
  @NonNull
  public final TextView userId;
  @NonNull
  public final ImageView videoTxIcon;
  /**
   * vipBtn and vipReadBtn are TextViews, found back to back after sign_btn.
   */
  @NonNull
  public final TextView vipBtn;
  @NonNull
  public final TextView vipReadBtn;
  /**
   * The last constructor argument, yet found sixth in bind, right after redPacketBtn.
   */
  @NonNull
  public final ImageView welfareRedPacketBtn;

  /**
   * Parameters follow the alphabetical field order, with rootView first. Many share the type
   * TextView, so swapping two arguments still compiles; the call in bind must keep each argument
   * in its matching position.
   */
  public FragmentTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView awardStatusIcon,
      @NonNull TextView awardSuccessCount, @NonNull RelativeLayout awardTaskBg,
      @NonNull LinearLayout awardTaskLayout, @NonNull TextView awardTaskMore,
      @NonNull TextView balance, @NonNull RelativeLayout bannerLayout,
      @NonNull ItemTaskChangeBinding changeDay1,
      @NonNull ItemTaskChangeBinding changeDay2,
      @NonNull ItemTaskChangeBinding changeDay3,
      @NonNull ItemTaskChangeBinding changeDay4,
      @NonNull ItemTaskChangeBinding changeDay5,
      @NonNull ItemTaskChangeBinding changeDay6,
      @NonNull ItemTaskChangeBinding changeDay7, @NonNull TextView currentCoins,
      @NonNull TextView frozenCoins, @NonNull TextView phoneChallengeBtn,
      @NonNull LinearLayout phoneChallengeLayout,
      @NonNull ItemTaskPhoneBinding phoneLevel1,
      @NonNull ItemTaskPhoneBinding phoneLevel2,
      @NonNull ItemTaskPhoneBinding phoneLevel3,
      @NonNull ItemTaskPhoneBinding phoneLevel4,
      @NonNull ItemTaskPhoneBinding phoneLevel5,
      @NonNull ItemTaskPhoneBinding phoneLevel6,
      @NonNull ItemTaskPhoneBinding phoneLevel7, @NonNull ImageView redPacketBtn,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rootLayout,
      @NonNull TextView signBonusBtn, @NonNull TextView signBtn,
      @NonNull ItemTaskSignBinding signDay1, @NonNull ItemTaskSignBinding signDay2,
      @NonNull ItemTaskSignBinding signDay3, @NonNull ItemTaskSignBinding signDay4,
      @NonNull ItemTaskSignBinding signDay5, @NonNull ItemTaskSignBinding signDay6,
      @NonNull ItemTaskSignBinding signDay7, @NonNull LinearLayout signLayout,
      @NonNull TextView signRemainDays, @NonNull TextView signRemainDesc,
      @NonNull TextView signTipEmpty, @NonNull LinearLayout signTipLayout,
      @NonNull RecyclerView taskRecycler, @NonNull TextView tipText,
      @NonNull TextView tixianBtn, @NonNull TextView todayCoins,
      @NonNull TextView totalCoins, @NonNull TextView txqAmount,
      @NonNull LinearLayout txqEnoughLayout, @NonNull TextView txqNeedAmount,
      @NonNull LinearLayout txqNotEnoughLayout, @NonNull ProgressBar txqProgress,
      @NonNull TextView txqProgressText, @NonNull TextView txqRemainCount,
      @NonNull TextView txqTaskBtn, @NonNull LinearLayout txqTaskLayout,
      @NonNull TextView txqTaskTitle, @NonNull TextView userId,
      @NonNull ImageView videoTxIcon, @NonNull TextView vipBtn,
      @NonNull TextView vipReadBtn, @NonNull ImageView welfareRedPacketBtn) {
    this.rootView = rootView;
    this.awardStatusIcon = awardStatusIcon;
    this.awardSuccessCount = awardSuccessCount;
    this.awardTaskBg = awardTaskBg;
    this.awardTaskLayout = awardTaskLayout;
    this.awardTaskMore = awardTaskMore;
    this.balance = balance;
    this.bannerLayout = bannerLayout;
    this.changeDay1 = changeDay1;
    this.changeDay2 = changeDay2;
    this.changeDay3 = changeDay3;
    this.changeDay4 = changeDay4;
    this.changeDay5 = changeDay5;
    this.changeDay6 = changeDay6;
    this.changeDay7 = changeDay7;
    this.currentCoins = currentCoins;
    this.frozenCoins = frozenCoins;
    this.phoneChallengeBtn = phoneChallengeBtn;
    this.phoneChallengeLayout = phoneChallengeLayout;
    this.phoneLevel1 = phoneLevel1;
    this.phoneLevel2 = phoneLevel2;
    this.phoneLevel3 = phoneLevel3;
    this.phoneLevel4 = phoneLevel4;
    this.phoneLevel5 = phoneLevel5;
    this.phoneLevel6 = phoneLevel6;
    this.phoneLevel7 = phoneLevel7;
    this.redPacketBtn = redPacketBtn;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.signBonusBtn = signBonusBtn;
    this.signBtn = signBtn;
    this.signDay1 = signDay1;
    this.signDay2 = signDay2;
    this.signDay3 = signDay3;
    this.signDay4 = signDay4;
    this.signDay5 = signDay5;
    this.signDay6 = signDay6;
    this.signDay7 = signDay7;
    this.signLayout = signLayout;
    this.signRemainDays = signRemainDays;
    this.signRemainDesc = signRemainDesc;
    this.signTipEmpty = signTipEmpty;
    this.signTipLayout = signTipLayout;
    this.taskRecycler = taskRecycler;
    this.tipText = tipText;
    this.tixianBtn = tixianBtn;
    this.todayCoins = todayCoins;
    this.totalCoins = totalCoins;
    this.txqAmount = txqAmount;
    this.txqEnoughLayout = txqEnoughLayout;
    this.txqNeedAmount = txqNeedAmount;
    this.txqNotEnoughLayout = txqNotEnoughLayout;
    this.txqProgress = txqProgress;
    this.txqProgressText = txqProgressText;
    this.txqRemainCount = txqRemainCount;
    this.txqTaskBtn = txqTaskBtn;
    this.txqTaskLayout = txqTaskLayout;
    this.txqTaskTitle = txqTaskTitle;
    this.userId = userId;
    this.videoTxIcon = videoTxIcon;
    this.vipBtn = vipBtn;
    this.vipReadBtn = vipReadBtn;
    this.welfareRedPacketBtn = welfareRedPacketBtn;
  }

  /**
   * Returns rootView; rootLayout would give the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params for the root; attaching is done separately so that bind
   * receives the layout root, not parent.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root; with true it would be
    // parent.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches sixty-one ids inside a labeled block; each step stores the id before calling
   * findViewById, so a break leaves id on the first missing view.
   */
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String declared after the block share a name; Java keeps labels apart from
    // variables, so they do not clash.
    missingId: {
      // Lookup order is not the field order: it starts at refresh_layout and ends at
      // task_recycler. With both user_id and balance missing, user_id is reported, as it comes
      // third.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        // Leaving the block skips all later lookups, the nested wrappers and the constructor, so
        // no partial binding is returned.
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.current_coins;
      TextView currentCoins = rootView.findViewById(id);
      if (currentCoins == null) {
        break missingId;
      }

      id = R.id.red_packet_btn;
      ImageView redPacketBtn = rootView.findViewById(id);
      if (redPacketBtn == null) {
        break missingId;
      }

      id = R.id.welfare_red_packet_btn;
      ImageView welfareRedPacketBtn = rootView.findViewById(id);
      if (welfareRedPacketBtn == null) {
        break missingId;
      }

      // balance, total_coins, today_coins and frozen_coins are four TextViews searched in that
      // order, followed by tixian_btn.
      id = R.id.balance;
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.total_coins;
      TextView totalCoins = rootView.findViewById(id);
      if (totalCoins == null) {
        break missingId;
      }

      id = R.id.today_coins;
      TextView todayCoins = rootView.findViewById(id);
      if (todayCoins == null) {
        break missingId;
      }

      id = R.id.frozen_coins;
      TextView frozenCoins = rootView.findViewById(id);
      if (frozenCoins == null) {
        break missingId;
      }

      id = R.id.tixian_btn;
      TextView tixianBtn = rootView.findViewById(id);
      if (tixianBtn == null) {
        break missingId;
      }

      // bannerLayout is a RelativeLayout; it is the twelfth lookup, just before the txq group.
      id = R.id.banner_layout;
      RelativeLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      // The txq group runs from txq_task_layout to txq_task_btn, with video_tx_icon checked
      // between txq_enough_layout and txq_task_btn.
      id = R.id.txq_task_layout;
      LinearLayout txqTaskLayout = rootView.findViewById(id);
      if (txqTaskLayout == null) {
        break missingId;
      }

      id = R.id.txq_task_title;
      TextView txqTaskTitle = rootView.findViewById(id);
      if (txqTaskTitle == null) {
        break missingId;
      }

      id = R.id.txq_amount;
      TextView txqAmount = rootView.findViewById(id);
      if (txqAmount == null) {
        break missingId;
      }

      id = R.id.txq_progress;
      // Cast to ProgressBar on assignment; a different view class under txq_progress throws
      // ClassCastException here instead of the missing-id exception.
      ProgressBar txqProgress = rootView.findViewById(id);
      if (txqProgress == null) {
        break missingId;
      }

      id = R.id.txq_progress_text;
      TextView txqProgressText = rootView.findViewById(id);
      if (txqProgressText == null) {
        break missingId;
      }

      id = R.id.txq_not_enough_layout;
      LinearLayout txqNotEnoughLayout = rootView.findViewById(id);
      if (txqNotEnoughLayout == null) {
        break missingId;
      }

      id = R.id.txq_remain_count;
      TextView txqRemainCount = rootView.findViewById(id);
      if (txqRemainCount == null) {
        break missingId;
      }

      id = R.id.txq_need_amount;
      TextView txqNeedAmount = rootView.findViewById(id);
      if (txqNeedAmount == null) {
        break missingId;
      }

      id = R.id.txq_enough_layout;
      LinearLayout txqEnoughLayout = rootView.findViewById(id);
      if (txqEnoughLayout == null) {
        break missingId;
      }

      id = R.id.video_tx_icon;
      ImageView videoTxIcon = rootView.findViewById(id);
      if (videoTxIcon == null) {
        break missingId;
      }

      id = R.id.txq_task_btn;
      TextView txqTaskBtn = rootView.findViewById(id);
      if (txqTaskBtn == null) {
        break missingId;
      }

      // The sign group: six single views first, then the seven day wrappers, then sign_btn.
      id = R.id.sign_layout;
      LinearLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.sign_tip_layout;
      LinearLayout signTipLayout = rootView.findViewById(id);
      if (signTipLayout == null) {
        break missingId;
      }

      id = R.id.sign_remain_days;
      TextView signRemainDays = rootView.findViewById(id);
      if (signRemainDays == null) {
        break missingId;
      }

      id = R.id.sign_remain_desc;
      TextView signRemainDesc = rootView.findViewById(id);
      if (signRemainDesc == null) {
        break missingId;
      }

      id = R.id.sign_tip_empty;
      TextView signTipEmpty = rootView.findViewById(id);
      if (signTipEmpty == null) {
        break missingId;
      }

      id = R.id.sign_bonus_btn;
      TextView signBonusBtn = rootView.findViewById(id);
      if (signBonusBtn == null) {
        break missingId;
      }

      // Found as a plain View because its inner structure belongs to ItemTaskSignBinding; the
      // wrapper is built right after the null check, before any later lookup runs.
      id = R.id.sign_day_1;
      View signDay1 = rootView.findViewById(id);
      if (signDay1 == null) {
        break missingId;
      }
      // Wrapping happens only after signDay1 was found non-null, so ItemTaskSignBinding.bind never
      // receives null from this call.
      ItemTaskSignBinding binding_signDay1 = ItemTaskSignBinding.bind(signDay1);

      id = R.id.sign_day_2;
      View signDay2 = rootView.findViewById(id);
      if (signDay2 == null) {
        break missingId;
      }
      ItemTaskSignBinding binding_signDay2 = ItemTaskSignBinding.bind(signDay2);

      id = R.id.sign_day_3;
      View signDay3 = rootView.findViewById(id);
      if (signDay3 == null) {
        break missingId;
      }
      ItemTaskSignBinding binding_signDay3 = ItemTaskSignBinding.bind(signDay3);

      id = R.id.sign_day_4;
      View signDay4 = rootView.findViewById(id);
      if (signDay4 == null) {
        break missingId;
      }
      ItemTaskSignBinding binding_signDay4 = ItemTaskSignBinding.bind(signDay4);

      id = R.id.sign_day_5;
      View signDay5 = rootView.findViewById(id);
      if (signDay5 == null) {
        break missingId;
      }
      ItemTaskSignBinding binding_signDay5 = ItemTaskSignBinding.bind(signDay5);

      id = R.id.sign_day_6;
      View signDay6 = rootView.findViewById(id);
      if (signDay6 == null) {
        break missingId;
      }
      ItemTaskSignBinding binding_signDay6 = ItemTaskSignBinding.bind(signDay6);

      // sign_day_7 is the last of the seven; after its wrapper, the search moves on to sign_btn,
      // vip_btn and vip_read_btn.
      id = R.id.sign_day_7;
      View signDay7 = rootView.findViewById(id);
      if (signDay7 == null) {
        break missingId;
      }
      ItemTaskSignBinding binding_signDay7 = ItemTaskSignBinding.bind(signDay7);

      id = R.id.sign_btn;
      TextView signBtn = rootView.findViewById(id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.vip_btn;
      TextView vipBtn = rootView.findViewById(id);
      if (vipBtn == null) {
        break missingId;
      }

      id = R.id.vip_read_btn;
      TextView vipReadBtn = rootView.findViewById(id);
      if (vipReadBtn == null) {
        break missingId;
      }

      // The phone group: phone_challenge_layout, then the seven level wrappers, then
      // phone_challenge_btn.
      id = R.id.phone_challenge_layout;
      LinearLayout phoneChallengeLayout = rootView.findViewById(id);
      if (phoneChallengeLayout == null) {
        break missingId;
      }

      // Same pattern as the sign days: find the View, stop if it is null, otherwise wrap it with
      // ItemTaskPhoneBinding at once.
      id = R.id.phone_level_1;
      View phoneLevel1 = rootView.findViewById(id);
      if (phoneLevel1 == null) {
        break missingId;
      }
      ItemTaskPhoneBinding binding_phoneLevel1 = ItemTaskPhoneBinding.bind(phoneLevel1);

      id = R.id.phone_level_2;
      View phoneLevel2 = rootView.findViewById(id);
      if (phoneLevel2 == null) {
        break missingId;
      }
      ItemTaskPhoneBinding binding_phoneLevel2 = ItemTaskPhoneBinding.bind(phoneLevel2);

      id = R.id.phone_level_3;
      View phoneLevel3 = rootView.findViewById(id);
      if (phoneLevel3 == null) {
        break missingId;
      }
      ItemTaskPhoneBinding binding_phoneLevel3 = ItemTaskPhoneBinding.bind(phoneLevel3);

      id = R.id.phone_level_4;
      View phoneLevel4 = rootView.findViewById(id);
      if (phoneLevel4 == null) {
        break missingId;
      }
      ItemTaskPhoneBinding binding_phoneLevel4 = ItemTaskPhoneBinding.bind(phoneLevel4);

      id = R.id.phone_level_5;
      View phoneLevel5 = rootView.findViewById(id);
      if (phoneLevel5 == null) {
        break missingId;
      }
      ItemTaskPhoneBinding binding_phoneLevel5 = ItemTaskPhoneBinding.bind(phoneLevel5);

      id = R.id.phone_level_6;
      View phoneLevel6 = rootView.findViewById(id);
      if (phoneLevel6 == null) {
        break missingId;
      }
      ItemTaskPhoneBinding binding_phoneLevel6 = ItemTaskPhoneBinding.bind(phoneLevel6);

      id = R.id.phone_level_7;
      View phoneLevel7 = rootView.findViewById(id);
      if (phoneLevel7 == null) {
        break missingId;
      }
      // phone_level_7 closes the seven phone levels; each wrapper is kept in a binding_ local
      // rather than the raw View.
      ItemTaskPhoneBinding binding_phoneLevel7 = ItemTaskPhoneBinding.bind(phoneLevel7);

      id = R.id.phone_challenge_btn;
      TextView phoneChallengeBtn = rootView.findViewById(id);
      if (phoneChallengeBtn == null) {
        break missingId;
      }

      // The award task group: five views from award_task_layout to award_status_icon, searched
      // before the change days.
      id = R.id.award_task_layout;
      LinearLayout awardTaskLayout = rootView.findViewById(id);
      if (awardTaskLayout == null) {
        break missingId;
      }

      id = R.id.award_task_bg;
      // award_task_bg is a RelativeLayout, unlike award_task_layout, which is a LinearLayout; each
      // must match its declared type or the assignment cast fails.
      RelativeLayout awardTaskBg = rootView.findViewById(id);
      if (awardTaskBg == null) {
        break missingId;
      }

      id = R.id.award_success_count;
      TextView awardSuccessCount = rootView.findViewById(id);
      if (awardSuccessCount == null) {
        break missingId;
      }

      id = R.id.award_task_more;
      TextView awardTaskMore = rootView.findViewById(id);
      if (awardTaskMore == null) {
        break missingId;
      }

      id = R.id.award_status_icon;
      ImageView awardStatusIcon = rootView.findViewById(id);
      if (awardStatusIcon == null) {
        break missingId;
      }

      // The change days repeat the wrapper pattern with ItemTaskChangeBinding for change_day_1 to
      // change_day_7.
      id = R.id.change_day_1;
      View changeDay1 = rootView.findViewById(id);
      if (changeDay1 == null) {
        break missingId;
      }
      ItemTaskChangeBinding binding_changeDay1 = ItemTaskChangeBinding.bind(changeDay1);

      id = R.id.change_day_2;
      View changeDay2 = rootView.findViewById(id);
      if (changeDay2 == null) {
        break missingId;
      }
      ItemTaskChangeBinding binding_changeDay2 = ItemTaskChangeBinding.bind(changeDay2);

      id = R.id.change_day_3;
      View changeDay3 = rootView.findViewById(id);
      if (changeDay3 == null) {
        break missingId;
      }
      ItemTaskChangeBinding binding_changeDay3 = ItemTaskChangeBinding.bind(changeDay3);

      id = R.id.change_day_4;
      View changeDay4 = rootView.findViewById(id);
      if (changeDay4 == null) {
        break missingId;
      }
      ItemTaskChangeBinding binding_changeDay4 = ItemTaskChangeBinding.bind(changeDay4);

      id = R.id.change_day_5;
      View changeDay5 = rootView.findViewById(id);
      if (changeDay5 == null) {
        break missingId;
      }
      ItemTaskChangeBinding binding_changeDay5 = ItemTaskChangeBinding.bind(changeDay5);

      id = R.id.change_day_6;
      View changeDay6 = rootView.findViewById(id);
      if (changeDay6 == null) {
        break missingId;
      }
      ItemTaskChangeBinding binding_changeDay6 = ItemTaskChangeBinding.bind(changeDay6);

      id = R.id.change_day_7;
      View changeDay7 = rootView.findViewById(id);
      if (changeDay7 == null) {
        break missingId;
      }
      ItemTaskChangeBinding binding_changeDay7 = ItemTaskChangeBinding.bind(changeDay7);

      // The last lookup; reaching it means all sixty earlier ids were found.
      id = R.id.task_recycler;
      RecyclerView taskRecycler = rootView.findViewById(id);
      if (taskRecycler == null) {
        break missingId;
      }

      // Same object as rootView, cast a second time in the constructor call below; both casts run
      // only after every lookup succeeded.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Arguments are in constructor order, passing the binding_ wrappers rather than the raw
      // Views for the twenty-one nested entries.
      return new FragmentTaskBinding((RelativeLayout) rootView, awardStatusIcon, awardSuccessCount, awardTaskBg,
          awardTaskLayout, awardTaskMore, balance, bannerLayout, binding_changeDay1,
          binding_changeDay2, binding_changeDay3, binding_changeDay4, binding_changeDay5,
          binding_changeDay6, binding_changeDay7, currentCoins, frozenCoins,
          phoneChallengeBtn, phoneChallengeLayout, binding_phoneLevel1, binding_phoneLevel2,
          binding_phoneLevel3, binding_phoneLevel4, binding_phoneLevel5, binding_phoneLevel6,
          binding_phoneLevel7, redPacketBtn, refreshLayout, rootLayout, signBonusBtn,
          signBtn, binding_signDay1, binding_signDay2, binding_signDay3, binding_signDay4,
          binding_signDay5, binding_signDay6, binding_signDay7, signLayout, signRemainDays,
          signRemainDesc, signTipEmpty, signTipLayout, taskRecycler, tipText, tixianBtn,
          todayCoins, totalCoins, txqAmount, txqEnoughLayout, txqNeedAmount,
          txqNotEnoughLayout, txqProgress, txqProgressText, txqRemainCount, txqTaskBtn,
          txqTaskLayout, txqTaskTitle, userId, videoTxIcon, vipBtn, vipReadBtn,
          welfareRedPacketBtn);
    }
    // Turns the stored int id into its package:id/entry name, for example one ending in
    // id/sign_btn when sign_btn is missing, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on this path, so a fragment_task layout lacking any one required id
    // gives no access to any of its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
