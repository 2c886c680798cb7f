package androidx.paging.rxjava2;

import androidx.paging.Pager;
import androidx.paging.PagingData;

import io.reactivex.Flowable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.rx2.RxConvertKt;

/**
 * Stand-in for androidx.paging:paging-rxjava2's PagingRx (not served): hands the pager's flow on
 * to kotlinx-coroutines-rx2.
 */
public final class PagingRx {
    private PagingRx() {
    }

    public static <K, V> Flowable<PagingData<V>> getFlowable(Pager<K, V> pager) {
        return RxConvertKt.asFlowable(FlowKt.conflate(pager.getFlow()), EmptyCoroutineContext.INSTANCE);
    }
}
