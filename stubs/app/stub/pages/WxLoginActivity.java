package app.stub.pages;

import android.os.Bundle;
import android.widget.TextView;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.MLogin;
import com.xq.qyad.ui.BaseActivity;

import java.util.Collections;

import app.data.RuntimeData;
import app.lib.core.net.ApiService;
import app.lib.core.net.ServiceProvider;
import app.lib.core.util.DeviceInfo;

/**
 * Stand-in for WeChat sign-in (a sign-in service): it binds this device at the backend and
 * stores the login the backend returns, then closes.
 */
public class WxLoginActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("WeChat sign-in stand-in");
        setContentView(text);
        ApiService service = ServiceProvider.getInstance().create(ApiService.class);
        ServiceProvider.getInstance().request(service.wxBind(getRequestBody(Collections.singletonMap("device", DeviceInfo.getInstance().getDeviceId()))), new ResultCallback<BaseResultBean<MLogin>>() {
            @Override
            public void onSuccess(BaseResultBean<MLogin> t) {
                RuntimeData.getInstance().setLogin(t.getData());
                finish();
            }
        });
    }
}
