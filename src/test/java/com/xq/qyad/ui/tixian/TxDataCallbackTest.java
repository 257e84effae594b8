package com.xq.qyad.ui.tixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.xq.qyad.bean.config.MBaseConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import app.data.JsonUtils;
import app.data.RuntimeData;
import app.lib.core.net.ServiceProvider;
import app.stub.backend.StubBackend;

/** TixianFragment.loadTxData through ServiceProvider and TxDataCallback, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class TxDataCallbackTest {

    private TixianFragment showFragment(int port) {
        System.setProperty(ServiceProvider.BASE_URL_PROPERTY, "http://localhost:" + port + "/");
        RuntimeData.getInstance().init(RuntimeEnvironment.getApplication());
        RuntimeData.getInstance().setBaseConfig(JsonUtils.fromJson2("{\"is_txq\":1,\"tixian_video_type\":4}", MBaseConfig.class));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TixianFragment fragment = new TixianFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void loadTxDataAppliesTheBackendsOptions() throws Exception {
        TixianFragment fragment = showFragment(StubBackend.start(0));

        await(() -> fragment.txData != null);

        assertEquals(30000, fragment.txData.getCredit());
        assertEquals("30000", fragment.binding.txCoinCoin.getText().toString());
        // Five options served; TxDataCallback drops the cash_type 2 one.
        assertEquals(4, fragment.txData.getCash().size());
        assertEquals(4, fragment.normalCashList.size() + fragment.txqCashList.size());
    }

    @Test
    public void failedCallStopsTheRefreshAndKeepsNoData() throws Exception {
        int deadPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            deadPort = socket.getLocalPort();
        }
        TixianFragment fragment = showFragment(deadPort);
        fragment.binding.refresh.setRefreshing(true);

        fragment.loadTxData();

        await(() -> !fragment.binding.refresh.isRefreshing());
        assertNull(fragment.txData);
    }
}
