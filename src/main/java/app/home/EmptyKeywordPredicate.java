/*
 * A one-argument Kotlin function used as a predicate on best-keyword entries, returning true when
 * an entry's list is null or empty; INSTANCE is a shared, stateless copy.
 */
package app.home;

import com.si.simembers.model.best.ViewBestResponse;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyKeywordPredicate extends Lambda implements Function1 {

    public static final EmptyKeywordPredicate INSTANCE = new EmptyKeywordPredicate();

    @Override
    public Object invoke(Object obj) {
        ViewBestResponse.BestKeyword keyword = (ViewBestResponse.BestKeyword) obj;
        // A null entry throws here, so the predicate never returns a result for null input.
        Intrinsics.checkNotNullParameter(keyword, "it");
        Collection list = keyword.getList();
        return list == null || list.isEmpty();
    }

    public EmptyKeywordPredicate() {
        super(1);
    }

}
