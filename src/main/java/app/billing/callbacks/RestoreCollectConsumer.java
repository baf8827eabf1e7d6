/*
 * Collects server verification results for a batch of restored purchases. Each response decrements
 * a shared pending counter. Verified ones (code 0) are added to the shared vector as RestoreParam,
 * and each failure posts a SplashDispatchTask with 18 to the repair listener. The response that
 * brings the counter to zero or below posts a DispatchTask with the collected vector and 4. The
 * counter must therefore start at the number of responses expected.
 */
package app.billing.callbacks;

import android.os.Handler;

import androidx.core.util.Consumer;

import com.health.sleeptracker.pay.RepairRestoreListener;
import com.health.sleeptracker.ui.splash.SplashDispatchTask;
import com.brisarex.googlepay.GooglePayManager;
import com.brisarex.googlepay.PurchaseRecord;
import com.brisarex.googlepay.ServerResponse;
import com.brisarex.googlepay.model.AckGoogleParams;
import com.brisarex.googlepay.model.RestoreParam;
import tasks.DispatchTask;

import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 恢复收集消费器
 */
public final class RestoreCollectConsumer implements Consumer<ServerResponse> {

    public final GooglePayManager payer;
    public final AtomicInteger pending;
    public final PurchaseRecord info;
    public final Vector<RestoreParam> restored;
    public final RepairRestoreListener repairTask;

    public RestoreCollectConsumer(GooglePayManager payer, AtomicInteger pending,
                           PurchaseRecord info, Vector<RestoreParam> restored,
                           RepairRestoreListener repairTask) {
        this.payer = payer;
        this.pending = pending;
        this.info = info;
        this.restored = restored;
        this.repairTask = repairTask;
    }

    @Override
    public void accept(ServerResponse response) {
        payer.getClass();

        // The decrement comes first, for success and failure alike, so every response counts
        // toward completion. For example, starting at 3, the third response sees 0 and triggers
        // the final dispatch.
        int remaining = pending.decrementAndGet();
        Handler mainHandler = payer.mainHandler;

        if (response != null && response.code == 0) {
            AckGoogleParams ackParams = new AckGoogleParams(info.source, info.purchaseToken, info.productId);
            // Vector's methods are synchronized, so adds from different callback threads do not
            // interleave.
            restored.add(new RestoreParam(ackParams));
        } else {
            mainHandler.post(new SplashDispatchTask(repairTask, 18));
        }

        // The final dispatch is posted even when every response failed and the vector is empty.
        if (remaining <= 0) {
            mainHandler.post(new DispatchTask(repairTask, restored, 4));
        }
    }
}
