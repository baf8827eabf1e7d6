/*
 * Wraps a Function1 callback together with an int kind and runs one of several adapters that turn
 * the incoming value into a call on that callback. Kinds 0, 1, 4 and the default forward the
 * value, or a boxed Boolean copy of it, more or less as is. Kinds 2 and 3 search a list of
 * ProductGoods by monthType in a fixed priority order and hand the callback the first match, or
 * null when nothing matches. Every branch returns Unit, so the callback's result is dropped.
 */
package androidx.room;

import androidx.sqlite.SQLiteStatement;

import com.health.sleeptracker.network.entity.resp.ProductGoods;
import com.health.sleeptracker.pay.PayUtil;
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OneArgCallbackFunction implements Function1 {
    public final int kind;
    /**
     * May be null for kinds 1, 2, 3 and the default, which check it first; kinds 0 and 4 call it
     * without a check and throw NullPointerException if it is null.
     */
    public final Function1 callback;

    public OneArgCallbackFunction(final int kind, final Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                SQLiteStatement statement = (SQLiteStatement) obj;
                // RoomRawQuery binds its arguments through the caller's binder.
                function1.invoke(statement);
                return Unit.INSTANCE;
            case 1:
                // Unboxes and re-boxes the flag; a null argument throws NullPointerException
                // before the callback is reached.
                boolean checked = ((Boolean) obj).booleanValue();
                if (function1 != null) {
                    function1.invoke(Boolean.valueOf(checked));
                }
                return Unit.INSTANCE;
            case 2:
                // Priority for kind 2 is monthType 0, then 1, then 12. A list with monthTypes [12,
                // 1] yields the item with 1; [12, 0, 1] yields the item with 0.
                List<ProductGoods> list = (List<ProductGoods>) obj;
                PayUtil payUtil = PayUtil.INSTANCE;
                // A null or empty list skips all searches and sends null to the callback.
                if (list != null && !list.isEmpty()) {
                    Iterator it = list.iterator();
                    Object found;
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        Object next = it.next();
                        // The loop stops at the first match, so among duplicates with the same
                        // monthType the earliest in list order wins.
                        if (((ProductGoods) next).getMonthType() == 0) {
                            found = next;
                            break;
                        }
                    }
                    ProductGoods value2 = (ProductGoods) found;
                    if (value2 != null) {
                        if (function1 != null) {
                            function1.invoke(value2);
                        }
                    } else {
                        // Each fallback search starts again from the head of the list with a new
                        // iterator.
                        Iterator it2 = list.iterator();
                        Object found2;
                        while (true) {
                            if (!it2.hasNext()) {
                                found2 = null;
                                break;
                            }
                            Object next2 = it2.next();
                            if (((ProductGoods) next2).getMonthType() == 1) {
                                found2 = next2;
                                break;
                            }
                        }
                        ProductGoods value3 = (ProductGoods) found2;
                        if (value3 != null) {
                            if (function1 != null) {
                                function1.invoke(value3);
                            }
                        } else {
                            Iterator it3 = list.iterator();
                            Object found3;
                            while (true) {
                                if (!it3.hasNext()) {
                                    found3 = null;
                                    break;
                                }
                                Object next3 = it3.next();
                                if (((ProductGoods) next3).getMonthType() == 12) {
                                    found3 = next3;
                                    break;
                                }
                            }
                            ProductGoods value4 = (ProductGoods) found3;
                            if (value4 != null) {
                                if (function1 != null) {
                                    function1.invoke(value4);
                                }
                            } else if (function1 != null) {
                                function1.invoke(null);
                            }
                        }
                    }
                } else if (function1 != null) {
                    function1.invoke(null);
                }
                return Unit.INSTANCE;
            case 3:
                // Same search as kind 2 with monthType 1 tried before 0, then 12. For [12, 0] both
                // kinds pick the 0 item, but for [0, 1] kind 2 picks the 0 item and kind 3 picks
                // the 1 item.
                List<ProductGoods> list2 = (List<ProductGoods>) obj;
                PayUtil payUtil2 = PayUtil.INSTANCE;
                if (list2 != null && !list2.isEmpty()) {
                    Iterator it4 = list2.iterator();
                    Object found4;
                    while (true) {
                        if (!it4.hasNext()) {
                            found4 = null;
                            break;
                        }
                        Object next4 = it4.next();
                        if (((ProductGoods) next4).getMonthType() == 1) {
                            found4 = next4;
                            break;
                        }
                    }
                    ProductGoods value6 = (ProductGoods) found4;
                    if (value6 != null) {
                        if (function1 != null) {
                            function1.invoke(value6);
                        }
                    } else {
                        Iterator it5 = list2.iterator();
                        Object found5;
                        while (true) {
                            if (!it5.hasNext()) {
                                found5 = null;
                                break;
                            }
                            Object next5 = it5.next();
                            if (((ProductGoods) next5).getMonthType() == 0) {
                                found5 = next5;
                                break;
                            }
                        }
                        ProductGoods value7 = (ProductGoods) found5;
                        if (value7 != null) {
                            if (function1 != null) {
                                function1.invoke(value7);
                            }
                        } else {
                            Iterator it6 = list2.iterator();
                            Object found6;
                            while (true) {
                                if (!it6.hasNext()) {
                                    found6 = null;
                                    break;
                                }
                                Object next6 = it6.next();
                                if (((ProductGoods) next6).getMonthType() == 12) {
                                    found6 = next6;
                                    break;
                                }
                            }
                            ProductGoods value8 = (ProductGoods) found6;
                            if (value8 != null) {
                                if (function1 != null) {
                                    function1.invoke(value8);
                                }
                            } else if (function1 != null) {
                                function1.invoke(null);
                            }
                        }
                    }
                } else if (function1 != null) {
                    function1.invoke(null);
                }
                return Unit.INSTANCE;
            case 4:
                boolean enabled = ((Boolean) obj).booleanValue();
                SleepAlarmSettingActivity.Companion companion = SleepAlarmSettingActivity.Companion;
                // Forwards the flag as Boolean.TRUE or Boolean.FALSE; the callback is not
                // null-checked here.
                if (enabled) {
                    function1.invoke(Boolean.TRUE);
                } else {
                    function1.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0–4 forwards the list itself, null included, when a callback
                // is set.
                List<ProductGoods> list3 = (List<ProductGoods>) obj;
                if (function1 != null) {
                    function1.invoke(list3);
                }
                return Unit.INSTANCE;
        }
    }
}
