/*
 * Delivers one verification outcome to every IPayListener registered on the manager.
 * AckPurchaseConsumer posts it to the main handler, so listeners are called on that handler's
 * thread. Each listener gets the success flag and the acknowledge parameters computed there.
 */
package app.billing.callbacks;

import com.brisarex.googlepay.GooglePayManager;
import com.brisarex.googlepay.PurchaseRecord;
import com.brisarex.googlepay.listener.IPayListener;
import com.brisarex.googlepay.model.AckGoogleParams;
import com.brisarex.googlepay.model.PayParams;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 通知监听器任务
 */
public final class NotifyListenersTask implements Runnable {

    public final GooglePayManager payer;
    public final PurchaseRecord info;
    public final int verifyCode;
    public final boolean success;
    public final AckGoogleParams params;

    public NotifyListenersTask(GooglePayManager payer, PurchaseRecord info, int verifyCode,
                        boolean success, AckGoogleParams params) {
        this.payer = payer;
        this.info = info;
        this.verifyCode = verifyCode;
        this.success = success;
        this.params = params;
    }

    @Override
    public void run() {
        // Throws NullPointerException at once if the manager is null.
        payer.getClass();

        PurchaseRecord info = this.info;
        new PayParams(info.source)
            .productId(info.productId)
            .restoreMode(verifyCode);

        // The cast needs the manager's listeners field to really be a CopyOnWriteArrayList, or a
        // ClassCastException follows. Iterating it walks a snapshot, so listeners added or removed
        // during the loop do not disturb it.
        CopyOnWriteArrayList<IPayListener> listeners = (CopyOnWriteArrayList<IPayListener>) payer.listeners;
        for (IPayListener listener : listeners) {
            AckGoogleParams p = params;
            listener.onAckResult(success, p);
        }
    }
}
