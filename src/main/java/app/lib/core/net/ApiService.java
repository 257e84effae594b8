package app.lib.core.net;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.MAdAwardCreate;
import com.xq.qyad.bean.config.MBaseConfig;
import com.xq.qyad.bean.config.MDoubleConfig;
import com.xq.qyad.bean.home.MLogin;
import com.xq.qyad.bean.home.MMyCenter;
import com.xq.qyad.bean.sign.MPhoneData;
import com.xq.qyad.bean.task.MAdDoubleSuccess;
import com.xq.qyad.bean.task.MAdSuccess;
import com.xq.qyad.bean.task.MTaskListData;
import com.xq.qyad.bean.task.MXinshowAward;
import com.xq.qyad.bean.tx.MTXData;
import com.xq.qyad.bean.tx.MTXResoult;
import com.xq.qyad.bean.tx.MTXTips;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's backend. Every request posts a JSON body; every answer is a BaseResultBean.
 */
public interface ApiService {

    // start-up
    @POST("user/device_login")
    Call<BaseResultBean<MLogin>> deviceLogin(@Body RequestBody body);

    /**
     * wxBind decodes into the same MLogin type as deviceLogin, so both answers share one JSON
     * shape.
     */
    @POST("user/wx_bind")
    Call<BaseResultBean<MLogin>> wxBind(@Body RequestBody body);

    @POST("config/base")
    Call<BaseResultBean<MBaseConfig>> baseConfig();

    @POST("config/double")
    Call<BaseResultBean<MDoubleConfig>> doubleConfig();

    @POST("config/tips")
    Call<BaseResultBean<MTXTips>> tips();

    // task tab
    @POST("task/list")
    Call<BaseResultBean<MTaskListData>> taskList(@Body RequestBody body);

    /**
     * cashBean decodes into the same MTXData type as getTxData.
     */
    @POST("task/cash_bean")
    Call<BaseResultBean<MTXData>> cashBean(@Body RequestBody body);

    /** data: "tag" and "link" of the VIP reading task. */
    @POST("task/vip_link")
    Call<BaseResultBean<Map<String, String>>> vipLink(@Body RequestBody body);

    @POST("task/reward")
    Call<BaseResultBean<MAdAwardCreate>> taskReward(@Body RequestBody body);

    @POST("task/phone_collect")
    Call<BaseResultBean<MPhoneData>> collectPhone(@Body RequestBody body);

    /**
     * rewardLog and rewardLogNew post to different paths but decode into the same MAdAwardCreate
     * type.
     */
    @POST("task/reward_log")
    Call<BaseResultBean<MAdAwardCreate>> rewardLog(@Body RequestBody body);

    @POST("task/reward_log_new")
    Call<BaseResultBean<MAdAwardCreate>> rewardLogNew(@Body RequestBody body);

    /** The seven-day award task. */
    @POST("task/award_claim")
    Call<BaseResultBean<MAdAwardCreate>> claimAward(@Body RequestBody body);

    @POST("task/scene")
    Call<BaseResultBean<MAdSuccess>> taskScene(@Body RequestBody body);

    @POST("task/ad_award")
    Call<BaseResultBean<MAdAwardCreate>> createAdAward(@Body RequestBody body);

    @POST("task/voice_award")
    Call<BaseResultBean<MAdAwardCreate>> voiceAward(@Body RequestBody body);

    // withdraw
    @POST("user/center")
    Call<BaseResultBean<MMyCenter>> getMyCenter(@Body RequestBody body);

    @POST("tx/data")
    Call<BaseResultBean<MTXData>> getTxData(@Body RequestBody body);

    @POST("tx/withdraw")
    Call<BaseResultBean<MTXResoult>> cashWithdraw(@Body RequestBody body);

    /** data: one entry per withdrawal, with "money", "time" and "status". */
    @POST("tx/records")
    Call<BaseResultBean<List<Map<String, String>>>> txRecords(@Body RequestBody body);

    // ads
    @POST("ad/report_error")
    Call<BaseResultBean> reportAdError(@Body RequestBody body);

    /**
     * The raw BaseResultBean gives Gson no type for the data field, so a JSON object there decodes
     * into a generic map.
     */
    @POST("ad/report_show")
    Call<BaseResultBean> reportAdShow(@Body RequestBody body);

    /**
     * doubleAward has its own MAdDoubleSuccess result type, unlike createAdAward and the other
     * award calls, which share MAdAwardCreate.
     */
    @POST("ad/double_award")
    Call<BaseResultBean<MAdDoubleSuccess>> doubleAward(@Body RequestBody body);

    /** The new-user (login red-packet) award. */
    @POST("user/xs_award")
    Call<BaseResultBean<MXinshowAward>> getXsAward(@Body RequestBody body);
}
