/*
 * Requests the user's withdrawal records with an empty BaseBean once, on creation, and lists each
 * one as a text line in a ListView. A failed answer shows only the backend message as a toast and
 * leaves the list unset. An empty list shows the empty view instead.
 */
package com.xq.qyad.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nnjj.dmqs.R;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.lib.core.net.ApiService;
import app.lib.core.net.ServiceProvider;
import app.lib.core.util.common.ToastUtils;

/** The user's withdrawals from the backend, newest first as served, one line each. */
public class TxRecordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tx_record);
        findViewById(R.id.record_back).setOnClickListener(v -> finish());
        ApiService apiService = ServiceProvider.getInstance().create(ApiService.class);
        // The answer's data is a list of string maps, one per record, read by the keys "time",
        // "money" and "status".
        ServiceProvider.getInstance().request(apiService.txRecords(getRequestBody(new BaseBean<Void>())), new ResultCallback<BaseResultBean<List<Map<String, String>>>>() {
            @Override
            public void onSuccess(BaseResultBean<List<Map<String, String>>> t) {
                if (!t.doesSuccess()) {
                    ToastUtils.show(t.getMsg());
                    return;
                }
                List<String> lines = new ArrayList<>();
                for (Map<String, String> record : t.getData()) {
                    // For example, money "0.3" gives "<time>  0.3元  <status>". A missing key is
                    // joined in as the text "null".
                    lines.add(record.get("time") + "  " + record.get("money") + "元  " + record.get("status"));
                }
                // The empty view is set only after a successful answer, so a failed request keeps
                // the layout's initial state.
                findViewById(R.id.record_empty).setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
                ((ListView) findViewById(R.id.record_list)).setAdapter(new ArrayAdapter<>(TxRecordActivity.this, android.R.layout.simple_list_item_1, lines));
            }
        });
    }
}
