/*
 * One consumer class with two modes chosen by mode. Mode 0 treats its input as a list of purchase
 * records. It asks a restore strategy, or the manager's lock object when none was given, for a
 * result string covering the requested product IDs, and hands that string to the sink. Any other
 * mode treats the input as one server response. It counts down a shared counter and collects
 * verified purchases, posting a SplashDispatchTask once all have answered and at least one
 * succeeded. The untyped fields are read differently per mode.
 */
package app.billing.callbacks;

import androidx.core.util.Consumer;

import com.health.sleeptracker.ui.splash.SplashDispatchTask;
import com.brisarex.googlepay.GooglePayManager;
import com.brisarex.googlepay.PurchaseRecord;
import com.brisarex.googlepay.ServerResponse;
import com.brisarex.googlepay.listener.IRestoreStrategy;
import com.brisarex.googlepay.model.AckGoogleParams;
import com.brisarex.googlepay.model.PayParams;
import com.brisarex.googlepay.model.RestoreParam;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 恢复结果消费器
 */
public final class RestoreResultConsumer implements Consumer<Object> {

    public final GooglePayManager helper;
    /**
     * Mode 0: the PayParams; other modes: the AtomicInteger pending counter.
     */
    public final Object payload;
    /**
     * Mode 0: an IRestoreStrategy or null; other modes: the PurchaseRecord.
     */
    public final Object extra;
    /**
     * Mode 0: a Consumer<String> receiving the result; other modes: the Vector collecting
     * RestoreParam.
     */
    public final Object sink;
    public final int mode;

    public RestoreResultConsumer(GooglePayManager payer, Object payload, Object extra, 
                          Object sink, int type) {
        this.mode = type;
        this.helper = payer;
        this.payload = payload;
        this.extra = extra;
        this.sink = sink;
    }

    @Override
    public void accept(Object records) {
        // The casts below throw ClassCastException if the fields or the input do not match the
        // mode.
        switch (mode) {
            case 0:
                acceptAll((List) records);
                break;
            default:
                acceptSingle((ServerResponse) records);
                break;
        }
    }

    private void acceptAll(List records) {
        GooglePayManager payer = helper;
        
        List<String> productIds = ((PayParams) payload).getRestoreProducts();
        IRestoreStrategy restoreStrategy = (IRestoreStrategy) extra;
        String validateResult;
        // A supplied strategy takes precedence; the manager's lock object is the fallback.
        if (restoreStrategy != null) {
            validateResult = restoreStrategy.restore(productIds, records);
        } else {
            validateResult = payer.lock.restore(productIds, records);
        }
        ((Consumer<String>)sink).accept(validateResult);
    }

    private void acceptSingle(ServerResponse serverBody) {
        GooglePayManager payer = helper;
        AtomicInteger pendingCounter = (AtomicInteger) payload;
        PurchaseRecord purchaseRecord = (PurchaseRecord) extra;
        Vector<RestoreParam> resultCollector = (Vector<RestoreParam>) sink;

        // Failed or null responses still decrement, so they count toward completion.
        int remaining = pendingCounter.decrementAndGet();

        // 验证成功收集结果
        if (serverBody != null && serverBody.code == 0) {
            AckGoogleParams ackParams = new AckGoogleParams(
                purchaseRecord.source,
                purchaseRecord.purchaseToken,
                purchaseRecord.productId
            );
            resultCollector.add(new RestoreParam(ackParams));
        }

        // 全部完成且有结果时提交
        if (remaining <= 0 && resultCollector.size() != 0) {
            payer.mainHandler.post(new SplashDispatchTask(payer, resultCollector));
        }
    }
}
